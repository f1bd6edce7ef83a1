/*
 * Handles the gm command, which sets or reports a game mode chosen by the first argument: "0" to
 * "3" or "?". Players need Main.permission_gm and change or query themselves with one argument, or
 * a named online player with two. Any non-player sender takes a separate branch that accepts only
 * the two-argument form and names "Console" as the actor in the target's message. Returning false
 * lets Bukkit print the command's usage text, and each case the code handles returns true instead.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Gm implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		// p stays null for any sender that is not a Player, such as the console, and that null is
		// what selects the console branch below.
		Player p = null;
		
		if(sender instanceof Player)
		{
			p = (Player) sender;
		}
		
		if(p != null)
		{
			// This permission check guards only the player branch; the console branch further down
			// goes straight to the argument count.
			if(!p.hasPermission(Main.permission_gm))
			{
				p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
				return true;
			}
			
			if(args.length == 0)
			{
				p.sendMessage(Main.Plugin_Prefix2 + " /gm <0/1/2/3> or /gm <0/1/2/3> <player>");
				return true;
			}
			else if(args.length == 1)
			{	
				// Mapping: "0" SURVIVAL, "1" CREATIVE, "2" ADVENTURE, "3" SPECTATOR, "?" reports
				// the current mode. Strings are compared exactly, so "c" or "creative" match no
				// case.
				switch(args[0])
				{
					case "0":
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " SURVIVAL");
					return true;
					case "1":
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " CREATIVE");
						return true;
					case "2":
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " ADVENTURE");
					return true;
					case "3":
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " SPECTATOR");
						return true;
					case "?":
						p.sendMessage(Main.Plugin_Prefix2 + " You'r in GameMode " + Chat_Colors.green + p.getGameMode());
						return true;
				}
				// An unmatched mode such as "5" still returns true, so the sender gets no message
				// and no usage text.
				return true;
			}else if(args.length == 2)
			{
				// Takes the first online player whose name equals args[1] ignoring case, so "/gm 1
				// steve" finds "Steve". If nobody matches, the loop ends and control reaches the
				// final return false.
				for(Player c : Bukkit.getServer().getOnlinePlayers())
				{
					if(c.getName().equalsIgnoreCase(args[1]))
					{
						switch(args[0])
						{
							case "0":
								c.setGameMode(GameMode.SURVIVAL);
								c.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " SURVIVAL " + Chat_Colors.white + " by " + p.getDisplayName());
								p.sendMessage(Main.Plugin_Prefix2 + " " + c.getDisplayName() + "'s GameMode has been Updated to " + Chat_Colors.green + " SURVIVAL");
							return true;
							case "1":
								c.setGameMode(GameMode.CREATIVE);
								c.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " CREATIVE " + Chat_Colors.white + " by " + p.getDisplayName());
								p.sendMessage(Main.Plugin_Prefix2 + " " + c.getDisplayName() + "'s GameMode has been Updated to " + Chat_Colors.green + " CREATIVE");
							return true;
							case "2":
								c.setGameMode(GameMode.ADVENTURE);
								c.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " ADVENTURE " + Chat_Colors.white + " by " + p.getDisplayName());
								p.sendMessage(Main.Plugin_Prefix2 + " " + c.getDisplayName() + "'s GameMode has been Updated to " + Chat_Colors.green + " ADVENTURE");
							return true;
							case "3":
								c.setGameMode(GameMode.SPECTATOR);
								c.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " SPECTATOR " + Chat_Colors.white + " by " + p.getDisplayName());
								p.sendMessage(Main.Plugin_Prefix2 + " " + c.getDisplayName() + "'s GameMode has been Updated to " + Chat_Colors.green + " SPECTAOTR");
							return true;
							// "?" only reads the target's mode and reports it to the sender; the
							// target is not messaged.
							case "?":
								p.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " is in GameMode " + Chat_Colors.green + c.getGameMode());
							return true;
						}
						// The target was found but the mode string matched no case, so nothing
						// changes and no usage text is shown.
						return true;
					}
				}
			}
		}
		else 
			if(args.length == 1)
			{
				sender.sendMessage(Main.NoConsole);
				return true;
			}else if(args.length == 2)
			{
				// Same name lookup and mode mapping as the player branch, except the target is
				// told the change came from Console.
				for(Player c : Bukkit.getServer().getOnlinePlayers())
				{
					if(c.getName().equalsIgnoreCase(args[1]))
					{
						switch(args[0])
						{
							case "0":
								c.setGameMode(GameMode.SURVIVAL);
								c.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " SURVIVAL " + Chat_Colors.white + " by Console");
								sender.sendMessage(Main.Plugin_Prefix2 + " " + c.getDisplayName() + "'s GameMode has been Updated to " + Chat_Colors.green + " SURVIVAL");
							return true;
							case "1":
								c.setGameMode(GameMode.CREATIVE);
								c.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " CREATIVE " + Chat_Colors.white + " by Console");
								sender.sendMessage(Main.Plugin_Prefix2 + " " + c.getDisplayName() + "'s GameMode has been Updated to " + Chat_Colors.green + " CREATIVE");
							return true;
							case "2":
								c.setGameMode(GameMode.ADVENTURE);
								c.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " ADVENTURE " + Chat_Colors.white + " by Console");
								sender.sendMessage(Main.Plugin_Prefix2 + " " + c.getDisplayName() + "'s GameMode has been Updated to " + Chat_Colors.green + " ADVENTURE");
							return true;
							case "3":
								c.setGameMode(GameMode.SPECTATOR);
								c.sendMessage(Main.Plugin_Prefix2 + " You'r GameMode has been Updated to " + Chat_Colors.green + " SPECTATOR " + Chat_Colors.white + " by Console");
								sender.sendMessage(Main.Plugin_Prefix2 + " " + c.getDisplayName() + "'s GameMode has been Updated to " + Chat_Colors.green + " SPECTAOTR");
							return true;
							case "?":
								sender.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " is in GameMode " + Chat_Colors.green + c.getGameMode());
							return true;
						}
						return true;
					}
				}
			}
		
		
		// Reached when a player gives three or more arguments, when a console sender gives zero or
		// three or more, or when two arguments name no online player.
		return false;
	}
	
}
