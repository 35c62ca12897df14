/*
 * Holds the YAML config of the language file and one shared instance, through which the static
 * sendMessage calls look up a message by path, translate &-color codes, apply Pair replacements in
 * order and add the prefix. The constructor must run before any static send, since it sets
 * instance, and each new Messenger replaces the previous one. Players get the colored prefix,
 * while other senders get the prefix with colors stripped.
 */
package de.renronia.buildevent.message;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Messenger {

	private static Messenger instance;

	private String prefix;
	private FileConfiguration config;
	private File file;

	public Messenger(String prefix, File file) {
		instance = this;
		this.prefix = prefix;
		this.file = file;
		this.config = new YamlConfiguration();
	}

	/**
	 * Load errors are printed and give false. The config then stays as it was, empty on first load.
	 */
	public boolean loadConfig() {
		try {
			config.load(this.file);
			return true;
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
			return false;
		}
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public static void sendMessage(CommandSender sender, String path, Pair... pair) {
		String message = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString(path));
		for (Pair p : pair) {
			// replaceAll treats regex as a pattern and the replacement as a replacement string, so
			// a $ or backslash in a value has special meaning.
			message = message.replaceAll(p.regex, p.replacement);
		}
		sendMessageRaw(sender, message);
	}

	public static void sendMessage(CommandSender sender, String path) {
		// An empty regex replaced by an empty string leaves the text unchanged, so this sends the
		// configured message as is.
		sendMessage(sender, path, new Pair("", ""));
	}

	public static void sendMessageRaw(CommandSender sender, String message) {
		if (sender instanceof Player) {
			sender.sendMessage(instance.prefix + message);
		} else {
			sender.sendMessage(ChatColor.stripColor(instance.prefix) + message);
		}
	}

	public File getFile() {
		return this.file;
	}

}
