// Stand-in for PlotSquared: a block position in a world given by name.
package com.intellectualcrafters.plot.object;

public class Location {

	private final String world;
	private final int x, y, z;
	private final float yaw, pitch;

	public Location(String world, int x, int y, int z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(String world, int x, int y, int z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public String getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}
}
