// Stand-in for the CraftBukkit server (not part of the plugin): it loads plugins/*.jar, runs their
// commands and join listeners, and takes commands at its console. Every message and every change is
// printed as one line, colour codes left out.
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager {

	private final PrintStream out;
	private final Properties properties = new Properties();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final Set<String> ops = new HashSet<String>();
	private final List<URL> sources = new ArrayList<URL>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();

	private final World world = new World() {
		public void setTime(long time) {
			print("* world time: " + time);
		}

		public void setStorm(boolean storm) {
			print("* world storm: " + storm);
		}

		public void setThundering(boolean thundering) {
			print("* world thundering: " + thundering);
		}

		public Location getSpawnLocation() {
			return new Location(this, 0, 64, 0);
		}
	};

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	/** A server whose folder is the working folder, printing to out. */
	public CraftServer(PrintStream out) throws IOException {
		this.out = out;
		File settings = new File("server.properties");
		if (settings.exists()) {
			try (InputStream in = new FileInputStream(settings)) {
				properties.load(in);
			}
		}
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws IOException {
		CraftServer server = new CraftServer(System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(jar.toURI().toURL());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while (server.console(line == null ? "stop" : line));
	}

	/** Loads a plugin jar or folder as Bukkit does: plugin.yml, its commands, then onEnable. */
	@SuppressWarnings("unchecked")
	public void load(URL source) {
		try {
			URLClassLoader loader = new URLClassLoader(new URL[] { source }, getClass().getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			Map<String, PluginCommand> own = new HashMap<String, PluginCommand>();
			Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
			for (Map.Entry<String, Map<String, Object>> entry : declared == null
					? Collections.<Map.Entry<String, Map<String, Object>>>emptySet() : declared.entrySet()) {
				Map<String, Object> values = entry.getValue() == null ? Collections.<String, Object>emptyMap() : entry.getValue();
				PluginCommand command = new PluginCommand(entry.getKey(), (String) values.get("usage"));
				own.put(entry.getKey().toLowerCase(), command);
				commands.put(entry.getKey().toLowerCase(), command);
				Object aliases = values.get("aliases");
				for (Object alias : aliases instanceof List ? (List<Object>) aliases
						: aliases == null ? Collections.emptyList() : Collections.singletonList(aliases)) {
					commands.put(alias.toString().toLowerCase(), command);
				}
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
			plugin.init(this, own, new File("plugins", (String) description.get("name")), loader);
			sources.add(source);
			plugins.add(plugin);
			plugin.onEnable();
		} catch (Exception e) {
			print("Could not load plugin " + source + ": " + e);
			e.printStackTrace(out);
		}
	}

	/** Runs one console line; false once the server stops. */
	public boolean console(String line) {
		String[] words = line.trim().split(" +");
		String chatter = words[0].endsWith(":") ? words[0].substring(0, words[0].length() - 1) : null;
		try {
			if (words[0].equals("stop")) {
				disable();
				return false;
			} else if (words[0].equals("join") && words.length > 1) {
				join(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
			} else if (words[0].equals("move") && words.length == 5) {
				if (online(words[1])) {
					getPlayer(words[1]).teleport(new Location(world, Double.parseDouble(words[2]),
							Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				}
			} else if (words[0].equals("level") && words.length == 3) {
				if (online(words[1])) {
					getPlayer(words[1]).setLevel(Integer.parseInt(words[2]));
				}
			} else if (chatter != null) {
				if (online(chatter)) {
					getPlayer(chatter).chat(line.substring(line.indexOf(':') + 1).trim());
				}
			} else if (!words[0].isEmpty()) {
				dispatch(console, line.trim());
			}
		} catch (NumberFormatException e) {
			print("Not a number: " + e.getMessage());
		}
		return true;
	}

	private boolean online(String name) {
		if (getPlayer(name) == null) {
			print(name + " is not online");
			return false;
		}
		return true;
	}

	/** Lets a player join at the world spawn and fires PlayerJoinEvent to every handler. */
	public void join(String name, int ping) {
		CraftPlayer player = new CraftPlayer(this, name, ping, world.getSpawnLocation());
		players.put(name.toLowerCase(), player);
		print("* " + name + " joined");
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		for (Map.Entry<Listener, Method> handler : new ArrayList<Map.Entry<Listener, Method>>(handlers)) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace(out);
				}
			}
		}
	}

	/** Runs a command line, without its slash, as the sender. */
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void print(String line) {
		out.println(line.replaceAll("§.", ""));
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public void remove(Player player) {
		players.remove(player.getName().toLowerCase());
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public void setOp(String name, boolean value) {
		if (value) {
			ops.add(name.toLowerCase());
		} else {
			ops.remove(name.toLowerCase());
		}
	}

	private void disable() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
		commands.clear();
		handlers.clear();
	}

	/** Disables every plugin, drops its commands and listeners, and loads it again. */
	public void reload() {
		disable();
		List<URL> again = new ArrayList<URL>(sources);
		sources.clear();
		for (URL source : again) {
			load(source);
		}
	}

	public void reloadWhitelist() {
		print("* whitelist reloaded");
	}

	/**
	 * The plugin argument is ignored here; Bukkit refuses to register listeners for a plugin that
	 * is not enabled, and it also finds non-public handler methods, while only public ones are
	 * scanned here.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new AbstractMap.SimpleEntry<Listener, Method>(listener, method));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<CraftPlayer>(players.values());
	}

	/** Sends the message to every online player and the console. */
	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	public String getServerName() {
		return properties.getProperty("server-name", "Unknown Server");
	}

	public String getIp() {
		return properties.getProperty("server-ip", "");
	}

	public int getPort() {
		return Integer.parseInt(properties.getProperty("server-port", "25565"));
	}

	public int getMaxPlayers() {
		return Integer.parseInt(properties.getProperty("max-players", "20"));
	}

	public boolean getOnlineMode() {
		return Boolean.parseBoolean(properties.getProperty("online-mode", "true"));
	}

	public boolean getAllowNether() {
		return Boolean.parseBoolean(properties.getProperty("allow-nether", "true"));
	}

	/**
	 * Always true here; CraftBukkit reads this setting from bukkit.yml.
	 */
	public boolean getAllowEnd() {
		return true;
	}

	public boolean getAllowFlight() {
		return Boolean.parseBoolean(properties.getProperty("allow-flight", "false"));
	}

	public String getBukkitVersion() {
		return "1.8-R0.1-SNAPSHOT";
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public CommandSender getConsoleSender() {
		return console;
	}
}
