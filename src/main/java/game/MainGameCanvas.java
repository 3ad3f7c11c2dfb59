package game;

import MovingBall.ApplicationMidlet;
import MovingBall.CommanFunctions;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainGameCanvas extends Canvas implements AdsObserver, CommandListener, AdvertisementsListner {
	// Dimensions of the screen
	public static int screenWidth;
	public static int screenHeight;
	// Object representing the player
	private ObjectTemplates player;
	// Images for the background and the back button
	private Image background;
	private Image backImage;
	// The background is drawn twice, side by side, so it can scroll endlessly
	// BackgroundX1 is the x coord of the first copy
	private int backgroundX1;
	// BackgroundX2 is the x coord of the second copy
	private int backgroundX2 = -240;

	private int scrollReset;
	// Up to 20 obstacles on screen at a time
	private HadleObjects obstacles[];
	private int keyAction = -1; // Direction the player moves
	private Timer gameTimer; // Timer that updates the screen
	private Font font;
	private int barHeight = 0;
	public static MainGameCanvas mainGameCanvas;
	public boolean isGameOver = false;
	public final int gameOverScreen = 4;
	public final int gameScreen = 1;
	public final int pauseScreen = 2;
	public int screen = gameScreen;
	private Blast blast;
	private int score = 0; // Score for this playthrough
	private int scrollSpeed = 10; // How fast the background scrolls
	private int collisions = 0; // Number of collisions with obstacles
	private int life = 3; // Number of lives left before death
	// Image shown on the pause screen
	private Image pausedImage = null;
	// How often obstacles spawn
	private static int spawnInterval = 20;
	// The current frame
	private int frame = 0;
	// Is the scroll speed increasing?
	private boolean speedIncreasing = false;
	// Is the player scrolling downward?

	private boolean isScrollingDown;

	public static Image topAdd;
	public static Image bottomAdd;
	public static Image messageBox1;

	public static String topAddURL = "";
	public static String bottomAddURL = "";

	public GetAds getAds = null;
	// Ticks
	private int ticks = 1;
	private Sprite backgroundSprite;

	private Command backCommand;
	private Advertisements advertisements;
	public static int topAddHeight;
	public static int bottamAddHeight;
	public Form form;
	private Command backFormCommand;
	private TextField nameField;
	private Command saveCommand;

	public MainGameCanvas() {
		setFullScreenMode(true);
		mainGameCanvas = this;
		screenWidth = getWidth();
		screenHeight = getHeight();

		obstacles = new HadleObjects[20];
		advertisements = Advertisements.getInstanse(ApplicationMidlet.midlet, screenWidth, screenHeight, this, this,ApplicationMidlet.isRFWP);
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		barHeight = font.getHeight() + 2;
		try {
			background = Image.createImage("/bacground.png");
			background = CommanFunctions.scale(background, screenWidth, getHeight());
			backgroundSprite = new Sprite(background);
			backImage = Image.createImage("/back.png");
			// On screens up to 128 px wide, the back image is squeezed to 30 px high. No ad images
			// are loaded, so the ad heights stay 0.
			if (screenWidth <= 128) {
				backImage = CommanFunctions.scale(backImage, backImage.getWidth(), 30);
			}
			pausedImage = Image.createImage("/paused.png");
			if (screenWidth > 128) {
				int percentage = CommanFunctions.getPercentage(screenHeight, 10);
				topAdd = Image.createImage("/topadd.png");
				topAdd = CommanFunctions.scale(topAdd, screenWidth - 40, percentage);
				bottomAdd = Image.createImage("/bottamad.png");
				bottomAdd = CommanFunctions.scale(bottomAdd, screenWidth - 40, percentage);
				topAddHeight = percentage;
				bottamAddHeight = percentage;
			}
		} catch (IOException e) {
			// Image loading error
		}
		backgroundX1 = 0;
		// The second copy starts one screen width to the left of the first copy.
		backgroundX2 = -getWidth();
		scrollReset = 0;
		player = new User();
		// The player starts at the left edge, halfway down the screen.
		player.setCordinates(0, screenHeight / 2);
		if (ApplicationMidlet.isAsha501) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}
		spawnObstacle();
		getAds = new GetAds(this);
		initAds();
		// The first initAds call runs before this thread starts. Because of this, the two results
		// usually land in different slots.
		new Thread(new Runnable() {
			public void run() {
				// A second request fills the other ad slot
				initAds();
			}
		}).start();
	}

	/**
	 * Gets the advertisement images from the ads library, otherwise uses the
	 * bundled default images
	 */
	private void initAds() {
		if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)) {
			getAds.getAdsBannerInThread(false);
		} else {
			new Thread(new Runnable() {
				public void run() {
					// Uses the bundled default ads
					String defaultimage[] = { "/bottamad.png", "/topadd.png" };
					String addurls[] = { "https://ads.example/bottom",
							"https://ads.example/top" };
					Vector adsVector = new Vector();
					// Each default ad adds its image and then its URL, so the pairs stay aligned.
					// If an image fails to load, neither the image nor its URL is added. If only
					// one pair survives, the vector still has two elements.
					for (int i = 0; i < 2; i++) {
						try {
							adsVector.addElement(Image.createImage(defaultimage[i]));
							adsVector.addElement(addurls[i]);
						} catch (Exception e) {
						}
					}
					adsReceived(adsVector);
				}
			}).start();
		}

	}

	public void adsReceivedError(int errorCode) {

	}

	public void adsReceived(Vector vector, GetAds getAds) {

	}

	public void adsReceived(Vector vector) {
		try {
			System.out.println("adsReceived " + vector);
			if (vector != null && vector.size() >= 2) {
				// ticks is also advanced by paint, so which slot gets filled depends on how many
				// frames were painted. An odd count fills the top ad and an even count fills the
				// bottom ad. The top ad takes the last image/URL pair and the bottom ad the first.
				if (ticks % 2 != 0) {
					topAdd = (Image) vector.elementAt(vector.size() - 2);
					topAddURL = (String) vector.elementAt(vector.size() - 1);
					System.out.println("topAddURL recive " + topAddURL);
				} else {
					bottomAdd = (Image) vector.elementAt(0);
					bottomAddURL = (String) vector.elementAt(1);
					System.out.println("bottomAddURL recive " + bottomAddURL);
				}
			}
			myPaint();
			ticks++;
		} catch (Exception e) {
		}
	}

	public void startTimer() {
		// A cancelled java.util.Timer cannot be scheduled again. That is why endTimer drops it to
		// null and a new one is made here.
		if (gameTimer == null) {
			gameTimer = new Timer();
			gameTimer.schedule(new GameTimer(this), 0, 100);
		}
	}

	/**
	 * Randomly spawn obstacles
	 */
	private void spawnObstacle() {
		frame++;
		// Logic for choosing what kind of obstacle to spawn
		if (screen == gameScreen) {
			// spawnInterval is static, so every instance shares it. It drops by 2 every 200 ticks
			// while above 5 (20, 18, ... 6, 4), and resetGame sets it back to 20.
			if (frame % spawnInterval == 0) {
				// Only the first free slot gets an obstacle. If all 20 slots are taken, nothing
				// spawns this frame.
				for (int x = 0; x < 20; x++) {
					if (obstacles[x] == null) {
						obstacles[x] = new HadleObjects();
						obstacles[x].setSpriteIndex(CommanFunctions.randam(0, 4));
						obstacles[x].setCordinates(screenWidth + 5, CommanFunctions.randam(50, screenHeight - 50));
						break;
					}
				}
			}
		}
	}

	/**
	 * Ends the timer thread
	 */
	public void endTimer() {
		if (gameTimer != null) {
			gameTimer.cancel();
			gameTimer = null;
		}

	}

	/**
	 * Paint method, draws the game screen
	 */
	protected void paint(Graphics g) {
		advertisements.setAdvertisementsListner(this);
		g.setColor(0x000000);
		g.fillRect(0, 0, screenWidth, screenHeight);
		// Draws the two background copies and scrolls them
		if (backgroundSprite != null) {
			g.drawImage(background, backgroundX1, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(background, backgroundX2, 0, Graphics.LEFT | Graphics.TOP);
			backgroundSprite.setRefPixelPosition(backgroundX1, 0);
			backgroundSprite.paint(g);
			if ((!isGameOver) && (screen != pauseScreen)) {
				backgroundX1 -= scrollSpeed;
				backgroundX2 -= scrollSpeed;
			}
			// A copy that has scrolled fully off the left moves back to the right
			if (backgroundX1 <= -screenWidth) {
				// Adding twice the image width moves the copy to just past the right edge of the
				// other copy. With a 240 px image and speed 10, X2 starts at -240, becomes -250,
				// then jumps to 230, right where X1 (now -10) ends.
				backgroundX1 += (background.getWidth() << 1);
			}
			if (backgroundX2 <= -screenWidth) {
				backgroundX2 += (background.getWidth() << 1);
			}
		}
		// Game screen
		if (screen == gameScreen) {
			// Paints the player
			if (player != null) {
				player.paint(g);
			}
			// Draws the obstacles
			for (int i = 0; i < 20; i++) {
				if (obstacles[i] != null) {
					obstacles[i].paint(g);
					// If the obstacle is out of the screen, then it can be
					// deleted
					if (obstacles[i].isToBeNull()) {
						obstacles[i] = null;
					}
				}
			}
			// Checks for collisions with player
			User temp = (User) player;
			for (int i = 0; i < 20; i++) {
				if (obstacles[i] != null) {
					boolean collision = obstacles[i].getSprite().collidesWith(player.getSprite(), true);
					if (collision) {
						collisions++;
						System.out.println("collide");
						// Lives count down from 3 to 0 before a crash. The crash happens on the
						// fourth collision, and every collision still starts a blast.
						if (life > 0) {
							// reduce the player life
							life--;
						} else {
							// no lives left, the player crashes
							User.isCrash = true;
						}
						blast = new Blast(temp.getxCord(), temp.getyCord());
						// moves the obstacle off the screen
						obstacles[i].setCordinates(-50, 0);
					}
				}
			}
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
			g.setColor(0xffffff);
			g.fillRect(0, 0, screenWidth, barHeight);
			g.setColor(0x000000);
			ticks++;
			if (speedIncreasing) {
				if (ticks % 10 == 0) {
					speedIncreasing = false;
				}
			}
			// Score gains 5 every 10 ticks. The speed step runs every 200 ticks, which is always
			// also a multiple of 10.
			if (ticks % 10 == 0) {
				score += 5;
				if (ticks % 200 == 0) {
					// Increases the speed
					scrollSpeed++;
					speedIncreasing = true; // Displays "Increasing speed"
					for (int i = 0; i < 20; i++) {
						if (obstacles[i] != null) {
							// The new speed is the shared base speed plus one, not each obstacle's
							// own speed. It is set only on obstacles that exist right now.
							obstacles[i].setSpeed(HadleObjects.speed + 1);
						}
					}
					// Increases spawn rate
					if (spawnInterval > 5) {
						spawnInterval -= 2;
					}
				}
			}
			g.drawString("Score :" + score, 1, 1, 0);
			g.drawString("Life : " + life, screenWidth, 1, Graphics.TOP | Graphics.RIGHT);
			// Blast is played if there was a collision
			if (blast != null) {
				blast.paint(g);
			}
			// If the blast is finished, remove blast from screen
			if (Blast.isBlastEnd) {
				blast = null;
				Blast.isBlastEnd = false;
			}
			if (speedIncreasing) {
				g.setColor(0x000000);
				g.drawString("Increasing speed", screenWidth / 2, screenHeight / 2,
						Graphics.HCENTER | Graphics.TOP);
			}
		} // Game over screen
		else if (screen == gameOverScreen) {
			g.setColor(0xff00ff);
			g.drawString("|GAME OVER|", screenWidth / 2, screenHeight * 40 / 100, Graphics.HCENTER | Graphics.TOP);
			drawButtons(g, "Back", "Submit Scroe");
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
		} // Pause screen
		else if (screen == pauseScreen) {
			g.drawImage(pausedImage, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
			drawButtons(g, "Back", "Resume");
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
		}
		// The switch to the game-over screen happens after this frame is drawn, so the game-over
		// screen first shows on the next paint.
		if (isGameOver) {
			screen = gameOverScreen;
		}
		if (screen == gameScreen) {
			drawBottom(g, 0);
			if (!ApplicationMidlet.isAsha501) {
				g.drawImage(backImage, screenWidth, screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
			}
			// On the game screen the bottom bar is drawn at 0, and the back image is drawn unless
			// the Asha command is in use.
			return;
		} else {
			drawBottom(g, barHeight);
		}

	}

	public void resetGame() {
		player.setSpriteIndex(0);
		player.setCordinates(0, screenHeight / 2);
		isGameOver = false;
		screen = gameScreen;
		User.isCrash = false;
		life = 3;
		startTimer();
		spawnInterval = 20;
		scrollSpeed = 10;
		System.out.println("resetGame");
		for (int i = 0; i < 20; i++) {
			if (obstacles[i] != null) {
				obstacles[i] = null;
			}
		}
	}

	public void drawBottom(Graphics g, int y) {
		if (bottomAdd != null) {
			g.drawImage(bottomAdd, screenWidth / 2, screenHeight - y, Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	private void drawButtons(Graphics g, String rightButton, String leftButton) {
		g.setColor(0xffffff);
		g.fillRect(0, screenHeight - barHeight, screenWidth, barHeight);
		g.setColor(0x000000);
		if (!ApplicationMidlet.isAsha501) {
			g.drawString(rightButton, screenWidth, screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
		}
		g.drawString(leftButton, 1, screenHeight, Graphics.LEFT | Graphics.BOTTOM);
	}

	/**
	 * Controls for the player
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		// On the game screen this key pauses and stops the timer. From the pause or game-over
		// screen it returns to the main canvas.
		case -7:
			if (screen == gameScreen) {
				endTimer();
				screen = pauseScreen;
			} else if (screen == pauseScreen) {
				ApplicationMidlet.midlet.callMainCanvas();
			} else if (screen == gameOverScreen) {
				// Score is cleared before leaving game over, so the next game starts from 0.
				score = 0;
				ApplicationMidlet.midlet.callMainCanvas();
			}
			break;

		// On the pause screen this key resumes. On game over it opens the name form for saving the
		// score.
		case -6:
			if (screen == gameScreen) {

			} else if (screen == pauseScreen) {
				startTimer();
				screen = gameScreen;
			} else if (screen == gameOverScreen) {
				try {
					form = new Form("Enter Name");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The name field allows up to 50 characters of any text.
				nameField = new TextField("Enter Name", "", 50, TextField.ANY);
				saveCommand = new Command("Save", Command.OK, 2);
				backFormCommand = new Command("Back", Command.BACK, 2);
				form.addCommand(saveCommand);
				form.addCommand(backFormCommand);
				form.append(nameField);
				form.setCommandListener(this);
				ApplicationMidlet.display.setCurrent(form);
			}
			break;

		case -2:
			keyAction = 4;
			player.scrollDown();
			isScrollingDown = true;
			break;
		case -1:
			keyAction = 3;
			player.scrollUp();
			isScrollingDown = false;
			break;

		case -3:
			keyAction = 1;
			player.scrollLeft();
			break;
		case -4:
			keyAction = 2;
			player.scrollRight();
			break;

		case -5:
			User temp = (User) player;
			temp.scrollUpOKKey();
			// If the last direction was down, opens the bottom ad
			if (isScrollingDown) {
				ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
			}
			break;

		}
		myPaint();
	}

	protected void keyReleased(int keyCode) {
		// Clearing keyAction stops myPaint from moving the player further.
		keyAction = -1;
		User temp = (User) player;
		temp.setSpriteIndex(0);
		temp.setIsManualMngDirection(false);
	}

	protected void pointerPressed(int x, int y) {

		User tempUser = (User) player;

		if (!User.isCrash) {
			tempUser.steerToward(x, y);
		}

		// A tap on the bottom ad band opens its URL. The column under the back image is left out
		// of this area.
		if ((bottomAdd != null) && (y > screenHeight - bottomAdd.getHeight()) && (y < screenHeight)
				&& (x < screenWidth - backImage.getWidth())) {
			ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
		}
		if (x < font.stringWidth("privacy policy") && y > screenHeight - backImage.getHeight()) {
			System.out.println(" Touch On privacy policy ");
			if (screen == pauseScreen) {
				keyPressed(-6);
			}
		}
		if (x > screenWidth - backImage.getWidth() && y > screenHeight - backImage.getHeight()) {
			System.out.println(" Touch On Back Button ");
			if (!ApplicationMidlet.isAsha501) {
				keyPressed(-7);
			}
		}
		if (screen == gameOverScreen) {
			// On game over, a tap in the bottom-left 40 by 40 px area acts like the left soft key
			// and submits the score.
			if (x > 0 && x < 40 && y > screenHeight - 40 && y < screenHeight) {
				keyPressed(-6);
			}

		}

		advertisements.pointerPressed(x, y);
		repaint();
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
		keyAction = -1;
		User temp = (User) player;
		if (!User.isCrash) {
			temp.setSpriteIndex(0);
			temp.setIsManualMngDirection(false);
			temp.stopSteering();
		}
	}

	/**
	 * Moves the player automatically
	 */
	public void myPaint() {
		// myPaint repaints, applies the held direction, then advances the spawn frame. frame
		// counts up even while paused, but obstacles spawn only on the game screen.
		repaint();
		// Moves the player in the direction requested
		if (keyAction == 1) {
			player.scrollLeft();
		} else if (keyAction == 2) {
			player.scrollRight();
		} else if (keyAction == 3) {
			player.scrollUp();
		} else if (keyAction == 4) {
			player.scrollDown();
		}
		spawnObstacle();
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand || c == backFormCommand) {
			if (screen == pauseScreen) {
				ApplicationMidlet.display.setCurrent(this);
			} else {
				keyPressed(-7);
			}
		} else if (c == saveCommand) {
			try {
				System.out.println("Name" + nameField.getString() + "Score" + score);
				RMSGameScores sg = new RMSGameScores(ApplicationMidlet.midlet.mainCanvas);
				sg.addScore(score, nameField.getString(), nameField.getString());
				// The saved score is cleared, so the next game starts from 0.
				score = 0;
				ApplicationMidlet.midlet.callMainCanvas();
			} catch (Exception exception) {
				Alert alert = new Alert("info", " " + exception.getMessage(), null, AlertType.INFO);
				ApplicationMidlet.display.setCurrent(alert);
			}
		}
	}

	public void doRepaint() {
	}

	public void advertisementsCallBack(int callBack) {

	}
}
