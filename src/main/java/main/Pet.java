/*
 * Spawns a player's pet and keeps it close. createPet spawns the entity at the player, shows the
 * player's name above it and stores it in main_2.Pets under that name, replacing any earlier
 * entry. followPlayer runs on each move, picks a random spot offset by 2.5 on x, z or both, and
 * then teleports or walks the creature there.
 */
package main;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftCreature;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Pet {

	Pet() {
	}

	public void createPet(Player p, EntityType type) {

		Entity ent = p.getWorld().spawnEntity(p.getLocation(), type);
		ent.setCustomName(p.getName());
		ent.setCustomNameVisible(true);
		main_2.Pets.put(p.getName(), ent);
	}

	public void followPlayer(Creature creature, Location playerLocation,
			double Speed, Player p) {

		Location location = new Location(playerLocation.getWorld(), playerLocation.getX(),
				playerLocation.getY(), playerLocation.getZ());

		Random rnd = new Random();

		// pick one of six spots around the player as the target
		int zufall = rnd.nextInt(6);

		// For example, with zufall 3 and the player at (10, 64, 10), the target is (7.5, 64, 7.5).
		switch (zufall) {
		case 0: location.add(2.5,0, 2.5);
			break;
		case 1: location.add(0, 0, 2.5);
			break;
		case 2: location.add(2.5, 0, 0);
			break;
		case 3: location.subtract(2.5, 0, 2.5);
			break;
		case 4: location.subtract(0, 0, 2.5);
			break;
		case 5: location.subtract(2.5, 0, 0);
			break;
		}
		
		
		// Beyond 10 blocks (a squared distance of 100) the creature is teleported, but only while
		// the player stands on the ground. Nearer than that, it walks.
		if (location.distanceSquared(creature.getLocation()) > 10 * 10) {
			if(p.isOnGround()){
			creature.teleport(location);
			}

		} else {
			// let the pet walk to the target via its pathfinder
			((CraftCreature) creature).getHandle().getNavigation().a(
					location.getX(), location.getY(), location.getZ(), Speed);
		}
	}
}
