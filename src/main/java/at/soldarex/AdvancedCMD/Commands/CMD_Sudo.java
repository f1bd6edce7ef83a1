/*
 * Makes a named online player send chat text built from the remaining arguments, on behalf of a
 * player holding the sudo permission or of a non-player sender. Targets holding the nosudo
 * permission are refused, and the sender gets a confirmation naming the target.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CMD_Sudo
  implements CommandExecutor, Listener
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    Player p = null;
    if (sender instanceof Player) p = (Player)sender;
    if (p != null) {
      if (p.hasPermission(Main.permission_sudo)) {
        for (Player c : Bukkit.getServer().getOnlinePlayers()) {
          // args[0] is the target name, matched ignoring case; the first match ends the search.
          if (args.length > 0 && c.getName().equalsIgnoreCase(args[0])) {
            if (c.hasPermission(Main.permission_nosudo)) {
              p.sendMessage(Main.Plugin_Prefix2 + " You can't sudo this Player!");return true;
            }
            // Joins args[1] onward with a space after each, so arguments hi and there become "hi
            // there " with a trailing space.
            String message = "";
            for (int i = 1; i < args.length; i++)
              message = message + args[i] + " ";
            c.chat(message);
            p.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " executed you sudo.");
            return true; } }
        // False for a missing name or no matching online player, so Bukkit prints the usage text.
        return false;
      }
      p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
      return true;
    }
    // Non-player senders such as the console skip the permission check and run the same lookup.
    for (Player c : Bukkit.getServer().getOnlinePlayers()) {
      if (args.length > 0 && c.getName().equalsIgnoreCase(args[0])) {
        if (c.hasPermission(Main.permission_nosudo)) {
          sender.sendMessage(Main.Plugin_Prefix2 + " You can't sudo this Player!");return true;
        }
        String message = "";
        for (int i = 1; i < args.length; i++)
          message = message + args[i] + " ";
        c.chat(message);
        sender.sendMessage(Main.Plugin_Prefix2 + " The Player " + Chat_Colors.green + c.getDisplayName() + Chat_Colors.white + " executed you sudo.");
        return true; } }
    return false;
  }
}
