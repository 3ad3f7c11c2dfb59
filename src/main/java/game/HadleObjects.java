package game;

import javax.microedition.lcdui.Graphics;

/**
 * An obstacle: comes in at the right edge and moves left
 */
public class HadleObjects extends ObjectTemplates {
	// The shared base speed, the background's first scroll speed
	public static int speed = 10;
	// This obstacle's own speed
	private int mySpeed = speed;

	public HadleObjects() {
		// Nine looks of 20 x 20 in a 3 x 3 grid: MicroEmulator's pixel collision finds a frame
		// in the image right only when the grid is square
		super("/obstacle.png", 20, 20);
	}

	public void setSpeed(int speed) {
		mySpeed = speed;
	}

	public void paint(Graphics g) {
		setCordinates(xCord - mySpeed, yCord);
		super.paint(g);
	}

	/**
	 * True once the obstacle has passed the left edge
	 */
	public boolean isToBeNull() {
		return xCord + sprite.getWidth() < 0;
	}
}
