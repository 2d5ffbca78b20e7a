// Stand-in for the GridWorld framework's Actor, written from this program's calls; not the framework's own code.
package info.gridworld.actor;

import info.gridworld.grid.Grid;
import info.gridworld.grid.Location;

import java.awt.Color;

/**
 * Something that stands on one cell of a grid, faces a compass heading and acts once a step.
 */
public class Actor
{
	private Grid<Actor> grid;
	private Location location;
	private int direction;
	private Color color = Color.BLUE;

	/**
	 * Does nothing; subclasses give the behaviour.
	 */
	public void act()
	{
	}

	public Color getColor()
	{
		return color;
	}

	public void setColor(Color color)
	{
		this.color = color;
	}

	public int getDirection()
	{
		return direction;
	}

	/**
	 * Kept in 0..359.
	 */
	public void setDirection(int direction)
	{
		this.direction = (direction % 360 + 360) % 360;
	}

	public Grid<Actor> getGrid()
	{
		return grid;
	}

	public Location getLocation()
	{
		return location;
	}

	/**
	 * Whatever stands on that cell is taken off the grid first.
	 */
	public void putSelfInGrid(Grid<Actor> gr, Location locn)
	{
		Actor other = gr.get(locn);
		if (other != null)
			other.removeSelfFromGrid();
		gr.put(locn, this);
		grid = gr;
		location = locn;
	}

	public void removeSelfFromGrid()
	{
		grid.remove(location);
		grid = null;
		location = null;
	}

	/**
	 * Whatever stands on the new cell is taken off the grid first.
	 */
	public void moveTo(Location newLocation)
	{
		Grid<Actor> gr = grid;
		removeSelfFromGrid();
		putSelfInGrid(gr, newLocation);
	}
}
