// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class Inventory {
	private final String type;

	public Inventory(String type) {
		this.type = type;
	}
	public String toString() {
		return type;
	}
}
