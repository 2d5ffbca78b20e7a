/*
 * A stronger Hulk made from a Spelunker. It keeps the Spelunker's turn counter and threshold and
 * starts with anger 7 out of 10. A move resets turnCount and a turn raises it. When turnCount
 * reaches turnThreshold, expressAnxiety runs affectNeighbors, which smashes nearby rocks once four
 * or more surround it. The inline rock ahead and nearby rocks are smashed as it moves. Each smash
 * lowers anger, and at 0 or below moveWithPowers swaps this Hulk back for a Spelunker on the same
 * cell. Rock smashing keeps DirtDauberDriver.rockCount in step.
 */
import info.gridworld.actor.Actor;
import info.gridworld.actor.Rock;
import info.gridworld.grid.Grid;
import info.gridworld.grid.Location;

import java.util.ArrayList;

public class GeologistHulk extends Hulk implements Claustrophobia
{
	public int turnCount;
	public int turnThreshold;

	public GeologistHulk(Spelunker spelunker)
	{
		super(spelunker);

		// Copying the counters means turns taken as a Spelunker still count toward feeling
		// trapped.
		this.turnCount = spelunker.turnCount;
		this.turnThreshold = spelunker.turnThreshold;

		this.angerLevel = 7;
		this.maxAnger = 10;
	}

	/**
	 * Reached through Hulk.move after each step. It replaces Hulk's version, so the result on exit
	 * is a Spelunker rather than a MadScientist.
	 */
	public void moveWithPowers()
	{
		Actor myTarget = getInlineNeighbor();
		affectNeighbor(myTarget);

		ArrayList<Actor> myNeighbors = getAllNeighbors();
		affectNeighbors(myNeighbors);

		if (angerLevel <= 0)
		{
			DirtDauberDriver.runningDialog += "\tHulk exits; anger/anxiety: " + angerLevel + "\n";
			// Grid and location are captured before removeSelfFromGrid, because a removed actor no
			// longer holds them.
			Grid<Actor> gr = getGrid();
			Spelunker spelunker = new Spelunker(this);
			Location locn = getLocation();

			removeSelfFromGrid();
			spelunker.putSelfInGrid(gr,locn);
		}
	}

	/**
	 * Overrides Hulk's witch and Spawner reaction, which therefore does not apply to this class.
	 */
	public void affectNeighbors( ArrayList<Actor> neighbors )
	{
		int numRockNeighbors = 0;
			
		/* 
		 * this loop counts rock neighbors
		*/	
		for (Actor x : neighbors )
			if( x instanceof Rock )
				numRockNeighbors++;

		System.out.println(numRockNeighbors + " numRockNeighbors now");

		// do something if overcrowded with rocks
		if (numRockNeighbors >= 4)
		{
			// With maxAnger 10 this means anger of at least 5. At 7 with 5 rocks around, all five
			// are smashed and anger falls to 2.
			if (angerLevel >= 0.5 * maxAnger)
			{
				DirtDauberDriver.runningDialog += "\tHulk overcrowded by " + numRockNeighbors + " rocks!; anger/anxiety: " + angerLevel + "\n";
				DirtDauberDriver.runningDialog += "\tHulk smash all rock neighbors!!!!; anger/anxiety: " + angerLevel + "\n";
				for (Actor actor : neighbors)
					if( actor instanceof Rock )
					{
						actor.removeSelfFromGrid();
						DirtDauberDriver.rockCount--;
						angerLevel--;
						DirtDauberDriver.runningDialog += "\tBAMM!!; anger/anxiety: " + angerLevel + "\n";
						computeColor(angerLevel);
					}

				
			}
			else
			{
				/*
				 * Otherwise, smash one random
				 * rock neighbor
				*/
				Actor myActor = null;

				// The loop stops only on a Rock. This branch is reached only with four or more
				// rock neighbors, so one is always found.
				boolean test = false;
				do   /* get a random rock neighbor */
				{ 
					int randomRock = TCAMath.getRandom(getRNG(),0,neighbors.size()-1);
					myActor = neighbors.get(randomRock);
					if( myActor instanceof Rock )
						test = false;
					else
						test = true; 
				} while (test);

				myActor.removeSelfFromGrid();
				angerLevel--;
				DirtDauberDriver.runningDialog += "\tHulk smash single random rock neighbor!; anger/anxiety: " + angerLevel + "\n";
				DirtDauberDriver.rockCount--;

				computeColor(angerLevel);
			}
		}

		// Calls this class's canMove, which can itself smash the rock ahead or max out anger when
		// facing a DirtDauber.
		if (!canMove())
			DirtDauberDriver.runningDialog += "\tHulk can't move?!; anger/anxiety: " + angerLevel + "\n";
	}

	/**
	 * Unlike the inherited check, a rock ahead counts as passable. It is removed here as a side
	 * effect, lowering anger and rockCount.
	 */
	public boolean canMove()
	{
	    Grid<Actor> gr = getGrid();
	    if (gr == null)
	        return false;
	    Location locn = getLocation();
	    Location next = locn.getAdjacentLocation(getDirection());
	    if (!gr.isValid(next))
	        return false;

	    Actor neighbor = gr.get(next);
	    if( neighbor instanceof Rock )
	    {
			this.angerLevel--;
			neighbor.removeSelfFromGrid();
			DirtDauberDriver.rockCount--;
			DirtDauberDriver.runningDialog += "\tHulk smash lineofsight rock; anger/anxiety: " + angerLevel + "\n";
	    }

	    if( neighbor instanceof DirtDauber )
	    {
			// Facing a DirtDauber sets anger to the maximum, 10.
			this.angerLevel = this.maxAnger;
			DirtDauberDriver.runningDialog += "\tHulk hates Dave!! ARGH!!!!; anger/anxiety: " + angerLevel + "\n";
			computeColor(angerLevel);
	    }

	    return (neighbor == null) || (neighbor instanceof Rock);
	}

	public void act()
	{
	    // Uses the inherited check, not the rock-smashing override above.
	    if (super.canMove())
	        move();
	    else
	        turn();
		// One line of "step,anger" per act, keyed to the step count that DirtDauber advances.
		DirtDauberDriver.angerLogH += DirtDauberDriver.driverCount + "," + angerLevel + "\n";
	}	

	public void turn()
	{
		super.turn();

		// Consecutive turns accumulate until a successful move resets them.
		turnCount++;
		expressAnxiety(turnCount);
	}

	public void move()
	{
		super.move();

		turnCount = 0;
	}

	public void expressAnxiety(int tightness)
	{
		DirtDauberDriver.runningDialog += "\tHulk turnCount: " + turnCount + "/" + turnThreshold + "\n";
		System.out.println("turnCount = " + turnCount + "/" + turnThreshold);

		// With a threshold of 6, the sixth turn in a row triggers the neighbor check, and so does
		// every turn after it until a move.
		if ((this.turnCount >= this.turnThreshold))
		{
			DirtDauberDriver.runningDialog += "\tHulk feels trapped like rat!: " + turnCount + "/" + turnThreshold + "\n";
			ArrayList<Actor> myNeighbors = getAllNeighbors();
			affectNeighbors(myNeighbors);
		}
	}

	public int getTurnCount()
	{
		return this.turnCount;
	}
}
