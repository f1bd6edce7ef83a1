/*
 * Lets a player gamble experience levels: the bid is taken from the level and, on a coin flip,
 * paid back doubled, with each result told to the player and logged to the console.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_FruitMachine implements CommandExecutor{
		
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
 
		Player p = null;
		if (sender instanceof Player)
		{	
				
		   	p = (Player) sender;	
		}
		
		if(p != null){
			if(p.hasPermission(Main.permission_fruitmachine)){
					
			    if (args.length == 1)
			    {
			        int xp = p.getLevel();
			      int bid;
			      try {
			        // A non-numeric argument shows the usage line instead of an error.
			        bid = Integer.parseInt(args[0]);
			      } catch (NumberFormatException e) {
			        p.sendMessage(Main.Plugin_Prefix2 + " /fruitmachine <value>");
			        return true;
			      }
			      // A negative bid would hand out levels instead of taking them
			      if (bid < 0)
			      {
			        p.sendMessage(Main.Plugin_Prefix2 + " /fruitmachine <value>");
			        return true;
			      }
			      // Example with level 10 and bid 4: xp2 is 6, win is 14 and win2 is 8, so a loss
			      // ends at 6 and a win at 14, a net gain of 4, though the message reports +8.
			      int xp2 = xp - bid;
			      int win = xp2 + bid * 2;
			      int win2 = bid * 2;
			      // A bid equal to the whole level is allowed, and a zero bid changes nothing
			      // either way.
			      if (xp >= bid)
			      {
			        p.setLevel(xp2);
			        if (getRandomBoolean()) 
			        {
			          p.setLevel(win);
			          p.sendMessage(Main.Plugin_Prefix2 + " You won the double of you bid! [+" + win2 + "]");
			          Bukkit.getConsoleSender().sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + p.getDisplayName() + Chat_Colors.white + " won " + Chat_Colors.Red + win2);
			          return true;
			        }
			    
			        p.sendMessage(Main.Plugin_Prefix2 + " You lost the ammount of your bit! [-" + bid + "]");
			        Bukkit.getConsoleSender().sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + p.getDisplayName() + Chat_Colors.white + " lost " + Chat_Colors.Red + bid);
			        return true;
			      }
			    
			      p.sendMessage(Main.Plugin_Prefix2 + " You don't have enugth Level for this bit!");
			      return true;
			    }
			
			    p.sendMessage(Main.Plugin_Prefix2 + " /fruitmachine <value>");
			    return true;
			    
			}
			
			// Without the permission it returns false with no message, so Bukkit shows the usage
			// text.
			return false;
			
		}
		
		else{
			Main.printNoConsole();
			return true;
		}
	
	}
	
	/**
	 * Math.random() returns a value in [0, 1), so this is true about half the time.
	 */
	public static boolean getRandomBoolean()
	{
			if(Math.random() < 0.5)
			{
				return true;
			}
			
			return false;
	}

}
