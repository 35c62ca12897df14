// Stand-in for PlotSquared: a plot's place in the grid, written "x;y".
package com.intellectualcrafters.plot.object;

public class PlotId {

	public final int x, y;

	public PlotId(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public String toString() {
		return x + ";" + y;
	}
}
