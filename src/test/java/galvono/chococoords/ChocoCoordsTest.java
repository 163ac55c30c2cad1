/*
 * Runs the plug-in end to end through the org.bukkit Server class. Each test feeds the server
 * console lines such as join, time, tick and player commands. It then compares the captured
 * standard output with the exact lines the players print. Before each test, System.out is
 * redirected into a buffer and a new Server loads the plug-in from target/classes; afterwards the
 * real stream is restored.
 */
package galvono.chococoords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChocoCoordsTest {
	private final PrintStream out = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(printed, true));
		server = new Server(new File("target/classes"));
	}

	@After
	public void restore() {
		System.setOut(out);
	}

	/** Runs console lines; returns what they printed, without colour codes. */
	private String console(String... lines) {
		// Clearing the buffer first makes each call return only the output of its own lines.
		printed.reset();
		for (String line : lines)
			server.console(line);
		return ChatColor.stripColor(printed.toString());
	}

	@Test
	public void hudRefreshesEveryUpdateSecondsForPermittedPlayers() {
		// Block coordinates are floored, so -3.2 shows as -4; Bob lacks coords.see and gets no
		// HUD.
		String hud = "Alex action bar: /XYZ: 10 64 -4          12:30 Day\n";
		assertEquals(hud, console("join Alex 10.5 64 -3.2 coords.see", "join Bob 0 70 0", "time 6500", "tick 1"));
		// The timer fired on tick 1 and repeats every 40 ticks, so ticks 2 to 40 print nothing and
		// tick 41 prints again.
		assertEquals("", console("tick 39"));
		assertEquals(hud, console("tick 1"));
	}

	@Test
	public void xyzSwitchesOwnHudOffAndOn() {
		console("join Alex 0 0 0 coords.see coords.xyz", "join Bob 1 1 1 coords.see");
		// Bob lacks coords.xyz and gets only the usage; Alex's rejoin leaves his HUD off.
		assertEquals("Alex message: [!] HUD Disabled\nAlex message: /xyz\nBob action bar: /XYZ: 1 1 1          06:00 Day\n",
				console("Alex /xyz", "Bob /xyz", "join Alex 5 0 0 coords.see coords.xyz", "tick 1"));
		assertTrue(console("Alex /xyz", "tick 40").startsWith("Alex message: [!] HUD Enabled\nAlex message: /xyz\nAlex action bar"));
	}

	@Test
	public void coordSaysCoordinatesInPublicChat() {
		assertEquals("Alex chat: Alex XYZ: 1 2 3\nAlex message: /coord [player]\n",
				console("join Alex 1.5 2 3 coords.use", "Alex /coord", "join Bob 0 0 0", "Bob /coord"));
	}

	@Test
	public void coordNameSendsCoordinatesToThatPlayerAlone() {
		console("join Alex 1 2 3 coords.share", "join Bob 0 0 0");
		// The usage line follows because the command returned false, which Command.execute answers
		// with the usage.
		assertEquals("Alex message: [!] Your coords are sent to Bob\nBob message: [!] Alex sent XYZ: 1 2 3\n"
				+ "Alex sound: ENTITY_ITEM_PICKUP\nBob sound: ENTITY_ITEM_PICKUP\nAlex message: /coord [player]\n",
				console("Alex /coord Bob"));
		// An unknown name finds no player, so only the error and the usage come back.
		assertEquals("Alex message: [!] Player is not online\nAlex message: /coord [player]\n",
				console("Alex /coord Nobody"));
	}

	@Test
	public void hexTranslatesColourCodesAndLogPrintsOnConsole() {
		// &6 becomes §6, and #ff8800 becomes §x followed by each hex digit behind its own §.
		assertEquals("§6a§x§f§f§8§8§0§0b", ChocoCoords.hex("&6a#ff8800b"));
		new ChocoCoords().log("hello");
		assertEquals("console: hello\n", printed.toString());
	}

	@Test
	public void clockFoldsWorldTimeOntoTwelveHoursOfDayAndNight() {
		console("join Alex 0 0 0 coords.see");
		// The greedy pattern drops everything up to the last double space on each line, leaving
		// only the clock.
		assertEquals("12:30 Day\n07:00 Night\n12:00 Night\n05:58 Day\n", console("time 6500", "tick 1", "time 13000",
				"tick 40", "time 18000", "tick 40", "time 23999", "tick 40").replaceAll(".*  ", ""));
	}
}
