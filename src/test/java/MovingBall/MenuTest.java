/*
 * Drives the real menu through the emulator's event queue and checks each path: the start screen,
 * Play, the ad-library path and the Scores list.
 */
package MovingBall;

import static MovingBall.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

import game.MainGameCanvas;
import game.RMSGameScores;

public class MenuTest {
	@Test
	public void startShowsTheMenu() {
		start();
		assertSame(ApplicationMidlet.midlet.mainCanvas, current());
		assertEquals("", ApplicationMidlet.isRFWP);
		assertFalse(ApplicationMidlet.isAsha501);
	}

	@Test
	public void playPutsARunningGameOnTheDisplay() {
		MainGameCanvas game = play();
		// A score of 5 shows the game's timer is running the game.
		await(() -> (Integer) field(game, "score") >= 5);
	}

	@Test
	public void aDefaultAdLandsAndTheBottomBarShowsIt() {
		MainGameCanvas game = play();
		await(() -> MainGameCanvas.bottomAddURL.length() > 0 || MainGameCanvas.topAddURL.length() > 0);
		Image screen = Image.createImage(MainGameCanvas.screenWidth, MainGameCanvas.screenHeight);
		game.drawBottom(screen.getGraphics(), 0);
		int pixel[] = new int[1];
		// getRGB returns the alpha byte too, so the mask keeps only the colour for comparing.
		screen.getRGB(pixel, 0, 1, MainGameCanvas.screenWidth / 2, MainGameCanvas.screenHeight - 1, 1, 1);
		assertEquals(0x28c85a, pixel[0] & 0xffffff);
	}

	@Test
	public void theAdLibraryPathBuildsAndRunsTheGame() {
		start();
		// isRFWP is static and the MIDlet starts once per JVM, so finally puts it back for later
		// tests.
		ApplicationMidlet.isRFWP = ApplicationMidlet.pasString;
		try {
			MainGameCanvas game = play();
			await(() -> (Integer) field(game, "score") >= 5);
		} finally {
			ApplicationMidlet.isRFWP = "";
		}
	}

	@Test
	public void scoresListsTheSavedScoresHighestFirst() throws Exception {
		start();
		access().keyPressed(-2);
		access().keyPressed(-2);
		// Down, down, up ends on Scores; -6 takes it as fire does.
		access().keyPressed(-1);
		access().keyPressed(-6);
		await(() -> current() instanceof Form);
		assertEquals("No scores saved", ((StringItem) ((Form) current()).get(0)).getText());
		access().commandAction((Command) field(ApplicationMidlet.midlet.mainCanvas, "backCommand"), current());
		await(() -> current() instanceof MainCanvas);

		new RMSGameScores(ApplicationMidlet.midlet.mainCanvas).addScore(30, "bob", "bob");
		new RMSGameScores(ApplicationMidlet.midlet.mainCanvas).addScore(70, "amy", "amy");
		// The menu kept selected at 1, so fire alone opens Scores again, now listing the higher
		// score first.
		access().keyPressed(-5);
		await(() -> current() instanceof Form);
		Form scores = (Form) current();
		assertEquals("amy : 70\n", ((StringItem) scores.get(0)).getText());
		assertEquals("bob : 30\n", ((StringItem) scores.get(1)).getText());
	}
}
