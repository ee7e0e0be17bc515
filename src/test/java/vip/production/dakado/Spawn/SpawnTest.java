/*
 * Runs scripted console sessions through the stub server and checks the log it prints and the
 * config.yml the plug-in saves.
 */
package vip.production.dakado.Spawn;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class SpawnTest {
	static final Path CONFIG = Path.of("plugins/DakadoSpawn/config.yml");
	static final String SPAWNED = "a at world 0.5 64.0 0.5 0.0 0.0\na <- \u00a7aTeleported to spawn.\n";

	/** Runs the server on the lines, editing its fresh config.yml once the plug-in is enabled. */
	static String run(String from, String to, String... lines) throws Exception {
		// Deleting the file keeps one test's edits and saved spawns out of the next test.
		Files.deleteIfExists(CONFIG);
		CONFIG.toFile().deleteOnExit();
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// This read runs on the server's first request for input, which comes after onEnable. It
		// rewrites the config once and returns end of stream, so the scripted lines follow; an
		// empty from and to leave the file unchanged.
		System.setIn(new SequenceInputStream(new InputStream() {
			public int read() throws IOException { Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to)); return -1; }
		}, new ByteArrayInputStream(String.join("\n", lines).getBytes())));
		Bukkit.main(null);
		return out.toString("UTF-8");
	}

	@Test
	public void join() throws Exception {
		assertTrue(run("", "", "join a").endsWith(SPAWNED));
	}

	@Test
	public void setSpawn() throws Exception {
		assertTrue(run("", "", "a /spawn", "a /setspawn", "a /spawnreload", "op a", "tp a nether 2.5 7 4 9 1", "a /setspawn", "respawn a")
				.matches("(?s)(.*permission){3}.*Spawn set.\na at nether 2.0 7.0 4.0 0.0 0.0\n") && Files.readString(CONFIG).contains("nether\n  spawnX: 2.0\n  spawnY: 7.0\n  spawnZ: 4.0\n  yaw: 9.0\n  pitch: 1.0"));
	}

	@Test
	public void spawn() throws Exception {
		// A spawn set at z -7.2 is stored as block -8, so /spawn lands at -8 + 0.5 = -7.5 with yaw
		// 9 and pitch 1.
		assertTrue(run("", "", "op a", "tp a world -3.5 1 -7.2 9 1", "a /setspawn", "a /spawn").contains("-7.5 9.0 1.0\na <- \u00a7aTeleported"));
	}

	@Test
	public void reload() throws Exception {
		// The join before the reload still lands at x 0.5, so the edited spawnX: 7 takes effect
		// only after /spawnreload. The call with an extra argument gets only the "/spawnreload"
		// usage echo.
		assertTrue(run("spawnX: 0", "spawnX: 7", "join a", "op a", "a /spawnreload x", "a /spawnreload", "a /spawn", "console /spawnreload", "console /setspawn")
				.matches("(?s).*" + SPAWNED + "a <- /spawnreload\n.*reloaded.\na at world 7.5 .*reloaded.\n\u00a7cOnly players.*"));
	}

	@Test
	public void respawn() throws Exception {
		// With spawn: true the plug-in moves the respawned player from the stub's world spawn 0.0
		// 64.0 0.0 to 0.5 64.0 0.5.
		assertTrue(run("spawn: false", "spawn: true", "op a", "a /spawnreload", "respawn a").endsWith("0.0 64.0 0.0 0.0 0.0\n" + SPAWNED));
	}
}
