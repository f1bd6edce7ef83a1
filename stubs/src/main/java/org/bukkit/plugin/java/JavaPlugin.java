// Stand-in for the Bukkit server API (not part of the plugin): only the members AdvancedCMD calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	private Server server;
	private Map<String, PluginCommand> commands;
	private File dataFolder;
	private URLClassLoader loader;

	/** Called by the server that loads the plugin, before onEnable. */
	public final void init(Server server, Map<String, PluginCommand> commands, File dataFolder, URLClassLoader loader) {
		this.server = server;
		this.commands = commands;
		this.dataFolder = dataFolder;
		this.loader = loader;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	/** The command that plugin.yml declares under this name, in any case, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Copies config.yml out of the plugin jar into the data folder when it is missing there. */
	public void saveDefaultConfig() {
		File config = new File(dataFolder, "config.yml");
		if (config.exists()) {
			return;
		}
		dataFolder.mkdirs();
		// A jar without config.yml fails here with a NullPointerException, where Bukkit throws
		// IllegalArgumentException.
		try (InputStream in = loader.findResource("config.yml").openStream()) {
			Files.copy(in, config.toPath());
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("Could not save " + config + ": " + e);
		}
	}
}
