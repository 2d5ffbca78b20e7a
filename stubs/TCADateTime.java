// Stand-in for the TCADateTime helper class, written from this program's calls; not the helper's own code.
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The current local date and time as text.
 */
public class TCADateTime
{
	public static String getDateTime()
	{
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}
}
