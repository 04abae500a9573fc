// Stand-in for the Minecraft server: entity types.
package org.bukkit.entity;

public enum EntityType {
	PIG, SHEEP, COW, CHICKEN, WOLF, MUSHROOM_COW, OCELOT, HORSE, GIANT, PIG_ZOMBIE, PLAYER
}
