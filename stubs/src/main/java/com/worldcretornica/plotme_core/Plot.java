// Stand-in for PlotMe (no registry serves it): a claimed plot, its id written "x, z".
package com.worldcretornica.plotme_core;

import java.util.UUID;

public class Plot {

	private final String id;
	private final String world;
	private final UUID owner;

	public Plot(String id, String world, UUID owner) {
		this.id = id;
		this.world = world;
		this.owner = owner;
	}

	public String getId() {
		return id;
	}

	public String getWorld() {
		return world;
	}

	public UUID getOwnerId() {
		return owner;
	}
}
