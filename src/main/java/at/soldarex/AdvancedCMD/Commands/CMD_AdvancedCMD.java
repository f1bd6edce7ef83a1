/*
 * Replies to the plugin info command with the version and author line; every path returns true, so
 * Bukkit never shows the usage text.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_AdvancedCMD implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
			
		// When the Sender is not a Player
		if (!(sender instanceof Player))
		{	
			// Non-player senders such as the console get the info line without any permission
			// check.
			sender.sendMessage(Main.Plugin_Prefix2 + " AdvancedCMD v" + Main.Plugin_Version + " by " + Main.Plugin_Author);
			return true;
		}
		
		// Command
		if (sender.hasPermission(Main.permission_acmd)) {
			sender.sendMessage(Main.Plugin_Prefix2 + " AdvancedCMD v" + Main.Plugin_Version + " by " + Main.Plugin_Author);
			return true;
		}
		
		// No Permission!
		else
		{
			sender.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
			return true;
		}
		
	}

}
