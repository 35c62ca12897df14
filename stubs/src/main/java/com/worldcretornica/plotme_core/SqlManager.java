// Stand-in for PlotMe: the claimed plots, kept in the stand-in plug-in's config.yml.
package com.worldcretornica.plotme_core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class SqlManager {

	private final JavaPlugin plugin;
	/**
	 * Claims live here and in config.yml under plots.<id>, not in a database as PlotMe's
	 * SqlManager keeps them.
	 */
	private final Map<String, Plot> plots = new LinkedHashMap<>();

	SqlManager(JavaPlugin plugin) {
		this.plugin = plugin;
		ConfigurationSection claims = plugin.getConfig().getConfigurationSection("plots");
		if (claims != null) {
			claims.getValues(false).forEach((id, owner) -> plots.put(id, new Plot(id, PlotMeCoreManager.WORLD, UUID.fromString((String) owner))));
		}
	}

	public List<Plot> getAllPlots() {
		return new ArrayList<>(plots.values());
	}

	Plot getPlot(String id) {
		return plots.get(id);
	}

	void savePlot(Plot plot, boolean claimed) {
		if (claimed) {
			plots.put(plot.getId(), plot);
		} else {
			plots.remove(plot.getId());
		}
		plugin.getConfig().set("plots." + plot.getId(), claimed ? plot.getOwnerId().toString() : null);
		plugin.saveConfig();
	}
}
