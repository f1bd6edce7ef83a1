// Stand-in for the Bukkit server API (not part of the plugin): only the members AdvancedCMD calls.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}
