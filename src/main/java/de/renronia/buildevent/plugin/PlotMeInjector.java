/*
 * Adapts PlotMe to the plot API: at construction it wraps every plot from PlotMe's SQL store in a
 * PlotMePlot, and it answers height and size from PlotMe's config and creation and home lookups
 * through PlotMe's first world. As a listener it turns PlotMe create and dispose events into this
 * plugin's PlotCreateEvent and PlotRemoveEvent, whose listeners update the shared plot list. A
 * location is turned into a PlotMe id, which is then looked up in the loaded list.
 */
package de.renronia.buildevent.plugin;

import com.worldcretornica.plotme_core.Plot;
import com.worldcretornica.plotme_core.api.ILocation;
import com.worldcretornica.plotme_core.bukkit.PlotMe_CorePlugin;
import com.worldcretornica.plotme_core.bukkit.api.BukkitLocation;
import com.worldcretornica.plotme_core.bukkit.event.PlotCreateEvent;
import com.worldcretornica.plotme_core.bukkit.event.PlotDisposeEvent;

import de.renronia.buildevent.plotapi.IPlot;
import de.renronia.buildevent.plotapi.PlotManager;
import de.renronia.buildevent.plotapi.event.PlotRemoveEvent;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class PlotMeInjector extends PlotManager implements Listener {

    private PlotMe_CorePlugin plotMe;

    /**
     * BuildEvent builds this only after finding PlotMe, so the cast below expects PlotMe's plugin
     * class.
     */
    PlotMeInjector(Plugin plugin) {
    	super(plugin);
        plotMe = (PlotMe_CorePlugin) plugin.getServer().getPluginManager()
                .getPlugin("PlotMe");
        loadPlots();
    }

    private void loadPlots() {
    	// Plots loaded here start as BUILDING and not ready; BuildEvent.loadDatabase later copies
    	// stored values onto them.
    	for (Plot plot : plotMe.getAPI().getSqlManager().getAllPlots()) {
    		this.plots.add(new PlotMePlot(this, plot));
    	}
	}

	public PlotMe_CorePlugin getPlugin() {
        return this.plotMe;
    }

	@Override
	public IPlot createPlot(String id) {
		Plot plot=plotMe.getAPI().getPlotMeCoreManager().getPlotById(id, plotMe.getAPI().getPlotMeCoreManager().getFirstWorld());
		return new PlotMePlot(this, plot);
	}

	@Override
	public int getHeight() {
		return plotMe.getConfig().getInt("GroundHeight");
	}

	@Override
	public int getPlotSize(IPlot iplot) {
		// Returns the single PlotSize config value for all plots.
		return plotMe.getConfig().getInt("PlotSize");
	}

	@Override
	public Location getPlotHome(IPlot plot) {
		ILocation loc=plotMe.getAPI().getPlotMeCoreManager().getPlotHome(plotMe.getAPI().getPlotMeCoreManager().getFirstWorld(), plot.getId());
		return new Location(plot.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}

	@EventHandler
    public void onPlotCreate(PlotCreateEvent plotmeEvent) {
		// A fresh wrapper is handed to the event; PlotCreateListener is what adds it to the plot
		// list.
		IPlot plot=new PlotMePlot(this, plotmeEvent.getPlot());
		de.renronia.buildevent.plotapi.event.PlotCreateEvent event=new de.renronia.buildevent.plotapi.event.PlotCreateEvent(plotmeEvent.getPlayer(), plot);
    	plugin.getServer().getPluginManager().callEvent(event);
    }
	
	@EventHandler
	public void onPlotDelete(PlotDisposeEvent plotmeEvent){
		// The plot is found in the loaded list by id; when it is missing the event carries null
		// and the remove listener changes nothing.
		PlotRemoveEvent event=new PlotRemoveEvent(getPlot(plotmeEvent.getPlot().getId()));
		plugin.getServer().getPluginManager().callEvent(event);
	}

	@Override
	public IPlot getPlot(Location loc) {
		String id=plotMe.getAPI().getPlotMeCoreManager().getPlotId(new BukkitLocation(loc));
		return getPlot(id);
	}

	@Override
	public void changePlotBorderMaterial(IPlot plot, Material mat,byte data) {
		int plotSize=this.getPlotSize(plot);
		int height=getHeight();
		// Loops from -1 to plotSize on both axes but paints only the ring just outside the plot at
		// ground height; e.g. plotSize 32 paints cells where x or z is -1 or 32 from the bottom
		// corner, 132 blocks in all.
		for(int x=-1;x<plotSize+1;x++){
			for(int z=-1;z<plotSize+1;z++){
				if(x<0||x==plotSize||z<0||z==plotSize){
					Location loc=new Location(plot.getWorld(),x+plot.getBottom().getBlockX(), height, z+plot.getBottom().getZ());
					loc.getBlock().setType(mat);
					// The data byte is set after the type, so it applies to the new material.
					loc.getBlock().setData(data);
				}
			}
		}
	}
	
}
