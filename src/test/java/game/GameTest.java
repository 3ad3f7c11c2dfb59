/*
 * Tests the game canvas by calling its paint, key and pointer handlers from the test thread after
 * still() has stopped its timer, so each frame is one explicit call. The arrays and player read
 * here by reflection are the game's own, so changing them changes the game.
 */
package game;

import static MovingBall.Phone.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import MovingBall.ApplicationMidlet;
import MovingBall.MainCanvas;

public class GameTest {
	private MainGameCanvas game = still(play());
	private Graphics g = Image.createImage(MainGameCanvas.screenWidth, MainGameCanvas.screenHeight).getGraphics();
	private HadleObjects obstacles[] = (HadleObjects[]) field(game, "obstacles");
	private User player = (User) field(game, "player");

	private int score() {
		return ((Integer) field(game, "score")).intValue();
	}

	@Test
	public void obstaclesComeMoveAndGoWhileScoreAndSpeedRise() {
		Arrays.fill(obstacles, null);
		for (int i = 0; i < 20 && obstacles[0] == null; i++) {
			game.myPaint();
		}
		// A new obstacle starts just past the right edge, and each paint moves it 10 pixels left,
		// the base speed.
		assertEquals(MainGameCanvas.screenWidth + 5, obstacles[0].getSprite().getX());
		game.paint(g);
		assertEquals(MainGameCanvas.screenWidth - 5, obstacles[0].getSprite().getX());
		for (int i = 0; i < 30 && obstacles[0] != null; i++) {
			game.paint(g);
		}
		assertNull(obstacles[0]);

		int score = score();
		Object speed = field(game, "scrollSpeed");
		Object interval = field(game, "spawnInterval");
		for (int i = 0; i < 10; i++) {
			game.paint(g);
		}
		// Ten paints add 5 to the score; 200 paints in all raise scrollSpeed by one and shorten
		// spawnInterval by two.
		assertEquals(score + 5, score());
		for (int i = 0; i < 190; i++) {
			game.paint(g);
		}
		assertEquals((Integer) speed + 1, field(game, "scrollSpeed"));
		assertEquals((Integer) interval - 2, field(game, "spawnInterval"));
	}

	@Test
	public void keysMoveWhileHeldStopOnReleaseAndKeepThePlayerOnScreen() {
		int y = player.getyCord();
		game.keyPressed(-2);
		game.myPaint();
		// While -2 is held one tick moves the player 15 down; release stops it, and -5 moves it up
		// 5 once.
		assertEquals(y + 15, player.getyCord());
		game.keyReleased(-2);
		game.myPaint();
		assertEquals(y + 15, player.getyCord());
		game.keyPressed(-5);
		assertEquals(y + 10, player.getyCord());
		// 250 pixels each way pushes past both edges, so move's clamp must hold the sprite at the
		// right edge and the top.
		for (int i = 0; i < 50; i++) {
			game.keyPressed(-4);
			game.keyPressed(-1);
		}
		assertEquals(MainGameCanvas.screenWidth - player.getSprite().getWidth(), player.getxCord());
		assertEquals(0, player.getyCord());
	}

	@Test
	public void aTouchSteersTowardItWhileHeld() {
		Arrays.fill(obstacles, null);
		int x = player.getxCord();
		int y = player.getyCord();
		// Each paint moves at most one 5-pixel step per axis toward the touch, so two paints give
		// 10 each way; clearing obstacles keeps a hit out.
		game.pointerPressed(MainGameCanvas.screenWidth - 40, 30);
		game.paint(g);
		game.paint(g);
		assertEquals(x + 10, player.getxCord());
		assertEquals(y - 10, player.getyCord());
		game.pointerReleased(MainGameCanvas.screenWidth - 40, 30);
		game.paint(g);
		assertEquals(x + 10, player.getxCord());
	}

	@Test
	public void eachHitCostsALifeWithABlastAndTheFourthEndsTheGame() {
		for (int hit = 1; hit <= 4; hit++) {
			Arrays.fill(obstacles, null);
			obstacles[0] = new HadleObjects();
			// Ten pixels right on the same row overlaps the player's sprite; life falls 2, 1, 0
			// and stays 0, the fourth hit setting isCrash, and the next paint shows the game-over
			// screen.
			obstacles[0].setCordinates(player.getxCord() + 10, player.getyCord());
			game.paint(g);
			assertEquals(Math.max(0, 3 - hit), field(game, "life"));
			assertNotNull(field(game, "blast"));
		}
		assertTrue(User.isCrash);
		game.paint(g);
		assertEquals(game.gameOverScreen, game.screen);
	}

	@Test
	public void pauseStopsTheTimerAndResumeRestartsIt() {
		game.startTimer();
		// The bottom-right corner tap pauses and drops the timer; -6 resumes with a new one.
		game.pointerPressed(MainGameCanvas.screenWidth - 1, MainGameCanvas.screenHeight - 1);
		assertEquals(game.pauseScreen, game.screen);
		assertNull(field(game, "gameTimer"));
		game.keyPressed(-6);
		assertEquals(game.gameScreen, game.screen);
		assertNotNull(field(game, "gameTimer"));
		game.keyPressed(-7);
		game.keyPressed(-7);
		await(() -> current() instanceof MainCanvas);
	}

	@Test
	public void theAshaBackCommandPausesAndKeepsTheScore() {
		// The flag is only on while play() builds the game, and finally clears the static for
		// other tests.
		ApplicationMidlet.isAsha501 = true;
		try {
			game = still(play());
		} finally {
			ApplicationMidlet.isAsha501 = false;
		}
		set(game, "score", Integer.valueOf(35));
		game.commandAction((Command) field(game, "backCommand"), game);
		assertEquals(game.pauseScreen, game.screen);
		assertEquals(35, score());
	}

	private Form submit() {
		User.isCrash = true;
		game.paint(g);
		set(game, "score", Integer.valueOf(40));
		game.keyPressed(-6);
		await(() -> current() == game.form);
		return game.form;
	}

	@Test
	public void saveStoresTheScoreUnderTheNameAndShowsTheMenu() throws Exception {
		Form form = submit();
		((TextField) form.get(0)).setString("ann");
		game.commandAction((Command) field(game, "saveCommand"), form);
		await(() -> current() instanceof MainCanvas);
		assertEquals("ann : 40", new RMSGameScores(null).getScores()[0]);
		assertEquals(0, score());
	}

	@Test
	public void theFormsBackLeavesItForTheMenu() {
		Form form = submit();
		game.commandAction((Command) field(game, "backFormCommand"), form);
		await(() -> current() instanceof MainCanvas);
		assertEquals(0, score());
	}
}
