import java.util.Random;

/**
 * A plain wandering human.
 */
public class Human extends FreeElasticAgent
{
	public Human(Random myRNG)
	{
		setRNG(myRNG);
		initializeDirection();
	}
}
