/*
 * Prints a two-page summary of the server. Page one lists the name, bound IP, port, and online
 * versus maximum players. Page two lists the Bukkit version and the online-mode, nether, end and
 * flight settings. The first argument selects the page, and with no argument page one is shown.
 * Values are read from Bukkit at each call, so nothing is kept between pages.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows a two-page server summary; players need the server permission, the console needs none.
 */
public class CMD_Server implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			if (args.length == 0) {
				ServerPage1(sender);
				return true;
			} else if (args.length > 0) {
				// The switch compares exact strings, so only "1" and "2" match; "3" or "one" falls
				// out of the switch and reaches return false. Arguments after the first are
				// ignored.
				switch (args[0]) {
					case "1":
						ServerPage1(sender);
						return true;
					case "2":
						ServerPage2(sender);
						return true;
				}
			}
		} else {
			// Players go through the same page selection as the console, but only after the server
			// permission check passes.
			if (sender.hasPermission(Main.permission_server)) {
				if (args.length == 0) {
					ServerPage1(sender);
					return true;
				} else if (args.length > 0) {
					switch (args[0]) {
						case "1":
							ServerPage1(sender);
							return true;
						case "2":
							ServerPage2(sender);
							return true;
					}
				}
			} else {
				sender.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
				return true;
			}
		}
		// Reached only for an unrecognised page argument; returning false makes Bukkit show the
		// registered usage.
		return false;
	}
	
	/**
	 * Gathers every value first and then sends nine lines. The online count is the size of the
	 * online player collection at that moment, so two calls a moment apart can differ.
	 */
	private void ServerPage1(CommandSender sender) {
		String ServerNAME = Bukkit.getServer().getServerName();
		String ServerIP = Bukkit.getServer().getIp();
		int ServerPORT = Bukkit.getServer().getPort();
		int ServerMAX = Bukkit.getServer().getMaxPlayers();
		int ServerOnl = Bukkit.getServer().getOnlinePlayers().size();
		
		
		// The "[1 of 2]" header matches the "1" case in onCommand, and each line resets the colour
		// to white after the prefix.
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "+-----------[1 of 2]---------+");
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "-       Server Informationen       -");
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "- Server Name = " + ServerNAME);
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "- Server IP = " + ServerIP);
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "- Server PORT = " + ServerPORT);
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "+---------------------------+");
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "-        Server Client Info         -");
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "- Server Online = " + ServerOnl);
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "- Server Slots  = " + ServerMAX);
	}
	
	/**
	 * The four booleans print as "true" or "false", taken from the server's settings at call time.
	 * The version string comes from getBukkitVersion() rather than the server implementation's own
	 * version.
	 */
	private void ServerPage2(CommandSender sender) {
		boolean ServerONLINE = Bukkit.getServer().getOnlineMode();
		boolean ServerNETHER = Bukkit.getServer().getAllowNether();
		boolean ServerEND = Bukkit.getServer().getAllowEnd();
		boolean ServerFLY = Bukkit.getServer().getAllowFlight();
		String ServerVERSION = Bukkit.getServer().getBukkitVersion();
		
		
		// The "[2 of 2]" header matches the "2" case, the last page the switch accepts.
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "+-----------[2 of 2]---------+");
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "-        Server Bukkit Info         -");
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "- Server BUKKIT = " + ServerVERSION);
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "+---------------------------+");
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "-         Server Settings           -");
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "- Server ONLY  ONLINE = " + ServerONLINE);
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "- Server ALLOW NETHER = " + ServerNETHER);
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "- Server ALLOW END = " + ServerEND);
		sender.sendMessage(Main.Plugin_Prefix2 + ChatColor.WHITE + "- Server ALLOW FLY = " + ServerFLY);
	}
	
}
