// Stand-in for the Minecraft server: a world that holds its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftCreature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	private final List<Entity> entities = new ArrayList<Entity>();

	public List<Entity> getEntities() {
		return entities;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return new CraftCreature(location, type);
	}
}
