/*
 * Builds and launches a seeded simulation. It reads a seed and resets the shared counters and
 * logs. It places three Humans, a Spelunker and a DirtDauber on random free cells, then puts a
 * Portal at (4,4). Every random draw comes from one Random in a fixed order, so the same seed
 * reproduces the same layout. The public static counters and log strings are shared state that the
 * agents update while the world runs.
 */
import info.gridworld.actor.ActorWorld;
import info.gridworld.grid.Location;

import java.awt.Color;
import java.util.Random;

public class DirtDauberDriver 
{
	/**
	 * Read once from the user; it is also written into runningDialog.
	 */
	private static int seed;
	private static Random rng;
	/**
	 * Only increases here as Humans are placed.
	 */
	public static int humanCount;
	public static int rockCount;
	public static int statueCount;
	public static String runningDialog;
	public static int driverCount;
	public static String angerLog;
	public static String rockLog;
	public static String humanLog;
	public static String angerLogH;
	public static String angerLogS;
	public static String statueLog;

	/**
	 * Logs are reset before anything is appended, because agents later add to them with +=.
	 */
	public static void main(String[] args) 
	{
		TCAIO.simpleBoxTitle("DirtDauber",'D',2,true);
		
		seed = TCAIO.guiPromptInt("Enter a seed:","DirtDauber Driver");
		driverCount = 0;
		statueCount = 0;
		rockLog = "";
		humanLog = "";
		statueLog = "";
		angerLogH = "";
		angerLog = "";
		runningDialog = "";

		rng= new Random(seed);

		String timeStamp = TCADateTime.getDateTime();

		DirtDauberDriver.runningDialog += "DirtDauber Simulation: " + timeStamp;
		DirtDauberDriver.runningDialog += "\nSeed = " + seed;
		DirtDauberDriver.runningDialog += "\n\n";

		ActorWorld world = new ActorWorld();
		Location locn;
		
		int numHumans = 3;
		for (int i = 1; i <=numHumans; i++)
		{
			// Redraws until the cell is empty and not (4,4), which stays free for the Portal added
			// last.
			do
				locn = createLocation(rng);
			while (world.getGrid().get(locn) != null || locn.equals(new Location(4,4)));
			Human human = new Human(rng);
			human.setColor(new Color(244,195,160));
			world.add(locn, human);
			DirtDauberDriver.humanCount++;
			DirtDauberDriver.runningDialog += "Generic Human, enters!\n";
		}

		// Records the starting head count as step 0.
		DirtDauberDriver.humanLog += driverCount + "," + humanCount + "\n";

		Spelunker bruce = new Spelunker(rng,6);
		do
			locn = createLocation(rng);
		while (world.getGrid().get(locn) != null || locn.equals(new Location(4,4)));
		world.add(locn,bruce);
		DirtDauberDriver.runningDialog += "Bruce the Spelunker, enters!\n";
		// Logs the Spelunker's starting anger at step 0.
		DirtDauberDriver.angerLog += driverCount + "," + bruce.getAngerLevel() + "\n";

		// A rock every third move.
		DirtDauber dave = new DirtDauber(rng,3);
		DirtDauberDriver.runningDialog += "Dave the DirtDauber, enters!\n";
		do
			locn = createLocation(rng);
		while (world.getGrid().get(locn) != null || locn.equals(new Location(4,4)));
		world.add(locn,dave);

		Portal portal = new Portal();
		world.add(new Location(4,4),portal);
		DirtDauberDriver.runningDialog += "The Portal, enters!\n\n";

		DirtDauberDriver.runningDialog += "Let the simulation begin!\n\n";
		DirtDauberDriver.runningDialog += "Step Count: " + driverCount + ", rCount: " + rockCount + "\n";
		world.show();
	}

	/**
	 * Always draws from the class's seeded rng field, not from myRNG, so the draw order stays tied
	 * to the seed. The row and column use bounds 0 and 9, matching the default 10 by 10 ActorWorld
	 * grid.
	 */
	public static Location createLocation(Random myRNG)
	{
		int row = TCAMath.getRandom(rng,0,9);
		int colm = TCAMath.getRandom(rng,0,9);
		return new Location(row,colm);
	}
}
