// Stand-in for the TCAMath helper class, written from this program's calls; not the helper's own code.
import java.util.Random;

/**
 * Random numbers drawn from a caller's generator, so one seed replays one run.
 */
public class TCAMath
{
	/**
	 * A uniform whole number from low to high, both included.
	 */
	public static int getRandom(Random rng, int low, int high)
	{
		return low + rng.nextInt(high - low + 1);
	}
}
