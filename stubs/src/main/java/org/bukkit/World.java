// Stand-in for the Bukkit server API (not part of the plugin): only the members AdvancedCMD calls.
package org.bukkit;

public interface World {

	void setTime(long time);

	void setStorm(boolean storm);

	void setThundering(boolean thundering);

	Location getSpawnLocation();
}
