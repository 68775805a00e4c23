/*
 * Turns a Location into one semicolon-separated string (world name, x, y, z, yaw, pitch) and
 * parses such a string back.
 */
package me.FrosTy.eCommands;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationSerializer {
	public static String serialize(Location location) {
		return location.getWorld().getName() + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ() + ";" + location.getYaw() + ";" + location.getPitch();
	}
	public static Location deserialize(String location) {
		String[] parts = location.split(";");
		// Expects six parts, as in "world;10.0;70.0;-5.0;0.0;0.0". Fewer parts throw
		// ArrayIndexOutOfBoundsException, and an unknown world name gives a null world.
		return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
	}
}
