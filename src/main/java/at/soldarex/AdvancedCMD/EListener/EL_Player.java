/*
 * Greets each joining player and, while the maintenance flag in Main is set, kicks anyone lacking
 * the join permission and reports the refused attempt to the console and to online admins. The
 * constructor registers the listener with the server, so creating an instance is enough to
 * activate it. Players with the update permission are told about a pending update through the
 * shared Main.isUpdate flag, which is then cleared.
 */
package at.soldarex.AdvancedCMD.EListener;

import at.soldarex.AdvancedCMD.Main;
import at.soldarex.AdvancedCMD.Source.Chat_Colors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EL_Player implements Listener {

	public EL_Player(JavaPlugin plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@SuppressWarnings("unused")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerConnect(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		// Runs on every join before the maintenance check; its return value, if any, is ignored
		// here.
		Main.getUpdate();
		if (Main.inWartung) {
			if (!p.hasPermission(Main.permission_join)) {
				// The kick reason is the prefixed maintenance message, and the return below skips
				// the greeting for the kicked player.
				p.kickPlayer(Main.Plugin_Prefix2
						+ Main.wartungmessage);
				Bukkit.getConsoleSender().sendMessage(Main.Plugin_Prefix2 + " The Player "+ Chat_Colors.Red +p.getDisplayName()+ Chat_Colors.white+" tryed to Join! ["+Chat_Colors.red+"Failed on no acmd.join permission"+Chat_Colors.white+"]");
				for (Player c : Bukkit.getServer().getOnlinePlayers()) {
					if(c.hasPermission(Main.permission_admin)){
						c.sendMessage(Main.Plugin_Prefix2 + " The Player "+ Chat_Colors.Red +p.getDisplayName()+ Chat_Colors.white+" tryed to Join! ["+Chat_Colors.red+"Failed on no acmd.join permission"+Chat_Colors.white+"]");
					}
				}
				return;
			} else {
				p.sendMessage(Main.Plugin_Prefix2 + " Welcome '" + Chat_Colors.green
						+ p.getDisplayName() + Chat_Colors.white + "' on " + Chat_Colors.Red
						+ Main.Server_Name + Chat_Colors.white + "!");
				p.sendMessage(Main.Plugin_Prefix2 + " AdvancedCMD Plugin v"
						+ Main.Plugin_Version + " by ExampleDev");
				if (p.hasPermission(Main.permission_update)) {
					if (Main.isUpdate) {
						p.sendMessage(Main.Plugin_Prefix2
								+ " There is a new Update available on: "
								+ Chat_Colors.Red + Main.Plugin_Update);
						// Cleared after the first permitted player sees it, so later joins skip
						// the notice unless the flag is set again.
						Main.isUpdate = false;
					}
				}
			}

		} else {
			// Same greeting as the permitted-player branch, except that the second line uses
			// Main.Plugin_Name instead of the fixed plugin name.
			p.sendMessage(Main.Plugin_Prefix2 + " Welcome '" + Chat_Colors.green
					+ p.getDisplayName() + ChatColor.WHITE + "' on " + Chat_Colors.Red
					+ Main.Server_Name + Chat_Colors.white + "!");
			p.sendMessage(Main.Plugin_Prefix2 + Main.Plugin_Name + " Plugin v"
					+ Main.Plugin_Version + " by ExampleDev");
			if (p.hasPermission(Main.permission_update)) {
				if (Main.isUpdate) {
					p.sendMessage(Main.Plugin_Prefix2
							+ " There is a new Update available on: "
							+ Chat_Colors.Red + Main.Plugin_Update);
					Main.isUpdate = false;
				}
			}
		}

	}
}
