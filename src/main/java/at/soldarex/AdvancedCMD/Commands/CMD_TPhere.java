/*
 * Pulls a named online player to the player issuing the command, after checking the tphere
 * permission. Console senders are not served; Main.printNoConsole is called instead and the
 * command counts as handled.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_TPhere
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    Player p = null;

    if (sender instanceof Player) p = (Player)sender;

    if (p != null) {
      if (!p.hasPermission(Main.permission_tphere)) {
        p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
        return true;
      }
      if (args.length == 0) {
        p.sendMessage(Main.Plugin_Prefix2 + " /tphere <player>");
        return true;
      }
      // Only exactly one argument is acted on; the first online player whose name matches it,
      // ignoring case, is moved to the sender.
      if (args.length == 1) {
        for (Player c : Bukkit.getServer().getOnlinePlayers()) {
          if (c.getName().equalsIgnoreCase(args[0])) {
            c.teleport(p);
            p.sendMessage(Main.Plugin_Prefix2 + " You teleported the Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " to you!");
            c.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + p.getDisplayName() + Chat_Colors.white + " teleported you to him!");
            return true;
          }
        }
        // No matching player, like more than one argument below, returns false so Bukkit prints
        // the usage text.
        return false;
      }
      else
      {
        return false;
      }
    } else {
      Main.printNoConsole();
    }
    return true;
  }
}
