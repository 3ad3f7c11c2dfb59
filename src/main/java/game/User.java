package game;

import javax.microedition.lcdui.Graphics;

/**
 * The player
 */
public class User extends ObjectTemplates {
	// Set by the collision that finds no life left
	public static boolean isCrash = false;
	// Is the player steered toward a touched point?
	private boolean isManualMngDirection = false;
	private int touchX;
	private int touchY;

	public User() {
		super("/player.png", 24, 16);
	}

	public void paint(Graphics g) {
		if (isCrash) {
			// The crash ends the game
			MainGameCanvas.mainGameCanvas.isGameOver = true;
		} else if (isManualMngDirection) {
			// One step toward the touched point, measured from the sprite's centre
			int dx = touchX - (xCord + sprite.getWidth() / 2);
			int dy = touchY - (yCord + sprite.getHeight() / 2);
			move(Math.max(-step, Math.min(step, dx)), Math.max(-step, Math.min(step, dy)));
		}
		super.paint(g);
	}

	public int getxCord() {
		return xCord;
	}

	public int getyCord() {
		return yCord;
	}

	public void scrollUpOKKey() {
		scrollUp();
	}

	public void setIsManualMngDirection(boolean isManualMngDirection) {
		this.isManualMngDirection = isManualMngDirection;
	}

	/**
	 * A touch: steers toward x, y while it is held
	 */
	public void steerToward(int x, int y) {
		touchX = x;
		touchY = y;
		isManualMngDirection = true;
	}

	/**
	 * The touch ended: the player stops
	 */
	public void stopSteering() {
		isManualMngDirection = false;
	}
}
