/*
 * A gray free-moving agent that turns Humans it faces into Statues. After each move it checks the
 * cell directly ahead. If that cell holds a Human that is neither a MadScientist nor already a
 * Statue, a Statue made from it takes its place, and one is moved from the human count to the
 * statue count.
 */
import info.gridworld.actor.Actor;
import info.gridworld.grid.Grid;
import info.gridworld.grid.Location;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Random;

public class WhiteWitch extends FreeElasticAgent implements SuperPowers
{

	public WhiteWitch()
	{
		setColor(Color.GRAY);
		shouldShowPath = false;
	}

	
	public WhiteWitch(Random myRNG)
	{
		this();
		setRNG(myRNG);
		initializeDirection();
	}

	
	public WhiteWitch(Random myRNG, boolean showPathStatus)
	{
		this(myRNG);
		shouldShowPath = showPathStatus;
		initializeDirection();
	}

	
	@Override
	public void move()
	{
		super.move();
		moveWithPowers();
	}
	
	
	@Override
	public void moveWithPowers()
	{
		Actor myTarget = getInlineNeighbor();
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
		// With no neighbour list and an empty affectNeighbors, the witch acts only on the single
		// cell it faces.
		return null;
	}

	
	@Override
	public void affectNeighbor(Actor actor)
	{
		// turns a plain Human in front of the witch into a Statue
		if (actor instanceof Human && !(actor instanceof MadScientist) && !(actor instanceof Statue))
			{
				Grid<Actor> myGrid = getGrid();
				Location statueLocn = actor.getLocation();
				// GridWorld's putSelfInGrid removes whatever already sits at the location, so the
				// Statue replaces the Human there.
				Statue statue = new Statue((Human)actor);
				statue.putSelfInGrid(myGrid,statueLocn);
				DirtDauberDriver.statueCount += 1;
				DirtDauberDriver.humanCount -= 1;
				DirtDauberDriver.runningDialog += "\tWitch zaps human!\n";
			}
	}

	
	@Override
	public void affectNeighbors(ArrayList<Actor> neighbors)
	{
	}

}
