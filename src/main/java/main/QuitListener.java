/*
 * When a player quits, removes the entity stored for them in main_2.Pets from the world. Any
 * exception is swallowed.
 */
package main;

import org.bukkit.entity.Entity;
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
				Entity pet = main_2.Pets.get(p.getName());

				pet.remove();

			}
		} catch (Exception e1) {

		}
	}

}
