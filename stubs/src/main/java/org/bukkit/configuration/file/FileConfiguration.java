// Stand-in for the Bukkit server API (not part of the plugin): only the members AdvancedCMD calls.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public abstract class FileConfiguration {

	protected final Map<String, Object> values = new HashMap<String, Object>();

	/** The value at the key as text, whatever its type, or null where the key is missing. */
	public String getString(String path) {
		// Only top-level keys; Bukkit follows dotted paths.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
