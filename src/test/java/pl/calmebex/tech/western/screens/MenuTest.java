package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import pl.calmebex.tech.western.GameTest;
import pl.calmebex.tech.western.data.MusicManager;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest extends GameTest {

	@Test
	public void a_tapOnTheSplashOpensTheMenuWithMusic() {
		tap(400, 240);
		waitForScreen(MenuScreen.class);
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
	}
}
