package de.renronia.buildevent.commandframework;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The sender of a command and the arguments after its (sub)command name.
 */
public class CommandArgs {

	private CommandSender sender;
	private String[] args;

	public CommandArgs(CommandSender sender, String[] args) {
		this.sender = sender;
		this.args = args;
	}

	public CommandSender getSender() {
		return sender;
	}

	/**
	 * Null when the console sent the command.
	 */
	public Player getPlayer() {
		return sender instanceof Player ? (Player) sender : null;
	}

	public int length() {
		return args.length;
	}

	public String getArgs(int index) {
		return args[index];
	}

	public String[] getArgs() {
		return args;
	}
}
