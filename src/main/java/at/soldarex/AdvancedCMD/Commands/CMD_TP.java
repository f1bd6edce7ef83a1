/*
 * Teleports players to other online players. The console may only use the two-name form, moving
 * the first named player to the second. A player needs the tp permission and may give one name to
 * go to that player, or two names to move the first to the second. Each move notifies both players
 * involved, while a wrong argument count or a name with no online match ends in a false return.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TP
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    Player p = null;
    if (sender instanceof Player) p = (Player)sender;

    if (p == null)
    {
      // The console needs exactly two names; the outer loop finds the player to move and the inner
      // loop the destination, both ignoring case.
      if (args.length == 2) {
        for (Player c : Bukkit.getServer().getOnlinePlayers()) {
          if (c.getName().equalsIgnoreCase(args[0])) {
            for (Player c1 : Bukkit.getServer().getOnlinePlayers()) {
              if (c1.getName().equalsIgnoreCase(args[1])) {
                // Teleporting to an entity sends c to where c1 stands at this moment.
                c.teleport(c1);
                c.sendMessage(Main.Plugin_Prefix2 + " You got teleportet to " + Chat_Colors.green + c1.getDisplayName() + Chat_Colors.white + " by " + Chat_Colors.green + " Console");
                c1.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " was teleportet to you by " + Chat_Colors.green + "Console " + Chat_Colors.white + "!");
                return true;
              }
            }
          }
        }
      }
    }
    // A console sender with no match also reaches this point, but p is null, so it drops to the
    // final return.
    if (p != null) {
      if (!p.hasPermission(Main.permission_tp)) {
        p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
        return true;
      }
      if (args.length == 0) {
        p.sendMessage(Main.Plugin_Prefix2 + " /tp <player> <player>");
        return true;
      }
      // With one name the sender is the one moved, to the named player.
      if (args.length == 1) {
        for (Player c : Bukkit.getServer().getOnlinePlayers()) {
          if (c.getName().equalsIgnoreCase(args[0])) {
            p.teleport(c);
            p.sendMessage(Main.Plugin_Prefix2 + " You teleported to " + Chat_Colors.green + c.getDisplayName());
            c.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + p.getDisplayName() + Chat_Colors.white + " teleported to you!");
            return true;
          }
        }

      }
      else
      {
        // Three or more arguments match no branch and end in the false return.
        if (args.length == 2) {
          for (Player c : Bukkit.getServer().getOnlinePlayers()) {
            if (c.getName().equalsIgnoreCase(args[0])) {
              for (Player c1 : Bukkit.getServer().getOnlinePlayers()) {
                if (c1.getName().equalsIgnoreCase(args[1])) {
                  c.teleport(c1);
                  c.sendMessage(Main.Plugin_Prefix2 + " You got teleportet to " + Chat_Colors.green + c1.getDisplayName() + Chat_Colors.white + " by " + Chat_Colors.green + p.getDisplayName());
                  c1.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " was teleportet to you by " + Chat_Colors.green + p.getDisplayName() + Chat_Colors.white + "!");
                  return true;
                }
              }
            }
          }
        }
      }
    }
    // False makes Bukkit print the usage text.
    return false;
  }
}
