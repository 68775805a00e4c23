/*
 * Carries a player and a type value to listeners. getHandlers and the static getHandlerList return
 * the same shared HandlerList, which Bukkit's event system looks up for each event class.
 */
package me.FrosTy.eCommands;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EnforcerEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private final Player player;
	private final Type type;

	public EnforcerEvent(Player player, Type type) {
		this.player = player;
		this.type = type;
	}
	public Player getPlayer() {
		return player;
	}
	public Type getType() {
		return type;
	}
	public HandlerList getHandlers() {
		return handlers;
	}
	public static HandlerList getHandlerList() {
		return handlers;
	}
}
