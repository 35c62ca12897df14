// Stand-in for the Bukkit API: the dye colours the plug-in uses, with their wool data values.
package org.bukkit;

public enum DyeColor {

	GREEN(13), RED(14);

	private final byte woolData;

	DyeColor(int woolData) {
		this.woolData = (byte) woolData;
	}

	public byte getWoolData() {
		return woolData;
	}
}
