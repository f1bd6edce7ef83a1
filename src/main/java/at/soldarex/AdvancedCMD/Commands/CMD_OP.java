/*
 * Handles the op, deop and isop commands in one executor, picking the action from the registered
 * command name rather than the alias typed. Each action scans online players for a
 * case-insensitive name match, then changes or reports that player's operator flag. Players need
 * the op permission for op and deop, but isop is checked outside that permission block. The
 * console gets op and deop but not isop. Unmatched names, wrong argument counts and players
 * without the permission all end at the final return false, and players without the permission get
 * no message of their own.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_OP implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;
		
		if (sender instanceof Player) {
			p = (Player)sender;
		}
		
		
		if (p != null) {
			if (p.hasPermission(Main.permission_op)) {
				// cmd.getName() is the name the command is registered under, so any alias still
				// routes to the right branch.
				if (cmd.getName().equalsIgnoreCase("op")) {
					if (args.length == 0)
					{
						p.sendMessage(Main.Plugin_Prefix2 + " /op <player>");
						return true;
					}
					// With two or more arguments nothing in this block runs, so the call drops
					// through to the final return false.
					if (args.length == 1)
					{
						for (Player c : Bukkit.getServer().getOnlinePlayers()) {
							if (c.getName().equalsIgnoreCase(args[0])) {
								c.setOp(true);
								p.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.red + c.getDisplayName() + Chat_Colors.white + " is now an Operator!");
								return true;
							}
						}
					}
				}
				if (cmd.getName().equalsIgnoreCase("deop"))
				{
					if (args.length == 0)
					{
						p.sendMessage(Main.Plugin_Prefix2 + " /deop <player>");
						return true;
					}
					if (args.length == 1)
					{
						for (Player c : Bukkit.getServer().getOnlinePlayers()) {
							if (c.getName().equalsIgnoreCase(args[0])) {
								c.setOp(false);
								p.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " is no Operator now!");
								return true;
							}
						}
					}
				}
			}
			// This sits outside the permission check, so any player reaches it. With no online
			// match, or an argument count other than one, it sends nothing itself.
			if (cmd.getName().equalsIgnoreCase("isop")) {
				if (args.length == 1) {
					for (Player c : Bukkit.getServer().getOnlinePlayers()) {
						if (c.getName().equalsIgnoreCase(args[0])) {
							if (!(c.isOp())) {
								p.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.red + c.getDisplayName() + Chat_Colors.white + " isn't a Operator!");
							} else {
								p.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " is a Operator!");
							}
							return true;
						}
					}
				}
			}
			
		} else {
			// This path has no isop branch, so the console running isop ends at return false.
			if (cmd.getName().equalsIgnoreCase("op"))
			{
				if (args.length == 0) {
					sender.sendMessage(Main.Plugin_Prefix2 + " /op <player>");
					return true;
				} else if (args.length == 1) {
					for (Player c : Bukkit.getServer().getOnlinePlayers()) {
						if (c.getName().equalsIgnoreCase(args[0])) {
							c.setOp(true);
							sender.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.red + c.getDisplayName() + Chat_Colors.white + " is now an Operator!");
							return true;
						}
					}
				}
			}
			if (cmd.getName().equalsIgnoreCase("deop")) {
				if (args.length == 0) {
					sender.sendMessage(Main.Plugin_Prefix2 + " /deop <player>");
					return true;
				} else if (args.length == 1) {
					for (Player c : Bukkit.getServer().getOnlinePlayers()) {
						if (c.getName().equalsIgnoreCase(args[0])) {
							c.setOp(false);
							sender.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " is no Operator now!");
							return true;
						}
					}
				}
			}
		}
		
		
		// Returning false lets Bukkit print the registered usage for whichever of the three
		// commands ran.
		return false;
	}
}
