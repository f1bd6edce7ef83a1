// Stand-in for the Minecraft server (not part of the plugin): the player handle that CMD_Ping reads.
package net.minecraft.server.v1_8_R1;

public class EntityPlayer {

	/** The player's latency in milliseconds. */
	public int ping;
}
