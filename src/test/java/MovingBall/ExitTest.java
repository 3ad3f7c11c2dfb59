/*
 * Moves the highlight down twice to Exit, fires, and waits for the emulator's current MIDlet to
 * stop being this one.
 */
package MovingBall;

import static MovingBall.Phone.*;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void exitEndsTheMidlet() {
		start();
		access().keyPressed(-2);
		access().keyPressed(-2);
		access().keyPressed(-5);
		await(() -> MIDletBridge.getCurrentMIDlet() != ApplicationMidlet.midlet);
		assertNotSame(ApplicationMidlet.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
