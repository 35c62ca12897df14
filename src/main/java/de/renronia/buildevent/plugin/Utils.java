/*
 * Joins strings[start..end) with a placeholder between entries; an empty range gives "".
 */
package de.renronia.buildevent.plugin;

public class Utils {
	public static String createString(final String[] strings, final String placeholder, final int start, final int end) {
		String out = "";
		for (int i = start; i < end; i++) {
			out += strings[i];
			if (i < end - 1) {
				out += placeholder;
			}
		}
		return out;
	}
}
