// Stand-in for PlotMe: a grid of plots in the world "plotworld", PlotSize blocks square with 7-block roads.
package com.worldcretornica.plotme_core;

import com.worldcretornica.plotme_core.api.ILocation;
import com.worldcretornica.plotme_core.bukkit.api.BukkitLocation;
import com.worldcretornica.plotme_core.bukkit.event.PlotCreateEvent;
import com.worldcretornica.plotme_core.bukkit.event.PlotDisposeEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlotMeCoreManager {

	static final String WORLD = "plotworld";
	private static final int ROAD = 7;

	private final JavaPlugin plugin;
	private final SqlManager sqlManager;
	private final int size;

	PlotMeCoreManager(JavaPlugin plugin, SqlManager sqlManager) {
		this.plugin = plugin;
		this.sqlManager = sqlManager;
		this.size = plugin.getConfig().getInt("PlotSize");
	}

	public String getFirstWorld() {
		return WORLD;
	}

	/** An unclaimed plot has no owner. */
	public Plot getPlotById(String id, String world) {
		Plot plot = sqlManager.getPlot(id);
		return plot != null ? plot : new Plot(id, world, null);
	}

	/** Null on a road. */
	public String getPlotId(ILocation loc) {
		if (Math.floorMod(loc.getBlockX(), size + ROAD) >= size || Math.floorMod(loc.getBlockZ(), size + ROAD) >= size) {
			return null;
		}
		return Math.floorDiv(loc.getBlockX(), size + ROAD) + ", " + Math.floorDiv(loc.getBlockZ(), size + ROAD);
	}

	public int bottomX(String id, String world) {
		return Integer.parseInt(id.split(", ")[0]) * (size + ROAD);
	}

	public int bottomZ(String id, String world) {
		return Integer.parseInt(id.split(", ")[1]) * (size + ROAD);
	}

	public int topX(String id, String world) {
		return bottomX(id, world) + size - 1;
	}

	public int topZ(String id, String world) {
		return bottomZ(id, world) + size - 1;
	}

	/** The middle of the plot, on top of the ground. */
	public ILocation getPlotHome(String world, String id) {
		int height = plugin.getConfig().getInt("GroundHeight") + 1;
		return new BukkitLocation(new Location(Bukkit.getWorld(world), bottomX(id, world) + size / 2, height, bottomZ(id, world) + size / 2));
	}

	/** The console's claim (or dispose): the plot at the player's position gets (or loses) its owner. */
	public void claim(Player player, boolean claim) {
		String id = getPlotId(new BukkitLocation(player.getLocation()));
		Plot plot = id == null ? null : sqlManager.getPlot(id);
		if (id == null || (plot == null) != claim) {
			player.sendMessage(claim ? "There is no free plot here." : "There is no claimed plot here.");
			return;
		}
		if (claim) {
			plot = new Plot(id, WORLD, player.getUniqueId());
		}
		sqlManager.savePlot(plot, claim);
		plugin.getServer().getPluginManager().callEvent(claim ? new PlotCreateEvent(player, plot) : new PlotDisposeEvent(plot));
	}
}
