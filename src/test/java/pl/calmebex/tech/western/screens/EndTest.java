/*
 * Wins levels 30 and then 40 within one test and checks which poster regions the wanted board
 * shows after each, then wins level 45 and follows its Next button to the end screen and back to
 * the menu.
 */
package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Each boss crosses its own poster; the campaign's last level leads to the end screen and on to the menu. */
public class EndTest extends GameTest {

	@BeforeClass
	public static void start() throws Exception {
		startGame(NORMAL);
		toNewGame();
	}

	@Test
	public void theBossesOfLevels30And40CrossTheirOwnPosters() {
		winLevel(play(openMap(newManager(30))));
		WantedScreen board = openWantedBoard();
		// assertSame compares the region objects the skin hands out, so each poster must use the
		// exact skin region.
		assertSame(board.skins.getRegion("3backX"), region(board.back3));
		assertSame(board.skins.getRegion("4back"), region(board.back2));

		winLevel(play(openMap(newManager(40))));
		board = openWantedBoard();
		assertSame(board.skins.getRegion("4backX"), region(board.back2));
	}

	private static WantedScreen openWantedBoard() {
		run(new Runnable() {
			public void run() {
				game.setScreen(game.menuScreen);
			}
		});
		tap(game.menuScreen.wantedButton);
		waitForScreen(WantedScreen.class);
		return (WantedScreen) screen();
	}

	private static Object region(Image poster) {
		// The posters must carry TextureRegionDrawables; any other drawable fails the cast.
		return ((TextureRegionDrawable) poster.getDrawable()).getRegion();
	}

	@Test
	public void winningLevel45EndsTheCampaign() {
		GameScreen level = play(openMap(newManager(45)));
		winLevel(level);
		tap(level.winNext);
		waitForScreen(EndScreen.class);
		tap(((EndScreen) screen()).back);
		waitForScreen(MenuScreen.class);
	}
}
