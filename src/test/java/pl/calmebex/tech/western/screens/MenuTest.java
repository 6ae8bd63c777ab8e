/*
 * Tests the splash screen, the main menu and its sub-screens. The tests run in name order, where a
 * digit sorts before '_': a_, b1_, b2_, b3_, b4_, b_, then c_. Each test starts on the screen the
 * one before it left. b3_ ends on the new-game screen where b4_ begins, b4_ returns to the main
 * menu for b_ and c_, and c_ ends the program. Stage-leak checks compare counts of shaders and
 * textures before and after a round of screens.
 */
package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.MusicManager;

/** The start and the main menu; the last test ends the program. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest extends GameTest {

	@BeforeClass
	public static void start() throws Exception {
		// No toNewGame here: the first test taps the splash screen itself.
		startGame(NORMAL);
	}

	@Test
	public void a_tapOnTheSplashOpensTheMenuWithMusic() {
		toMenu();
		// The menu is one reused instance held by the game.
		assertSame(game.menuScreen, screen());
		assertTrue(MusicManager.isPlaying());
		assertEquals(MusicManager.music.MENU, MusicManager.currentType);
	}

	@Test
	public void b_newGameOptionsAndWantedOpenAndReturn() {
		int shaders = shaders(), textures = textures();
		tap(game.menuScreen.newGameButton);
		waitForScreen(MenuNewGameScreen.class);
		tap(((MenuNewGameScreen) screen()).back);
		waitForScreen(MenuScreen.class);

		tap(game.menuScreen.optionButton);
		waitForScreen(MenuOptionsScreen.class);
		tap(((MenuOptionsScreen) screen()).back);
		waitForScreen(MenuScreen.class);

		tap(game.menuScreen.wantedButton);
		waitForScreen(WantedScreen.class);
		tap(((WantedScreen) screen()).back);
		waitForScreen(MenuScreen.class);
		// each screen left its stage, and options its fonts, behind
		assertEquals(shaders, shaders());
		assertEquals(textures, textures());
	}

	/** The textures alive in the game that its asset loader does not hold. */
	private static int textures() {
		return onRender(new Callable<Integer>() {
			public Integer call() {
				// Starts from every managed texture and subtracts each Texture asset the loader
				// holds; for example, 40 managed textures and 35 loader textures give 5.
				int made = Texture.getNumManagedTextures();
				for (String name : game.loader.getAssetNames())
					if (game.loader.getAssetType(name) == Texture.class)
						made--;
				return made;
			}
		});
	}

	@Test
	public void b1_optionsStoreTheSettingsAndSwitchTheMusic() {
		tap(game.menuScreen.optionButton);
		waitForScreen(MenuOptionsScreen.class);
		MenuOptionsScreen options = (MenuOptionsScreen) screen();
		Preferences prefs = Gdx.app.getPreferences("Settings");

		tap(options.music);
		// Each getBoolean default is the opposite of the expected value, so a key that was never
		// written fails the check.
		assertFalse(prefs.getBoolean("music", true));
		assertFalse(MusicManager.isPlaying());
		tap(options.sound);
		assertFalse(prefs.getBoolean("sound", true));
		tap(options.quality);
		assertTrue(prefs.getBoolean("qualityLow", false));

		// The second round switches every setting back, leaving sound and music on for the next
		// tests.
		tap(options.music);
		assertTrue(prefs.getBoolean("music", false));
		assertTrue(MusicManager.isPlaying());
		assertEquals(MusicManager.music.MENU, MusicManager.currentType);
		tap(options.sound);
		assertTrue(prefs.getBoolean("sound", false));
		tap(options.quality);
		assertFalse(prefs.getBoolean("qualityLow", true));

		tap(options.back);
		waitForScreen(MenuScreen.class);
	}

	/** Each side window slides in on its button and out on its own back button. */
	@Test
	public void b2_aboutAndHomeWindowsOpenAndClose() {
		final MenuScreen menu = game.menuScreen;
		tap(menu.about);
		// The flag changes at the tap itself; settle then waits for the window to finish sliding
		// in before its back button is tapped.
		assertTrue(menu.isAboutWindow);
		settle(menu.aboutWindow);
		tap(menu.aboutBackButton);
		assertFalse(menu.isAboutWindow);

		tap(menu.home);
		assertTrue(menu.isHomeWindow);
		settle(menu.homeWindow);
		tap(menu.homeBackButton);
		assertFalse(menu.isHomeWindow);
		// The windows leave the stage only once they have slid out.
		waitUntil("both windows to leave the stage", new Callable<Boolean>() {
			public Boolean call() {
				return menu.aboutWindow.getStage() == null && menu.homeWindow.getStage() == null;
			}
		});
	}

	@Test
	public void b3_howToPlayPagesForwardAndBack() {
		tap(game.menuScreen.newGameButton);
		waitForScreen(MenuNewGameScreen.class);
		MenuNewGameScreen newGame = (MenuNewGameScreen) screen();
		tap(newGame.howToPlayB);
		waitForScreen(HowToPlayScreen.class);
		final HowToPlayScreen help = (HowToPlayScreen) screen();
		// Back acts once per 0.5 s of the screen's time.
		Callable<Boolean> backReady = new Callable<Boolean>() {
			public Boolean call() {
				// 0.6 leaves 0.1 s of margin over the 0.5 s limit.
				return help.stageTime > help.backTime + 0.6f;
			}
		};

		tap(help.next);
		assertSame(help.background2, help.currentBack);
		waitUntil("Back to be ready", backReady);
		tap(help.back);
		assertSame(help.background, help.currentBack);
		// Back from the second page returns to the first page, where Next shows again.
		assertTrue(help.next.isVisible());
		assertSame(help, screen());
		waitUntil("Back to be ready", backReady);
		tap(help.back);
		waitForScreen(MenuNewGameScreen.class);
		// Back from the first page leaves for the very new-game screen that opened the help.
		assertSame(newGame, screen());
	}

	/** From the play-mode menu left by b3 to a new campaign's map, and back to the main menu. */
	@Test
	public void b4_aNewNormalCampaignStartsAtLevelOne() {
		run(new Runnable() {
			public void run() {
				// With "hard" off, the Hard button is disabled.
				Gdx.app.getPreferences("Settings").putBoolean("hard", false);
			}
		});
		tap(((MenuNewGameScreen) screen()).campaign);
		waitForScreen(IntroScreen.class);
		final IntroScreen intro = (IntroScreen) screen();
		// Next acts once per 0.5 s of the screen's time.
		Callable<Boolean> nextReady = new Callable<Boolean>() {
			public Boolean call() {
				return intro.stageTime > intro.nextTime + 0.6f;
			}
		};
		waitUntil("Next to be ready", nextReady);
		tap(intro.next);
		waitUntil("Next to be ready", nextReady);
		tap(intro.next);
		waitForScreen(MenuDifficultyScreen.class);
		final MenuDifficultyScreen difficulty = (MenuDifficultyScreen) screen();
		// Two frames give the screen time to add the prompt before the null check.
		frames(2);
		if (difficulty.adsWindow != null) {
			// offline: the one-time prompt covers the buttons until its OK
			settle(difficulty.adsWindow);
			tap(difficulty.okButton);
			waitUntil("the prompt to leave the stage", new Callable<Boolean>() {
				public Boolean call() {
					return difficulty.adsWindow.getStage() == null;
				}
			});
		}

		assertTrue(difficulty.hard.isDisabled());
		tap(difficulty.hard);
		// A tap on the disabled Hard button leaves the difficulty screen in place.
		assertSame(difficulty, screen());
		tap(difficulty.normal);
		waitForScreen(MapScreen.class);
		final MapScreen map = (MapScreen) screen();
		GameManager manager = map.gameManager;
		assertEquals(1, manager.getLevel());
		assertEquals(3, manager.getLife());
		assertEquals(100, manager.getHealth());
		assertEquals(0, manager.getPoints());
		assertEquals(GameManager.difficulty.NORMAL, manager.getCurrentDifficulty());
		// One life icon for each of the 3 lives.
		assertEquals(3, map.lifes.size());
		assertEquals("100 HP", map.hp.getText().toString());
		assertEquals("$ 0", map.points.getText().toString());

		// The map's menu is only tapped after the shutter has opened.
		waitUntil("the map's shutter", new Callable<Boolean>() {
			public Boolean call() {
				return map.stageTime > 1.6f;
			}
		});

		tap(map.menu);
		settle(map.menuWindow);
		tap(map.yesButton);
		waitForScreen(MenuScreen.class);
	}

	@Test
	public void c_escapeAsksBeforeTheProgramEnds() throws Exception {
		final MenuScreen menu = (MenuScreen) screen();
		key(KeyEvent.VK_ESCAPE);
		assertTrue(menu.isMenuWindow);
		// Sixty frames let the window slide in before No is tapped, and 90 frames let it slide
		// out.
		frames(60);
		tap(menu.noButton);
		assertFalse(menu.isMenuWindow);
		frames(90);

		key(KeyEvent.VK_ESCAPE);
		frames(60);
		// Captures the render thread so the test can see it end.
		Thread loop = onRender(new Callable<Thread>() {
			public Thread call() {
				return Thread.currentThread();
			}
		});
		Vector2 yes = centre(menu.yesButton);
		// Flips y with 480, the NORMAL height this class starts with.
		robot.mouseMove(Math.round(yes.x), 480 - Math.round(yes.y));
		frames(2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		// The button is held down while join waits up to 10 s for the render loop to finish, and
		// released afterwards so the Robot does not leave it pressed.
		loop.join(10000);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// A dead render thread means the program left its loop; forceExit is false, so the JVM
		// itself keeps running.
		assertFalse(loop.isAlive());
	}
}
