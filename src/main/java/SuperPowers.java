import info.gridworld.actor.Actor;

import java.util.ArrayList;

/**
 * Creatures that act on the actor straight ahead or on all adjacent actors after they move.
 */
public interface SuperPowers
{
	void moveWithPowers();
	Actor getInlineNeighbor();
	ArrayList<Actor> getAllNeighbors();
	void affectNeighbor(Actor actor);
	void affectNeighbors(ArrayList<Actor> neighbors);
}
