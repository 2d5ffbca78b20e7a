/*
 * An orange marker that hands out the driver's shared static text logs. Each accessor returns the
 * DirtDauberDriver string as built so far; two of them read the same angerLog.
 */
import java.awt.Color;

public class Portal extends Flag
{

	public Portal()
	{
		setColor(Color.ORANGE);
	}
	
	public String showDialog()
	{
		return DirtDauberDriver.runningDialog;
	}
	
	public String showHumanLog()
	{
		return DirtDauberDriver.humanLog;
	}
	
	public String showStatueLog()
	{
		return DirtDauberDriver.statueLog;
	}

	public String showAngerLog()
	{
		return DirtDauberDriver.angerLog;
	}
	
	public String showHulkAngerLog()
	{
		return DirtDauberDriver.angerLogH;
	}
	
	public String showScientistAngerLog()
	{
		return DirtDauberDriver.angerLog;
	}
	
	public String showRockLog()
	{
		return DirtDauberDriver.rockLog;
	}
}
