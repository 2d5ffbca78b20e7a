/**
 * Implementers keep their own copy of the driver's step count.
 */
public interface Sentinel
{	
	public void watchDriver(); // Sentinel watchword to update internal step count
	public int getDriverCount(); // for Sentinel to get driver's step count

}
