/*
 * Holds one CraftCreature reference, given at construction.
 */
package main;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftCreature;

public class Player {
	CraftCreature p;

	public Player(CraftCreature p) {
		this.p = p;
	}
}
