// Stand-in for the TCAIO helper class, written from this program's calls; not the helper's own code.
import javax.swing.JOptionPane;

/**
 * Console title boxes and dialog prompts.
 */
public class TCAIO
{
	/**
	 * Prints the title inside a box of the border character, padding spaces each side of it.
	 */
	public static void simpleBoxTitle(String title, char border, int padding, boolean blankLine)
	{
		String edge = String.valueOf(border).repeat(title.length() + 2 * padding + 2);
		String space = " ".repeat(padding);
		System.out.println(edge);
		System.out.println(border + space + title + space + border);
		System.out.println(edge);
		if (blankLine)
			System.out.println();
	}

	/**
	 * Asks until a whole number is typed.
	 */
	public static int guiPromptInt(String prompt, String title)
	{
		while (true)
		{
			String answer = JOptionPane.showInputDialog(null, prompt, title, JOptionPane.QUESTION_MESSAGE);
			if (answer != null)
				try
				{
					return Integer.parseInt(answer.trim());
				}
				catch (NumberFormatException e)
				{
					// not a whole number: ask again
				}
		}
	}
}
