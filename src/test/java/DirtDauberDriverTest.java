/*
 * Runs DirtDauberDriver.main on its own thread, because main waits on the modal seed prompt, then
 * polls for that dialog, types 42 and clicks its first button on the event thread. After main
 * returns, or after a 10 second join, it waits for the JFrame, disposes it and checks the opening
 * text, counts and logs that main wrote to the static fields. A display is needed, since the
 * dialog and frame must actually show.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Starts the program as a user does (under a display such as Xvfb) and answers its seed dialog.
 */
public class DirtDauberDriverTest
{
	@Test
	public void startPlacesTheCastAndOpensTheWorld() throws Exception
	{
		// Only these two counters are cleared here; the text checks below use startsWith and
		// contains rather than whole-string equality.
		DirtDauberDriver.humanCount = 0;
		DirtDauberDriver.rockCount = 0;
		Thread start = new Thread(() -> DirtDauberDriver.main(new String[0]));
		start.start();

		Dialog dialog = (Dialog) waitFor(window -> window instanceof Dialog && ((Dialog) window).getTitle().equals("DirtDauber Driver"));
		SwingUtilities.invokeAndWait(() ->
		{
			find(dialog, JTextField.class).setText("42");
			// find gives the first JButton in depth-first order, and the test expects that to be
			// the one that accepts the typed seed.
			find(dialog, JButton.class).doClick();
		});
		// A join with a timeout does not fail if main is still running; waitFor then keeps looking
		// for the frame.
		start.join(10000);
		Window frame = waitFor(window -> window instanceof JFrame);
		// dispose does not fire the frame's close operation, so the test JVM is not exited.
		frame.dispose();

		String dialogText = DirtDauberDriver.runningDialog;
		assertTrue(dialogText.startsWith("DirtDauber Simulation: "));
		assertTrue(dialogText.contains("\nSeed = 42\n\nGeneric Human, enters!\nGeneric Human, enters!\nGeneric Human, enters!\n"
			+ "Bruce the Spelunker, enters!\nDave the DirtDauber, enters!\nThe Portal, enters!\n"));
		assertEquals(3, DirtDauberDriver.humanCount);
		assertEquals("0,3\n", DirtDauberDriver.humanLog);
		assertEquals("0,0\n", DirtDauberDriver.angerLog);
	}

	private static Window waitFor(java.util.function.Predicate<Window> wanted) throws InterruptedException
	{
		// Up to 200 tries 50 ms apart, about 10 seconds, and only showing windows are matched.
		for (int tries = 0; tries < 200; tries++)
		{
			for (Window window : Window.getWindows())
				if (window.isShowing() && wanted.test(window))
					return window;
			Thread.sleep(50);
		}
		throw new AssertionError("window did not open");
	}

	/**
	 * Depth-first search through nested containers; null when no component of that type is found.
	 */
	private static <T extends Component> T find(Container parent, Class<T> type)
	{
		for (Component child : parent.getComponents())
		{
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container)
			{
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
