// Stand-in for the Minecraft server: item materials.
package org.bukkit;

public enum Material {
	NAME_TAG, SKULL_ITEM, SADDLE, BARRIER, MONSTER_EGG
}
