// Stand-in for the GridWorld framework's bounded grid, written from this program's calls; not the framework's own code.
package info.gridworld.grid;

import java.util.ArrayList;

/**
 * A bounded grid of rows x columns holding at most one occupant a cell.
 */
public class Grid<E>
{
	private Object[][] occupants;

	public Grid(int rows, int cols)
	{
		occupants = new Object[rows][cols];
	}

	public int getNumRows()
	{
		return occupants.length;
	}

	public int getNumCols()
	{
		return occupants[0].length;
	}

	public boolean isValid(Location locn)
	{
		return locn.getRow() >= 0 && locn.getRow() < getNumRows()
			&& locn.getCol() >= 0 && locn.getCol() < getNumCols();
	}

	@SuppressWarnings("unchecked")
	public E get(Location locn)
	{
		return (E) occupants[locn.getRow()][locn.getCol()];
	}

	/**
	 * Returns what stood there before, or null.
	 */
	public E put(Location locn, E occupant)
	{
		E old = get(locn);
		occupants[locn.getRow()][locn.getCol()] = occupant;
		return old;
	}

	public E remove(Location locn)
	{
		return put(locn, null);
	}

	/**
	 * Occupied cells in row-major order.
	 */
	public ArrayList<Location> getOccupiedLocations()
	{
		ArrayList<Location> found = new ArrayList<Location>();
		for (int r = 0; r < getNumRows(); r++)
			for (int c = 0; c < getNumCols(); c++)
				if (occupants[r][c] != null)
					found.add(new Location(r, c));
		return found;
	}

	/**
	 * Occupants of the adjacent cells, clockwise from north.
	 */
	public ArrayList<E> getNeighbors(Location locn)
	{
		ArrayList<E> found = new ArrayList<E>();
		for (Location next : getValidAdjacentLocations(locn))
			if (get(next) != null)
				found.add(get(next));
		return found;
	}

	/**
	 * Empty adjacent cells, clockwise from north.
	 */
	public ArrayList<Location> getEmptyAdjacentLocations(Location locn)
	{
		ArrayList<Location> found = new ArrayList<Location>();
		for (Location next : getValidAdjacentLocations(locn))
			if (get(next) == null)
				found.add(next);
		return found;
	}

	private ArrayList<Location> getValidAdjacentLocations(Location locn)
	{
		ArrayList<Location> found = new ArrayList<Location>();
		for (int direction = 0; direction < 360; direction += 45)
		{
			Location next = locn.getAdjacentLocation(direction);
			if (isValid(next))
				found.add(next);
		}
		return found;
	}
}
