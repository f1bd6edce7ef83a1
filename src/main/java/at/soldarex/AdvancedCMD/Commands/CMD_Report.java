/*
 * Lets a player report another online player with a reason, then forwards the report to each
 * online player holding the admin permission. Targets who hold the admin permission themselves
 * cannot be reported. Reporters need the report permission; console use only calls
 * Main.printNoConsole().
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Report implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;
		if (sender instanceof Player) {
			p = (Player) sender;
		}
		
		
		if (p != null) {
			if (p.hasPermission(Main.permission_report)) {
				String message = "";
				if (args.length < 2) {
					p.sendMessage(Main.Plugin_Prefix2 + " /report <player> <reason>");
					return true;
				} else if (args.length >= 2) {
					// The words after the target name form the reason, each followed by a space:
					// "/report Alex spam bot" gives "spam bot ".
					for (int i = 1; i < args.length; i++) {
						message = message + args[i] + " ";
					}
					for (Player c : Bukkit.getServer().getOnlinePlayers()) {
						if (c.getName().equalsIgnoreCase(args[0])) {
							// This check runs before any report goes out, so trying to report an
							// admin notifies nobody.
							if (c.hasPermission(Main.permission_admin)) {
								p.sendMessage(Main.Plugin_Prefix2 + " You can't report this Player! [He might be one of the admins ...]");
								return true;
							} else {
								p.sendMessage(Main.Plugin_Prefix2 + " You reported the Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " for " + Chat_Colors.Red + message + Chat_Colors.white + " !");
								// A second scan over all online players; a reporter who also holds
								// the admin permission receives the notice too.
								for (Player admin : Bukkit.getServer().getOnlinePlayers()) {
									if (admin.hasPermission(Main.permission_admin)) {
										admin.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.Red + c.getDisplayName() + Chat_Colors.white + " was reportet by " + p.getDisplayName() + Chat_Colors.white + " for " + Chat_Colors.red + message + Chat_Colors.white + " !");
									}
								}
								return true;
							}
						}
					}
					p.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.red + args[0] + Chat_Colors.white + " may not be online!");
					return true;
				}
				return false;
			} else {
				p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
			}
		} else {
			Main.printNoConsole();
		}
		
		// Players without the permission and the console end here with true, so Bukkit prints no
		// usage.
		return true;
	}
	
}
