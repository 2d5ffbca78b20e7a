import info.gridworld.actor.Actor;
import info.gridworld.grid.Grid;
import info.gridworld.grid.Location;

import java.util.Random;

/**
 * A wanderer that bounces off the walls and escapes the corners, so that after any move the square
 * ahead lies inside the grid. With shouldShowPath it leaves a Flag of its color on each square it
 * leaves.
 */
public class FreeElasticAgent extends Actor
{
	protected boolean shouldShowPath;
	private Random rng;

	public void setRNG(Random myRNG)
	{
		rng = myRNG;
	}

	public Random getRNG()
	{
		return rng;
	}

	/**
	 * One of the eight headings 0, 45, ... 315.
	 */
	public void initializeDirection()
	{
		setDirection(45 * TCAMath.getRandom(rng, 0, 7));
	}

	@Override
	public void act()
	{
		if (canMove())
			move();
		else
			turn();
	}

	/**
	 * The square ahead must be in the grid and empty, or hold a path Flag that is not a Portal.
	 */
	public boolean canMove()
	{
		Grid<Actor> gr = getGrid();
		if (gr == null)
			return false;
		Location next = getLocation().getAdjacentLocation(getDirection());
		if (!gr.isValid(next))
			return false;
		Actor neighbor = gr.get(next);
		return neighbor == null || (neighbor instanceof Flag && !(neighbor instanceof Portal));
	}

	public void turn()
	{
		setDirection(getDirection() + 45);
	}

	public void move()
	{
		Grid<Actor> gr = getGrid();
		if (gr == null)
			return;
		Location locn = getLocation();
		Location next = locn.getAdjacentLocation(getDirection());

		int corner = reportCorner(gr, next);
		int wall = reportWall(gr, next);
		if (corner > -1)
			escapeCorner(gr, corner);
		else if (wall > -1)
			bounceOffWall(gr, wall);

		if (gr.isValid(next))
			moveTo(next);
		else
			removeSelfFromGrid();

		if (shouldShowPath)
		{
			Flag flag = new Flag();
			flag.setColor(getColor());
			flag.putSelfInGrid(gr, locn);
		}
	}

	/**
	 * 0 for NW, 1 for NE, 2 for SE, 3 for SW, -1 if the location is not a corner.
	 */
	public int reportCorner(Grid<Actor> grid, Location locn)
	{
		int lastRow = grid.getNumRows() - 1;
		int lastCol = grid.getNumCols() - 1;
		if (locn.getRow() == 0 && locn.getCol() == 0)
			return 0;
		if (locn.getRow() == 0 && locn.getCol() == lastCol)
			return 1;
		if (locn.getRow() == lastRow && locn.getCol() == lastCol)
			return 2;
		if (locn.getRow() == lastRow && locn.getCol() == 0)
			return 3;
		return -1;
	}

	/**
	 * 0 for the north wall, 1 east, 2 south, 3 west, -1 if the location is on none.
	 */
	public int reportWall(Grid<Actor> grid, Location locn)
	{
		if (locn.getRow() == 0)
			return 0;
		if (locn.getCol() == grid.getNumCols() - 1)
			return 1;
		if (locn.getRow() == grid.getNumRows() - 1)
			return 2;
		if (locn.getCol() == 0)
			return 3;
		return -1;
	}

	/**
	 * Faces diagonally away from the corner: NW 135, NE 225, SE 315, SW 45.
	 */
	public void escapeCorner(Grid<Actor> grid, int corner)
	{
		setDirection(135 + 90 * corner);
	}

	/**
	 * Reflects the heading off a north or south wall (d to 180 - d) or an east or west wall
	 * (d to 360 - d).
	 */
	public void bounceOffWall(Grid<Actor> grid, int wall)
	{
		if (wall == 0 || wall == 2)
			setDirection(180 - getDirection());
		else
			setDirection(360 - getDirection());
	}
}
