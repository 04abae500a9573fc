// Stand-in for the Minecraft server: a creature that is its own handle; its pathfinder records the target and speed, and moves nothing.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import org.bukkit.Location;
import org.bukkit.entity.Creature;
import org.bukkit.entity.EntityType;

public class CraftCreature extends Creature {
	private final Navigation navigation = new Navigation();

	public CraftCreature(Location location, EntityType type) {
		super(location, type);
	}

	public CraftCreature getHandle() {
		return this;
	}

	public Navigation getNavigation() {
		return navigation;
	}

	public class Navigation {
		public Location target;
		public double speed;

		public boolean a(double x, double y, double z, double speed) {
			target = new Location(getWorld(), x, y, z);
			this.speed = speed;
			return true;
		}
	}
}
