// Stand-in for the Minecraft server: an entity in a world; the constructor puts it there and remove() takes it out.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Entity implements CommandSender {
	private static int lastId;
	private final int id = ++lastId;
	private final EntityType type;
	private Location location;
	private String customName;
	private boolean customNameVisible;
	private Entity passenger;
	private float fallDistance;

	public Entity(Location location, EntityType type) {
		this.type = type;
		teleport(location);
		getWorld().getEntities().add(this);
	}

	public int getEntityId() {
		return id;
	}

	public String getName() {
		return customName != null ? customName : type.name();
	}

	public void sendMessage(String message) {
	}

	public boolean hasPermission(String name) {
		return false;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public Entity getPassenger() {
		return passenger;
	}

	/**
	 * Records only the rider; Bukkit also sets the rider's vehicle to this entity.
	 */
	public boolean setPassenger(Entity passenger) {
		this.passenger = passenger;
		return true;
	}

	public boolean eject() {
		boolean had = passenger != null;
		passenger = null;
		return had;
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	/**
	 * Leaves the world list at once; Bukkit only marks it dead until the next tick.
	 */
	public void remove() {
		getWorld().getEntities().remove(this);
	}
}
