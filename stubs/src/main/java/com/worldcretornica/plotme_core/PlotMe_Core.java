// Stand-in for PlotMe: the API that the PlotMe stand-in plug-in hands out.
package com.worldcretornica.plotme_core;

import org.bukkit.plugin.java.JavaPlugin;

public class PlotMe_Core {

	private final SqlManager sqlManager;
	private final PlotMeCoreManager plotMeCoreManager;

	public PlotMe_Core(JavaPlugin plugin) {
		sqlManager = new SqlManager(plugin);
		plotMeCoreManager = new PlotMeCoreManager(plugin, sqlManager);
	}

	public SqlManager getSqlManager() {
		return sqlManager;
	}

	public PlotMeCoreManager getPlotMeCoreManager() {
		return plotMeCoreManager;
	}
}
