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

import com.badlogic.gdx.math.Vector2;

import pl.calmebex.tech.western.data.MusicManager;

/** The start and the main menu; the last test ends the program. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest extends GameTest {

	@BeforeClass
	public static void start() throws Exception {
		startGame(NORMAL);
	}

	@Test
	public void a_tapOnTheSplashOpensTheMenuWithMusic() {
		toMenu();
		assertSame(game.menuScreen, screen());
		assertTrue(MusicManager.isPlaying());
		assertEquals(MusicManager.music.MENU, MusicManager.currentType);
	}

	@Test
	public void b_newGameOptionsAndWantedOpenAndReturn() {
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
	}

	@Test
	public void c_escapeAsksBeforeTheProgramEnds() throws Exception {
		final MenuScreen menu = (MenuScreen) screen();
		key(KeyEvent.VK_ESCAPE);
		assertTrue(menu.isMenuWindow);
		frames(60);
		tap(menu.noButton);
		assertFalse(menu.isMenuWindow);
		frames(90);

		key(KeyEvent.VK_ESCAPE);
		frames(60);
		Thread loop = onRender(new Callable<Thread>() {
			public Thread call() {
				return Thread.currentThread();
			}
		});
		Vector2 yes = centre(menu.yesButton);
		robot.mouseMove(Math.round(yes.x), 480 - Math.round(yes.y));
		frames(2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		loop.join(10000);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		assertFalse(loop.isAlive());
	}
}
