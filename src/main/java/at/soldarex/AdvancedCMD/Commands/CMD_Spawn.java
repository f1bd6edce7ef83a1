/*
 * Handles the spawn and tospawn commands, which send a player to the spawn point of the world they
 * are currently in. For a player using spawn, a shared map from player name to last teleport time
 * enforces a two-minute wait, and an entry is written only after a teleport goes through. tospawn
 * moves the online player named in the first argument, for player and console senders alike; only
 * when a player issued it does the target get a message.
 */
package at.soldarex.AdvancedCMD.Commands;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Spawn
  implements CommandExecutor
{
  /**
   * Maps player name to the System.currentTimeMillis value of that player's last spawn teleport;
   * static, so all instances share it, and keyed by name rather than by Player object.
   */
  public static HashMap<String, Long> cooldown = new HashMap<String, Long>();

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    Player p = null;

    if (sender instanceof Player) p = (Player)sender;

    // Read once so the same instant is used for the cooldown check and for the value stored after
    // teleporting.
    long jetzt = System.currentTimeMillis();

    if (p != null) {
      // This check covers every command a player sends through this executor, tospawn included.
      if (!p.hasPermission(Main.permission_spawn)) {
        p.sendMessage(Main.Plugin_Prefix2 + Main.no_permission);
        return true;
      }
      if (cmd.getName().equalsIgnoreCase("spawn")) {
        if (cooldown.containsKey(p.getName()))
        {
          long lastSpawn = cooldown.get(p.getName());
          // two minute cooldown between spawn teleports
          int rest = (int)(lastSpawn + 120000L - jetzt);
          if (rest > 0) {
            // Integer division splits the rest into minutes and seconds: 70,000 ms gives 1 minute,
            // leaving 10,000 ms, so 10 seconds; partial seconds are dropped, so 999 ms reports 0
            // and 0.
            int minute = rest / 1000 / 60;
            rest -= minute * 1000 * 60;
            int sekunde = rest / 1000;
            p.sendMessage(Main.Plugin_Prefix2 + " Pleace wait " + Chat_Colors.red + minute + " " + Chat_Colors.green + (minute == 1 ? "minute" : "minutes") + Chat_Colors.white + " and " + Chat_Colors.red + sekunde + " " + Chat_Colors.green + (sekunde == 1 ? "secound" : "secounds") + Chat_Colors.white + " to tp to spawn!");
            p.playSound(p.getLocation(), Sound.NOTE_BASS, 1.0F, 0.0F);
            return true;
          }
        }
        // Reached with no stored entry or once the wait has run out, that is, rest at or below
        // zero.
        p.sendMessage(Main.Plugin_Prefix2 + " You tp't to the Spawn!");
        p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 0.0F);
        p.teleport(p.getLocation().getWorld().getSpawnLocation());
        // Stored only after teleporting, so a refused attempt does not restart the wait.
        cooldown.put(p.getName(), jetzt);
        return true;
      }if (cmd.getName().equalsIgnoreCase("tospawn")) {
        // Only the first online player whose name matches args[0], ignoring case, is moved; with
        // no argument or no match, control falls through to the false return.
        for (Player c : Bukkit.getServer().getOnlinePlayers())
          if ((args.length > 0) && (c.getName().equalsIgnoreCase(args[0]))) {
            c.sendMessage(Main.Plugin_Prefix2 + " You got tp't to Spawn!");
            c.playSound(c.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 0.0F);
            c.teleport(c.getLocation().getWorld().getSpawnLocation());
            return true;
          }
      }
    }
    else
    {
      // Console path: same lookup and teleport, without a message to the target.
      if (cmd.getName().equalsIgnoreCase("tospawn")) {
        for (Player c : Bukkit.getServer().getOnlinePlayers()) {
          if ((args.length > 0) && (c.getName().equalsIgnoreCase(args[0]))) {
            c.playSound(c.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 0.0F);
            c.teleport(c.getLocation().getWorld().getSpawnLocation());
            return true;
          }
        }
      }

    }

    // False makes Bukkit show the command's usage text.
    return false;
  }
}
