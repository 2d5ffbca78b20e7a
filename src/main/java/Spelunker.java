import info.gridworld.actor.Actor;
import info.gridworld.grid.Grid;
import info.gridworld.grid.Location;

import java.util.Random;

/**
 * A scientist that also turns into a GeologistHulk after turnThreshold turns in a row without a
 * move.
 */
public class Spelunker extends MadScientist implements Claustrophobia
{
	// for Spelunker claustrophobia:
	public int turnCount;
	public int turnThreshold;
	
	public Spelunker(Random myRNG) {
		super(myRNG);
		turnCount = 0;
		turnThreshold = 7; // Spelunker makes the Hulk transition on 7th consecutive turn
	}

	public Spelunker(Random myRNG, int turnTh) {
		super(myRNG);
		turnCount = 0;
		turnThreshold = turnTh;
	}
	
	public Spelunker(GeologistHulk geologistHulk)
	{
		super(geologistHulk.getRNG());
		setDirection(geologistHulk.getDirection());
		angerLevel = 0;
		calmingSteps = 20;
		computeColor(angerLevel);
		stepCount = 0;
		isInCorner = false;
		turnCount = 0;
		// The threshold carries over, so a Spelunker made from a hulk keeps the same tolerance.
		turnThreshold = geologistHulk.turnThreshold;
	}

	@Override
	public void act()
	{
		// This calls its own turn(), not the inherited one, so blocked steps count toward the
		// threshold.
		if (super.canMove())
			move();
		else 
			turn();
	}


	@Override
	public void turn()
	{
		// MadScientist's turn still applies corner cooling.
		super.turn();
		turnCount += 1;
		expressAnxiety(turnCount); // anxiety grows with each consecutive turn
	}


	// Spelunker calms down when she moves, turns count reset to zero
	@Override
	public void move()
	{
		super.move();
		// Any successful move ends the run of consecutive turns.
		turnCount = 0;
	}


	@Override
	public void expressAnxiety(int tightness)
	{
		Grid<Actor> myGrid = getGrid();
		Location myLocn = getLocation();
		DirtDauberDriver.runningDialog += "\tBruce turnCount: " + turnCount + "/" + this.turnThreshold + "\n"; // running display output		
		System.out.println("turnCount = " + turnCount + "/" + this.turnThreshold);
		// With the default threshold of 7, the seventh blocked turn in a row triggers the change.
		// Grid and location are read first because removal clears them.
		if (turnCount >= turnThreshold) // enough consecutive turns triggers rage
		{
			GeologistHulk myHulk = new GeologistHulk(this);
			removeSelfFromGrid();
			myHulk.putSelfInGrid(myGrid, myLocn);
			DirtDauberDriver.runningDialog += "\tEnter the Hulk!\n";
		}
	}

	
	public int getTurnCount()
	{
		return turnCount;
	}

	
	public void setTurnCount(int x)
	{
		turnCount = x;
	}


}
