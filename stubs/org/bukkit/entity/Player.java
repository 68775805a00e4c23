// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final Inventory enderChest = new Inventory("ender chest");
	private Inventory openInventory;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int foodLevel = 20, fireTicks;
	private float saturation = 5, exhaustion;
	private double health = 20;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		log("joined at " + location);
	}
	private void log(String what) {
		System.out.println(name + " " + what);
	}
	public String getName() {
		return name;
	}
	public void sendMessage(String message) {
		received.add(message);
		log("sees: " + message);
	}
	/**
	 * The permission name is ignored and the result is true only for ops. Bukkit also honours
	 * granted permissions and plugin.yml defaults.
	 */
	public boolean hasPermission(String permission) {
		return Bukkit.getServer().ops.contains(name);
	}
	public int getFoodLevel() {
		return foodLevel;
	}
	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
		log("food level " + foodLevel);
	}
	public float getSaturation() {
		return saturation;
	}
	public void setSaturation(float saturation) {
		this.saturation = saturation;
		log("saturation " + saturation);
	}
	public float getExhaustion() {
		return exhaustion;
	}
	public void setExhaustion(float exhaustion) {
		this.exhaustion = exhaustion;
		log("exhaustion " + exhaustion);
	}
	public double getHealth() {
		return health;
	}
	/**
	 * Any value is stored, while Bukkit throws for health below zero or above max health.
	 */
	public void setHealth(double health) {
		this.health = health;
		log("health " + health);
	}
	public int getFireTicks() {
		return fireTicks;
	}
	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
		log("fire ticks " + fireTicks);
	}
	public GameMode getGameMode() {
		return gameMode;
	}
	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		log("game mode " + gameMode);
	}
	public Inventory getOpenInventory() {
		return openInventory;
	}
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		log("opens " + inventory);
	}
	public void openWorkbench(Location location, boolean force) {
		openInventory(new Inventory("workbench"));
	}
	public void openEnchanting(Location location, boolean force) {
		openInventory(new Inventory("enchanting table"));
	}
	public Inventory getEnderChest() {
		return enderChest;
	}
	public Location getLocation() {
		return location;
	}
	public void teleport(Location location) {
		this.location = location;
		log("at " + location);
	}
	public void kickPlayer(String message) {
		Bukkit.getServer().players.remove(name);
		log("kicked: " + message);
	}
	public void setBanned(boolean banned) {
		if (banned)
			Bukkit.getServer().banned.add(name);
		else
			Bukkit.getServer().banned.remove(name);
		log("banned " + banned);
	}
}
