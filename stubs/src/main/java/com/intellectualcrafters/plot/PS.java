// Stand-in for PlotSquared (no registry serves it): one plot area in the world "plotworld", walls at
// height 64, and the claims kept in the stand-in plug-in's config.yml.
package com.intellectualcrafters.plot;

import com.intellectualcrafters.plot.object.Location;
import com.intellectualcrafters.plot.object.Plot;
import com.intellectualcrafters.plot.object.PlotArea;
import com.intellectualcrafters.plot.object.PlotId;
import com.plotsquared.bukkit.events.PlayerClaimPlotEvent;
import com.plotsquared.bukkit.events.PlotDeleteEvent;

import java.util.Set;
import java.util.UUID;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PS {

	private static PS instance;

	public final YamlConfiguration worlds = new YamlConfiguration();
	private final JavaPlugin plugin;
	private final PlotArea area = new PlotArea("plotworld");

	public PS(JavaPlugin plugin) {
		instance = this;
		this.plugin = plugin;
		// The wall height is fixed at 64 in this stub, while PlotSquared reads its worlds settings
		// from its own configuration files.
		worlds.set("worlds." + area.worldname + ".wall.height", 64);
		ConfigurationSection claims = plugin.getConfig().getConfigurationSection("plots");
		if (claims != null) {
			claims.getValues(false).forEach((id, owner) -> {
				String[] xy = id.split(";");
				area.getPlot(new PlotId(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]))).owner = UUID.fromString((String) owner);
			});
		}
	}

	public static PS get() {
		return instance;
	}

	public Set<Plot> getPlots() {
		return area.getClaimedPlots();
	}

	public PlotArea getFirstPlotArea() {
		return area;
	}

	public PlotArea getPlotAreaAbs(Location loc) {
		return area.worldname.equals(loc.getWorld()) ? area : null;
	}

	public Plot getPlot(PlotArea area, PlotId id) {
		return area.getPlot(id);
	}

	/** The console's claim (or dispose): the plot at the player's position gets (or loses) its owner. */
	public void claim(Player player, boolean claim) {
		org.bukkit.Location at = player.getLocation();
		Plot plot = area.getPlot(new Location(area.worldname, at.getBlockX(), at.getBlockY(), at.getBlockZ()));
		if (plot == null || (plot.owner == null) != claim) {
			player.sendMessage(claim ? "There is no free plot here." : "There is no claimed plot here.");
			return;
		}
		plot.owner = claim ? player.getUniqueId() : null;
		plugin.getConfig().set("plots." + plot.getId(), claim ? plot.owner.toString() : null);
		plugin.saveConfig();
		plugin.getServer().getPluginManager().callEvent(claim ? new PlayerClaimPlotEvent(player, plot) : new PlotDeleteEvent(plot.getId()));
	}
}
