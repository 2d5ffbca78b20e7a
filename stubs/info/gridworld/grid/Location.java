// Stand-in for the GridWorld framework's Location, written from this program's calls; not the framework's own code.
package info.gridworld.grid;

/**
 * A row and column on a grid. Rows grow southwards; headings are compass degrees, 0 north.
 */
public class Location
{
	private static final int[] ROW_STEP = { -1, -1, 0, 1, 1, 1, 0, -1 };
	private static final int[] COL_STEP = { 0, 1, 1, 1, 0, -1, -1, -1 };

	private int row;
	private int col;

	public Location(int row, int col)
	{
		this.row = row;
		this.col = col;
	}

	public int getRow()
	{
		return row;
	}

	public int getCol()
	{
		return col;
	}

	/**
	 * The next square along the nearest of the eight headings 0, 45, ... 315.
	 */
	public Location getAdjacentLocation(int direction)
	{
		int heading = ((direction % 360 + 360) % 360 + 22) / 45 % 8;
		return new Location(row + ROW_STEP[heading], col + COL_STEP[heading]);
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof Location))
			return false;
		Location locn = (Location) other;
		return row == locn.row && col == locn.col;
	}

	@Override
	public int hashCode()
	{
		return row * 3737 + col;
	}
}
