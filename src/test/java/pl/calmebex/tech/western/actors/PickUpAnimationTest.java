/*
 * Runs on the normal art: adds a DollarsActor to the stage of a playing level 1, taps it, and
 * after 20 frames expects its current frame to be the second shot frame.
 */
package pl.calmebex.tech.western.actors;

import static org.junit.Assert.assertSame;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.screens.GameTest;

/** A pick-up shot during the fight shows its broken frame. */
public class PickUpAnimationTest extends GameTest {

	@BeforeClass
	public static void start() throws Exception {
		startGame(NORMAL);
		toNewGame();
	}

	@Test
	public void shotDollarsShowTheirBrokenFrame() {
		final GameManager manager = newManager(1);
		final Enemy enemy = play(openMap(manager)).getEnemyList().get(0);
		final DollarsActor dollars = onRender(new Callable<DollarsActor>() {
			public DollarsActor call() {
				DollarsActor dollars = new DollarsActor(game, 100, 100, manager, true, null);
				// The level's stage is reached through its first enemy, which is already on it.
				enemy.getStage().addActor(dollars);
				return dollars;
			}
		});
		tap(dollars);
		frames(20);
		assertSame(dollars.shotFrames[1], dollars.currentFrame);
	}
}
