package game;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A short explosion, one frame a paint
 */
public class Blast {
	// Set after the last frame; MainGameCanvas reads and clears it
	public static boolean isBlastEnd = false;
	private Sprite sprite;

	public Blast(int x, int y) {
		try {
			sprite = new Sprite(Image.createImage("/blast.png"), 20, 20);
			sprite.setPosition(x, y);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g) {
		sprite.paint(g);
		if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1) {
			isBlastEnd = true;
		} else {
			sprite.nextFrame();
		}
	}
}
