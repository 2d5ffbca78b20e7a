/*
 * A grid marker whose act does nothing, so it never moves or changes.
 */
import info.gridworld.actor.Actor;

public class Flag extends Actor{
	@Override
	public void act(){
		// do nothing
	};
}
