// Stand-in for the CraftBukkit server (not part of the plugin): its one Player class. Every change
// to the player is printed on the console.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	private final CraftServer server;
	private final String name;
	private final EntityPlayer handle = new EntityPlayer();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private int level;

	public CraftPlayer(CraftServer server, String name, int ping, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
		handle.ping = ping;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public void sendMessage(String message) {
		server.print("to " + name + ": " + message);
	}

	/** An operator holds every permission, any other player none. */
	public boolean hasPermission(String permission) {
		return isOp();
	}

	public boolean isOp() {
		return server.isOp(name);
	}

	public void setOp(boolean value) {
		server.setOp(name, value);
		change("op: " + value);
	}

	public void kickPlayer(String message) {
		server.remove(this);
		change("kicked: " + message);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		change("allow flight: " + flight);
	}

	public void setFlying(boolean value) {
		// Only prints: no flying state is kept, and the check in Bukkit that throws when flight is
		// asked for while getAllowFlight is false is missing.
		change("flying: " + value);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
		change("level: " + level);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		change("game mode: " + mode);
	}

	public void setHealth(double health) {
		// Only prints, with no range check; Bukkit stores health and throws outside zero to the
		// maximum.
		change("health: " + health);
	}

	/** A text starting with / runs that command as this player; any other text is chat. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			server.dispatch(this, message.substring(1));
		} else {
			server.broadcastMessage("<" + name + "> " + message);
		}
	}

	public boolean teleport(Location location) {
		this.location = location;
		change("teleported to " + location);
		return true;
	}

	public boolean teleport(Player destination) {
		return teleport(destination.getLocation());
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Empty body: no sound is sent, unlike Bukkit.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	private void change(String what) {
		server.print("* " + name + " " + what);
	}
}
