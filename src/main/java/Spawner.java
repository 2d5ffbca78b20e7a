/*
 * A pink free-moving agent that does the per-step bookkeeping and releases Humans at portals. Each
 * act first bumps the shared driver step count and appends that step's human and statue totals to
 * the static logs, then moves or turns. Only after a move does it look at the cell straight ahead.
 * If a Portal is there, a new randomly coloured Human goes into the first empty cell next to the
 * Spawner and is counted.
 */
import info.gridworld.actor.Actor;
import info.gridworld.grid.Grid;
import info.gridworld.grid.Location;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Random;

public class Spawner extends FreeElasticAgent implements SuperPowers
{
	public Spawner()
	{
		setColor(Color.PINK);
		// Paths are hidden by default; the three-argument constructor sets this flag again after
		// delegating here.
		shouldShowPath = false;
	}
	
	public Spawner(Random myRNG )
	{
		this();
		setRNG(myRNG);
		initializeDirection();
	}


	public Spawner(Random myRNG, boolean showPathStatus)
	{
		this(myRNG);
		shouldShowPath = showPathStatus;
		initializeDirection();
	}

	
	@Override
	public void act()
	{
		// The count goes up before anything is logged, so the first act logs step 1, not step 0.
		DirtDauberDriver.driverCount++; // increments count of driver steps
		DirtDauberDriver.runningDialog += "Step Count: " + DirtDauberDriver.driverCount + " -- " + "H: " + DirtDauberDriver.humanCount + ", S: " + DirtDauberDriver.statueCount + "\n"; // running display output with each step
		DirtDauberDriver.humanLog += DirtDauberDriver.driverCount + "," + DirtDauberDriver.humanCount + "\n" ; // keeping a running total per step
		DirtDauberDriver.statueLog += DirtDauberDriver.driverCount + "," + DirtDauberDriver.statueCount + "\n";
		
		if (super.canMove())
			move();
		else 
			super.turn();
	}

	
	@Override
	public void move()
	{
		super.move();
		// Powers apply only after a move, not after a turn, and they look at the cell ahead of the
		// new position.
		moveWithPowers();
	}

	
	@Override
	public void moveWithPowers()
	{		
		Actor myTarget = getInlineNeighbor();  //gets the actor in front of Spawner
		affectNeighbor(myTarget);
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
		if (actor instanceof Portal)
		{
			Grid<Actor> myGrid = getGrid();
			System.out.println("hit a portal, release a Human");
			Location myLocn = getLocation();
			// The first empty adjacent location becomes the birth place. With none, no Human is placed
			// or counted.
			ArrayList<Location> emptySpots = myGrid.getEmptyAdjacentLocations(myLocn);
			int numSpots = emptySpots.size();
			Location birthPlace = null;
			if (numSpots > 0)
				birthPlace = emptySpots.get(0);
			if (birthPlace != null)
			{
				Human human = new Human(getRNG());
				colorizeHuman(human);
				human.putSelfInGrid(myGrid, birthPlace);
				// The human count grows only when a Human was actually placed, so a Spawner with
				// no empty neighbours changes nothing.
				DirtDauberDriver.humanCount += 1;
				DirtDauberDriver.runningDialog += "\tSpawner released a Human\n";
			}
		}
	}

	
	@Override
	public void affectNeighbors(ArrayList<Actor> neighbors)
	{
	}

	
	public void colorizeHuman(Human human)
	{
		// Values 1 to 4 each choose a colour; any other value leaves the Human with the colour its
		// constructor gave it.
		int spinner = TCAMath.getRandom(getRNG(),1,4);
		switch ( spinner ) {
			case 1: //flesh color
				human.setColor(new Color(244,195,160));
				break;
			case 2: //red brick
				human.setColor(new Color(193,80,41));
				break;
			case 3: //brown                                                                                     
				human.setColor(new Color(101,57,1));                                                                            
				break; 
			case 4: //yellow
				human.setColor(new Color(220,219,119));
				break; 
			default: break;
		}
	}
}
