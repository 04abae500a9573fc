// Stand-in for the Minecraft server: a plugin.
package org.bukkit.plugin;

public interface Plugin {
}
