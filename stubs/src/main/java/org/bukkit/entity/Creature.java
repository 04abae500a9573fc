// Stand-in for the Minecraft server: a creature.
package org.bukkit.entity;

import org.bukkit.Location;

public class Creature extends Entity {
	public Creature(Location location, EntityType type) {
		super(location, type);
	}
}
