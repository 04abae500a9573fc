/*
 * Plugin entry point and shared state. The static Pets map links each player's name to their pet
 * entity and is read and written by every listener. onEnable registers the listeners, the pets
 * command builds a 27-slot selection menu, and onInvClick handles clicks in that menu and in the
 * option menu opened by ClickEntityListener, matching items by display name. Choosing a pet
 * removes the current pet before Pet.createPet spawns and stores the new one.
 */
package main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main_2 extends JavaPlugin implements Listener {

	/**
	 * Keyed by player name, so each player has at most one entry; put replaces the old value.
	 */
	public static HashMap<String, Entity> Pets = new HashMap<String, Entity>();

	/**
	 * Holds the menu built by the latest onCommand call; every call overwrites it, and the field
	 * is shared by all players.
	 */
	Inventory inv;

	@Override
	public void onEnable() {
		PluginManager pm = Bukkit.getPluginManager();

		pm.registerEvents(new DamageListener(), this);

		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new QuitListener(), this);
		pm.registerEvents(new MoveListener(), this);
		pm.registerEvents(new ClickEntityListener(this), this);

		// The plugin registers itself too, so its onWeatherChange and onInvClick handlers receive
		// events.
		pm.registerEvents(this, this);
	}

	@Override
	public void onDisable() {

		// Only the pets of players online at disable time are removed.
		for (Player p : Bukkit.getOnlinePlayers()) {

			if (Pets.containsKey(p.getName())) {

				Pets.get(p.getName()).remove();
			}
		}
	}

	/**
	 * Static and otherwise the same as RemovePet: removes the stored entity from the world if one
	 * exists, leaving the map unchanged.
	 */
	public static void petremove(Player p) {

		if (Pets.containsKey(p.getName())) {

			Pets.get(p.getName()).remove();
		}
	}

	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {
		// Marks the weather change as not cancelled, so it goes ahead unless a handler running
		// later cancels it.
		e.setCancelled(false);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("pets")) {

			// The cast throws ClassCastException if the sender is not a player, for example the
			// console.
			Player p = (Player) sender;
			inv = Bukkit.createInventory(null, 27, "§bPets");

			// The short is the egg's data value. Each display name set here is what onInvClick
			// matches, so renaming an item means changing both places.
			ItemStack item1 = new ItemStack(Material.MONSTER_EGG, 1, (short) 90);
			ItemMeta meta1 = item1.getItemMeta();
			meta1.setDisplayName("§eSchwein");
			item1.setItemMeta(meta1);

			ItemStack item2 = new ItemStack(Material.MONSTER_EGG, 1, (short) 91);
			ItemMeta meta2 = item2.getItemMeta();
			meta2.setDisplayName("§eSchaf");
			item2.setItemMeta(meta2);

			ItemStack item3 = new ItemStack(Material.MONSTER_EGG, 1, (short) 92);
			ItemMeta meta3 = item3.getItemMeta();
			meta3.setDisplayName("§eKuh");
			item3.setItemMeta(meta3);

			ItemStack item4 = new ItemStack(Material.MONSTER_EGG, 1, (short) 93);
			ItemMeta meta4 = item4.getItemMeta();
			meta4.setDisplayName("§eHuhn");
			item4.setItemMeta(meta4);

			ItemStack item5 = new ItemStack(Material.MONSTER_EGG, 1, (short) 95);
			ItemMeta meta5 = item5.getItemMeta();
			meta5.setDisplayName("§eWolf");
			item5.setItemMeta(meta5);

			ItemStack item6 = new ItemStack(Material.MONSTER_EGG, 1, (short) 96);
			ItemMeta meta6 = item6.getItemMeta();
			meta6.setDisplayName("§ePilzkuh");
			item6.setItemMeta(meta6);

			ItemStack item7 = new ItemStack(Material.MONSTER_EGG, 1, (short) 98);
			ItemMeta meta7 = item7.getItemMeta();
			meta7.setDisplayName("§eOcelot");
			item7.setItemMeta(meta7);

			ItemStack item8 = new ItemStack(Material.MONSTER_EGG, 1,
					(short) 100);
			ItemMeta meta8 = item1.getItemMeta();
			meta8.setDisplayName("§ePferd");
			item8.setItemMeta(meta8);

			ItemStack item9 = new ItemStack(Material.MONSTER_EGG, 1,
					(short) 101);
			ItemMeta meta9 = item9.getItemMeta();
			meta9.setDisplayName("§eHase");
			item9.setItemMeta(meta9);

			ItemStack item10 = new ItemStack(Material.MONSTER_EGG, 1,
					(short) 57);
			ItemMeta meta10 = item10.getItemMeta();
			// The lore shows the permission string "pets.premium", the same one onInvClick checks
			// before spawning this pet.
			ArrayList<String> lore = new ArrayList<String>();
			lore.add("§6Für Premium nutzbar.");
			lore.add("§7'pets.premium'");
			meta10.setLore(lore);
			meta10.setDisplayName("§eSchweinezombie");
			item10.setItemMeta(meta10);

			ItemStack remove = new ItemStack(Material.BARRIER, 1, (short) 101);
			ItemMeta removeMeta = remove.getItemMeta();
			removeMeta.setDisplayName("§cRemove");
			remove.setItemMeta(removeMeta);

			ItemStack item11 = new ItemStack(Material.SADDLE);
			ItemMeta meta11 = item11.getItemMeta();
			meta11.setDisplayName("§eReiten");
			item11.setItemMeta(meta11);

			ItemStack item12 = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			ItemMeta meta12 = item12.getItemMeta();
			meta12.setDisplayName("§eAuf den Kopf setzen");
			item12.setItemMeta(meta12);

			ItemStack item13 = new ItemStack(Material.SKULL_ITEM, 1, (short) 1);
			ItemMeta meta13 = item13.getItemMeta();
			meta13.setDisplayName("§cVon dem Kopf entfernen");
			item13.setItemMeta(meta13);

			// Pet choices fill slots 9 to 17, the premium entry sits at 4, and the last three
			// slots hold the remove, ride and head entries.
			inv.setItem(9, item1);
			inv.setItem(10, item2);
			inv.setItem(11, item3);
			inv.setItem(12, item4);

			inv.setItem(13, item5);
			inv.setItem(14, item6);
			inv.setItem(15, item7);
			inv.setItem(16, item8);

			inv.setItem(17, item9);

			inv.setItem(4, item10);

			inv.setItem(26, remove);
			inv.setItem(25, item11);
			inv.setItem(24, item12);

			p.openInventory(inv);

		}
		return false;
	}

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		try {
			Player p = (Player) e.getWhoClicked();
			// Menus are told apart only by inventory title, which must equal the title used when
			// each inventory was created.
			// The selection menu holds the same remove, ride and head entries, so both menus are
			// handled here.
			if (e.getInventory().getName().equalsIgnoreCase("§bPets Option")
					|| e.getInventory().getName().equalsIgnoreCase("§bPets")) {
				// Cancelled before any name check, so even a click that later throws cannot move
				// items into or out of the menu.
				e.setCancelled(true);

				// If the clicked slot yields no item, meta or display name, a NullPointerException
				// is thrown and swallowed by the catch at the end.
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§cRemove")) {
					if (Pets.containsKey(p.getName())) {
						Pets.remove(p.getName()).remove();

					}

				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§eReiten")) {

					if (Pets.containsKey(p.getName())) {

						Pets.get(p.getName()).setPassenger(p);
					}

				}

				else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§eAuf den Kopf setzen")) {

					if (Pets.containsKey(p.getName())) {

						Entity pet = Pets.get(p.getName());

						// If the pet already sits on the player, it is removed and a new pet of
						// the same type is spawned and stored, replacing the map entry. Otherwise
						// the pet is placed on the player as passenger.
						if (p.getPassenger() == pet) {
							p.getPassenger().remove();
							new Pet().createPet(p, pet.getType());
						} else {
							p.setPassenger(Pets.get(p.getName()));

						}
					}
			
				}

				else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bUmbenennen §e§l(Soon)")){
					p.sendMessage("");
				}
				
			}

			if (e.getInventory().getName().equalsIgnoreCase("§bPets")) {

				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§eSchwein")) {

					// Each choice follows the same order: remove the old pet from the world, then
					// spawn the new one, whose put overwrites the player's map entry.
					RemovePet(p);

					new Pet().createPet(p, EntityType.PIG);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§eSchaf")) {

					RemovePet(p);
					new Pet().createPet(p, EntityType.SHEEP);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§eKuh")) {

					RemovePet(p);
					new Pet().createPet(p, EntityType.COW);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§eHuhn")) {
					RemovePet(p);
					new Pet().createPet(p, EntityType.CHICKEN);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§eWolf")) {
					RemovePet(p);
					new Pet().createPet(p, EntityType.WOLF);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§ePilzkuh")) {
					RemovePet(p);
					new Pet().createPet(p, EntityType.MUSHROOM_COW);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§eOcelot")) {
					RemovePet(p);
					new Pet().createPet(p, EntityType.OCELOT);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§ePferd")) {
					RemovePet(p);
					new Pet().createPet(p, EntityType.HORSE);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§eHase")) {
					RemovePet(p);
					new Pet().createPet(p, EntityType.GIANT);
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§eSchweinezombie")) {
					// Without the permission, the click has no effect beyond the cancellation
					// above.
					if (p.hasPermission("pets.premium")) {
						RemovePet(p);
						new Pet().createPet(p, EntityType.PIG_ZOMBIE);
					}
				}
			}
		} catch (Exception e1) {
		}
	}

	/**
	 * Removes the stored entity from the world but keeps its map entry; the createPet call that
	 * follows in onInvClick overwrites that entry.
	 */
	public void RemovePet(Player p) {
		if (Pets.containsKey(p.getName())) {

			Pets.get(p.getName()).remove();
		}

	}

}
