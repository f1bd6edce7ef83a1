// Stand-in for the Bukkit server API (not part of the plugin): only the members AdvancedCMD calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	Collection<? extends Player> getOnlinePlayers();

	int broadcastMessage(String message);

	String getServerName();

	String getIp();

	int getPort();

	int getMaxPlayers();

	boolean getOnlineMode();

	boolean getAllowNether();

	boolean getAllowEnd();

	boolean getAllowFlight();

	String getBukkitVersion();

	PluginManager getPluginManager();

	CommandSender getConsoleSender();

	void reload();

	void reloadWhitelist();
}
