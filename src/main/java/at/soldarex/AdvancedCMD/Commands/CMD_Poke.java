/*
 * Lets a player send a short poke message to another online player, prefixed with the sender's
 * display name. Players need the poke permission; the console only receives the no-console
 * message.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Poke implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;
		if (sender instanceof Player) {
			p = (Player) sender;
		}
		
		
		if (p != null) {
			if (p.hasPermission(Main.permission_poke)) {
				if (args.length < 2) {
					p.sendMessage(Main.Plugin_Prefix2 + " /poke <player> <message>");
					return true;
				} else if (args.length >= 2) {
					String message = "";
					
					// Joins every word after the target name, each followed by a space, so "/poke
					// Alex hi there" sends "hi there ".
					for (int i = 1; i < args.length; i++) {
						message = message + args[i] + " ";
					}
					
					for (Player c : Bukkit.getServer().getOnlinePlayers()) {
						if (c.getName().equalsIgnoreCase(args[0])) {
							c.sendMessage(Main.Plugin_Prefix2 + " " + Chat_Colors.red + p.getDisplayName() + Chat_Colors.white + " pokes you with: " + Chat_Colors.green + message);
							return true;
						}
					}
					// Sent when no online name matches case-insensitively; returning true keeps
					// Bukkit from adding usage text.
					p.sendMessage(Main.Plugin_Prefix2 + " The Player " + args[0] + " might be offline");
					return true;
				}
				return false;
			} else {
				p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
				return true;
			}
		} else {
			sender.sendMessage(Main.NoConsole);
		}
		
		return true;
	}

}
