/*
 * Starts on the normal art, opens the map, then loads and shows each of the 45 levels in turn and
 * checks that every level's screen lists at least one enemy.
 */
package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertFalse;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import pl.calmebex.tech.western.data.GameManager;

/** Each of the 45 levels loads its assets and builds its stage (normal art). */
public class AllLevelsTest extends GameTest {

	@BeforeClass
	public static void start() throws Exception {
		startGame(NORMAL);
		toNewGame();
	}

	@Test
	public void everyLevelLoadsAndBuildsItsStage() {
		openMap(newManager(1));
		for (int n = 1; n <= 45; n++) {
			// A final copy of n is needed for the anonymous Callable to read it.
			final int number = n;
			// as the map's Start does: the level is loaded, shown, and the screen before it disposed
			GameScreen level = onRender(new Callable<GameScreen>() {
				public GameScreen call() {
					GameManager manager = new GameManager(game);
					manager.setLevel(number);
					game.loader.LoadLevel(number);
					game.loader.finishLoading();
					GameScreen before = game.getScreen() instanceof GameScreen ? (GameScreen) game.getScreen() : null;
					game.setScreen(new GameScreen(game, manager, number));
					// The first level follows the map screen, which is not a GameScreen, so
					// nothing is disposed then.
					if (before != null)
						before.dispose();
					return (GameScreen) game.getScreen();
				}
			});
			frames(3);
			assertFalse("level " + n + " has enemies", level.getEnemyList().isEmpty());
		}
	}
}
