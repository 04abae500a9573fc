// Stand-in for the Minecraft server: loads the plugin that plugin.yml names and turns typed player actions into events.
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftCreature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public static final CommandSender CONSOLE = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println("console reads: " + message);
		}

		// Grants every permission; in Bukkit the console is denied any permission whose default is
		// false.
		public boolean hasPermission(String name) {
			return true;
		}
	};
	private static final World world = new World();

	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] a = line.trim().split("\\s+");
			try {
				switch (a[0]) {
				case "join":
					Player joined = new Player(a[1], new Location(world, 0, 64, 0));
					Bukkit.getOnlinePlayers().add(joined);
					fire(new PlayerJoinEvent(joined));
					break;
				case "cmd":
					CommandSender sender = a[1].equals("console") ? CONSOLE : player(a[1]);
					// Checks only the names under commands in plugin.yml; Bukkit would also accept
					// their declared aliases.
					if (!commands.containsKey(a[2])) {
						System.out.println("Unknown command");
					} else {
						try {
							plugin.onCommand(sender, new Command(a[2]), a[2], Arrays.copyOfRange(a, 3, a.length));
						} catch (Exception e) {
							System.out.println("/" + a[2] + " failed: " + e);
						}
					}
					break;
				case "click":
					Player clicker = player(a[1]);
					System.out.println("cancelled: " + fire(new InventoryClickEvent(clicker, clicker.openInventory, Integer.parseInt(a[2]))).isCancelled());
					break;
				case "interact":
					fire(new PlayerInteractEntityEvent(player(a[1]), entity(a[2])));
					break;
				case "move":
					Player mover = player(a[1]);
					mover.teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
					mover.onGround = !(a.length > 5 && a[5].equals("air"));
					fire(new PlayerMoveEvent(mover));
					break;
				case "damage":
					System.out.println("cancelled: " + fire(new EntityDamageEvent(entity(a[1]), DamageCause.valueOf(a[2]))).isCancelled());
					break;
				case "attack":
					Entity target = entity(a[2]);
					System.out.println("cancelled: " + fire(new EntityDamageByEntityEvent(entity(a[1]), target, DamageCause.ENTITY_ATTACK)).isCancelled()
							+ ", fall distance: " + target.getFallDistance());
					break;
				case "die":
					fire(new PlayerDeathEvent(player(a[1])));
					break;
				case "quit":
					Player quitter = player(a[1]);
					fire(new PlayerQuitEvent(quitter));
					Bukkit.getOnlinePlayers().remove(quitter);
					quitter.remove();
					break;
				case "weather":
					System.out.println("cancelled: " + fire(new WeatherChangeEvent()).isCancelled());
					break;
				case "list":
					list();
					break;
				default:
					throw new IllegalArgumentException(a[0]);
				}
			} catch (RuntimeException e) {
				System.out.println("usage: join NAME | cmd NAME|console pets [ARGS] | click NAME SLOT | interact NAME ENTITY | move NAME X Y Z [air]"
						+ " | damage ENTITY CAUSE | attack ENTITY TARGET | die NAME | quit NAME | weather | list | stop");
			}
		}
		plugin.onDisable();
		System.out.println("disabled; left in the world:");
		list();
	}

	private static Event fire(Event event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	private static Player player(String name) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		throw new IllegalArgumentException(name + " is not online");
	}

	private static Entity entity(String idOrName) {
		for (Entity e : world.getEntities()) {
			if (String.valueOf(e.getEntityId()).equals(idOrName)) {
				return e;
			}
		}
		return player(idOrName);
	}

	private static void list() {
		for (Entity e : world.getEntities()) {
			Location l = e.getLocation();
			String line = e.getEntityId() + " " + e.getType() + " " + e.getName() + " at " + l.getX() + " " + l.getY() + " " + l.getZ()
					+ ", passenger: " + (e.getPassenger() == null ? "-" : e.getPassenger().getEntityId());
			if (e instanceof CraftCreature) {
				CraftCreature.Navigation path = ((CraftCreature) e).getNavigation();
				line += path.target == null ? ", no path" : ", path to " + path.target.getX() + " " + path.target.getY() + " " + path.target.getZ() + " at speed " + path.speed;
			}
			System.out.println(line);
		}
	}
}
