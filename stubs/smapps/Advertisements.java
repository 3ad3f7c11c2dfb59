/*
 * Stand-in for the ad library (smapps): not the real library, it serves no ads.
 * One instance keeps its listener; it draws nothing and takes no taps.
 */
package smapps;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import com.sm.adslib.AdsObserver;

public class Advertisements {
	private static Advertisements instance;

	private AdvertisementsListner listner;

	public static Advertisements getInstanse(MIDlet midlet, int width, int height, AdvertisementsListner listner,
			AdsObserver observer, String rfwp) {
		if (instance == null) {
			instance = new Advertisements();
		}
		instance.setAdvertisementsListner(listner);
		return instance;
	}

	public void setAdvertisementsListner(AdvertisementsListner listner) {
		this.listner = listner;
	}

	public void drawAdds(Graphics g, int x, int y) {
	}

	public void setShowFullScreenAdd(boolean show) {
	}

	public void pointerPressed(int x, int y) {
	}
}
