package game;

import java.util.TimerTask;

/**
 * Runs the game: each tick calls the canvas's myPaint
 */
public class GameTimer extends TimerTask {
	private MainGameCanvas canvas;

	public GameTimer(MainGameCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.myPaint();
	}
}
