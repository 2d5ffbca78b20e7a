import java.awt.Color;

/**
 * A human turned to stone: it keeps the human's generator and heading and never acts.
 */
public class Statue extends Human
{
	public Statue(Human human)
	{
		super(human.getRNG());
		setDirection(human.getDirection());
		setColor(new Color(140, 140, 130));
	}

	@Override
	public void act()
	{
		// stone does nothing
	}
}
