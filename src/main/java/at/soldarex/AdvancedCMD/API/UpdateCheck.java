package at.soldarex.AdvancedCMD.API;

import at.soldarex.AdvancedCMD.Main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks Main.Plugin_Update for the newest version, which the first line of its answer names.
 */
public class UpdateCheck {

	/**
	 * True when the answer names another version than Main.Plugin_Version; an unreachable server
	 * or an empty answer means no update.
	 */
	public static boolean isUpdate()
	{
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(Main.Plugin_Update).openConnection();
			// Runs on the enabling thread and on each join, so it must not wait long.
			connection.setConnectTimeout(2000);
			connection.setReadTimeout(2000);
			// Only the first line of the answer is read, as UTF-8, so "1.0.13\nchanges" gives
			// "1.0.13".
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
				String version = reader.readLine();
				// Trimmed before comparing, so a blank line or this version padded with spaces is
				// no update.
				return version != null && !version.trim().isEmpty() && !version.trim().equals(Main.Plugin_Version);
			}
		} catch (Exception e) {
			// Timeouts, refused connections and bad URLs all end here.
			return false;
		}
	}

}
