/*
 * Opens a nine-slot option menu when a player right-clicks an entity whose custom name matches,
 * ignoring case, the getName() of the entity stored for that player in main_2.Pets. The menu title
 * and the item display names set here are the exact strings main_2.onInvClick compares against, so
 * the two must change together.
 */
package main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ClickEntityListener implements Listener {
	main_2 plugin = null;

	public ClickEntityListener(main_2 plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onEntity(PlayerInteractEntityEvent e){
		// Any exception is swallowed and the click is ignored, for example when the player has no
		// map entry, or when the clicked entity has no custom name and getCustomName returns null.
		try{
			String name = main_2.Pets.get(e.getPlayer().getName()).getName();
		
			if(e.getRightClicked().getCustomName().equalsIgnoreCase(name)){
			Inventory inv = Bukkit.createInventory(null, 9, "§bPets Option");
			
			ItemStack item = new ItemStack(Material.NAME_TAG);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName("§bUmbenennen §e§l(Soon)");
			item.setItemMeta(meta);
			
			ItemStack item2 = new ItemStack(Material.SKULL_ITEM);
			ItemMeta meta2 = item2.getItemMeta();
			meta2.setDisplayName("§eAuf den Kopf setzen");
			item2.setItemMeta(meta2);
			
			ItemStack item3 = new ItemStack(Material.SADDLE);
			ItemMeta meta3 = item3.getItemMeta();
			meta3.setDisplayName("§eReiten");
			item3.setItemMeta(meta3);
			
			ItemStack item4 = new ItemStack(Material.BARRIER);
			ItemMeta meta4 = item4.getItemMeta();
			meta4.setDisplayName("§cRemove");
			item4.setItemMeta(meta4);
			
			// The click handler matches entries by display name only, so these slot positions can
			// move freely.
			inv.setItem(0, item);
			inv.setItem(1, item2);
			inv.setItem(2, item3);
			inv.setItem(8, item4);
			
			e.getPlayer().openInventory(inv);
			}
		}catch(Exception e1){
			
		}
	}
}
