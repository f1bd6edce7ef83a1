/*
 * Drives the plugin's commands through the console of a freshly started server, where a line
 * written as "Name: /cmd" is chat from that player and any other line runs as the console. Before
 * each test Alice (an operator, 30 ms ping) and Bob (5 ms) join at the world spawn, so every test
 * starts from the same two players. Each check looks for expected lines as substrings of what the
 * step printed, so a wording change in a message breaks these tests.
 */
package at.soldarex.AdvancedCMD.Commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.soldarex.AdvancedCMD.ServerTestBase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each command as typed at the console or by a player: Alice is an operator, Bob is not. */
class CommandsTest extends ServerTestBase {

	/**
	 * Must match the plugin's text character for character, spelling included, since assertShows
	 * compares substrings.
	 */
	private static final String DENIED = "[AdvancedCMD] Sorry! You don't have enught permissions!";
	private static final String NO_CONSOLE = "[AdvancedCMD] You don't have Access to this Command!";

	@BeforeEach
	void aliceIsAnOperatorAndBobIsNot() throws Exception {
		// With no config the plugin writes its defaults, so the prefix printed everywhere here is
		// AdvancedCMD.
		start(null);
		server.setOp("Alice", true);
		// The third word of a join line is the ping that the ping test reads back, 30 for Alice
		// and 5 for Bob.
		run("join Alice 30", "join Bob 5");
	}

	@Test
	void advancedcmd() throws Exception {
		// The console passes every permission check, because its hasPermission always answers
		// true.
		assertShows(run("advancedcmd"), "[AdvancedCMD] AdvancedCMD v1.0.12.48x9 by ExampleDev");
		assertShows(run("Bob: /advancedcmd"), "to Bob: " + DENIED);
	}

	@Test
	void serverPages() throws Exception {
		// No server.properties is present, so name and port fall back to "Unknown Server" and
		// 25565; Online = 2 counts Alice and Bob.
		assertShows(run("server"), "[1 of 2]", "- Server Name = Unknown Server", "- Server PORT = 25565", "- Server Online = 2");
		assertShows(run("server 2"), "[2 of 2]", "- Server BUKKIT = 1.8-R0.1-SNAPSHOT", "- Server ALLOW FLY = false");
		assertShows(run("Bob: /server"), "to Bob: " + DENIED);
	}

	@Test
	void ping() throws Exception {
		// The 30 ms comes straight from the join line in the setup.
		assertShows(run("Alice: /ping"), "to Alice: [AdvancedCMD] You have a ping of 30 ms");
		assertShows(run("ping Bob"), "[AdvancedCMD] The player Bob has a ping of 5 ms");
		assertShows(run("ping"), "/Ping");
	}

	@Test
	void flyTogglesForSelfAndOthers() throws Exception {
		assertShows(run("Alice: /fly"), "* Alice allow flight: true", "to Alice: [AdvancedCMD] You can now Fly!");
		// A second /fly on the same player flips the flag back to false.
		assertShows(run("Alice: /fly"), "* Alice allow flight: false", "to Alice: [AdvancedCMD] You can't now Fly!");
		// Lower-case "bob" still finds Bob because the server keys players by lower-cased name,
		// while the message uses the joined spelling.
		assertShows(run("Alice: /fly bob"), "* Bob allow flight: true", "to Bob: [AdvancedCMD] You can now Fly! [Set by Alice]");
		assertShows(run("fly"), NO_CONSOLE);
	}

	@Test
	void gameMode() throws Exception {
		assertShows(run("Alice: /gm 1"), "* Alice game mode: CREATIVE");
		// Mode 3 maps to SPECTATOR; the double spaces around it are part of the expected text.
		assertShows(run("gm 3 Bob"), "* Bob game mode: SPECTATOR", "to Bob: [AdvancedCMD] You'r GameMode has been Updated to  SPECTATOR  by Console");
		assertShows(run("Alice: /gm ? Bob"), "to Alice: [AdvancedCMD] The Player Bob is in GameMode SPECTATOR");
		assertShows(run("gm 1"), NO_CONSOLE);
		assertShows(run("Bob: /gm 1"), "to Bob: " + DENIED);
	}

	@Test
	void kickWithReason() throws Exception {
		// The reason words are joined with trailing spaces, which is why "spamming chat  " ends in
		// two spaces.
		assertShows(run("kick Bob spamming chat"), "* Bob kicked: [AdvancedCMD] You got kicked by an Operator! Reason: spamming chat  [Console]",
				"[AdvancedCMD] You kicked Bob for spamming chat  !");
		assertNull(server.getPlayer("Bob"));
		// Without a reason the kick is refused with the usage line and Bob stays online.
		assertShows(run("Alice: /kick Bob"), "to Alice: /kick <player> <message>");
	}

	@Test
	void teleport() throws Exception {
		run("move Bob 10 70 -5");
		// Alice lands on Bob's position, which was set by the move line just before.
		assertShows(run("Alice: /tp Bob"), "* Alice teleported to 10.0, 70.0, -5.0", "to Bob: [AdvancedCMD] The Player Alice teleported to you!");
		run("move Alice 1 2 3");
		// With two names the first player is moved to the second, here Bob to Alice at 1, 2, 3.
		assertShows(run("tp Bob Alice"), "* Bob teleported to 1.0, 2.0, 3.0", "to Alice: [AdvancedCMD] The Player Bob was teleportet to you by Console !");
		assertShows(run("Bob: /tp Alice"), "to Bob: " + DENIED);
	}

	@Test
	void teleportHere() throws Exception {
		run("move Bob 10 70 -5");
		// Alice never moved in this test, so tphere brings Bob to her spawn position 0, 64, 0.
		assertShows(run("Alice: /tphere Bob"), "* Bob teleported to 0.0, 64.0, 0.0", "to Bob: [AdvancedCMD] The Player Alice teleported you to him!");
		assertShows(run("Alice: /tphere Nobody"), "to Alice: /tphere <player>");
	}

	@Test
	void helpPages() throws Exception {
		assertShows(run("help"), "[AdvancedCMD] ####### Help for AdvancedCMD [1 of 3] ######");
		assertShows(run("help 2"), "[2 of 3]", "# /TPhere <player> : Teleports Player to you");
		assertShows(run("Alice: /help 3"), "to Alice: [AdvancedCMD] ###### Help for AdvancedCMD [3 of 3] ######");
		assertShows(run("Bob: /help"), "to Bob: " + DENIED);
	}

	@Test
	void spawnThenCooldown() throws Exception {
		// The cooldown map is static, so entries left by an earlier run are cleared to let the
		// first /spawn go through.
		CMD_Spawn.cooldown.clear();
		run("move Alice 100 64 100");
		assertShows(run("Alice: /spawn"), "to Alice: [AdvancedCMD] You tp't to the Spawn!", "* Alice teleported to 0.0, 64.0, 0.0");
		String again = run("Alice: /spawn");
		assertShows(again, "to Alice: [AdvancedCMD] Pleace wait ", " to tp to spawn!");
		// Inside the cooldown only the wait message appears and no teleport is printed.
		assertFalse(again.contains("teleported"));
	}

	@Test
	void toSpawn() throws Exception {
		run("move Bob 100 64 100");
		assertShows(run("tospawn Bob"), "* Bob teleported to 0.0, 64.0, 0.0");
		assertShows(run("Alice: /tospawn Bob"), "to Bob: [AdvancedCMD] You got tp't to Spawn!");
		// Both lines run in one call, so their outputs come back joined by a newline.
		assertShows(run("tospawn", "Alice: /tospawn"), "/tospawn <player>\nto Alice: /tospawn <player>");
	}

	@Test
	void timeAndWeather() throws Exception {
		// Day sets world time 1000 and night 13000, as the world prints them.
		assertShows(run("Alice: /day"), "* world time: 1000", "to Alice: [AdvancedCMD] You set the time to day");
		assertShows(run("Alice: /night"), "* world time: 13000");
		assertShows(run("Alice: /rain"), "* world storm: true", "* world thundering: true");
		assertShows(run("Alice: /sun"), "* world storm: false", "* world thundering: false");
		assertShows(run("Bob: /day"), "to Bob: " + DENIED);
		assertShows(run("night"), NO_CONSOLE);
	}

	@Test
	void opDeopIsop() throws Exception {
		// The console can op Bob, after which Bob may ask about Alice with /isop.
		assertShows(run("op Bob"), "* Bob op: true", "[AdvancedCMD] The Player Bob is now an Operator!");
		assertShows(run("Bob: /isop Alice"), "to Bob: [AdvancedCMD] The Player Alice is a Operator!");
		assertShows(run("Alice: /deop Bob"), "* Bob op: false", "to Alice: [AdvancedCMD] The Player Bob is no Operator now!");
		assertShows(run("Bob: /isop Bob"), "to Bob: [AdvancedCMD] The Player Bob isn't a Operator!");
		// Bob, no longer an operator, gets only the usage line and the check below shows he was
		// not opped.
		assertShows(run("Bob: /op Bob"), "to Bob: /op <player>");
		assertFalse(server.getPlayer("Bob").isOp());
	}

	@Test
	void kill() throws Exception {
		assertShows(run("kill Bob"), "* Bob health: 0.0", "[AdvancedCMD] You killed Bob !");
		assertShows(run("Alice: /kill Nobody"), "to Alice: [AdvancedCMD] The Player might be Offline!");
		assertShows(run("Bob: /kill Alice"), "to Bob: " + DENIED);
	}

	@Test
	void sudoChatsAndRunsCommandsAsThePlayer() throws Exception {
		// Bob's chat reaches Alice and the console, which is why the same line is expected once
		// with "to Alice:" and once after a newline.
		assertShows(run("Alice: /sudo Bob hello there"), "to Alice: <Bob> hello there ", "\n<Bob> hello there ",
				"to Alice: [AdvancedCMD] The Player Bob executed you sudo.");
		// The /ping runs as Bob, who lacks the permission, so the denial goes to Bob.
		assertShows(run("sudo Bob /ping"), "to Bob: " + DENIED);
		// Alice is an operator and cannot be the target of sudo.
		assertShows(run("sudo Alice hi"), "[AdvancedCMD] You can't sudo this Player!");
		assertShows(run("sudo", "Alice: /sudo"), "/sudo <player> <text>\nto Alice: /sudo <player> <text>");
	}

	@Test
	void broadcast() throws Exception {
		String out = run("Alice: /broadcast server restart");
		assertShows(out, "to Alice: [AdvancedCMD] server restart ", "to Bob: [AdvancedCMD] server restart ", "\n[AdvancedCMD] server restart ");
		assertShows(run("broadcast"), "[AdvancedCMD] /broadcast <message>");
		// Exact equality shows nothing beyond the denial was printed, so no broadcast went out.
		assertEquals("to Bob: " + DENIED, run("Bob: /broadcast hi").trim());
	}

	@Test
	void reportReachesAdminsButNotAboutAdmins() throws Exception {
		// Carol joins with ping 0, since a join line without a number uses 0.
		run("join Carol");
		assertShows(run("Alice: /report Bob cheating"), "to Alice: [AdvancedCMD] You reported the Player Bob for cheating  !",
				"to Alice: [AdvancedCMD] The Player Bob was reportet by Alice for cheating  !");
		String out = run("Alice: /report Alice cheating");
		assertShows(out, "You can't report this Player!");
		// Reporting an operator is refused and no operator notice is sent.
		assertFalse(out.contains("reportet"));
		assertShows(run("Alice: /report Bob fly hacking"), "to Alice: [AdvancedCMD] The Player Bob was reportet by Alice for fly hacking  !");
		assertShows(run("Bob: /report Carol x"), "to Bob: " + DENIED);
	}

	@Test
	void poke() throws Exception {
		assertShows(run("Alice: /poke Bob come here"), "to Bob: [AdvancedCMD] Alice pokes you with: come here ");
		assertShows(run("Alice: /poke Nobody hi"), "to Alice: [AdvancedCMD] The Player Nobody might be offline");
		assertShows(run("poke Bob hi"), NO_CONSOLE);
	}

	@Test
	void fruitMachineStakesLevels() throws Exception {
		run("level Alice 10");
		String out = run("Alice: /fruitmachine 4");
		int level = server.getPlayer("Alice").getLevel();
		// The outcome is random: staking 4 of 10 levels either leaves 6 or doubles the stake to
		// 14.
		assertTrue(level == 6 && out.contains("You lost the ammount of your bit! [-4]")
				|| level == 14 && out.contains("You won the double of you bid! [+8]"), out);
		assertShows(run("Alice: /fruitmachine 99"), "to Alice: [AdvancedCMD] You don't have enugth Level for this bit!");
		// A negative stake and a non-number both give the usage line and leave the level as it
		// was.
		assertShows(run("Alice: /fruitmachine -3", "Alice: /fruitmachine abc"), "to Alice: [AdvancedCMD] /fruitmachine <value>\nto Alice: [AdvancedCMD] /fruitmachine <value>");
		assertEquals(level, server.getPlayer("Alice").getLevel());
		// Bob gets the usage line without the prefix, unlike the other refusals here.
		assertShows(run("Bob: /fruitmachine 1"), "to Bob: /fruitmachine <value>");
	}
}
