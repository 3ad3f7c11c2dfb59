package MovingBall;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import game.MainGameCanvas;

/** Starts the MIDlet in MicroEmulator, in this JVM, and drives it as a player does. */
public class Phone {
	private static boolean started;

	public static synchronized void start() {
		if (started) {
			ApplicationMidlet.midlet.callMainCanvas();
		} else {
			started = true;
			Thread phone = new Thread(() -> Headless.main(new String[] { "--rms", "memory", "--appclassloader",
					"system", "MovingBall.ApplicationMidlet" }));
			phone.setDaemon(true);
			phone.start();
		}
		await(() -> current() instanceof MainCanvas);
	}

	public static Displayable current() {
		return ApplicationMidlet.display == null ? null : ApplicationMidlet.display.getCurrent();
	}

	/** The phone's own way into the current screen: keys and taps go through its event queue. */
	public static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static void await(BooleanSupplier condition) {
		for (int i = 0; i < 100; i++) {
			if (condition.getAsBoolean()) {
				return;
			}
			sleep(50);
		}
		fail("the phone did not get there");
	}

	public static void sleep(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Menu, up to Play, fire: the running game on the display. */
	public static MainGameCanvas play() {
		start();
		MainGameCanvas old = MainGameCanvas.mainGameCanvas;
		access().keyPressed(-1);
		access().keyPressed(-1);
		access().keyPressed(-5);
		await(() -> MainGameCanvas.mainGameCanvas != old && current() == MainGameCanvas.mainGameCanvas);
		return MainGameCanvas.mainGameCanvas;
	}

	/** Stops the game's timer and takes it off the display, so only the test paints it. */
	public static MainGameCanvas still(MainGameCanvas game) {
		game.endTimer();
		ApplicationMidlet.midlet.callMainCanvas();
		await(() -> current() instanceof MainCanvas);
		sleep(150);
		return game;
	}

	public static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void set(Object owner, String name, Object value) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(owner, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
