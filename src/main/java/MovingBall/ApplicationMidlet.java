package MovingBall;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {
	public static ApplicationMidlet midlet;
	public static Display display;
	// True on the Nokia Asha 501, which has its own BACK command
	public static boolean isAsha501 = false;
	// The suite attribute RFWP; the ad library is used when it equals pasString
	public static String isRFWP = "";
	public static String pasString = "true";
	public MainCanvas mainCanvas;

	protected void startApp() {
		// Called again after pauseApp: the screen that was showing stays
		if (mainCanvas != null) {
			return;
		}
		midlet = this;
		display = Display.getDisplay(this);
		String platform = System.getProperty("microedition.platform");
		isAsha501 = platform != null && platform.indexOf("Nokia501") != -1;
		isRFWP = getAppProperty("RFWP");
		if (isRFWP == null) {
			isRFWP = "";
		}
		mainCanvas = new MainCanvas();
		callMainCanvas();
	}

	/**
	 * Shows the main menu
	 */
	public void callMainCanvas() {
		display.setCurrent(mainCanvas);
	}

	/**
	 * Asks the phone to open the url
	 */
	public void iOpenUrl(String url) {
		try {
			platformRequest(url);
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
