/*
 * A wasp-like agent that walks in a straight line, bouncing off walls and corners, and leaves a
 * gray Rock behind it every few steps. The constructors set its RNG and starting direction. act
 * then moves or turns. On each move, move drops a rock at the cell just left when the step count
 * hits a multiple of frequency. After every act, watchDriver advances the shared step counter in
 * DirtDauberDriver and appends a line to each of its logs.
 */
import info.gridworld.actor.Actor;
import info.gridworld.actor.Rock;
import info.gridworld.grid.Grid;
import info.gridworld.grid.Location;

import java.awt.Color;
import java.util.Random;

public class DirtDauber extends FreeElasticAgent implements Sentinel
{
	/**
	 * Counts calls to move, not calls to act; a turn does not advance it.
	 */
	public int stepCount;
	/**
	 * The number of moves between dropped rocks; 0 turns rock dropping off.
	 */
	public int frequency;
	
	public DirtDauber() 
	{
		super();
		shouldShowPath = true;
		setColor(Color.orange);
		stepCount = 0;
		frequency = 5;
	}

	public DirtDauber(Random myRNG) 
	{
		this();
		
		setRNG(myRNG);
				
		initializeDirection();
	}

	public DirtDauber(Random myRNG, int freq) 
	{
		this();
		
		setRNG(myRNG);
				
		initializeDirection();
		
		// A frequency of 0 disables the path, so the modulo in move is never reached with a zero
		// divisor.
		this.frequency = freq;
		if( this.frequency == 0 )
		 	shouldShowPath = false;
	}

	public void act()
	{
		if (super.canMove())
				move();
		else
			super.turn();
		
		// Runs after every act, whether the dauber moved or turned, so each act advances the
		// simulation clock once.
		watchDriver();
	}

	public void move()
	{
		stepCount++;

		// The location is read before moveTo so the rock lands on the cell being vacated.
		Grid<Actor> gr = getGrid();

		if (gr == null)
			return;

		/* 
		 * check to make sure the location in front is valid
		 * i.e., it is not a border of the grid world
		 */
		Location locn = getLocation();
		Location next = locn.getAdjacentLocation(getDirection());

		int corner = reportCorner(getGrid(), next);
		int wall = reportWall(getGrid(), next);

		// A result above -1 means a corner or wall lies ahead; a corner is handled before a wall.
		if (corner > -1)
			escapeCorner(getGrid(), corner);
		else if (wall > -1)
			bounceOffWall(getGrid(), wall);

		if (gr.isValid(next))
			moveTo(next);
		else
			removeSelfFromGrid();

		// With frequency 3, rocks drop on moves 3, 6, 9 and so on.
		if( shouldShowPath )
			if( stepCount % frequency == 0 )
			{
				Rock rock = new Rock(Color.gray);
				DirtDauberDriver.rockCount++;
				rock.putSelfInGrid(gr,locn);
			}
	}

	public void setFrequency(int x)
	{
		this.frequency = x;
		if( frequency == 0 )
		 	shouldShowPath = false;
		else
			shouldShowPath = true;
	}

	/**
	 * driverCount serves as the simulation step number. It is static, so every dauber on the grid
	 * advances it, and each log gets one "step,count" line per call.
	 */
	public void watchDriver()
	{
		DirtDauberDriver.driverCount++;
		DirtDauberDriver.runningDialog += "Step Count: " + DirtDauberDriver.driverCount + ", rCount: " + DirtDauberDriver.rockCount + "\n";
		DirtDauberDriver.humanLog += DirtDauberDriver.driverCount +  "," + DirtDauberDriver.humanCount + "\n";
		DirtDauberDriver.statueLog += DirtDauberDriver.driverCount + "," + DirtDauberDriver.statueCount + "\n";
		DirtDauberDriver.rockLog += DirtDauberDriver.driverCount + ", " + DirtDauberDriver.rockCount + "\n";
	}

	public int getDriverCount()
	{
		return DirtDauberDriver.driverCount;
	}
}
