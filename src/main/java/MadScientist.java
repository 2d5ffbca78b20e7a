import info.gridworld.actor.Actor;
import info.gridworld.actor.Rock;
import info.gridworld.grid.Grid;
import info.gridworld.grid.Location;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Random;

/**
 * A Human whose anger, capped at 5 but allowed to go negative, sets its color and turns it into a
 * Hulk once it reaches 5.
 */
public class MadScientist extends Human implements SuperPowers
{
	protected int angerLevel;
	protected boolean isInCorner;
	private Location previousCorner;
	protected int stepCount;
	private int redTint;
	private int greenTint;
	private int blueTint;
	/**
	 * Must stay above zero, since move() takes stepCount modulo this value.
	 */
	protected int calmingSteps; // how many steps before a step of calming/reducing anger/anxiety


	public MadScientist(Random myRNG)
	{
		super(myRNG);
		angerLevel = 0;
		calmingSteps = 20; // how many steps till anger/anxiety reduced by 1
		computeColor(angerLevel);
		stepCount = 0;
		isInCorner = false;
	}
	
	public MadScientist(Hulk hulk)
	{
		super(hulk.getRNG());
		setDirection(hulk.getDirection());
		angerLevel = 0;
		calmingSteps = 20;
		computeColor(angerLevel);
		stepCount = 0;
		isInCorner = false;
	}

	@Override
	public void act()
	{
		DirtDauberDriver.runningDialog += "\tScientist anger = " + angerLevel + "\n";
		DirtDauberDriver.angerLog += DirtDauberDriver.driverCount + "," + angerLevel + "\n";
		// super.turn() skips this class's turn(), so a blocked scientist turning here gets no
		// corner cooling.
		if (super.canMove())
			move();
		else
			super.turn();
	}

	@Override
	public void move()
	{
		super.move();
		stepCount ++; 
		// With calmingSteps 20, anger drops by one on steps 20, 40 and 60. A witch resets
		// stepCount, which restarts that count. Anger at or below zero is never lowered this way.
		if (stepCount % calmingSteps == 0 && angerLevel > 0)
		{
			angerLevel -= 1;
			computeColor(angerLevel);
			System.out.println("Walked off some anger..." + angerLevel);
			DirtDauberDriver.runningDialog += "\tScientist walking off anger: " + angerLevel + "\n";
		}		
		// This runs after the step, so neighbors and corners are judged at the new location.
		moveWithPowers();
	}

	@Override
	public void turn()
	{
		super.turn();
		Location myLocn = getLocation();
		Grid<Actor> myGrid = getGrid();
		if ( reportCorner(myGrid, myLocn) > -1) // check current location for corner; if corner
		{
			angerLevel -= 1; // turning reduces anger/anxiety
			DirtDauberDriver.runningDialog += "\tScientist turning in corner; anger/anxiety: " + angerLevel + "\n";
			System.out.println("Turn turn turn: " + angerLevel);
			computeColor(angerLevel);
			isInCorner = true;
		}
	}

	@Override
	public void moveWithPowers()
	{
		// scientist reacts only to those adjacent to her
		ArrayList<Actor> myNeighbors = getAllNeighbors();
		// Neighbors go first so that anger from a witch counts toward the Hulk check below.
		affectNeighbors(myNeighbors);
		// Grid and location are read before any removal, because a removed actor no longer has
		// them.
		Grid<Actor> myGrid = getGrid();
		Location myLocn = getLocation();
		// as anger builds, make "the jump to hulkdom" 
		if (angerLevel >= 5) 
		{
			Hulk myHulk = new Hulk(this);
			removeSelfFromGrid();
			myHulk.putSelfInGrid(myGrid, myLocn);
			DirtDauberDriver.runningDialog += "\tEnter the Hulk!\n";
		}
		// Anger has no floor here. Each step spent in a corner lowers it by one, and it goes below
		// zero if the scientist stays.
		if ( reportCorner(myGrid, myLocn) > -1 ) // check current location for corner; if corner
		{
			angerLevel -= 1; // resting in a corner reduces anger/anxiety
			DirtDauberDriver.runningDialog += "\tScientist cooling in corner; anger/anxiety: " + angerLevel + "\n";
			System.out.println("Deep cleansing breaths in the corner: " + angerLevel);
			computeColor(angerLevel);
			isInCorner = true;
		}
		else if (isInCorner)
		{
			// leaving a corner drops a rock into it
			System.out.println("---escaping corner...");
			DirtDauberDriver.runningDialog += "\tScientist escaped corner, anger/anxiety = : " + angerLevel + "\n";
			isInCorner = false;
			Rock myRock = new Rock();
			// previousCorner was set by the last reportCorner call that found a corner, so the
			// rock lands in the corner just left.
			myRock.putSelfInGrid(myGrid, previousCorner);
		}
	}

	// get the location of the current corner with an associated flag:
	// 0 for NW (top left), 1 for NE (top right), 2 for SE (bottom right), 3 for SW (bottom left), and
	// -1 if not in a corner
	public int reportCorner(Grid<Actor> grid, Location myLocn)
	{
		// This also records previousCorner whenever the location is a corner. On a one-row or
		// one-column grid several corners coincide, and the first match in NW, NE, SE, SW order
		// wins.
		int cornerNum = -1; // if not in corner, then cornerNum remains -1
		Location NW_CORNER = new Location (0, 0);
		Location NE_CORNER = new Location (0, (grid.getNumCols()-1));
		Location SE_CORNER = new Location ((grid.getNumRows()-1), (grid.getNumCols()-1));
		Location SW_CORNER = new Location ((grid.getNumRows()-1), 0); // lower left (southwest)
		if (myLocn.equals(NW_CORNER))
		{
			cornerNum = 0;
			previousCorner = NW_CORNER;
		}
		else if (myLocn.equals(NE_CORNER))
		{
			cornerNum = 1;
			previousCorner = NE_CORNER;
		}
		else if (myLocn.equals(SE_CORNER))
		{
			cornerNum = 2;
			previousCorner = SE_CORNER;
		}
		else if (myLocn.equals(SW_CORNER))
		{
			cornerNum = 3;
			previousCorner = SW_CORNER;
		}
		return cornerNum;
	}

	@Override
	public Actor getInlineNeighbor()
	{
		Location myLocn = getLocation();
		int myDirn = getDirection();
		Grid<Actor> grid = getGrid();
		Location next = myLocn.getAdjacentLocation(myDirn);
		return grid.get(next);
	}

	@Override
	public ArrayList<Actor> getAllNeighbors()
	{
		Location myLocn = getLocation();
		Grid<Actor> grid = getGrid();
		return grid.getNeighbors(myLocn);
	}

	@Override
	public void affectNeighbor(Actor actor)
	{
	}

		
	@Override
	public void affectNeighbors(ArrayList<Actor> neighbors)
	{
		// adjacent WhiteWitches raise anger
		// adjacent portals (cloner) reset negative anger to 0
		for (Actor x : neighbors)
		{
			if (x instanceof WhiteWitch)
			{
				// Two adjacent witches in one step add two.
				angerLevel += 1;
				stepCount = 0; // restarts the calming step count
				if (angerLevel > 5) // upper limit on anger is 5
					angerLevel = 5; // WhiteWitch cannot make angerLevel go beyond 5
				System.out.println("You wouldn't like me when I'm angry..." + angerLevel);
				DirtDauberDriver.runningDialog += "\tScientist angered by witch: " + angerLevel + "\n";
				computeColor(angerLevel);
			}
			// This is checked for every neighbor, after the witch check, so a portal only lifts a
			// negative level to 0 and never lowers a positive one.
			if (x instanceof Portal && angerLevel < 0)
			{
				angerLevel = 0;
				computeColor(angerLevel);
				DirtDauberDriver.runningDialog += "\tScientist negative anger zeroed by portal; anger/anxiety: " + angerLevel + "\n";
				System.out.println("Mellowed Scientist hit cloning booth: anger reset to zero");
			}
		}
	}
	
	public int getAngerLevel()
	{
		return angerLevel;
	}

	public void setAngerLevel(int x)
	{
		angerLevel = x;
		// Only the top is capped; a negative value is kept and colored as level 0.
		if (angerLevel > 5) // enforce max level
			angerLevel = 5;
		computeColor(angerLevel);
	}
	

	/**
	 * Levels 0 to 5 give ever lower green and blue; any other level falls back to the level-0
	 * color.
	 */
	protected void computeColor(int level)
	{ 
		// the darker I turn, the angrier I get
		switch(level) {
			case 0: 
				redTint = 255;
				greenTint = 195;
				blueTint = 185;
				break;
			case 1: 
				redTint = 255;
				greenTint = 165;
				blueTint = 165;
				break;
			case 2: 
				redTint = 255;
				greenTint = 125;
				blueTint = 125;
				break;
			case 3: 
				redTint = 255;
				greenTint = 100;
				blueTint = 100;
				break;
			case 4: 
				redTint = 255;
				greenTint = 75;
				blueTint = 75;
				break;
			case 5: 
				redTint = 255;
				greenTint = 55;
				blueTint = 55;
				break;
			default: 
				redTint = 255;
				greenTint = 195;
				blueTint = 185;
				break;
		}
		this.setColor(new Color(redTint, greenTint, blueTint));
	}

}
