/*
 * Shows one of three fixed help pages listing the plugin's commands, chosen by the first argument
 * "1", "2" or "3", or page 1 when there is no argument. Senders that are not players get the pages
 * without any permission check, while players need Main.permission_help. Each page method only
 * sends its lines to the sender, framed by a header naming the page and a footer, both built from
 * Main.Plugin_Prefix2 and Main.Plugin_Name.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Help implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		// Non-player senders are handled first, so the permission check below applies only to
		// players.
		if(!(sender instanceof Player))
		{
			if(args.length == 0)
			{
				HelpPage1(sender);
				return true;
			}
			if(args.length > 0)
			{
				// Only args[0] is read, so "/help 2 extra" shows page 2 and ignores the rest;
				// matching is exact, so "02" shows no page.
				switch(args[0])
				{
				case "1":
					HelpPage1(sender);
					return true;
				case "2":
					HelpPage2(sender);
					return true;
				case "3":
					HelpPage3(sender);
					return true;
					
				}
			}
			// Same as for players: an unknown page shows only the usage text.
			return false;
		}
		
		// A player without the permission gets the no-permission message, and returning true keeps
		// Bukkit from adding the usage text.
		if(!sender.hasPermission(Main.permission_help))
		{
			sender.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
			return true;
		}
		
		if(args.length == 0)
		{
			HelpPage1(sender);
			return true;
		}
		
		if(args.length > 0)
		{
			// Same page selection as the non-player branch above, reached only after the
			// permission check passed.
			switch(args[0])
			{
			case "1":
				HelpPage1(sender);
				return true;
			case "2":
				HelpPage2(sender);
				return true;
			case "3":
				HelpPage3(sender);
				return true;
				
			}
		}
		// An unknown page returns false here, so Bukkit prints the usage text.
		return false;
	}
	/**
	 * The page text is written out by hand and not built from the registered commands, so adding
	 * or renaming a command means editing these lines.
	 */
	private void HelpPage1(CommandSender sender)
	{
		sender.sendMessage(Main.Plugin_Prefix2 + " ####### Help for " + Main.Plugin_Name + " [1 of 3] ######");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /AdvancedCMD : Shows Plugin Information");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Help : Shows Help for Plugin");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Fly <player> : Sets the Fly-State");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Gm <?/0/1/2/3> <player> : Sets GameMode");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Kick <player> <message> : Kicks the Player");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Ping <player> : Shows the courrent Ping");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Reload : Reloads the Server and Whitelist");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Server : Schows information about the Server");
		sender.sendMessage(Main.Plugin_Prefix2 + " ###### Help for" + Main.Plugin_Name + " #####");
	}
	private void HelpPage2(CommandSender sender)
	{
		sender.sendMessage(Main.Plugin_Prefix2 + " ###### Help for " + Main.Plugin_Name + " [2 of 3] ######");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /TP <player> <player> : Teleports Players");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Spawn : Teleport to World Spawn");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /kill <player> : Kills the Player");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Day : Sets time of world to Day");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Night : Sets time of world to Night");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Sun : Sets weather of world to Sun");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /Rain : Sets weather of world to Rain");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /TPhere <player> : Teleports Player to you");
		sender.sendMessage(Main.Plugin_Prefix2 + " ###### Help for" + Main.Plugin_Name + " #####");
	}
	/**
	 * The last three entries are drawn in Chat_Colors.Red and labelled "[Disabled]"; the label is
	 * plain text and nothing here checks it.
	 */
	private void HelpPage3(CommandSender sender)
	{
		sender.sendMessage(Main.Plugin_Prefix2 + " ###### Help for " + Main.Plugin_Name + " [3 of 3] ######");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /op <player> : Sets the rights of Player ");
		sender.sendMessage(Main.Plugin_Prefix2 + " # /isop <player> : Shows if player is op ");
		sender.sendMessage(Main.Plugin_Prefix2 + " # " + Chat_Colors.Red + "/Report <player> <reason> : Report hacker! " + Chat_Colors.white + " [Disabled]");
		sender.sendMessage(Main.Plugin_Prefix2 + " # " + Chat_Colors.Red + "/Poke <player> <message> : Poke a player. " + Chat_Colors.white + " [Disabled]");
		sender.sendMessage(Main.Plugin_Prefix2 + " # " + Chat_Colors.Red + "/FruitMaschine <value> : This could double you XP " + Chat_Colors.white + " [Disabled]");
		sender.sendMessage(Main.Plugin_Prefix2 + " ###### Help for" + Main.Plugin_Name + " #####");
	}
}
