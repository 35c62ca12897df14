/*
 * Adapts a PlotMe plot to the IPlot interface. Owner, id and world come straight from the wrapped
 * plot. The corner locations are looked up through the PlotMe core manager and take their Y from
 * the injector's height. The grid X and Z are parsed out of the plot id text.
 */
package de.renronia.buildevent.plugin;

import com.worldcretornica.plotme_core.Plot;

import de.renronia.buildevent.plotapi.IPlot;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class PlotMePlot extends IPlot
{
    private PlotMeInjector plotMe;
    private Plot plot;
    
    public PlotMePlot(PlotMeInjector plotMe, Plot plot)
    {
        this.plotMe = plotMe;
        this.plot = plot;
    }
    
    @Override
    public UUID getOwner() 
    {
        return plot.getOwnerId();
    }

    @Override
    public Location getBottom() 
    {
        // The corner is looked up in the manager's first world. Its Y is the injector's height
        // rather than a value from the plot.
        int x = plotMe.getPlugin().getAPI().getPlotMeCoreManager().bottomX(plot.getId(), plotMe.getPlugin().getAPI().getPlotMeCoreManager().getFirstWorld());
        int z = plotMe.getPlugin().getAPI().getPlotMeCoreManager().bottomZ(plot.getId(), plotMe.getPlugin().getAPI().getPlotMeCoreManager().getFirstWorld());
    
        return new Location(getWorld(), x, plotMe.getHeight(), z);
    }

    @Override
    public Location getTop() 
    {
        // The top corner follows the same lookup as getBottom, with the same first-world and
        // height rules.
        int x = plotMe.getPlugin().getAPI().getPlotMeCoreManager().topX(plot.getId(), plotMe.getPlugin().getAPI().getPlotMeCoreManager().getFirstWorld());
        int z = plotMe.getPlugin().getAPI().getPlotMeCoreManager().topZ(plot.getId(), plotMe.getPlugin().getAPI().getPlotMeCoreManager().getFirstWorld());
    
        return new Location(getWorld(), x, plotMe.getHeight(), z);
    }

    @Override
    public World getWorld() 
    {
        return plotMe.getPlugin().getServer().getWorld(plot.getWorld());
    }

    @Override
    public String getId() 
    {
        return plot.getId();
    }

    @Override
    public int getX() 
    {
        // The id is expected to look like "3, -2", which gives 3 here and -2 in getZ. Any other
        // format throws NumberFormatException or ArrayIndexOutOfBoundsException.
        return Integer.valueOf(plot.getId().split(", ")[0]);
    }

    @Override
    public int getZ() 
    {
        return Integer.valueOf(plot.getId().split(", ")[1]);
    }

}
