/*
 * Reports a player's connection latency in milliseconds, read from the server's internal player
 * handle through the CraftBukkit CraftPlayer class. A player with the ping permission sees their
 * own ping with no arguments, or another online player's ping when one name is given. The console
 * can only query by name.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CMD_Ping implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;
		if (sender instanceof Player) {
			p = (Player) sender;
		}
		
		
		if (p != null) {
			if (p.hasPermission(Main.permission_ping)) {
				if (args.length == 0) {
					// The cast works only on a CraftBukkit-based server, where each Player object
					// is a CraftPlayer. The ping value is a field of the handle that getHandle()
					// returns.
					CraftPlayer craftPlayer = (CraftPlayer) p;
					p.sendMessage(Main.Plugin_Prefix2 + " You have a ping of " + Chat_Colors.Red + craftPlayer.getHandle().ping + Chat_Colors.white + " ms");
					return true;
				}
				
				
				Bukkit.getConsoleSender().sendMessage(Main.NoConsole);
				if (args.length == 1) {
					// Names match ignoring case; the first match is reported and ends the command.
					for (Player c : Bukkit.getServer().getOnlinePlayers()) {
						if (c.getName().equalsIgnoreCase(args[0]))
						{
							CraftPlayer craftPlayer = (CraftPlayer) c;
							p.sendMessage(Main.Plugin_Prefix2 + " The player " + Chat_Colors.Red + c.getDisplayName() + Chat_Colors.white + " has a ping of " + Chat_Colors.Red + craftPlayer.getHandle().ping + Chat_Colors.white + " ms");
							return true;
						}
					}
				}
				
			} else {
				p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
				return true;
			}
		} else {
			if (args.length == 1)
			{
				for (Player c : Bukkit.getServer().getOnlinePlayers()) {
					if (c.getName().equalsIgnoreCase(args[0])) {
						CraftPlayer craftPlayer = (CraftPlayer) c;
						sender.sendMessage(Main.Plugin_Prefix2 + " The player " + Chat_Colors.Red + c.getDisplayName() + Chat_Colors.white + " has a ping of " + Chat_Colors.Red + craftPlayer.getHandle().ping + Chat_Colors.white + " ms");
						return true;
					}
				}
			}
		}
		// Unknown names and other argument counts end here, and returning false makes Bukkit show
		// the registered usage.
		return false;
	}
	
}
