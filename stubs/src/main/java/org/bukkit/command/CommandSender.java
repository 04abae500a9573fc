// Stand-in for the Minecraft server: who sends a command: a player, an entity or the console.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}
