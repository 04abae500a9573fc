/*
 * Listens for player joins; the handler reads the joining player and does nothing further.
 */
package main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		e.getPlayer();
	}
}
