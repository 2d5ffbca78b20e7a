// Stand-in for the GridWorld framework's ActorWorld and its window, written from this program's calls; not the framework's own code.
package info.gridworld.actor;

import info.gridworld.grid.Grid;
import info.gridworld.grid.Location;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A 10 x 10 grid of actors that all act once a step, shown in a plain window with a Step button.
 * A click on an occupant offers its own public methods that take only whole numbers.
 */
public class ActorWorld
{
	private static final int CELL = 56;

	private Grid<Actor> grid = new Grid<Actor>(10, 10);
	private JPanel board;

	public void add(Location locn, Actor actor)
	{
		actor.putSelfInGrid(grid, locn);
	}

	public Grid<Actor> getGrid()
	{
		return grid;
	}

	/**
	 * Each actor in the grid when the step starts acts once, unless an earlier act took it off.
	 */
	public void step()
	{
		ArrayList<Actor> actors = new ArrayList<Actor>();
		for (Location locn : grid.getOccupiedLocations())
			actors.add(grid.get(locn));
		for (Actor actor : actors)
			if (actor.getGrid() == grid)
				actor.act();
	}

	public void show()
	{
		SwingUtilities.invokeLater(this::openWindow);
	}

	private void openWindow()
	{
		JFrame frame = new JFrame("DirtDauber World");
		board = new JPanel()
		{
			@Override
			protected void paintComponent(Graphics g)
			{
				super.paintComponent(g);
				drawGrid(g);
			}
		};
		board.setPreferredSize(new Dimension(grid.getNumCols() * CELL + 1, grid.getNumRows() * CELL + 1));
		board.setBackground(Color.WHITE);
		board.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent event)
			{
				Location locn = new Location(event.getY() / CELL, event.getX() / CELL);
				if (grid.isValid(locn) && grid.get(locn) != null)
					showMethods(grid.get(locn), event);
			}
		});
		// This window has only a Step button; GridWorld's own window also offers Run and Stop.
		JButton stepButton = new JButton("Step");
		stepButton.addActionListener(event ->
		{
			step();
			board.repaint();
		});
		frame.add(board, BorderLayout.CENTER);
		frame.add(stepButton, BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	private void drawGrid(Graphics g)
	{
		FontMetrics metrics = g.getFontMetrics();
		for (int r = 0; r < grid.getNumRows(); r++)
			for (int c = 0; c < grid.getNumCols(); c++)
			{
				Actor actor = grid.get(new Location(r, c));
				if (actor != null)
				{
					Color color = actor.getColor();
					g.setColor(color);
					g.fillRect(c * CELL, r * CELL, CELL, CELL);
					String label = actor.getClass().getSimpleName();
					while (label.length() > 1 && metrics.stringWidth(label) > CELL - 4)
						label = label.substring(0, label.length() - 1);
					boolean dark = color.getRed() * 299 + color.getGreen() * 587 + color.getBlue() * 114 < 128000;
					g.setColor(dark ? Color.WHITE : Color.BLACK);
					g.drawString(label, c * CELL + 2, r * CELL + (CELL + metrics.getAscent()) / 2);
				}
				g.setColor(Color.LIGHT_GRAY);
				g.drawRect(c * CELL, r * CELL, CELL, CELL);
			}
	}

	private void showMethods(Actor actor, MouseEvent event)
	{
		JPopupMenu menu = new JPopupMenu();
		Method[] methods = actor.getClass().getMethods();
		Arrays.sort(methods, Comparator.comparing(Method::getName));
		for (Method method : methods)
		{
			String owner = method.getDeclaringClass().getName();
			boolean onlyInts = Arrays.stream(method.getParameterTypes()).allMatch(type -> type == int.class);
			if (onlyInts && !owner.startsWith("info.gridworld.") && !owner.startsWith("java."))
			{
				JMenuItem item = new JMenuItem(method.getName() + "(" + String.join(", ", Collections.nCopies(method.getParameterCount(), "int")) + ")");
				item.addActionListener(choice -> call(actor, method));
				menu.add(item);
			}
		}
		menu.show(board, event.getX(), event.getY());
	}

	/**
	 * Asks for each int, calls the method, repaints, and shows what it returns in a scrolling text.
	 */
	private void call(Actor actor, Method method)
	{
		Object[] args = new Object[method.getParameterCount()];
		try
		{
			for (int i = 0; i < args.length; i++)
			{
				String answer = JOptionPane.showInputDialog(board, method.getName() + ": int " + (i + 1));
				if (answer == null)
					return;
				args[i] = Integer.parseInt(answer.trim());
			}
			Object result = method.invoke(actor, args);
			board.repaint();
			if (method.getReturnType() != void.class)
			{
				JTextArea text = new JTextArea(String.valueOf(result), 20, 40);
				text.setEditable(false);
				JOptionPane.showMessageDialog(board, new JScrollPane(text), method.getName(), JOptionPane.PLAIN_MESSAGE);
			}
		}
		catch (Exception e)
		{
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			JOptionPane.showMessageDialog(board, cause.toString(), method.getName(), JOptionPane.ERROR_MESSAGE);
		}
	}
}
