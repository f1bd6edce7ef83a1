/*
 * Starts the plugin: on enable it writes the default config, asks UpdateCheck whether an update
 * exists, and reads the prefix, server name, maintenance message and maintenance flag from
 * config.yml. It then rebuilds the chat prefixes from the loaded name, creates the player listener
 * and binds every command executor. Most settings live in public static fields that the command
 * classes read directly, so those classes see config values only after onEnable has run. Values
 * built from other fields at class load keep their defaults unless they are reassigned here.
 */
package at.soldarex.AdvancedCMD;

import at.soldarex.AdvancedCMD.API.UpdateCheck;
import at.soldarex.AdvancedCMD.Commands.CMD_AdvancedCMD;
import at.soldarex.AdvancedCMD.Commands.CMD_Broadcast;
import at.soldarex.AdvancedCMD.Commands.CMD_Fly;
import at.soldarex.AdvancedCMD.Commands.CMD_FruitMachine;
import at.soldarex.AdvancedCMD.Commands.CMD_Gm;
import at.soldarex.AdvancedCMD.Commands.CMD_Help;
import at.soldarex.AdvancedCMD.Commands.CMD_Kick;
import at.soldarex.AdvancedCMD.Commands.CMD_Kill;
import at.soldarex.AdvancedCMD.Commands.CMD_OP;
import at.soldarex.AdvancedCMD.Commands.CMD_Ping;
import at.soldarex.AdvancedCMD.Commands.CMD_Poke;
import at.soldarex.AdvancedCMD.Commands.CMD_Relaod;
import at.soldarex.AdvancedCMD.Commands.CMD_Report;
import at.soldarex.AdvancedCMD.Commands.CMD_Server;
import at.soldarex.AdvancedCMD.Commands.CMD_Spawn;
import at.soldarex.AdvancedCMD.Commands.CMD_Sudo;
import at.soldarex.AdvancedCMD.Commands.CMD_TP;
import at.soldarex.AdvancedCMD.Commands.CMD_TPhere;
import at.soldarex.AdvancedCMD.Commands.CMD_World;
import at.soldarex.AdvancedCMD.EListener.EL_Player;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	// Basic Infos!
    public static String Server_Name = "server.example";
    public static String Plugin_Name = "AdvancedCMD";
    public static String Plugin_Version = "1.0.12.48x9";
    public static String Plugin_Author = "ExampleDev";
    public static String Plugin_Update = "http://updates.example/update/acmd";
    
    // Plugin Prefixes
    public static String Plugin_Prefix =  "[" + Plugin_Name + "]";
    /**
     * Gold brackets, then white, so text appended after the prefix shows in white; onEnable
     * reassigns it once the name comes from config.
     */
    public static String Plugin_Prefix2 = Chat_Colors.gold + Plugin_Prefix + Chat_Colors.white;
    /**
     * Built once at class load from the default prefix and not rebuilt in onEnable, so it keeps
     * the built-in name.
     */
    public static String NoConsole = Plugin_Prefix2 + " You don't have Access to this Command!";
    /**
     * Default only; onEnable replaces it with the wartungmessage value from config.
     */
    public static String wartungmessage = " Can't connect to server! [" + Chat_Colors.red
    		+ "Failed on acmd.join permission" + Chat_Colors.white + "]";
    
    // Command Permissions!
    public static String permission_acmd = "acmd.acmd";
    public static String permission_fly = "acmd.fly";
    public static String permission_gm = "acmd.gm";
    public static String permission_help = "acmd.help";
    public static String permission_kick = "acmd.kick";
    public static String permission_ping = "acmd.ping";
    public static String permission_reload = "acmd.reload";
    public static String permission_server = "acmd.server";
    public static String permission_spawn = "acmd.spawn";
    public static String permission_sudo = "acmd.sudo";
    public static String permission_nosudo = "acmd.nosudo";
    public static String permission_tp = "acmd.tp";
    public static String permission_tphere = "acmd.tphere";
    public static String permission_join = "acmd.join";
    public static String permission_op = "acmd.op";
    public static String permission_kill = "acmd.kill";
    public static String permission_report = "acmd.report";
    public static String permission_update = "acmd.update";
    public static String permission_poke = "acmd.poke";
    public static String permission_fruitmachine = "acmd.fruitmachine";
    public static String permission_broadcast = "acmd.broadcast";
    public static String permission_admin = "acmd.admin";
    
    public static String permission_world = "acmd.world";
    public static String permission_world_day = "acmd.world.day";
    public static String permission_world_night = "acmd.world.night";
    public static String permission_world_sun = "acmd.world.sun";
    public static String permission_world_rain = "acmd.world.rain";
    
    /**
     * Starts with a space because callers append it straight after Plugin_Prefix2.
     */
    public static String no_permission = " Sorry! You don't have enught permissions!";

    // Boolean
    public static boolean inWartung = false;
    /**
     * Set by getUpdate and cleared by onEnable once the notice is printed.
     */
    public static boolean isUpdate = false;
    
    // File
    public static File file;
    /**
     * Both are assigned in onEnable and stay null until then.
     */
    public static FileConfiguration cfg;
    
    // Enabling the Plugin
    public void onEnable()
	{
    	// Creating the Config!
    	saveDefaultConfig();
    	
    	// Checking for an Update
    	getUpdate();
    	
    	// If there is an Update!
    	if(isUpdate){
        // Printed before config is read, so this line still uses the built-in prefix.
        Bukkit.getConsoleSender().sendMessage(Plugin_Prefix + " There is a new Update available on: " + Chat_Colors.Red + Plugin_Update);
        isUpdate = false;
    	}
    	
    	// Get File Holder!
    	file = new File("plugins/AdvancedCMD", "config.yml");
    	// Loaded from a path relative to the server's working directory rather than through
    	// getConfig().
    	cfg = YamlConfiguration.loadConfiguration(file);
    	
    	// Getting the Settings from the File!
    	Plugin_Name = cfg.getString("prefix");
    	// getString returns null for absent keys, so these fields become null if config.yml lacks
    	// them.
    	Server_Name = cfg.getString("server");
    	wartungmessage = cfg.getString("wartungmessage");
    	// The flag is stored as text: any value other than true, ignoring case, turns maintenance
    	// off, and the key must exist for the comparison to run.
    	String inW = cfg.getString("inWartung");
    	if(inW.equalsIgnoreCase("true")){
    		inWartung = true;
    	}else{
    		inWartung = false;
    	}
    	
    	// Updating the Prefixes!
    	Plugin_Prefix =  "[" + Plugin_Name + "]";
    	// Both prefixes must be rebuilt because their initializers ran with the default name
    	// before config was read.
    	Plugin_Prefix2 = Chat_Colors.gold + Plugin_Prefix + Chat_Colors.white;
    	
    	// After the Update so displays "(Update) There is a new Update" earlier!
		Bukkit.getConsoleSender().sendMessage(Plugin_Prefix + " Plugin " + Plugin_Name + " v" + Plugin_Version + " successfuly enabled");
		// The author name here is a literal, not Plugin_Author.
		Bukkit.getConsoleSender().sendMessage(Plugin_Prefix + " AdvancedCMD v" + Plugin_Version + " by " + Chat_Colors.Red + "ExampleDev");

		// Registering Listeners
		new EL_Player(this);
		
		// Register Commands!
		getCommand("AdvancedCMD").setExecutor(new CMD_AdvancedCMD());
		// Each name must be declared in the plugin's plugin.yml; otherwise getCommand returns null
		// and setExecutor throws at that line.
		getCommand("Server").setExecutor(new CMD_Server());
		getCommand("Relaod").setExecutor(new CMD_Relaod());
		getCommand("Ping").setExecutor(new CMD_Ping());
		getCommand("Fly").setExecutor(new CMD_Fly());
		getCommand("Gm").setExecutor(new CMD_Gm());
		getCommand("Kick").setExecutor(new CMD_Kick());
		getCommand("TP").setExecutor(new CMD_TP());
		getCommand("TPhere").setExecutor(new CMD_TPhere());
		getCommand("Help").setExecutor(new CMD_Help());
		getCommand("Spawn").setExecutor(new CMD_Spawn());
		// Day, Night, Sun and Rain each get their own CMD_World instance, as do the three OP
		// commands and both spawn commands.
		getCommand("Day").setExecutor(new CMD_World());
		getCommand("Night").setExecutor(new CMD_World());
		getCommand("Sun").setExecutor(new CMD_World());
		getCommand("Rain").setExecutor(new CMD_World());
		getCommand("OP").setExecutor(new CMD_OP());
		getCommand("DeOP").setExecutor(new CMD_OP());
		getCommand("isOP").setExecutor(new CMD_OP());
		getCommand("Kill").setExecutor(new CMD_Kill());
		getCommand("Sudo").setExecutor(new CMD_Sudo());
		getCommand("tospawn").setExecutor(new CMD_Spawn());
		getCommand("Broadcast").setExecutor(new CMD_Broadcast());
		getCommand("Report").setExecutor(new CMD_Report());
		getCommand("Poke").setExecutor(new CMD_Poke());
		getCommand("FruitMachine").setExecutor(new CMD_FruitMachine());
	}

    // Disabling the Plugin
	public void onDisable()
	{
		// Uses the prefix that onEnable rebuilt from config.
		Bukkit.getConsoleSender().sendMessage(Plugin_Prefix + " Plugin " + Plugin_Name + " v" + Plugin_Version + " successfuly disabled");
		Bukkit.getConsoleSender().sendMessage(Plugin_Prefix + " AdvancedCMD v" + Plugin_Version + " by " + Chat_Colors.Red + "ExampleDev");
	}
	
	// Check for an Update
	public static void getUpdate()
	{
		// Only stores the result; onEnable reads the flag right after calling this.
		isUpdate = UpdateCheck.isUpdate();
	}
	
	// If the Command sender is the Console
	public static void printNoConsole()
	{	
		// Always writes to the server console, whichever sender ran the command.
		Bukkit.getConsoleSender().sendMessage(NoConsole);
	}

}
