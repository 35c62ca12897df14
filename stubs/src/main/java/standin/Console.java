// The stand-in server's console (the host's part, not a real server): loads a plug-in from its
// plugin.yml beside a plot plug-in stand-in, reads lines from standard input and prints every message
// that a player or the console receives.
package standin;

import com.intellectualcrafters.plot.PS;
import com.plotsquared.bukkit.PlotSquaredPlugin;
import com.worldcretornica.plotme_core.bukkit.PlotMe_CorePlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	private final Server server;
	private final PrintStream out;
	private final File serverDir;
	private final URLClassLoader loader;
	private JavaPlugin plugin;

	/**
	 * Starts a server in serverDir with the plug-in at pluginFile (a jar or a class folder) and the
	 * plot plug-in named: PlotSquared, PlotMe or none.
	 */
	public Console(File pluginFile, String plotPlugin, File serverDir, PrintStream out) throws Exception {
		this.server = new Server(out);
		this.out = out;
		this.serverDir = serverDir;
		this.loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, Console.class.getClassLoader());
		if (plotPlugin.equals("PlotSquared")) {
			enable("PlotSquared", new PlotSquaredPlugin(), List.of());
		} else if (plotPlugin.equals("PlotMe")) {
			enable("PlotMe", new PlotMe_CorePlugin(), List.of());
		}
		load();
	}

	private void enable(String name, JavaPlugin plugin, Collection<String> commands) {
		plugin.init(name, new File(serverDir, "plugins/" + name), commands);
		server.getPluginManager().enablePlugin(plugin);
	}

	/** Reads plugin.yml as a server does: name, main class, commands and permission defaults. */
	private void load() throws IOException, InvalidConfigurationException, ReflectiveOperationException {
		YamlConfiguration description = new YamlConfiguration();
		try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
			description.load(reader);
		}
		description.getConfigurationSection("permissions").getValues(false).forEach((node, permission) -> {
			// Only default: true counts; Bukkit also reads the op and not op defaults, which are
			// dropped here.
			if (Boolean.TRUE.equals(((Map<?, ?>) permission).get("default"))) {
				server.getDefaultPermissions().add(node);
			}
		});
		ConfigurationSection commands = description.getConfigurationSection("commands");
		plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		enable(description.getString("name"), plugin, commands.getValues(false).keySet());
	}

	public void stop() {
		server.getPluginManager().disablePlugin(plugin);
	}

	/** One console line; a line naming no player, command or number throws IllegalArgumentException. */
	public void handle(String line) throws Exception {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "join" -> server.getPluginManager().callEvent(new PlayerJoinEvent(server.join(words[1])));
		case "op" -> player(words[1]).setOp(true);
		case "tp" -> player(words[1]).teleport(location(words, 2));
		case "claim", "dispose" -> {
			if (server.getPluginManager().getPlugin("PlotSquared") != null) {
				PS.get().claim(player(words[1]), words[0].equals("claim"));
			} else {
				PlotMe_CorePlugin plotMe = (PlotMe_CorePlugin) server.getPluginManager().getPlugin("PlotMe");
				plotMe.getAPI().getPlotMeCoreManager().claim(player(words[1]), words[0].equals("claim"));
			}
		}
		case "break" -> call(words, new BlockBreakEvent(location(words, 2).getBlock(), player(words[1])));
		case "place" -> call(words, new BlockPlaceEvent(location(words, 2).getBlock(), player(words[1])));
		case "interact" -> call(words, new PlayerInteractEvent(player(words[1]), location(words, 2).getBlock()));
		case "block" -> {
			Block block = location(words, 1).getBlock();
			out.println(line + ": " + block.getType() + " " + block.getData());
		}
		// Only the tested plug-in is disabled and loaded again, through the same class loader, so
		// its classes are not read afresh as a Bukkit reload would.
		case "reload" -> {
			stop();
			load();
		}
		case "" -> {
		}
		default -> command(line);
		}
	}

	/** "/command args" is typed by the console, "name /command args" by that player. */
	private void command(String line) {
		int slash = line.indexOf('/');
		if (slash < 0) {
			throw new IllegalArgumentException("Unknown line: " + line);
		}
		String name = line.substring(0, slash).trim();
		CommandSender sender = name.isEmpty() ? server.getConsoleSender() : player(name);
		String[] words = line.substring(slash + 1).trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		// A false return from the executor also gets the unknown-command reply here; Bukkit sends
		// the command's usage message instead.
		if (command == null || !command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}
	}

	private void call(String[] words, BlockEvent event) {
		server.getPluginManager().callEvent(event);
		out.println(String.join(" ", words) + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("No player " + name);
		}
		return player;
	}

	private Location location(String[] words, int from) {
		return new Location(server.getWorld("plotworld"), Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]),
				Double.parseDouble(words[from + 2]));
	}

	/** Arguments: the plug-in's jar, PlotSquared|PlotMe|none, and the server folder (default: server). */
	public static void main(String[] args) throws Exception {
		Console console = new Console(new File(args[0]), args[1], new File(args.length > 2 ? args[2] : "server"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				console.handle(line);
			} catch (IllegalArgumentException e) {
				System.out.println(e.getMessage());
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		console.stop();
	}
}
