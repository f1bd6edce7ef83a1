/*
 * Handles the Day, Night, Sun and Rain commands, each changing the time or weather of the world
 * the issuing player stands in. Each command is allowed by its own permission or by the general
 * world permission, and a private helper makes the change and tells the player. Console senders
 * are refused through Main.printNoConsole.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_World
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    Player p = null;

    if (sender instanceof Player) p = (Player)sender;

    if (p != null)
    {
      // Names are compared ignoring case; the four checks are separate ifs, but one command name
      // can match only one of them.
      if (cmd.getName().equalsIgnoreCase("Day")) {
        if (p.hasPermission(Main.permission_world_day)) {
          setDay(p);
        } else if (p.hasPermission(Main.permission_world)) {
          setDay(p);
        } else {
          p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
        }
      }

      if (cmd.getName().equalsIgnoreCase("Night")) {
        if (p.hasPermission(Main.permission_world_night)) {
          setNight(p);
        } else if (p.hasPermission(Main.permission_world)) {
          setNight(p);
        } else {
          p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
        }
      }

      if (cmd.getName().equalsIgnoreCase("Sun")) {
        if (p.hasPermission(Main.permission_world_sun)) {
          setSun(p);
        } else if (p.hasPermission(Main.permission_world)) {
          setSun(p);
        } else {
          p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
        }
      }

      if (cmd.getName().equalsIgnoreCase("Rain")) {
        if (p.hasPermission(Main.permission_world_rain)) {
          setRain(p);
        } else if (p.hasPermission(Main.permission_world)) {
          setRain(p);
        } else {
          p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
        }
      }
    } else {
      Main.printNoConsole();return true;
    }

    // True on every path, including denied permission, so Bukkit never prints usage text for these
    // commands.
    return true;
  }

  private void setDay(Player p) {
    // Sets the absolute world clock in ticks, replacing the current time rather than advancing it,
    // and only for the sender's current world.
    p.getWorld().setTime(1000L);
    p.sendMessage(Main.Plugin_Prefix2 + " You set the time to " + Chat_Colors.green + "day");
  }

  private void setNight(Player p) {
    // Same absolute setting with 13000 ticks, again only in the sender's world.
    p.getWorld().setTime(13000L);
    p.sendMessage(Main.Plugin_Prefix2 + " You set the time to " + Chat_Colors.red + "night");
  }

  private void setSun(Player p) {
    // Rain and thunder are cleared together.
    p.getWorld().setStorm(false);
    p.getWorld().setThundering(false);
    p.sendMessage(Main.Plugin_Prefix2 + " You set the weather to " + Chat_Colors.green + "sun");
  }

  private void setRain(Player p) {
    // Thunder is switched on with the storm, so this gives a thunderstorm rather than plain rain.
    p.getWorld().setStorm(true);
    p.getWorld().setThundering(true);
    p.sendMessage(Main.Plugin_Prefix2 + " You set the weather to " + Chat_Colors.red + "rain");
  }
}
