// Stand-in for PlotMe: a Bukkit location as PlotMe's ILocation.
package com.worldcretornica.plotme_core.bukkit.api;

import com.worldcretornica.plotme_core.api.ILocation;

import org.bukkit.Location;

public class BukkitLocation implements ILocation {

	private final Location location;

	public BukkitLocation(Location location) {
		this.location = location;
	}

	public int getBlockX() {
		return location.getBlockX();
	}

	public int getBlockY() {
		return location.getBlockY();
	}

	public int getBlockZ() {
		return location.getBlockZ();
	}
}
