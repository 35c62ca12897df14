// Stand-in for PlotSquared: a grid of plots, SIZE blocks square with ROAD-block roads between them.
package com.intellectualcrafters.plot.object;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class PlotArea {

	static final int SIZE = 32, ROAD = 7;

	public final String worldname;
	private final Map<String, Plot> plots = new HashMap<>();

	public PlotArea(String worldname) {
		this.worldname = worldname;
	}

	public Plot getPlot(PlotId id) {
		return plots.computeIfAbsent(id.toString(), key -> new Plot(this, id));
	}

	/** Null on a road. */
	public Plot getPlot(Location loc) {
		if (Math.floorMod(loc.getX(), SIZE + ROAD) >= SIZE || Math.floorMod(loc.getZ(), SIZE + ROAD) >= SIZE) {
			return null;
		}
		return getPlot(new PlotId(Math.floorDiv(loc.getX(), SIZE + ROAD), Math.floorDiv(loc.getZ(), SIZE + ROAD)));
	}

	public Set<Plot> getClaimedPlots() {
		return plots.values().stream().filter(plot -> plot.owner != null).collect(Collectors.toSet());
	}
}
