package game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The base of what moves on the screen: a sprite and its coordinates
 */
public class ObjectTemplates {
	// Pixels moved by one scroll step
	protected final int step = 5;
	protected Sprite sprite;
	protected int xCord;
	protected int yCord;

	public ObjectTemplates(String imageName, int frameWidth, int frameHeight) {
		try {
			sprite = new Sprite(Image.createImage(imageName), frameWidth, frameHeight);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setCordinates(int x, int y) {
		xCord = x;
		yCord = y;
		sprite.setPosition(x, y);
	}

	public Sprite getSprite() {
		return sprite;
	}

	public void setSpriteIndex(int index) {
		sprite.setFrame(index);
	}

	public void paint(Graphics g) {
		sprite.paint(g);
	}

	/**
	 * Moves by dx, dy, keeping the whole sprite on the screen
	 */
	protected void move(int dx, int dy) {
		int x = Math.max(0, Math.min(xCord + dx, MainGameCanvas.screenWidth - sprite.getWidth()));
		int y = Math.max(0, Math.min(yCord + dy, MainGameCanvas.screenHeight - sprite.getHeight()));
		setCordinates(x, y);
	}

	public void scrollUp() {
		move(0, -step);
	}

	public void scrollDown() {
		move(0, step);
	}

	public void scrollLeft() {
		move(-step, 0);
	}

	public void scrollRight() {
		move(step, 0);
	}
}
