// Stand-in for the Bukkit API: a player; operators have every permission, others the plugin.yml defaults.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player implements OfflinePlayer, CommandSender {

	private final String name;
	private final UUID id;
	private Location location;
	private boolean op;

	public Player(String name, UUID id, Location location) {
		this.name = name;
		this.id = id;
		this.location = location;
	}

	public UUID getUniqueId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Ops pass every node here, while Bukkit withholds from ops a node whose plugin.yml default is
	 * false.
	 */
	public boolean hasPermission(String node) {
		return op || Bukkit.getServer().getDefaultPermissions().contains(node);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print(name, message);
	}
}
