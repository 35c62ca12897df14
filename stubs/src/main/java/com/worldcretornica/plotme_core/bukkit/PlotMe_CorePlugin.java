// Stand-in for the PlotMe plug-in itself, registered as "PlotMe"; its config.yml holds the grid's
// GroundHeight and PlotSize and the claimed plots.
package com.worldcretornica.plotme_core.bukkit;

import com.worldcretornica.plotme_core.PlotMe_Core;

import org.bukkit.plugin.java.JavaPlugin;

public class PlotMe_CorePlugin extends JavaPlugin {

	private PlotMe_Core api;

	@Override
	public void onEnable() {
		getConfig().set("GroundHeight", 64);
		getConfig().set("PlotSize", 32);
		api = new PlotMe_Core(this);
	}

	public PlotMe_Core getAPI() {
		return api;
	}
}
