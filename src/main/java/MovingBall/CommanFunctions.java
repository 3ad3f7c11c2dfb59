package MovingBall;

import java.util.Random;

import javax.microedition.lcdui.Image;

public class CommanFunctions {
	private static Random random = new Random();

	/**
	 * Returns a copy of the image resized to width x height
	 */
	public static Image scale(Image image, int width, int height) {
		int sourceWidth = image.getWidth();
		int sourceHeight = image.getHeight();
		int source[] = new int[sourceWidth * sourceHeight];
		image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int scaled[] = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				scaled[y * width + x] = source[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(scaled, width, height, true);
	}

	/**
	 * Returns percent percent of value
	 */
	public static int getPercentage(int value, int percent) {
		return value * percent / 100;
	}

	/**
	 * Returns a random int from min to max, both included
	 */
	public static int randam(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
}
