/*
 * Kills an online player named in the single argument by setting their health to zero, then tells
 * the sender which player's display name was hit. Players need the kill permission; the console
 * skips that check but follows the same argument and lookup rules.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Kill implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;
		if (sender instanceof Player) {
			p = (Player) sender;
		}
		
		
		if (p != null) {
			if (p.hasPermission(Main.permission_kill)) {
				// Any argument count other than exactly one shows the usage line and returns true,
				// so Bukkit adds no usage text of its own.
				if (args.length == 0 || args.length != 1) {
					p.sendMessage(Main.Plugin_Prefix2 + " /kill <player>");
					return true;
				} else if (args.length == 1) {
					// Names match without regard to case, so "steve" finds "Steve", and the first
					// match ends the command.
					for (Player c : Bukkit.getServer().getOnlinePlayers()) {
						if (c.getName().equalsIgnoreCase(args[0])) {
							c.setHealth(0.0D);
							p.sendMessage(Main.Plugin_Prefix2 + " You killed " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " !");
							return true;
						}
					}
					p.sendMessage(Main.Plugin_Prefix2 + " The Player might be Offline!");
				}
			} else {
				p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
			}
		} else {
			if (args.length == 0 || args.length != 1) {
				sender.sendMessage(Main.Plugin_Prefix2 + " /kill <player>");
				return true;
			} else if (args.length == 1) {
				for (Player c : Bukkit.getServer().getOnlinePlayers()) {
					if (c.getName().equalsIgnoreCase(args[0])) {
						c.setHealth(0.0D);
						sender.sendMessage(Main.Plugin_Prefix2 + " You killed " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " !");
						return true;
					}
				}
				sender.sendMessage(Main.Plugin_Prefix2 + " The Player might be Offline!");
			}
		}
		// Reached after the offline message or the missing-permission message; returning false
		// makes Bukkit also print the command's registered usage.
		return false;
	}
	
}
