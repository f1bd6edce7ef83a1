// Stand-in for the Bukkit server API (not part of the plugin): only the members AdvancedCMD calls.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * May be set again, unlike Bukkit, which throws.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static void reload() {
		server.reload();
	}

	public static void reloadWhitelist() {
		server.reloadWhitelist();
	}
}
