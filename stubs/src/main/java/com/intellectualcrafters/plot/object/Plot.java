// Stand-in for PlotSquared: one plot of the grid, claimed while it has an owner.
package com.intellectualcrafters.plot.object;

import java.util.UUID;

public class Plot {

	public UUID owner;
	private final PlotArea area;
	private final PlotId id;

	Plot(PlotArea area, PlotId id) {
		this.area = area;
		this.id = id;
	}

	public PlotId getId() {
		return id;
	}

	public Location getBottom() {
		return new Location(area.worldname, id.x * (PlotArea.SIZE + PlotArea.ROAD), 0, id.y * (PlotArea.SIZE + PlotArea.ROAD));
	}

	public Location getTop() {
		Location bottom = getBottom();
		return new Location(area.worldname, bottom.getX() + PlotArea.SIZE - 1, 255, bottom.getZ() + PlotArea.SIZE - 1);
	}

	/** The middle of the plot, on top of the ground. */
	public Location getDefaultHome() {
		Location bottom = getBottom();
		return new Location(area.worldname, bottom.getX() + PlotArea.SIZE / 2, 65, bottom.getZ() + PlotArea.SIZE / 2, 0, 0);
	}
}
