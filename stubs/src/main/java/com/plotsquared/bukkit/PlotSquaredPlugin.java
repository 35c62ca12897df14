// Stand-in for the PlotSquared plug-in itself, registered as "PlotSquared".
package com.plotsquared.bukkit;

import com.intellectualcrafters.plot.PS;

import org.bukkit.plugin.java.JavaPlugin;

public class PlotSquaredPlugin extends JavaPlugin {

	@Override
	public void onEnable() {
		new PS(this);
	}
}
