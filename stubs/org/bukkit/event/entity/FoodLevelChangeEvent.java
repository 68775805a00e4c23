// Stand-in for the Bukkit server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	private final int foodLevel;
	private boolean cancelled;

	/**
	 * The player is dropped, while Bukkit keeps it for getEntity.
	 */
	public FoodLevelChangeEvent(Player player, int foodLevel) {
		this.foodLevel = foodLevel;
	}
	public int getFoodLevel() {
		return foodLevel;
	}
	public boolean isCancelled() {
		return cancelled;
	}
}
