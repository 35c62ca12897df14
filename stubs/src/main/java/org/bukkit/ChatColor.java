// Stand-in for the Bukkit API: colour codes, handed on to bungeecord-chat.
package org.bukkit;

public final class ChatColor {

	public static final net.md_5.bungee.api.ChatColor GRAY = net.md_5.bungee.api.ChatColor.GRAY;

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
	}
}
