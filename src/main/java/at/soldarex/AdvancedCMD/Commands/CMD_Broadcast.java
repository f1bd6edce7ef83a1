/*
 * Joins the broadcast command's arguments into one prefixed message and sends it server-wide,
 * after a permission check that applies only to players.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends the message to every player and the console; players need the broadcast permission.
 */
public class CMD_Broadcast implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders skip this check.
		if (sender instanceof Player && !sender.hasPermission(Main.permission_broadcast)) {
			sender.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
			return true;
		}
		// Returning true after printing its own hint keeps the command framework from adding usage
		// text as well.
		if (args.length == 0) {
			sender.sendMessage(Main.Plugin_Prefix2 + " /broadcast <message>");
			return true;
		}
		String message = "";
		// Each word gets a trailing space, so "server restart" becomes "server restart " with one
		// space left at the end.
		for (int i = 0; i < args.length; i++) {
			message = message + args[i] + " ";
		}
		Bukkit.getServer().broadcastMessage(Main.Plugin_Prefix2 + " " + message);
		return true;
	}

}
