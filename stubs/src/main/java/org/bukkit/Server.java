// Stand-in for the Bukkit API: the server, with one world "plotworld", the players who joined, and the
// messages that any player or the console receives printed with the receiver's name.
package org.bukkit;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("plotworld");
	private final Map<String, Player> players = new LinkedHashMap<>();
	/** The permission nodes that the plug-ins' plugin.yml give to every player. */
	private final Set<String> defaultPermissions = new HashSet<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("CONSOLE", message);
		}

		public boolean hasPermission(String node) {
			return true;
		}
	};

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public OfflinePlayer getOfflinePlayer(UUID id) {
		for (Player player : players.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return new Player(null, id, null);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return players.containsKey(name) ? players.get(name) : new Player(name, offlineId(name), null);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** Offline-mode ids: the same name has the same id after every start. */
	private static UUID offlineId(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** A new player starts on the road at -4 65 -4; one who joins again keeps place and op. */
	public Player join(String name) {
		return players.computeIfAbsent(name, key -> new Player(name, offlineId(name), new Location(world, -4, 65, -4)));
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Set<String> getDefaultPermissions() {
		return defaultPermissions;
	}

	public void print(String receiver, String message) {
		out.println("[" + receiver + "] " + net.md_5.bungee.api.ChatColor.stripColor(message));
	}
}
