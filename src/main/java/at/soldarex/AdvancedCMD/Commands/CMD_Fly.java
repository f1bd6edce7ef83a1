/*
 * Toggles flight for the calling player, or, with one argument, for an online player matched by
 * name; only players may run it, and they need the fly permission.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Fly implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
			
		Player p = null;
		
		// Console and other non-players leave p null and take the final else branch.
		if (sender instanceof Player)
		{	
			p = (Player) sender;
		}
		
		if (p != null) 
		{
			
		  	// Command
			if (p.hasPermission(Main.permission_fly)) {
				
				if(args.length == 0){
			
					// Allow Fly
					if(!p.getAllowFlight()){
						p.setAllowFlight(true);
						p.setFlying(true);
						p.sendMessage(Main.Plugin_Prefix2 + " You can now " + Chat_Colors.green + "Fly!");
					}
					
					// Disallow Fly
					else
					{
						p.setAllowFlight(false);
						p.setFlying(false);
						p.sendMessage(Main.Plugin_Prefix2 + " You can't now " + Chat_Colors.red + "Fly!");
					}
					
					return true;
					
				}
				
				else if(args.length == 1){
						
					// Toggle Fly for the Target
					for(Player c : Bukkit.getServer().getOnlinePlayers()){
							
					// Names match without regard to case, and the first match returns, so only one
					// player is toggled.
					if(c.getName().equalsIgnoreCase(args[0]))
						   {
								if(!c.getAllowFlight()){
									c.setAllowFlight(true);
									c.setFlying(true);
									// The target's notice names the sender by display name, so the
									// target sees who changed it.
									c.sendMessage(Main.Plugin_Prefix2 + " You can now " + Chat_Colors.green + "Fly" + Chat_Colors.white + "! [Set by " + p.getDisplayName() +"]");
									p.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " can now " + Chat_Colors.green + "Fly!");
								}
								else
								{
									c.setAllowFlight(false);
									c.setFlying(false);
									c.sendMessage(Main.Plugin_Prefix2 + " You can't now " + Chat_Colors.red + "Fly" + Chat_Colors.white + "! [Set by " + p.getDisplayName() +"]");
									p.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " can't now " + Chat_Colors.red + "Fly!");
								}
							return true;
							}
					}
						
						
				}
				
			}
			
			// No Permission
			else
			{
				p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
				return true;
			}
			
		}
		
		else
		{
			// The refusal goes to the server console through Main, not to the sender object.
			Main.printNoConsole();
			return true;
		}
		
		// Reached with two or more arguments, or when no online name matches; false makes Bukkit
		// print the command's usage.
		return false;
		
	}

}
