package de.renronia.buildevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

/**
 * The players' and staff's jobs on SQLite, with each plot plug-in.
 */
@RunWith(Parameterized.class)
public class PlotJobsTest {

	@Parameters(name = "{0}")
	public static Object[][] plotPlugins() {
		return new Object[][] { { "PlotSquared", 65 }, { "PlotMe", 64 } };
	}

	@Parameter(0)
	public String plotPlugin;
	/** Where the plot plug-in's injector draws the border. */
	@Parameter(1)
	public int borderHeight;
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** alice claims plot 0;0 and stands on it with bob, an operator, and carol, a player. */
	private static final String CLAIMED = """
			join alice
			join bob
			op bob
			join carol
			tp alice 10 65 10
			tp bob 10 65 10
			tp carol 10 65 10
			claim alice
			""";

	/**
	 * Each call makes a new server object on the same temporary folder. Two runs in one test
	 * therefore see the same stored state, like a restart.
	 */
	private StandInServer server() {
		return new StandInServer(folder.getRoot(), plotPlugin);
	}

	/**
	 * The trailing newline makes the message match a whole line, so a message that is only the
	 * start of a longer line does not pass. The whole output is shown when the assertion fails.
	 */
	private static void assertSaid(String out, String receiver, String message) {
		assertTrue(out, out.contains("[" + receiver + "] " + message + "\n"));
	}

	/**
	 * Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one is
	 * the number of occurrences. For example, "a x a" split on "a" gives three pieces, so the
	 * count is 2.
	 */
	private static int count(String out, String line) {
		return out.split(java.util.regex.Pattern.quote(line), -1).length - 1;
	}

	@Test
	public void readyMarksTheOwnPlotOrWithPermissionAnothersAndNotifiesStaff() throws Exception {
		String out = server().run(CLAIMED + """
				carol /ready
				bob /ready
				alice /unready
				alice /ready
				alice /ready
				tp alice -4 65 -4
				alice /ready
				""");
		assertSaid(out, "carol", "[BuildEvent] This is not your plot.");
		assertSaid(out, "bob", "[BuildEvent] The plot of alice is now marked as finished.");
		assertSaid(out, "alice", "[BuildEvent] Your plot is now marked as finished.");
		assertSaid(out, "alice", "[BuildEvent] This plot is already marked as finished.");
		assertSaid(out, "alice", "[BuildEvent] You are not standing on a plot.");
		// The two successful marks, bob's and alice's second, each tell staff. carol is not an
		// operator and gets neither message.
		assertEquals(2, count(out, "[bob] [BuildEvent] alice has finished a plot."));
		assertEquals(0, count(out, "[carol] [BuildEvent] alice has finished a plot."));
	}

	@Test
	public void unreadyOnlyWhileBuilding() throws Exception {
		// The final /unready comes after bob's /decline. This shows that a plot that has been
		// reviewed can no longer be unmarked, even when it was declined.
		String out = server().run(CLAIMED + """
				alice /unready
				alice /ready
				carol /unready
				bob /unready
				alice /ready
				alice /unready
				alice /ready
				bob /decline
				alice /unready
				""");
		assertSaid(out, "alice", "[BuildEvent] This plot is not marked as finished.");
		assertSaid(out, "carol", "[BuildEvent] This is not your plot.");
		assertSaid(out, "bob", "[BuildEvent] The plot of alice is no longer marked as finished.");
		assertSaid(out, "alice", "[BuildEvent] Your plot is no longer marked as finished.");
		assertSaid(out, "alice", "[BuildEvent] This plot has already been reviewed.");
	}

	@Test
	public void tprTeleportsToAReadyPlot() throws Exception {
		// The first /tpr finds nothing because alice has not marked her plot yet. bob's /accept
		// from the road then only works because /tpr put him on alice's plot.
		String out = server().run(CLAIMED + """
				bob /tpr
				alice /ready
				tp bob -4 65 -4
				bob /tpr
				bob /accept
				""");
		assertSaid(out, "bob", "[BuildEvent] There are no finished plots yet.");
		assertSaid(out, "bob", "[BuildEvent] You have been teleported to the plot of alice.");
		assertSaid(out, "bob", "[BuildEvent] The plot of alice has been accepted.");
	}

	@Test
	public void acceptAndDeclineReviewReadyPlotsAndColourTheBorder() throws Exception {
		int h = borderHeight;
		// The four %d in the script are all filled with the border height. -1 and 32 are road
		// blocks just outside plot 0;0, whose blocks run from 0 to 31, and 10 10 is inside the
		// plot.
		String out = server().run(CLAIMED + """
				bob /accept
				alice /ready
				alice /accept
				bob /decline
				block -1 %d 10
				bob /accept
				block -1 %d 10
				block 32 %d 31
				block 10 %d 10
				tp bob -4 65 -4
				bob /decline
				""".formatted(h, h, h, h));
		assertSaid(out, "bob", "[BuildEvent] This plot is not marked as finished.");
		assertSaid(out, "alice", "You do not have permission to use this command.");
		assertSaid(out, "bob", "[BuildEvent] The plot of alice has been declined.");
		// A decline colours the border with one wool value. The later accept changes it to another
		// one, which shows that a declined plot can still be accepted.
		assertTrue(out, out.contains("block -1 " + h + " 10: WOOL 14\n"));
		assertSaid(out, "bob", "[BuildEvent] The plot of alice has been accepted.");
		assertTrue(out, out.contains("block -1 " + h + " 10: WOOL 13\n"));
		assertTrue(out, out.contains("block 32 " + h + " 31: WOOL 13\n"));
		// Only the border is coloured, so the block inside the plot at border height stays air.
		assertTrue(out, out.contains("block 10 " + h + " 10: AIR 0\n"));
		assertSaid(out, "bob", "[BuildEvent] You are not standing on a plot.");
	}

	@Test
	public void theBorderStaysWithoutPlotBorderChange() throws Exception {
		StandInServer server = server();
		// The setting is changed in config.yml before the run, so the plug-in reads it when it
		// starts.
		server.config("PlotBorderChange: true", "PlotBorderChange: false");
		// The script has no trailing newline. run splits on newlines, so the last command is still
		// handled.
		String out = server.run(CLAIMED + "alice /ready\nbob /accept\nblock -1 " + borderHeight + " 10");
		assertSaid(out, "bob", "[BuildEvent] The plot of alice has been accepted.");
		assertTrue(out, out.contains("block -1 " + borderHeight + " 10: AIR 0\n"));
	}

	@Test
	public void contactIsSetByPlayersAndSeenByStaff() throws Exception {
		// The console's /contact set is turned away by the framework's in-game-only check, so that
		// reply has no "[BuildEvent]" prefix. "/contact see" works from the console but needs a
		// permission that carol lacks.
		String out = server().run(CLAIMED + """
				alice /contact Email alice@example.org
				alice /contact Fax 123
				alice /contact
				/contact Email console@example.org
				carol /contact see alice
				bob /contact see
				bob /contact see carol
				/contact see alice
				""");
		assertSaid(out, "alice", "[BuildEvent] Your Email contact is now alice@example.org.");
		assertSaid(out, "alice", "[BuildEvent] Fax is no contact type. Use Skype, Email, Forum or Another.");
		assertSaid(out, "alice", "[BuildEvent] /contact <Skype, Email, Forum, Another>");
		assertSaid(out, "CONSOLE", "This command can only be used in game.");
		assertSaid(out, "carol", "You do not have permission to use this command.");
		assertSaid(out, "bob", "[BuildEvent] /contact see <Player>");
		assertSaid(out, "bob", "[BuildEvent] carol has no contacts.");
		assertSaid(out, "CONSOLE", "[BuildEvent] Contacts of alice:");
		assertSaid(out, "CONSOLE", "Email: alice@example.org");
	}

	@Test
	public void joinTellsStaffTheCountsAndRemindsPlayersWithoutContacts() throws Exception {
		// CLAIMED already has one join each for alice, bob and carol. Here bob joins again to see
		// the count before and after alice's /ready, and alice rejoins after leaving a contact.
		String out = server().run(CLAIMED + """
				join bob
				alice /ready
				join bob
				alice /contact Skype alice1
				join alice
				join carol
				""");
		assertSaid(out, "bob", "[BuildEvent] 0 of 1 plots are finished.");
		assertSaid(out, "bob", "[BuildEvent] 1 of 1 plots are finished.");
		String reminder = "] [BuildEvent] Leave us a contact with /contact <Skype, Email, Forum, Another> <value>.";
		// alice gets the reminder only on her first join, because she has left a contact by her
		// second one.
		assertEquals(1, count(out, "[alice" + reminder));
		// bob gets the reminder only from his first join, before he is made an operator. His later
		// joins as staff show the counts instead.
		assertEquals(1, count(out, "[bob" + reminder));
		// carol joins twice without ever leaving a contact, so she is reminded both times.
		assertEquals(2, count(out, "[carol" + reminder));
	}

	@Test
	public void buildingIsLockedInReviewedPlotsWithoutBuildPermission() throws Exception {
		// alice breaks a block at 10 64 11 before the review, so that break is allowed. The locked
		// actions after the accept happen at 10 64 10.
		String out = server().run(CLAIMED + """
				break alice 10 64 11
				alice /ready
				bob /accept
				break alice 10 64 10
				place alice 10 64 10
				interact alice 10 64 10
				break bob 10 64 10
				break alice -4 64 -4
				""");
		assertTrue(out, out.contains("break alice 10 64 11: allowed\n"));
		assertTrue(out, out.contains("break alice 10 64 10: cancelled\n"));
		assertTrue(out, out.contains("place alice 10 64 10: cancelled\n"));
		assertTrue(out, out.contains("interact alice 10 64 10: cancelled\n"));
		// The operator may still build in the reviewed plot, and alice may still break blocks on
		// the road outside it.
		assertTrue(out, out.contains("break bob 10 64 10: allowed\n"));
		assertTrue(out, out.contains("break alice -4 64 -4: allowed\n"));
	}

	@Test
	public void claimedPlotsAreTrackedUntilDisposed() throws Exception {
		// After dispose the plot has no owner and is no longer tracked. alice still stands at 10
		// 65 10 but is told she is not on a plot, and her earlier /ready no longer gives bob a
		// plot to visit.
		String out = server().run(CLAIMED + """
				alice /ready
				dispose alice
				alice /unready
				bob /tpr
				""");
		assertSaid(out, "alice", "[BuildEvent] Good luck with your plot!");
		assertSaid(out, "alice", "[BuildEvent] Your plot is now marked as finished.");
		assertSaid(out, "alice", "[BuildEvent] You are not standing on a plot.");
		assertSaid(out, "bob", "[BuildEvent] There are no finished plots yet.");
	}

	@Test
	public void contactsAndPlotStateComeBackAfterReloadAndRestart() throws Exception {
		StandInServer server = server();
		// reload keeps the review state and the contact within one run.
		String out = server.run(CLAIMED + """
				alice /ready
				alice /contact Email alice@example.org
				bob /accept
				reload
				alice /unready
				/contact see alice
				""");
		assertSaid(out, "alice", "[BuildEvent] This plot has already been reviewed.");
		assertSaid(out, "CONSOLE", "Email: alice@example.org");
		// A second run on the same folder acts as a restart. The claim in CLAIMED meets a plot the
		// plot plug-in has already stored as owned, and the review state and contact are still
		// there. After dispose and reload, /tpr finds no plot.
		out = server.run(CLAIMED + """
				alice /unready
				/contact see alice
				dispose alice
				reload
				bob /tpr
				""");
		assertSaid(out, "alice", "[BuildEvent] This plot has already been reviewed.");
		assertSaid(out, "CONSOLE", "Email: alice@example.org");
		assertSaid(out, "bob", "[BuildEvent] There are no finished plots yet.");
	}
}
