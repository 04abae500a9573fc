/*
 * When a player quits, takes the entity stored for them out of main_2.Pets and removes it from the
 * world. Any exception is swallowed.
 */
package main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		try {
			Player p = e.getPlayer();

			if (main_2.Pets.containsKey(p.getName())) {
				main_2.Pets.remove(p.getName()).remove();

			}
		} catch (Exception e1) {

		}
	}

}
