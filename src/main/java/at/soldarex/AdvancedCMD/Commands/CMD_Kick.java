/*
 * Kicks the online player named by the first argument, with an optional reason taken from the rest
 * of the arguments, and confirms the kick to the sender. Players need Main.permission_kick, and
 * the kick screen shows their display name. Any other sender uses a parallel branch with no
 * permission check that signs the kick as "Console". If the name matches no online player, the
 * method returns false so Bukkit prints the usage text.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Kick implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		Player p = null;
		
		if(sender instanceof Player)
		{
			p = (Player) sender;
		}
		
		if(p != null)
		{
			if(!p.hasPermission(Main.permission_kick))
			{
				p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
				return true;
			}
			
			if(args.length == 0)
			{
				p.sendMessage(Main.Plugin_Prefix2 + " /kick <player> <message>");
				return true;
			}
			
			
			// With only a name, the kick screen shows just the kicking player's display name and
			// no reason.
			if(args.length == 1)
			{
				// Names are compared ignoring case, and the first online match is kicked; the
				// return right after it ends the loop.
				for(Player c : Bukkit.getServer().getOnlinePlayers())
				{
					if(c.getName().equalsIgnoreCase(args[0]))
					{
						c.kickPlayer(Main.Plugin_Prefix2 + " You got kicked by an Operator! [" + Chat_Colors.red + p.getDisplayName() + Chat_Colors.white + "]");
						p.sendMessage(Main.Plugin_Prefix2 + " You kicked " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " !");
						return true;
					}
				}
			}else
				if(args.length >= 2)
				{
					for(Player c : Bukkit.getServer().getOnlinePlayers())
					{
						if(c.getName().equalsIgnoreCase(args[0]))
						{
							// Joins args[1] onward, each followed by one space, so "/kick Steve
							// spam bot" gives the reason "spam bot " with a trailing space.
							String message = "";
							for(int i=1;i<args.length;i++)
							{
								message += args[i] + " ";
							}
							c.kickPlayer(Main.Plugin_Prefix2 + " You got kicked by an Operator! Reason: " + Chat_Colors.gray + message + Chat_Colors.white  +" [" + Chat_Colors.red + p.getDisplayName() + Chat_Colors.white + "]");
							p.sendMessage(Main.Plugin_Prefix2 + " You kicked " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " for " + Chat_Colors.red + message + Chat_Colors.white +" !");
							return true;
						}
					}
				}
		}else
		{
			// Non-player senders get the same usage line for zero arguments and the same name
			// lookup, with "Console" shown as the kicker.
			if(args.length == 0)
			{
				sender.sendMessage(Main.Plugin_Prefix2 + " /kick <player> <message>");
				return true;
			}
			
			
			if(args.length == 1)
			{
				for(Player c : Bukkit.getServer().getOnlinePlayers())
				{
					if(c.getName().equalsIgnoreCase(args[0]))
					{
						c.kickPlayer(Main.Plugin_Prefix2 + " You got kicked by an Operator! [" + Chat_Colors.red + "Console" + Chat_Colors.white + "]");
						sender.sendMessage(Main.Plugin_Prefix2 + " You kicked " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " !");
						return true;
					}
				}
			}else
				if(args.length >= 2)
				{
					for(Player c : Bukkit.getServer().getOnlinePlayers())
					{
						if(c.getName().equalsIgnoreCase(args[0]))
						{
							// Same reason building as the player branch: every argument after the
							// name, each with a trailing space.
							String message = "";
							for(int i=1;i<args.length;i++)
							{
								message += args[i] + " ";
							}
							c.kickPlayer(Main.Plugin_Prefix2 + " You got kicked by an Operator! Reason: " + Chat_Colors.gray + message + Chat_Colors.white  +" [" + Chat_Colors.red + "Console" + Chat_Colors.white + "]");
							sender.sendMessage(Main.Plugin_Prefix2 + " You kicked " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " for " + Chat_Colors.red + message + Chat_Colors.white +" !");
							return true;
						}
					}
				}
		}
		
		
		// Reached only when args[0] matches no online player, in either branch.
		return false;
	}
}
