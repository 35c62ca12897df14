/*
 * Wraps a PlotSquared plot as an IPlot. It converts PlotSquared locations into Bukkit locations in
 * the plot's world and exposes the PlotId's x and y as grid X and Z.
 */
package de.renronia.buildevent.plugin;

import com.intellectualcrafters.plot.object.Plot;

import de.renronia.buildevent.plotapi.IPlot;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class PlotSquaredPlot extends IPlot {
	private Plot plot;

	public PlotSquaredPlot(Plot plot) {
		this.plot = plot;
	}

	@Override
	public String getId() {
		return plot.getId().toString();
	}

	@Override
	public UUID getOwner() {
		return plot.owner;
	}

	@Override
	public Location getBottom() {
		World world = Bukkit.getWorld(plot.getBottom().getWorld());
		// The world is resolved by name from the PlotSquared location, and the coordinates are
		// copied over.
		return new Location(world, plot.getBottom().getX(), plot.getBottom().getY(), plot.getBottom().getZ());
	}

	@Override
	public Location getTop() {
		World world = Bukkit.getWorld(plot.getTop().getWorld());
		return new Location(world, plot.getTop().getX(), plot.getTop().getY(), plot.getTop().getZ());
	}

	@Override
	public World getWorld() {
		return Bukkit.getServer().getWorld(plot.getBottom().getWorld());
	}

	@Override
	public int getX() {
		return plot.getId().x;
	}

	@Override
	public int getZ() {
		// PlotId's y field serves as the Z grid coordinate.
		return plot.getId().y;
	}

}
