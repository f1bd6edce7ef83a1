// Stand-in for the Bukkit server API (not part of the plugin): only the members AdvancedCMD calls.
package org.bukkit.command;

import org.bukkit.Bukkit;

public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name, String usageMessage) {
		super(name, usageMessage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false the sender gets the usage lines, as Bukkit does. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success;
		// In Bukkit this throws a CommandException, and the server sends the error.
		try {
			success = executor != null && executor.onCommand(sender, this, label, args);
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			Bukkit.getConsoleSender().sendMessage("Unhandled exception executing command '" + label + "': " + e);
			return false;
		}
		if (!success && !usageMessage.isEmpty()) {
			for (String line : usageMessage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}
}
