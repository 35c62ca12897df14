/*
 * Bridges PlotSquared to the shared PlotManager API. Every PlotSquared plot is wrapped into the
 * inherited plots collection when the injector is built. Claim and delete events are then relayed
 * as PlotCreateEvent and PlotRemoveEvent through the Bukkit plugin manager. Id parsing, heights
 * and homes are all resolved against the first plot area, so plots in other areas are not reached
 * by those lookups.
 */
package de.renronia.buildevent.plugin;

import com.intellectualcrafters.plot.PS;
import com.intellectualcrafters.plot.object.Plot;
import com.intellectualcrafters.plot.object.PlotArea;
import com.intellectualcrafters.plot.object.PlotId;
import com.plotsquared.bukkit.events.PlayerClaimPlotEvent;
import com.plotsquared.bukkit.events.PlotDeleteEvent;

import de.renronia.buildevent.plotapi.IPlot;
import de.renronia.buildevent.plotapi.PlotManager;
import de.renronia.buildevent.plotapi.event.PlotCreateEvent;
import de.renronia.buildevent.plotapi.event.PlotRemoveEvent;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class PlotSquaredInjector extends PlotManager implements Listener {
	private PS ps = PS.get();

	PlotSquaredInjector(Plugin plugin) {
		super(plugin);
		// The constructor fills the collection, so lookups by id work as soon as the injector
		// exists.
		loadPlots();
	}

	private void loadPlots() {
		for (Plot plot : ps.getPlots()) {
			plots.add(new PlotSquaredPlot(plot));
		}
	}

	@Override
	public IPlot createPlot(String id) {
		PlotArea area = ps.getFirstPlotArea();
		if (area != null) {
			// Ids use the form "x;y", so "4;-1" becomes PlotId(4, -1). A missing area or plot
			// returns null.
			Plot newplot = area.getPlot(new PlotId(Integer.valueOf(id.split(";")[0]), Integer.valueOf(id.split(";")[1])));
			if (newplot != null) {
				return new PlotSquaredPlot(newplot);
			}
		}
		return null;
	}

	// Wall height of the first plot area, one block above it
	@Override
	public int getHeight() {
		return ps.worlds.getInt("worlds." + ps.getFirstPlotArea().worldname + ".wall.height") + 1;
	}

	@Override
	public int getPlotSize(IPlot plot) {
		// The size is the Z span between the corners, so a bottom Z of 10 and a top Z of 41 give
		// 31.
		return plot.getTop().getBlockZ() - plot.getBottom().getBlockZ();
	}

	@Override
	public Location getPlotHome(IPlot plot) {
		com.intellectualcrafters.plot.object.Location loc = ps.getPlot(ps.getFirstPlotArea(), new PlotId(plot.getX(), plot.getZ())).getDefaultHome();
		return new Location(plugin.getServer().getWorld(loc.getWorld()), loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
	}

	@EventHandler
	public void onPlayerClaimPlot(PlayerClaimPlotEvent psEvent) {
		IPlot plot = new PlotSquaredPlot(psEvent.getPlot());
		PlotCreateEvent event = new PlotCreateEvent(psEvent.getPlayer(), plot);
		plugin.getServer().getPluginManager().callEvent(event);
	}

	@EventHandler
	public void onPlotDelete(PlotDeleteEvent psEvent) {
		// The wrapper is found through the inherited string id lookup, using PlotId's toString
		// form.
		PlotRemoveEvent event = new PlotRemoveEvent(getPlot(psEvent.getPlotId().toString()));
		plugin.getServer().getPluginManager().callEvent(event);
	}

	@Override
	public IPlot getPlot(Location loc) {
		com.intellectualcrafters.plot.object.Location ploc = new com.intellectualcrafters.plot.object.Location(loc.getWorld().getName(), loc.getBlockX(), loc.getBlockY(),
				loc.getBlockZ());
		PlotArea area = ps.getPlotAreaAbs(ploc);
		if (area != null) {
			Plot plot = area.getPlot(ploc);
			if (plot != null) {
				// The lookup goes through the string id to return the wrapper already held by the
				// manager, rather than a new one.
				return getPlot(plot.getId().toString());
			}
		}
		return null;
	}

	/*
	 * Replaces the ring of blocks just outside the plot at wall height.
	 */
	@Override
	public void changePlotBorderMaterial(IPlot plot, Material material, byte blockData) {
		// With a size of 31 this becomes 32, so the loops run from -1 to 32. Only cells where x or
		// z is -1 or 32 are changed, which is the ring one block outside the plot.
		int plotSize = getPlotSize(plot) + 1;
		for (int x = -1; x < plotSize + 1; x++) {
			for (int z = -1; z < plotSize + 1; z++) {
				if (x < 0 || x == plotSize || z < 0 || z == plotSize) {
					Location loc = new Location(plot.getWorld(), (x + plot.getBottom().getBlockX()), getHeight(), (z + plot.getBottom().getZ()));
					loc.getBlock().setType(material);
					loc.getBlock().setData(blockData);
				}
			}
		}
	}
}
