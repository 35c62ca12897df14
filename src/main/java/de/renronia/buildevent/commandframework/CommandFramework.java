package de.renronia.buildevent.commandframework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves the @Command methods of registered objects through the commands declared in plugin.yml.
 */
public class CommandFramework implements CommandExecutor {

	private JavaPlugin plugin;
	private Map<String, Method> methods = new HashMap<>();
	private Map<String, Object> handlers = new HashMap<>();

	public CommandFramework(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public void registerCommands(Object handler) {
		for (Method method : handler.getClass().getMethods()) {
			Command command = method.getAnnotation(Command.class);
			if (command != null) {
				methods.put(command.name().toLowerCase(), method);
				handlers.put(command.name().toLowerCase(), handler);
				plugin.getCommand(command.name().split("\\.")[0]).setExecutor(this);
			}
		}
	}

	/**
	 * The longest registered name made of the command and its first arguments wins, so /contact see
	 * alice reaches contact.see with "alice" and /contact Skype x reaches contact with both arguments.
	 */
	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {
		for (int i = args.length; i >= 0; i--) {
			String name = cmd.getName();
			for (int j = 0; j < i; j++) {
				name += "." + args[j];
			}
			name = name.toLowerCase();
			Method method = methods.get(name);
			if (method != null) {
				Command command = method.getAnnotation(Command.class);
				if (!sender.hasPermission(command.permission())) {
					sender.sendMessage("You do not have permission to use this command.");
				} else if (command.inGameOnly() && !(sender instanceof Player)) {
					sender.sendMessage("This command can only be used in game.");
				} else {
					try {
						method.invoke(handlers.get(name), new CommandArgs(sender, Arrays.copyOfRange(args, i, args.length)));
					} catch (IllegalAccessException | InvocationTargetException e) {
						throw new IllegalStateException("Command " + name + " failed", e);
					}
				}
				return true;
			}
		}
		return false;
	}
}
