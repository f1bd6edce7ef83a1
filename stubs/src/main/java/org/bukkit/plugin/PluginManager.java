// Stand-in for the Bukkit server API (not part of the plugin): only the members AdvancedCMD calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {

	void registerEvents(Listener listener, JavaPlugin plugin);
}
