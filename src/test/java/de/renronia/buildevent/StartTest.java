package de.renronia.buildevent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.renronia.buildevent.plugin.BuildEvent;

import java.io.File;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Start, stop and the database choice.
 */
public class StartTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void startWritesTheDefaultsAndStopClosesTheDatabase() throws Exception {
		// A single join is enough to get the plug-in started and stopped again once.
		String out = new StandInServer(folder.getRoot(), "PlotSquared").run("join alice");
		assertTrue(out, out.contains("[BuildEvent] INFO: Using PlotSquared as Plot Plugin\n"));
		for (String file : new String[] { "config.yml", "en.yml", "storage.db" }) {
			assertTrue(file, new File(folder.getRoot(), "plugins/BuildEvent/" + file).isFile());
		}
		// The plug-in is looked up through Bukkit after run has stopped the server, so the test
		// depends on the plug-in object still being reachable there.
		BuildEvent plugin = (BuildEvent) Bukkit.getServer().getPluginManager().getPlugin("BuildEvent");
		// False here means the stop left the shared JDBC connection null or closed.
		assertFalse(plugin.getSQLManager().getDatabase().checkConnection());
	}

	@Test
	public void withoutPlotPluginThePluginDisablesItself() throws Exception {
		String out = new StandInServer(folder.getRoot(), "none").run("join alice\nalice /ready");
		assertTrue(out, out.contains("[BuildEvent] SEVERE: No Plot Plugin installed! Shutting down ...\n"));
		assertTrue(out, out.contains("[alice] Unknown command."));
	}

	@Test
	public void anUnknownDatabaseDisablesThePlugin() throws Exception {
		StandInServer server = new StandInServer(folder.getRoot(), "PlotSquared");
		// The same replace can change several settings, given in pairs of old text and new text.
		server.config("Database: SQLite", "Database: Oracle");
		String out = server.run("join alice\nalice /ready");
		assertTrue(out, out.contains("[BuildEvent] SEVERE: Oracle Database is not available. Possible values: MySQL, SQLite\n"));
		assertTrue(out, out.contains("[alice] Unknown command."));
	}

	@Test
	public void anUnreachableDatabaseDisablesThePlugin() throws Exception {
		StandInServer server = new StandInServer(folder.getRoot(), "PlotSquared");
		// Port 1 reaches Credentials as the number 1. The check relies on nothing listening there,
		// so connecting fails and the plug-in disables itself.
		server.config("Database: SQLite", "Database: MySQL", "Port: 3306", "Port: 1");
		String out = server.run("join alice\nalice /ready");
		assertTrue(out, out.contains("[alice] Unknown command."));
	}

	/** Needs the MariaDB server that the README's build-and-test command starts. */
	@Test
	public void mysqlKeepsPlotsAndContactsAcrossAReload() throws Exception {
		// Both the /ready after the reload and the contact check read back what was stored before
		// it on the MySQL server.
		StandInServer server = new StandInServer(folder.getRoot(), "PlotSquared");
		server.config("Database: SQLite", "Database: MySQL");
		String out = server.run("""
				join alice
				tp alice 10 65 10
				claim alice
				alice /ready
				alice /contact Email alice@example.org
				reload
				alice /ready
				/contact see alice
				""");
		assertTrue(out, out.contains("[alice] [BuildEvent] Your plot is now marked as finished.\n"));
		assertTrue(out, out.contains("[alice] [BuildEvent] This plot is already marked as finished.\n"));
		assertTrue(out, out.contains("[CONSOLE] Email: alice@example.org\n"));
		// With MySQL chosen, no SQLite file should be created in the plug-in folder.
		assertFalse(new File(folder.getRoot(), "plugins/BuildEvent/storage.db").exists());
	}
}
