/*
 * Drives the pets plugin through the Bukkit classes, covering the /pets menu, spawning and
 * replacing pets, the premium permission, the option menu, following, damage, death, quitting and
 * disabling. One plugin object serves the whole class, and its pet map and the online-player list
 * are static, so reset clears both and builds a fresh world with Steve in it before every test.
 * Helpers fire player actions as events through the static plugin manager and return what the
 * assertions read: the opened inventory, the cancel flag or the pet stored under the player's
 * name.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.StandInServer;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftCreature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PetsTest {
	private static final main_2 plugin = new main_2();
	private World world;
	private Player steve;

	@BeforeClass
	public static void enable() {
		plugin.onEnable();
	}

	@Before
	public void reset() {
		// Pets is keyed by player name, so clearing it keeps an earlier test's pet out of this
		// test's lookups.
		main_2.Pets.clear();
		Bukkit.getOnlinePlayers().clear();
		// The world must exist before join, which places each player at 0, 64, 0 in it.
		world = new World();
		steve = join("Steve");
	}

	@Test
	public void petsCommandOpensTheMenuForPlayersOnly() {
		try {
			// The console is not a Player, so a cast in the plugin or in the pets helper throws
			// ClassCastException; either way Steve must be left with no menu.
			pets(StandInServer.CONSOLE);
			fail();
		} catch (ClassCastException expected) {
			assertNull(steve.openInventory);
		}
		Inventory menu = pets(steve);
		assertEquals("§bPets", menu.getName());
		assertEquals(27, menu.getSize());
		for (int slot = 9; slot <= 17; slot++) {
			assertEquals(Material.MONSTER_EGG, menu.getItem(slot).getType());
		}
		// The names line up with the types spawned elsewhere: slot 9 gives PIG, 16 HORSE and 4
		// PIG_ZOMBIE, while 24, 25 and 26 are menu actions.
		assertEquals(Arrays.asList("§eSchwein", "§ePferd", "§eSchweinezombie", "§eAuf den Kopf setzen", "§eReiten", "§cRemove"),
				Arrays.asList(name(menu, 9), name(menu, 16), name(menu, 4), name(menu, 24), name(menu, 25), name(menu, 26)));
		assertEquals(Arrays.asList("§6Für Premium nutzbar.", "§7'pets.premium'"), menu.getItem(4).getItemMeta().getLore());
	}

	@Test
	public void clickingAPetSpawnsItAtThePlayerInPlaceOfTheEarlierOne() {
		steve.teleport(new Location(world, 5, 64, 7));
		Inventory menu = pets(steve);
		// Spawning the slot 17 pet, a GIANT, first means the first round already has an earlier
		// pet, which must be gone once the slot 9 PIG replaces it.
		click(steve, menu, 17);
		List<EntityType> types = Arrays.asList(EntityType.PIG, EntityType.SHEEP, EntityType.COW, EntityType.CHICKEN, EntityType.WOLF,
				EntityType.MUSHROOM_COW, EntityType.OCELOT, EntityType.HORSE, EntityType.GIANT);
		for (int slot = 9; slot <= 17; slot++) {
			Entity earlier = main_2.Pets.get("Steve");
			assertTrue(click(steve, menu, slot));
			// Slot minus 9 indexes the type list, so slot 12 must give types.get(3), CHICKEN.
			assertEquals(types.get(slot - 9), main_2.Pets.get("Steve").getType());
			assertFalse(world.getEntities().contains(earlier));
		}
		Entity pet = main_2.Pets.get("Steve");
		assertEquals("Steve", pet.getCustomName());
		assertTrue(pet.isCustomNameVisible());
		// A squared distance of 0 means the pet stands exactly on Steve at 5, 64, 7.
		assertEquals(0, pet.getLocation().distanceSquared(steve.getLocation()), 0);
		// Slot 0 holds no item, yet the click must still be cancelled.
		assertTrue(click(steve, menu, 0));
	}

	@Test
	public void thePremiumPetNeedsItsPermission() {
		Inventory menu = pets(steve);
		// Without pets.premium the click is cancelled but nothing is spawned.
		assertTrue(click(steve, menu, 4));
		assertTrue(main_2.Pets.isEmpty());
		steve.permissions.add("pets.premium");
		Entity pig = spawn(steve, 9);
		// Reuses the menu opened before spawn opened another one.
		click(steve, menu, 4);
		assertEquals(EntityType.PIG_ZOMBIE, main_2.Pets.get("Steve").getType());
		assertFalse(world.getEntities().contains(pig));
	}

	@Test
	public void rightClickingOnlyOnesOwnPetOpensTheOptionMenu() {
		Entity alexPet = spawn(join("Alex"), 9);
		Entity pet = spawn(steve, 9);
		// spawn left the pets menu open; clearing it shows whether the two interactions below open
		// anything.
		steve.openInventory = null;
		fire(new PlayerInteractEntityEvent(steve, world.spawnEntity(steve.getLocation(), EntityType.COW)));
		fire(new PlayerInteractEntityEvent(steve, alexPet));
		assertNull(steve.openInventory);
		Inventory options = options(steve, pet);
		assertEquals("§bPets Option", options.getName());
		assertEquals(9, options.getSize());
		assertEquals(Arrays.asList(Material.NAME_TAG, Material.SKULL_ITEM, Material.SADDLE, Material.BARRIER), Arrays.asList(
				options.getItem(0).getType(), options.getItem(1).getType(), options.getItem(2).getType(), options.getItem(8).getType()));
	}

	@Test
	public void theOptionMenuRidesHeadsRenamesAndRemoves() {
		// Slot 11 spawns a COW, the third type in menu order.
		Entity pet = spawn(steve, 11);
		Inventory options = options(steve, pet);
		assertTrue(click(steve, options, 2));
		assertSame(steve, pet.getPassenger());
		// The skull in slot 1 sets the pet on Steve's head; a second click leaves that pet out of
		// the world and stores a new COW under his name.
		click(steve, options, 1);
		assertSame(pet, steve.getPassenger());
		click(steve, options, 1);
		Entity cow = main_2.Pets.get("Steve");
		assertFalse(world.getEntities().contains(pet));
		assertNotSame(pet, cow);
		assertEquals(EntityType.COW, cow.getType());
		// Steve starts each test with no messages, so the list holds only what the name tag click
		// sent.
		click(steve, options, 0);
		assertEquals(Arrays.asList(""), steve.messages);
		// Slot 5 is empty in the options menu, yet the click is still cancelled.
		assertTrue(click(steve, options, 5));
		click(steve, options, 8);
		assertFalse(world.getEntities().contains(cow));
		Entity pig = spawn(steve, 9);
		// spawn left the pets menu open, so slots 25 and 26 are its ride and remove entries.
		click(steve, steve.openInventory, 25);
		assertSame(steve, pig.getPassenger());
		click(steve, steve.openInventory, 26);
		assertFalse(world.getEntities().contains(pig));
	}

	@Test
	public void thePetWalksNearbyAndIsTeleportedFromAfarOnlyWhenThePlayerIsOnTheGround() {
		// The cast exposes the navigation object, whose target and speed show where the plugin
		// sent the pet.
		CraftCreature pet = (CraftCreature) spawn(steve, 9);
		for (int i = 0; i < 30; i++) {
			pet.teleport(new Location(world, 0, 64, 0));
			// At x 7 the pet at x 0 is 7 blocks off: it gets a path near Steve at speed 1.4 and is
			// not moved; at x 13 it is teleported beside him, so the cutoff lies between 7 and 13
			// blocks.
			move(steve, 7, true);
			assertNearPlayer(pet.getNavigation().target);
			assertEquals(1.4, pet.getNavigation().speed, 0);
			assertEquals(0, pet.getLocation().getX(), 0);
			move(steve, 13, true);
			assertNearPlayer(pet.getLocation());
		}
		Location before = pet.getLocation();
		// A move in the air, even 50 blocks away, must leave the pet where it is.
		move(steve, 50, false);
		assertEquals(0, before.distanceSquared(pet.getLocation()), 0);
	}

	@Test
	public void damageToOrByAPetIsCancelled() {
		Entity pet = spawn(steve, 9);
		Entity cow = world.spawnEntity(steve.getLocation(), EntityType.COW);
		// A fall distance of 3 shows whether the plugin resets it: cancelled hits to or from the
		// pet zero it, while the cow's hit stays uncancelled and keeps its 3.
		pet.setFallDistance(3);
		assertTrue(fire(new EntityDamageByEntityEvent(steve, pet, DamageCause.ENTITY_ATTACK)).isCancelled());
		assertEquals(0, pet.getFallDistance(), 0);
		steve.setFallDistance(3);
		assertTrue(fire(new EntityDamageByEntityEvent(pet, steve, DamageCause.ENTITY_ATTACK)).isCancelled());
		assertEquals(0, steve.getFallDistance(), 0);
		cow.setFallDistance(3);
		assertFalse(fire(new EntityDamageByEntityEvent(steve, cow, DamageCause.ENTITY_ATTACK)).isCancelled());
		assertEquals(3, cow.getFallDistance(), 0);
		assertTrue(fire(new EntityDamageEvent(pet, DamageCause.FIRE)).isCancelled());
		assertFalse(fire(new EntityDamageEvent(cow, DamageCause.FALL)).isCancelled());
	}

	@Test
	public void dyingWhileRidingOnesPetDismountsThePlayer() {
		Entity pet = spawn(steve, 9);
		fire(new PlayerDeathEvent(steve));
		assertTrue(world.getEntities().containsAll(Arrays.asList(steve, pet)));
		// Once Steve rides the pet, death must dismount him and still remove neither.
		pet.setPassenger(steve);
		fire(new PlayerDeathEvent(steve));
		assertNull(pet.getPassenger());
		assertTrue(world.getEntities().containsAll(Arrays.asList(steve, pet)));
	}

	@Test
	public void quittingDisablingAndPetremoveTakePetsOut() {
		Entity pet = spawn(steve, 9);
		Player alex = join("Alex");
		Entity alexPet = spawn(alex, 10);
		// Alex leaves the online list without a quit event, so the asserts expect onDisable to
		// remove only the pets of players still online.
		Bukkit.getOnlinePlayers().remove(alex);
		plugin.onDisable();
		assertFalse(world.getEntities().contains(pet));
		assertTrue(world.getEntities().contains(alexPet));
		fire(new PlayerQuitEvent(alex));
		assertFalse(world.getEntities().contains(alexPet));
		pet = spawn(steve, 9);
		// petremove takes the pet out of the world but leaves it in the Pets map, as the next
		// assert requires.
		main_2.petremove(steve);
		assertFalse(world.getEntities().contains(pet));
		assertSame(pet, main_2.Pets.get("Steve"));
	}

	@Test
	public void aWeatherChangeIsLeftUncancelled() {
		// The event starts cancelled, so an uncancelled result shows a listener set it back.
		Event weather = new WeatherChangeEvent();
		weather.setCancelled(true);
		assertFalse(fire(weather).isCancelled());
	}

	private Player join(String name) {
		Player player = new Player(name, new Location(world, 0, 64, 0));
		Bukkit.getOnlinePlayers().add(player);
		return player;
	}

	private static Event fire(Event event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	private static Inventory pets(CommandSender sender) {
		plugin.onCommand(sender, new Command("pets"), "pets", new String[0]);
		return ((Player) sender).openInventory;
	}

	private static boolean click(Player player, Inventory inventory, int slot) {
		// The event reads the item in the slot when built; the result is true when the plugin
		// cancelled the click.
		return fire(new InventoryClickEvent(player, inventory, slot)).isCancelled();
	}

	private static Entity spawn(Player player, int slot) {
		click(player, pets(player), slot);
		return main_2.Pets.get(player.getName());
	}

	private static Inventory options(Player player, Entity pet) {
		fire(new PlayerInteractEntityEvent(player, pet));
		return player.openInventory;
	}

	private static String name(Inventory inventory, int slot) {
		return inventory.getItem(slot).getItemMeta().getDisplayName();
	}

	private void move(Player player, double x, boolean onGround) {
		player.teleport(new Location(world, x, 64, 0));
		player.onGround = onGround;
		fire(new PlayerMoveEvent(player));
	}

	/**
	 * Accepts a spot at Steve's height whose X and Z offsets form one of six pairs; the text match
	 * relies on Double.toString, so with Steve at x 7, z 0 a spot at 9.5, 2.5 reads "2.5 2.5".
	 */
	private void assertNearPlayer(Location spot) {
		Location at = steve.getLocation();
		assertEquals(at.getY(), spot.getY(), 0);
		assertTrue(Arrays.asList("2.5 2.5", "0.0 2.5", "2.5 0.0", "-2.5 -2.5", "0.0 -2.5", "-2.5 0.0")
				.contains((spot.getX() - at.getX()) + " " + (spot.getZ() - at.getZ())));
	}
}
