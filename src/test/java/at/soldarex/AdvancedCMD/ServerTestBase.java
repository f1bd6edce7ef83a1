package at.soldarex.AdvancedCMD;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server in the tests' server folder and lets it load the plugin, as a real
 * start does, then types lines at its console.
 */
public abstract class ServerTestBase {

	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	protected CraftServer server;

	@BeforeEach
	void pointUpdateCheckAtNothing() throws IOException {
		// The free port is closed again, so nothing listens there and the update check fails fast.
		try (ServerSocket socket = new ServerSocket(0)) {
			Main.Plugin_Update = "http://127.0.0.1:" + socket.getLocalPort() + "/update/acmd";
		}
	}

	/** Starts with this config.yml, or with none, so that the plugin writes its own; returns the output. */
	protected String start(String config) throws Exception {
		File file = new File("plugins/AdvancedCMD/config.yml");
		// Deleted first, so a null config makes the plugin write its default.
		file.delete();
		if (config != null) {
			writeConfig(config);
		}
		// Autoflush, so every line reaches the buffer at once.
		server = new CraftServer(new PrintStream(buffer, true, "UTF-8"));
		// The plugin loads from the folder of the compiled classes, not from a jar.
		server.load(Main.class.getProtectionDomain().getCodeSource().getLocation());
		return output();
	}

	protected void writeConfig(String config) throws IOException {
		File file = new File("plugins/AdvancedCMD/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
	}

	/** Types the lines at the console and returns what they printed. */
	protected String run(String... lines) throws IOException {
		for (String line : lines) {
			server.console(line);
		}
		return output();
	}

	protected static void assertShows(String output, String... expected) {
		for (String line : expected) {
			assertTrue(output.contains(line), () -> "expected '" + line + "' in:\n" + output);
		}
	}

	private String output() throws IOException {
		String text = buffer.toString("UTF-8");
		// Each call returns only what was printed since the last one.
		buffer.reset();
		return text;
	}
}
