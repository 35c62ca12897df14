// Stand-in for PlotMe: a block position.
package com.worldcretornica.plotme_core.api;

public interface ILocation {

	int getBlockX();

	int getBlockY();

	int getBlockZ();
}
