/*
 * Steps one world holding three Humans, each given its own heading, and checks the wall bounce,
 * the corner escape and the blocked turn of FreeElasticAgent.move and act.
 */
import static org.junit.Assert.assertEquals;

import info.gridworld.actor.ActorWorld;
import info.gridworld.actor.Rock;
import info.gridworld.grid.Location;

import java.util.Random;

import org.junit.Test;

/**
 * The elastic move of a Human stepped in an ActorWorld.
 */
public class FreeElasticAgentTest
{
	private Human placeHuman(ActorWorld world, int row, int col, int direction)
	{
		Human human = new Human(new Random(1));
		human.setDirection(direction);
		world.add(new Location(row, col), human);
		return human;
	}

	@Test
	public void bouncesOffWallsEscapesCornersAndTurnsWhenBlocked()
	{
		ActorWorld world = new ActorWorld();
		Human bouncer = placeHuman(world, 1, 4, 45);
		Human escaper = placeHuman(world, 8, 1, 225);
		Human blocked = placeHuman(world, 5, 5, 0);
		world.add(new Location(4, 5), new Rock());

		world.step();

		// Heading 45 from (1,4) reaches (0,5), on the north wall but not a corner, so the heading
		// becomes 180 - 45 = 135.
		assertEquals(new Location(0, 5), bouncer.getLocation());
		assertEquals(135, bouncer.getDirection());
		// (9,0) is the SW corner 3, so the heading becomes 135 + 90 * 3 = 405, kept as 45.
		assertEquals(new Location(9, 0), escaper.getLocation());
		assertEquals(45, escaper.getDirection());
		// The Rock at (4,5) blocks the way, so the Human stays and turns 0 + 45.
		assertEquals(new Location(5, 5), blocked.getLocation());
		assertEquals(45, blocked.getDirection());
	}
}
