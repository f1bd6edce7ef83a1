/*
 * Runs the plugin through enable, join, maintenance, reload and disable on a fresh server per
 * test, with config.yml written beforehand or left for the plugin to create. For the update
 * notice, updateServer starts a local HTTP server whose single answer the test controls and points
 * Main.Plugin_Update at it; otherwise the base class points the check at a closed port. Each
 * step's printed console lines are checked by substring.
 */
package at.soldarex.AdvancedCMD;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.soldarex.AdvancedCMD.API.UpdateCheck;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/** Enable and disable, the join listener, maintenance, reload and the update notice. */
class PluginTest extends ServerTestBase {

	/**
	 * The %s fills inWartung; the leading space in the closing message is why the kick reads
	 * "[MyCMD] Closed!".
	 */
	private static final String CONFIG = "prefix: MyCMD\nserver: Lobby\nwartungmessage: ' Closed!'\ninWartung: %s\n";

	/**
	 * Read by the HTTP handler on each request, so a test can change the answer after the server
	 * has started.
	 */
	private String answer;

	@Test
	void enableWritesTheDefaultConfigAndStopDisables() throws Exception {
		String enabled = start(null);
		assertShows(enabled, "[AdvancedCMD] Plugin AdvancedCMD v1.0.12.48x9 successfuly enabled",
				"[AdvancedCMD] AdvancedCMD v1.0.12.48x9 by ExampleDev");
		// nothing answers the update check, and the plugin still enables
		assertFalse(enabled.contains("new Update"));
		// The default file carries prefix AdvancedCMD and maintenance switched off.
		assertShows(new String(Files.readAllBytes(Paths.get("plugins/AdvancedCMD/config.yml")), StandardCharsets.UTF_8),
				"prefix: AdvancedCMD", "server: server.example", "inWartung: false");
		assertShows(run("stop"), "[AdvancedCMD] Plugin AdvancedCMD v1.0.12.48x9 successfuly disabled");
	}

	@Test
	void joinGreetsWithTheConfiguredPrefixAndServer() throws Exception {
		start(String.format(CONFIG, false));
		assertShows(run("join Alice"), "to Alice: [MyCMD] Welcome 'Alice' on Lobby!",
				"to Alice: [MyCMD]MyCMD Plugin v1.0.12.48x9 by ExampleDev");
	}

	@Test
	void maintenanceKicksPlayersWithoutJoinPermission() throws Exception {
		// Upper-case TRUE, which SnakeYAML reads as a boolean, still switches maintenance on.
		start(String.format(CONFIG, "TRUE"));
		server.setOp("Admin", true);
		assertShows(run("join Admin"), "to Admin: [MyCMD] Welcome 'Admin' on Lobby!", "to Admin: [MyCMD] AdvancedCMD Plugin v");
		String out = run("join Bob");
		assertShows(out, "* Bob kicked: [MyCMD] Closed!", "\n[MyCMD] The Player Bob tryed to Join!",
				"to Admin: [MyCMD] The Player Bob tryed to Join!");
		// Bob is kicked before any message reaches him, so nothing is addressed to him.
		assertFalse(out.contains("to Bob"));
	}

	@Test
	void reloadAppliesAChangedConfig() throws Exception {
		start(null);
		run("join Alice");
		assertShows(run("Alice: /reload"), "to Alice: [AdvancedCMD] Sorry! You don't have enught permissions!");
		writeConfig(String.format(CONFIG, false));
		String out = run("relaod");
		// Reloading disables the plugin, enables it again under the new prefix MyCMD from the
		// rewritten config, and reloads the whitelist.
		assertShows(out, "Starting Reload...", "successfuly disabled", "[MyCMD] Plugin MyCMD v1.0.12.48x9 successfuly enabled", "* whitelist reloaded");
		// told to every player and the console
		assertTrue(out.matches("(?s).*\nto Alice: \\[\\w+] The Server was reloaded by CONSOLE\n\\[\\w+] The Server was reloaded by CONSOLE\n"), out);
		assertShows(run("join Carol"), "to Carol: [MyCMD] Welcome 'Carol' on Lobby!");
	}

	@Test
	void anotherVersionIsAnnouncedAtEnableAndToTheFirstOp() throws Exception {
		// Only the first line, 1.0.13, is compared with the plugin's version; the second line is
		// ignored.
		HttpServer http = updateServer("1.0.13\nchanges");
		try {
			assertShows(start(null), "[AdvancedCMD] There is a new Update available on: " + Main.Plugin_Update);
			server.setOp("Alice", true);
			assertShows(run("join Alice"), "to Alice: [AdvancedCMD] There is a new Update available on: " + Main.Plugin_Update);
		} finally {
			http.stop(0);
		}
	}

	@Test
	void thisVersionOrAnEmptyAnswerIsNoUpdate() throws Exception {
		HttpServer http = updateServer(Main.Plugin_Version);
		try {
			assertFalse(start(null).contains("new Update"));
			server.setOp("Alice", true);
			assertFalse(run("join Alice").contains("new Update"));
			// An empty answer is sent without a body, so readLine gives null and the check reports
			// no update.
			answer = "";
			assertFalse(UpdateCheck.isUpdate());
		} finally {
			http.stop(0);
		}
	}

	/**
	 * Port 0 lets the system pick a free port, and Plugin_Update is repointed at it, replacing the
	 * closed address set before each test.
	 */
	private HttpServer updateServer(String version) throws Exception {
		answer = version;
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/update/acmd", exchange -> {
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			// For this HTTP server a length of -1 means no body at all, while 0 would mean a body
			// of unknown length.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		Main.Plugin_Update = "http://127.0.0.1:" + http.getAddress().getPort() + "/update/acmd";
		return http;
	}
}
