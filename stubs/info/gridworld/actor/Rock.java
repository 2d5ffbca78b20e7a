// Stand-in for the GridWorld framework's Rock, written from this program's calls; not the framework's own code.
package info.gridworld.actor;

import java.awt.Color;

/**
 * An obstacle; it does nothing when it acts.
 */
public class Rock extends Actor
{
	public Rock()
	{
		setColor(Color.BLACK);
	}

	public Rock(Color color)
	{
		setColor(color);
	}
}
