/*
 * On every player move, if that player has an entry in main_2.Pets, Pet.followPlayer steers the
 * stored creature toward a spot near the player at speed 1.4.
 */
package main;

import org.bukkit.entity.Creature;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveListener implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		try {
			final Player player = event.getPlayer();

			if(!(main_2.Pets.isEmpty())){
			if (main_2.Pets.containsKey(player.getName())) {

				// The cast throws for a pet that is not a Creature; the catch below prints the
				// stack trace.
				new Pet().followPlayer((Creature) main_2.Pets.get(player.getName()),
						player.getLocation(), 1.4, player);

			} else if (main_2.Pets.containsKey(player.getName())) {
				main_2.Pets.get(player.getName()).remove();
			}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
