// Stand-in for the Bukkit API: a command that a plug-in declares in its plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** False when the plug-in is disabled or nothing serves the command. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return owner.isEnabled() && executor != null && executor.onCommand(sender, this, label, args);
	}
}
