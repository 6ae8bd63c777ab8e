/*
 * Runs on HD art: a hard bandit on level 31 whose periods are forced to 1000 must start walking
 * within 2 s of the countdown's end, a thrown net on level 1 must still hold after 1.5 s, and a
 * won level must leave no new timer threads.
 */
package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import pl.calmebex.tech.western.actors.HardEnemyActor;
import pl.calmebex.tech.western.actors.items.NetItem;
import pl.calmebex.tech.western.data.GameManager;

/** The bandits' walk, net and timers (HD, whose 5.5% net offset has a fraction). */
public class EnemyTest extends GameTest {

	@BeforeClass
	public static void start() throws Exception {
		startGame(HD);
		toNewGame();
	}

	@Test
	public void aHardBanditWithAMovePeriodUnderTwoSecondsWalks() {
		MapScreen map = openMap(newManager(31));
		// The level is started by tapping Start rather than through play, so the periods can be
		// changed before the countdown ends.
		tap(map.startLevel);
		waitForScreen(GameScreen.class);
		final GameScreen level = (GameScreen) screen();
		final HardEnemyActor bandit = onRender(new Callable<HardEnemyActor>() {
			public HardEnemyActor call() throws Exception {
				HardEnemyActor bandit = (HardEnemyActor) level.getEnemyList().get(0);
				// set before the countdown ends, when the move timer is scheduled
				for (String period : new String[] { "movePeriod", "startPeriod" }) {
					Field field = HardEnemyActor.class.getDeclaredField(period);
					field.setAccessible(true);
					// Both fields receive 1000.0 by reflection, since they are not visible from
					// the test.
					field.set(bandit, 1000.0);
				}
				return bandit;
			}
		});
		// The starting x is read before the countdown, so any change afterwards is the walk.
		final float x = onRender(new Callable<Float>() {
			public Float call() {
				return bandit.getX();
			}
		});
		waitUntil("the countdown", new Callable<Boolean>() {
			public Boolean call() {
				return level.countDownEnd;
			}
		});
		float fire = level.stageTime;
		waitUntil("the bandit's walk", new Callable<Boolean>() {
			public Boolean call() {
				return bandit.getX() != x;
			}
		});
		// the first move check, 1 s after "FIRE!", starts the walk
		assertTrue(level.stageTime < fire + 2);
	}

	@Test
	public void theNetHoldsItsThreeSeconds() {
		final GameManager manager = newManager(1);
		run(new Runnable() {
			public void run() {
				// The net is added to the manager's items before the level is built from that
				// manager.
				manager.addItemToList(new NetItem(game, manager));
			}
		});
		final GameScreen level = play(openMap(manager));
		tap(level.netButton);
		final float thrown = level.stageTime;
		waitUntil("1.5 s of the net", new Callable<Boolean>() {
			public Boolean call() {
				return level.stageTime > thrown + 1.5f;
			}
		});
		assertFalse("the net still holds", manager.isNetReady);
	}

	@Test
	public void noTimerThreadOutlivesAWonLevel() {
		// Threads already running are left out, so only timers made by this level count.
		Set<Thread> before = timerThreads();
		GameScreen level = play(openMap(newManager(31)));
		frames(60);
		winLevel(level);
		frames(30);
		Set<Thread> after = timerThreads();
		after.removeAll(before);
		assertEquals(new HashSet<Thread>(), after);
	}
}
