// Stand-in for the Bukkit server API (not part of the plugin): only the members AdvancedCMD calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Extends only CommandSender; in Bukkit, Player also extends HumanEntity and OfflinePlayer, among
 * others.
 */
public interface Player extends CommandSender {

	String getDisplayName();

	void kickPlayer(String message);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	int getLevel();

	void setLevel(int level);

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	void setHealth(double health);

	void chat(String message);

	boolean teleport(Location location);

	boolean teleport(Player destination);

	Location getLocation();

	World getWorld();

	void playSound(Location location, Sound sound, float volume, float pitch);

	boolean isOp();

	void setOp(boolean value);
}
