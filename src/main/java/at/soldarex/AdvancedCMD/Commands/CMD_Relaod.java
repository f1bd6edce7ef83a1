/*
 * Reloads the server and its whitelist, then broadcasts who triggered the reload. The console runs
 * it without any check, while a player needs the reload permission. Both paths send the same
 * messages and always return true.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Relaod implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Plugin_Prefix2 + " Starting Reload...");
			// Bukkit.reload() runs before the whitelist reload, so "Successfully Reloaded!" is
			// sent only after both calls return.
			Bukkit.reload();
			Bukkit.reloadWhitelist();
			sender.sendMessage(Main.Plugin_Prefix2 + " Successfully Reloaded!");
			// The broadcast goes to all online players and names the sender by getName(), not by a
			// display name.
			Bukkit.getServer().broadcastMessage(Main.Plugin_Prefix2 + " The Server was reloaded by " + Chat_Colors.Red + sender.getName());
			return true;
		} else {
			if (sender.hasPermission(Main.permission_reload)) {
				sender.sendMessage(Main.Plugin_Prefix2 + " Starting Reload...");
				Bukkit.reload();
				Bukkit.reloadWhitelist();
				sender.sendMessage(Main.Plugin_Prefix2 + " Successfully Reloaded!");
				
				Bukkit.getServer().broadcastMessage(Main.Plugin_Prefix2 + " The Server was reloaded by " + Chat_Colors.Red + sender.getName());
				
				return true;
			} else {
				sender.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
				return true;
			}
		}
	}
	
}
