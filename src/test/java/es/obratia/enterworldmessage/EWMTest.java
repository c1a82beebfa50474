/*
 * Tests the plugin by feeding console lines to the stub server and matching what it prints to
 * standard output. Each test deletes the config file and starts a fresh server first, so every
 * case begins from the bundled config.
 */
package es.obratia.enterworldmessage;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;

/** Drives EWM through the stand-in server's console lines. */
class EWMTest {
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final Path config = Path.of("plugins/EnterWorldMessage/config.yml");

	@BeforeEach
	void enable() throws Exception {
		Files.deleteIfExists(config);
		// Stubs print chat, titles and tp results to System.out, so capturing it captures all
		// server output.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.enable();
	}

	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) Bukkit.run(line);
		return out.toString("UTF-8");
	}

	@Test
	void enableAndDisable() throws Exception {
		Bukkit.enable().onDisable();
		assertTrue(out.toString("UTF-8").matches("(?s).*EWM§8]§a ENABLED!.*EWM§8]§c DISABLED!.*"));
	}

	@Test
	void help() throws Exception {
		// The console has every permission, so each of the three commands prints the same two help
		// lines, six in all.
		assertTrue(run("ewm", "enterworldmessage", "ewm x").matches("(§8\\[§bEWM§8] §e/ewm( reload)? §7- .*\n){6}"));
		// z joins with no permissions, so even the bare command is refused.
		assertEquals("[z] §8[§bEWM§8] §cNo permission.\n", run("join z w", "as z ewm"));
	}

	@Test
	void reload() throws Exception {
		assertTrue(run("join y w ewm.command.use", "as y ewm reload").endsWith("No permission.\n"));
		// Edits the file written on enable; the reload must show the new text.
		Files.writeString(config, Files.readString(config).replace("Reloaded", "Done"));
		assertTrue(run("ewm reload").endsWith("§aDone.\n"));
		Files.delete(config);
		// With the file gone, reload must answer with the default text again.
		assertTrue(run("ewm reload").endsWith("§aReloaded.\n"));
	}

	@Test
	void enteringAWorld() throws Exception {
		String x = "[x] §7Welcome to §cNether\n[x title] §cNether | §7Hot! (20/60/20 ticks)\nx is in nether holding []\n";
		assertEquals(x + x.replace("x", "y") + "z is in nether holding []\nx is in w holding []\n", run("join x w ewm.world.*",
				"join y w ewm.world.nether", "join z w ewm.world.w", "tp x nether", "tp y nether", "tp z nether", "tp x w"));
	}

	@Test
	void clearingTheInventory() throws Exception {
		run("join x w ewm.world.* ewm.world.clearinventory.*", "join y w ewm.world.* ewm.world.clearinventory.nether",
				"join z w ewm.world.*", "give x A", "give y A", "give z A");
		// Only z, without a clear-inventory permission, keeps its item on entering nether.
		assertTrue(run("tp x nether", "tp y nether", "tp z nether").matches("(?s).*x is.*\\[]\n.*y is.*\\[]\n.*z is.*\\[A]\n"));
		Files.writeString(config, Files.readString(config).replace("Enter: true", "Enter: false"));
		assertTrue(run("ewm reload", "give x A", "tp x nether").endsWith("[A]\n"));
	}
}
