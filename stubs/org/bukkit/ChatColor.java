// Stand-in for the Bukkit server API.
package org.bukkit;

public enum ChatColor {
	RED("§c");

	private final String code;

	ChatColor(String code) {
		this.code = code;
	}
	public String toString() {
		return code;
	}
}
