// Stand-in for the Minecraft server: an online player; what the player is shown is printed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity {
	private final String name;
	public final Set<String> permissions = new HashSet<String>();
	public final List<String> messages = new ArrayList<String>();
	public Inventory openInventory;
	public boolean onGround = true;

	public Player(String name, Location location) {
		super(location, EntityType.PLAYER);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + " reads: " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		// Checks only names added to permissions; Bukkit also grants by permission defaults and
		// operator status.
		return permissions.contains(name);
	}

	public boolean isOnGround() {
		return onGround;
	}

	/**
	 * Returns nothing here; Bukkit returns an InventoryView.
	 */
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println(name + " sees " + inventory.getName() + " (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				System.out.println("  " + slot + " " + item.getType() + ":" + item.getDurability() + " "
						+ item.getItemMeta().getDisplayName() + " " + Objects.toString(item.getItemMeta().getLore(), ""));
			}
		}
	}
}
