/*
 * A colored agent whose anger level drives both its color and its life span. After each step,
 * moveWithPowers smashes a Statue or Rock directly ahead. It then adjusts anger for nearby
 * WhiteWitch (up, capped at 5) and Spawner (down, floored at 1) actors. When smashing drives anger
 * to 0 or below, a MadScientist takes its cell. Every change to anger goes through computeColor so
 * the tint follows the level. Smashes and per-act anger readings are written to DirtDauberDriver's
 * shared counters and logs.
 */
import info.gridworld.actor.Actor;
import info.gridworld.actor.Rock;
import info.gridworld.grid.Grid;
import info.gridworld.grid.Location;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Random;

public class Hulk extends FreeElasticAgent implements SuperPowers
{
	/**
	 * Usually kept between 0 and maxAnger. The direct decrements in smashing can push it below 0.
	 */
	protected int angerLevel;
	private int redTint;
	private int greenTint;
	private int blueTint;
	protected int maxAnger;

	public Hulk()
	{
		super();
		// starting values
		this.angerLevel = 5;
		// Color is set from anger first. The tint fields assigned after it only hold values until
		// the next computeColor call.
		computeColor(this.angerLevel);

		this.greenTint = 150;
		this.redTint = 100;
		this.blueTint = 100;

		shouldShowPath = false;

		this.maxAnger = 5;
	}

	public Hulk(Random myRNG)
	{
		this();

		setRNG(myRNG);
				
		initializeDirection();

		this.angerLevel = 5;
		this.maxAnger = 5;
		computeColor(this.angerLevel);
	}

	public Hulk(Random myRNG, boolean showPathStatus)
	{
		this(myRNG);

		shouldShowPath = showPathStatus;
		initializeDirection();

		this.angerLevel = 5;
		this.maxAnger = 5;
		computeColor(this.angerLevel);
	}

	/**
	 * Does not chain to this(), so the RNG and direction come from the scientist instead of
	 * initializeDirection.
	 */
	public Hulk(MadScientist ms)
	{
		this.setRNG(ms.getRNG());
		this.setDirection(ms.getDirection());

		this.angerLevel = 5;
		this.maxAnger = 5;
		computeColor(this.angerLevel);
	}

	/**
	 * Maps anger to an RGB tint, from greenish at 5 to pinkish at 0 or 1. For example, anger 3
	 * gives (140,130,120). The default case covers values below 0 and above 5.
	 */
	protected void computeColor(int anger)
	{

		switch(anger)
		{
			case 0:
			case 1:
				this.redTint = 180;
				this.greenTint = 110;
				this.blueTint = 140;
				break;

			case 2:
				this.redTint = 160;
				this.greenTint = 120;
				this.blueTint = 130;
				break;

			case 3:
				this.redTint = 140;
				this.greenTint = 130;
				this.blueTint = 120;
				break;

			case 4:
				this.redTint = 120;
				this.greenTint = 140;
				this.blueTint = 110;
				break;

			case 5:
				this.redTint = 100;
				this.greenTint = 150;
				this.blueTint = 100;
				break;

			default:
				this.redTint = 180;
				this.greenTint = 110;
				this.blueTint = 140;
				break;
		}

		// Checks the field rather than the argument, so any level above 5 shows the level-5 green.
		if( this.angerLevel > 5 )
		{
			this.redTint = 100;
			this.greenTint = 150;
			this.blueTint = 100;
		}

		setColor(new Color(this.redTint,this.greenTint,this.blueTint));

	}

	public void act()
	{
		DirtDauberDriver.runningDialog += "\tHulk anger = " + this.angerLevel + "\n";
		DirtDauberDriver.angerLog += DirtDauberDriver.driverCount + "," + this.angerLevel + "\n";
	    if (super.canMove())
	        move();
	    else
	        super.turn();
	}

	/**
	 * The powers run after the step, so they act on the cells around the new position.
	 */
	public void move()
	{
		super.move();
		moveWithPowers();
	}

	public void moveWithPowers()
	{
		Actor myTarget = getInlineNeighbor();
		affectNeighbor(myTarget);

		ArrayList<Actor> myNeighbors = getAllNeighbors();
		affectNeighbors(myNeighbors);

		if (angerLevel <= 0)
		{
			DirtDauberDriver.runningDialog += "\tHulk exits: " + angerLevel + "\n";
			// Grid and location are saved before removal, because a removed actor no longer holds
			// them.
			Grid<Actor> gr = getGrid();
			MadScientist albert = new MadScientist(this);
			Location locn = getLocation();

			removeSelfFromGrid();
			albert.putSelfInGrid(gr,locn);
		}
	}

	public Actor getInlineNeighbor()
	{
		Location myLocn = getLocation();
		int myDirn = getDirection();
		Grid<Actor> gr = getGrid();

		Location next = myLocn.getAdjacentLocation(myDirn);
		return gr.get(next);
	}

	public ArrayList<Actor> getAllNeighbors()
	{
		Location myLocn = getLocation();
		Grid<Actor> gr = getGrid();

		return gr.getNeighbors(myLocn);
	}

	/**
	 * Only Statues and Rocks are smashed. Each costs one anger point and lowers the matching
	 * driver counter.
	 */
	public void affectNeighbor( Actor target )
	{
		if( (target instanceof Statue) || (target instanceof Rock) )
		{
			target.removeSelfFromGrid();
			this.angerLevel--;

			if( target instanceof Statue )
			{
				DirtDauberDriver.statueCount--;
				DirtDauberDriver.runningDialog += "\tHulk smashes statue: " + angerLevel + "\n";
			}
			else
			{
				DirtDauberDriver.runningDialog += "\tHulk smashes rock neighbor; anger/anxiety: " + angerLevel + "\n";
				DirtDauberDriver.rockCount--;
			}

			System.out.println("hulk smash! + angerLevel = " + angerLevel);
			computeColor(angerLevel);
		}
	}

	public void affectNeighbors( ArrayList<Actor> neighbors )
	{
		for (Actor x : neighbors )
		{
			if( x instanceof WhiteWitch )
			{
				this.angerLevel++;
				// Witches raise anger by one per witch, up to 5. Three witches at anger 4 still
				// leave it at 5.
				if( angerLevel > 5 )
					angerLevel = 5;
				DirtDauberDriver.runningDialog += "\tHulk angered by witch: " + angerLevel + "\n";
				System.out.println("You're making me angry..." + angerLevel);
				computeColor(angerLevel);
			}
			else if( x instanceof Spawner )
			{
				this.angerLevel--;
				// Spawners never lower anger below 1, so only smashing can bring the Hulk to the
				// exit level of 0.
				if( angerLevel < 1 )
					angerLevel = 1;
				DirtDauberDriver.runningDialog += "\tHulk calmed by Spawner: " + angerLevel + "\n";
				System.out.println("You are calming me..." + angerLevel);
				computeColor(angerLevel);
			}	
		}
	}

	public int getAngerLevel()
	{
		return this.angerLevel;
	}

	/**
	 * Clamps to the range 0 to maxAnger: 9 becomes 5 with the default max, and -2 becomes 0.
	 */
	public void setAngerLevel( int x )
	{
		if( x < 0 )
			x = 0;
		if( x > maxAnger)
			x = maxAnger;
		this.angerLevel = x;
		computeColor(this.angerLevel);
	}
}
