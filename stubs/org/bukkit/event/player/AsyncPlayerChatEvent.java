// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Holds no message or recipients, unlike Bukkit.
 */
public class AsyncPlayerChatEvent extends Event {
	private final Player player;
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player) {
		this.player = player;
	}
	public Player getPlayer() {
		return player;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
}
