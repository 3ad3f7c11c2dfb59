/*
 * Draws a three-item menu on a full-screen canvas and acts on the highlighted item. Keys and taps
 * both set selected, which paint reads to colour the highlighted row, and taps hit-test with the
 * same top() and itemHeight that paint lays out with. Play shows a freshly reset MainGameCanvas,
 * Scores shows a Form whose Back command returns here through the midlet, and Exit ends the
 * MIDlet.
 */
package MovingBall;

import game.MainGameCanvas;
import game.RMSGameScores;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

public class MainCanvas extends Canvas implements CommandListener {
	/**
	 * Order matters: select treats index 0 as Play, 1 as Scores and anything else as Exit.
	 */
	private String items[] = { "Play", "Scores", "Exit" };
	// The item chosen by the up and down keys
	private int selected = 0;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	/**
	 * Each row is two font heights tall, so the itemHeight / 4 offset in paint, half a font
	 * height, centres the text in its row.
	 */
	private int itemHeight = font.getHeight() * 2;
	private Command backCommand = new Command("Back", Command.BACK, 1);

	public MainCanvas() {
		setFullScreenMode(true);
	}

	/**
	 * The y of the first item, so the items stand in the middle of the screen
	 */
	private int top() {
		return (getHeight() - items.length * itemHeight) / 2;
	}

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(font);
		for (int i = 0; i < items.length; i++) {
			g.setColor(i == selected ? 0xffff00 : 0xffffff);
			g.drawString(items[i], getWidth() / 2, top() + i * itemHeight + itemHeight / 4,
					Graphics.HCENTER | Graphics.TOP);
		}
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		// -1 moves the highlight up and -2 down, each stopping at the end rows; -5 and -6 both
		// take the highlighted item.
		case -1:
			if (selected > 0) {
				selected--;
			}
			break;
		case -2:
			if (selected < items.length - 1) {
				selected++;
			}
			break;
		case -5:
		case -6:
			select(selected);
			break;
		}
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		// Example: with itemHeight 40 on a 320-pixel screen, top() is 100 and y 150 gives item 1,
		// Scores; y 90 also gives 0 because division truncates toward zero, so the y >= top()
		// check is needed.
		int item = (y - top()) / itemHeight;
		if (y >= top() && item < items.length) {
			selected = item;
			select(item);
		}
	}

	/**
	 * Takes the item: 0 Play, 1 Scores, 2 Exit
	 */
	private void select(int item) {
		if (item == 0) {
			MainGameCanvas game = new MainGameCanvas();
			game.resetGame();
			ApplicationMidlet.display.setCurrent(game);
		} else if (item == 1) {
			showScores();
		} else {
			ApplicationMidlet.midlet.destroyApp(true);
			ApplicationMidlet.midlet.notifyDestroyed();
		}
	}

	/**
	 * Lists the saved scores, highest first
	 */
	private void showScores() {
		Form form = new Form("Scores");
		try {
			String scores[] = new RMSGameScores(this).getScores();
			for (int i = 0; i < scores.length; i++) {
				form.append(scores[i] + "\n");
			}
			if (scores.length == 0) {
				form.append("No scores saved");
			}
		} catch (Exception e) {
			form.append(" " + e.getMessage());
		}
		form.addCommand(backCommand);
		form.setCommandListener(this);
		ApplicationMidlet.display.setCurrent(form);
	}

	public void commandAction(Command c, Displayable d) {
		ApplicationMidlet.midlet.callMainCanvas();
	}
}
