/*
 * Cancels all damage taken by or dealt by any entity held as a value in main_2.Pets. When a player
 * dies while riding their own pet, it dismounts the player.
 */
package main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DamageListener implements Listener {

	@EventHandler
	public void onDamageByEntity(EntityDamageByEntityEvent event) {
		// containsValue scans every stored pet, so each damage event costs time in proportion to
		// the number of pets. Resetting fall distance stops height already dropped from counting
		// toward a later landing.
		if (main_2.Pets.containsValue(event.getEntity())) {
			event.setCancelled(true);
			event.getEntity().setFallDistance(0);
		}

		if (event.getDamager() != null) {
			if (main_2.Pets.containsValue(event.getDamager())) {
				event.setCancelled(true);
				event.getEntity().setFallDistance(0);
			}
		}
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		Entity entity = e.getEntity();

		if ((e.getCause().equals(DamageCause.FALL))
				&& main_2.Pets.containsValue(entity)) {
			e.setCancelled(true);
		}

		if (main_2.Pets.containsValue(entity)) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();

		Entity pet = main_2.Pets.get(p.getName());

		// Nothing happens if the dead player has no pet or is not riding it.
		if (pet != null && pet.getPassenger() == p) {
			pet.eject();
		}

	}
}
