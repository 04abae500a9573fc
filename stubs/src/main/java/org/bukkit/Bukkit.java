// Stand-in for the Minecraft server: the server's static entry points.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final Collection<Player> onlinePlayers = new ArrayList<Player>();

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Mutable here, unlike the read-only collection Bukkit returns.
	 */
	public static Collection<Player> getOnlinePlayers() {
		return onlinePlayers;
	}
}
