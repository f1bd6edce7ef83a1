// Stand-in for the Bukkit server API (not part of the plugin): only the members AdvancedCMD calls.
package org.bukkit.command;

public abstract class Command {

	private final String name;
	protected final String usageMessage;

	protected Command(String name, String usageMessage) {
		this.name = name;
		// Bukkit's PluginCommand leaves usage empty; here it is "/name".
		this.usageMessage = usageMessage == null ? "/" + name : usageMessage;
	}

	public String getName() {
		return name;
	}
}
