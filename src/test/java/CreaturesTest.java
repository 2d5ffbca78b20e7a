/*
 * Tests each creature by putting it in a fresh ActorWorld's 10 x 10 grid, stepping the world and
 * checking grid contents, anger levels, turn counts and the static counters and log strings on
 * DirtDauberDriver. Those statics are shared by every creature and every test, so
 * resetWorldAndLogs runs before each test and is called again mid-test when a scenario needs a new
 * world. place is the only way actors enter, and it also records the grid, so grid stays null
 * until the first place call. ActorWorld.step acts occupants in row-major order, so within one
 * step an actor in an earlier row or column acts first and its log lines come first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import info.gridworld.actor.Actor;
import info.gridworld.actor.ActorWorld;
import info.gridworld.actor.Rock;
import info.gridworld.grid.Grid;
import info.gridworld.grid.Location;

import java.awt.Color;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

/**
 * Each creature's job, placed in an ActorWorld and stepped as the program does, with the shared
 * logs reset as DirtDauberDriver.main resets them.
 */
public class CreaturesTest
{
	/**
	 * Replaced before each test and by each explicit resetWorldAndLogs call, so no actor survives
	 * from one scenario into the next.
	 */
	private ActorWorld world;
	/**
	 * Taken from the last placed actor, so at() and fillAround() may only be used after a place
	 * call.
	 */
	private Grid<Actor> grid;

	@Before
	public void resetWorldAndLogs()
	{
		world = new ActorWorld();
		// These fields are static and every creature writes to them, so without zeroing them here
		// counts and exact log strings would carry over between tests and depend on test order.
		DirtDauberDriver.driverCount = 0;
		DirtDauberDriver.humanCount = 0;
		DirtDauberDriver.statueCount = 0;
		DirtDauberDriver.rockCount = 0;
		DirtDauberDriver.rockLog = "";
		DirtDauberDriver.humanLog = "";
		DirtDauberDriver.statueLog = "";
		DirtDauberDriver.angerLogH = "";
		DirtDauberDriver.angerLog = "";
		DirtDauberDriver.runningDialog = "";
	}

	/**
	 * Returns the same actor typed as T, so a test keeps subclass methods such as getAngerLevel
	 * without a cast.
	 */
	private <T extends Actor> T place(T actor, int row, int col, int direction)
	{
		world.add(new Location(row, col), actor);
		actor.setDirection(direction);
		grid = actor.getGrid();
		return actor;
	}

	/**
	 * Gives the occupant or null for an empty square.
	 */
	private Actor at(int row, int col)
	{
		return grid.get(new Location(row, col));
	}

	/**
	 * Puts a Rock on every empty adjacent square, so the actor has no free square to move into; on
	 * an edge or in a corner fewer squares exist and fewer rocks are added.
	 */
	private void fillAround(int row, int col)
	{
		for (Location locn : grid.getEmptyAdjacentLocations(new Location(row, col)))
			world.add(locn, new Rock());
	}

	/**
	 * String.split drops trailing empty strings, so "1,0\n2,0\n" counts 2 lines; an empty log
	 * still counts 1, because "".split gives one empty string.
	 */
	private int lines(String log)
	{
		return log.split("\n").length;
	}

	@Test
	public void dirtDauberDropsARockEveryThirdStepAndLogsEachAct()
	{
		// Frequency 3 here: the test expects a gray Rock on the square just left at steps 3, 6 and
		// 9 and nothing there at any other step.
		DirtDauber dave = place(new DirtDauber(new Random(3), 3), 4, 0, 90);
		for (int step = 1; step <= 9; step++)
		{
			Location left = dave.getLocation();
			world.step();
			// The square the dauber stood on before this step.
			Actor behind = grid.get(left);
			assertEquals(step % 3 == 0, behind instanceof Rock);
			if (behind != null)
				assertEquals(Color.gray, behind.getColor());
			// Integer division: at step 5 this expects 5 / 3 = 1 rock dropped so far.
			assertEquals(step / 3, DirtDauberDriver.rockCount);
		}
		assertEquals(9, DirtDauberDriver.driverCount);
		assertTrue(DirtDauberDriver.runningDialog.endsWith("Step Count: 9, rCount: 3\n"));
		// Each step appends one humanLog line that starts with the step number; no humans are
		// placed, so the second field is 0.
		assertTrue(DirtDauberDriver.humanLog.startsWith("1,0\n2,0\n") && DirtDauberDriver.humanLog.endsWith("9,0\n"));
		assertTrue(DirtDauberDriver.statueLog.endsWith("9,0\n"));
		// The rock log uses ", " with a space, unlike the human and statue logs, and its second
		// field tracks rockCount: 2 after step 8, 3 after step 9.
		assertTrue(DirtDauberDriver.rockLog.endsWith("8, 2\n9, 3\n"));
		assertEquals(9, lines(DirtDauberDriver.rockLog));

		// With frequency 0 no more rocks are expected, yet logging goes on: 9 + 6 steps give 15
		// humanLog lines.
		dave.setFrequency(0);
		for (int step = 1; step <= 6; step++)
			world.step();
		assertEquals(3, DirtDauberDriver.rockCount);
		assertEquals(15, lines(DirtDauberDriver.humanLog));
	}

	@Test
	public void spelunkerBecomesAGeologistHulkOnItsThresholdTurnInARow()
	{
		Spelunker bruce = place(new Spelunker(new Random(2), 3), 5, 5, 0);
		fillAround(5, 5);
		world.step();
		world.step();
		// Two blocked steps in a row leave turnCount at 2.
		assertEquals(2, bruce.getTurnCount());
		// Opening only the east square (5,6) lets the third step move there, and the expected
		// count drops back to 0.
		at(5, 6).removeSelfFromGrid();
		world.step();
		assertSame(bruce, at(5, 6));
		assertEquals(0, bruce.getTurnCount());

		fillAround(5, 6);
		world.step();
		world.step();
		assertSame(bruce, at(5, 6));
		// The third blocked step in a row equals the threshold 3 given at construction, and a
		// GeologistHulk takes the square.
		world.step();
		assertTrue(at(5, 6) instanceof GeologistHulk);
		// The threshold is carried from the Spelunker into the GeologistHulk.
		assertEquals(3, ((GeologistHulk) at(5, 6)).turnThreshold);
	}

	@Test
	public void geologistHulkSmashesCrowdingRocksHatesDaveAndCalmsIntoASpelunker()
	{
		// Three hulks in rows 2, 6 and 9 act in that order within one step; each setup uses rocks
		// at columns 2 and 4 above and below the hulk's row.
		GeologistHulk angry = place(new GeologistHulk(new Spelunker(new Random(4), 6)), 2, 2, 90);
		for (int col = 2; col <= 4; col += 2)
		{
			place(new Rock(), 1, col, 0);
			place(new Rock(), 3, col, 0);
		}
		GeologistHulk calmer = place(new GeologistHulk(new Spelunker(new Random(5), 6)), 6, 2, 90);
		calmer.setAngerLevel(4);
		for (int col = 2; col <= 4; col += 2)
		{
			place(new Rock(), 5, col, 0);
			place(new Rock(), 7, col, 0);
		}
		GeologistHulk hater = place(new GeologistHulk(new Spelunker(new Random(6), 6)), 9, 3, 90);
		place(new DirtDauber(new Random(7), 0), 9, 5, 90);
		// Eight rocks are placed and the count is set to match, so the drop to 3 means five rocks
		// were smashed: angry clears all four near it and calmer, with anger 4, removes one and
		// keeps three neighbours.
		DirtDauberDriver.rockCount = 8;

		world.step();

		assertEquals(3, angry.getAngerLevel());
		assertTrue(grid.getNeighbors(angry.getLocation()).isEmpty());
		assertEquals(3, calmer.getAngerLevel());
		assertEquals(3, grid.getNeighbors(calmer.getLocation()).size());
		assertEquals(3, DirtDauberDriver.rockCount);
		assertEquals(10, hater.getAngerLevel());
		// One line per hulk in row-major order; each starts with 0 because the DirtDauber at (9,5)
		// acts after the hulk at (9,3) and has not yet raised driverCount.
		assertEquals("0,3\n0,3\n0,10\n", DirtDauberDriver.angerLogH);

		angry.setAngerLevel(0);
		world.step();
		assertTrue(at(2, 4) instanceof Spelunker);
		// The calmed hulk turns back into a Spelunker with the threshold 6 of the Spelunker it was
		// built from.
		assertEquals(6, ((Spelunker) at(2, 4)).turnThreshold);

		resetWorldAndLogs();
		GeologistHulk trapped = place(new GeologistHulk(new Spelunker(new Random(29), 6)), 5, 5, 0);
		// One turn short of the threshold 6, with rocks ahead at (4,5) and at (4,6).
		trapped.turnCount = 5;
		place(new Rock(), 4, 5, 0);
		place(new Rock(), 4, 6, 0);
		DirtDauberDriver.rockCount = 2;
		world.step();
		assertNull(at(4, 6));
		// rockCount falls from 2 to 1 and (4,6) is empty afterwards.
		assertEquals(1, DirtDauberDriver.rockCount);
	}

	@Test
	public void madScientistIsAngeredByWitchesCalmedByCornersPortalsAndWalking()
	{
		MadScientist albert = place(new MadScientist(new Random(8)), 5, 5, 90);
		albert.setAngerLevel(4);
		place(new WhiteWitch(new Random(9)), 6, 6, 0);
		place(new WhiteWitch(new Random(10)), 6, 7, 0);
		// Heading 315 from (1,1) points at the corner square (0,0).
		MadScientist cornered = place(new MadScientist(new Random(11)), 1, 1, 315);
		world.step();
		assertEquals(5, albert.getAngerLevel());
		assertTrue(at(5, 6) instanceof Hulk);
		assertSame(cornered, at(0, 0));
		assertEquals(-1, cornered.getAngerLevel());
		// cornered in row 1 acts before albert in row 5; "0,4" has driverCount 0, since nothing
		// here raises it, and albert's starting anger 4.
		assertTrue(DirtDauberDriver.angerLog.contains("0,4\n"));

		place(new Portal(), 3, 3, 0);
		world.step();
		// After leaving the corner a Rock stands on (0,0).
		assertTrue(at(0, 0) instanceof Rock);
		assertSame(cornered, at(1, 1));
		world.step();
		assertSame(cornered, at(2, 2));
		assertEquals(0, cornered.getAngerLevel());

		resetWorldAndLogs();
		MadScientist walker = place(new MadScientist(new Random(12)), 4, 4, 90);
		walker.setAngerLevel(2);
		// 19 steps leave anger 2 unchanged; the twentieth step lowers it to 1.
		for (int step = 1; step < 20; step++)
			world.step();
		assertEquals(2, walker.getAngerLevel());
		world.step();
		assertEquals(1, walker.getAngerLevel());
	}

	@Test
	public void hulkSmashesWhatIsAheadIsCalmedBySpawnersAndBecomesAScientist()
	{
		Hulk hulk = place(new Hulk(new Random(13)), 5, 5, 90);
		Hulk calmed = place(new Hulk(new Random(14)), 1, 1, 90);
		calmed.setAngerLevel(2);
		place(new Spawner(new Random(15)), 2, 2, 0);
		place(new Spawner(new Random(16)), 2, 3, 0);
		place(new Statue(new Human(new Random(17))), 5, 7, 0);
		// Set to match the one Statue placed, so the drop to 0 counts the statue smashed.
		DirtDauberDriver.statueCount = 1;
		world.step();
		assertEquals(4, hulk.getAngerLevel());
		assertEquals(0, DirtDauberDriver.statueCount);
		assertEquals(1, calmed.getAngerLevel());
		assertSame(calmed, at(1, 2));

		place(new Rock(), 5, 8, 0);
		DirtDauberDriver.rockCount = 1;
		world.step();
		assertEquals(3, hulk.getAngerLevel());
		assertEquals(0, DirtDauberDriver.rockCount);

		hulk.setAngerLevel(1);
		place(new Rock(), 5, 9, 0);
		world.step();
		// With anger 1 and a rock at (5,9), the test expects a MadScientist at (5,8) after the
		// step.
		assertTrue(at(5, 8) instanceof MadScientist);

		// The setter clamps to 0..5: -3 reads back as 0 and 9 as 5.
		hulk.setAngerLevel(-3);
		assertEquals(0, hulk.getAngerLevel());
		hulk.setAngerLevel(9);
		assertEquals(5, hulk.getAngerLevel());
	}

	@Test
	public void whiteWitchTurnsOnlyPlainHumansToStatues()
	{
		place(new WhiteWitch(new Random(18)), 5, 5, 90);
		place(new Human(new Random(19)), 5, 7, 0);
		place(new WhiteWitch(new Random(20)), 2, 2, 90);
		MadScientist albert = place(new MadScientist(new Random(21)), 2, 4, 0);
		place(new WhiteWitch(new Random(22)), 8, 2, 90);
		Statue statue = place(new Statue(new Human(new Random(23))), 8, 4, 0);
		// Set to match the starting cast, so the changes count only what the witches do: one human
		// becomes a statue.
		DirtDauberDriver.humanCount = 2;
		DirtDauberDriver.statueCount = 1;
		world.step();
		assertTrue(at(5, 7) instanceof Statue);
		assertNotNull(albert.getGrid());
		assertSame(statue, at(8, 4));
		assertEquals(2, DirtDauberDriver.statueCount);
		assertEquals(1, DirtDauberDriver.humanCount);
	}

	@Test
	public void spawnerLogsEachActAndReleasesAHumanAtThePortal()
	{
		Spawner spawner = place(new Spawner(new Random(24)), 5, 5, 90);
		place(new Portal(), 5, 7, 0);
		world.step();
		assertEquals(1, DirtDauberDriver.driverCount);
		// The spawner logs counts taken before its release, so humanLog reads 0 though humanCount
		// is 1 after the step.
		assertEquals("Step Count: 1 -- H: 0, S: 0\n\tSpawner released a Human\n", DirtDauberDriver.runningDialog);
		assertEquals("1,0\n", DirtDauberDriver.humanLog);
		assertEquals("1,0\n", DirtDauberDriver.statueLog);
		assertEquals(1, DirtDauberDriver.humanCount);
		int released = 0;
		for (Actor neighbor : grid.getNeighbors(spawner.getLocation()))
			if (neighbor.getClass() == Human.class)
				released++;
		assertEquals(1, released);
	}

	@Test
	public void statuesAndFlagsStayAndPathFlagsCanBeSteppedOnButNotThePortal()
	{
		Statue statue = place(new Statue(new Human(new Random(25))), 0, 0, 0);
		Flag flag = place(new Flag(), 9, 9, 0);
		// true as second argument: the test expects a Flag in the hulk's color on each square it
		// leaves.
		Hulk hulk = place(new Hulk(new Random(26), true), 5, 5, 90);
		world.step();
		assertSame(hulk, at(5, 6));
		assertTrue(at(5, 5) instanceof Flag);
		assertEquals(hulk.getColor(), at(5, 5).getColor());

		// Facing west, the hulk moves back onto (5,5), where its own Flag stood, and a new Flag
		// appears on (5,6).
		hulk.setDirection(270);
		world.step();
		assertSame(hulk, at(5, 5));
		assertTrue(at(5, 6) instanceof Flag);

		// A Portal on the square ahead keeps the hulk at (5,5) this step.
		place(new Portal(), 5, 4, 0);
		world.step();
		assertSame(hulk, at(5, 5));
		assertFalse(at(5, 4) == hulk);
		assertSame(statue, at(0, 0));
		assertSame(flag, at(9, 9));
	}

	@Test
	public void portalShowsTheSharedLogsAsTheCreaturesWroteThem()
	{
		Spelunker bruce = place(new Spelunker(new Random(27), 6), 0, 5, 180);
		// Writes by hand the "driverCount,anger" line that DirtDauberDriver.main writes at start,
		// as DirtDauberDriverTest expects, since no driver runs here.
		DirtDauberDriver.angerLog += DirtDauberDriver.driverCount + "," + bruce.getAngerLevel() + "\n";
		place(new DirtDauber(new Random(28), 3), 2, 0, 90);
		Portal portal = place(new Portal(), 4, 4, 0);
		for (int step = 1; step <= 3; step++)
			world.step();
		// rCount reads 1 at step 3 because the frequency-3 dauber drops its first rock on that
		// step.
		assertEquals("Step Count: 1, rCount: 0\nStep Count: 2, rCount: 0\nStep Count: 3, rCount: 1\n", portal.showDialog());
		assertEquals("1,0\n2,0\n3,0\n", portal.showHumanLog());
		assertEquals("1,0\n2,0\n3,0\n", portal.showStatueLog());
		assertEquals("1, 0\n2, 0\n3, 1\n", portal.showRockLog());
		// Only the hand-written startup line: in these three steps no creature adds to angerLog,
		// and the scientist view shows the same text.
		assertEquals("0,0\n", portal.showAngerLog());
		assertEquals("0,0\n", portal.showScientistAngerLog());
		assertEquals("", portal.showHulkAngerLog());
	}
}
