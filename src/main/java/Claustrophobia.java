/**
 * Implemented by creatures that react to being hemmed in.
 */
public interface Claustrophobia
{
	// creature expresses anxiety about how confined 
	// his or her space is at the moment in some way. 
	// the more confined, the greater the degree of anxiety, 
	// which is to be reported in some way appropriate for the creature involved
	void expressAnxiety(int tightness);
}
