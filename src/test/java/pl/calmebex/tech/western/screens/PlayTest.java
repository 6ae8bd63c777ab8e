/*
 * Plays single levels end to end in one running game, each test driving it with taps, mouse drags
 * and keys and then reading the resulting GameManager values and screen. Every test gets its
 * manager from newManager at a chosen level, opens the map and plays that level. It changes the
 * manager through run, and reads stage values through onRender, rather than directly. Because the
 * game is shared, a test that holds the mouse button must release it before it ends.
 */
package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.calmebex.tech.western.actors.BagActor;
import pl.calmebex.tech.western.actors.BulletActor;
import pl.calmebex.tech.western.actors.Enemy;
import pl.calmebex.tech.western.data.GameManager;

/** A level played: shots and kills, the win, the loss, leaving for the map, the dodge, pause. */
public class PlayTest extends GameTest {

	/**
	 * Runs once for the whole class: every test below starts from this one NORMAL game with a new
	 * game begun.
	 */
	@BeforeClass
	public static void start() throws Exception {
		startGame(NORMAL);
		toNewGame();
	}

	/** Level 1's easy enemy has 3 health and the Colt takes 1 a shot; a kill pays 20. */
	@Test
	public void shotsKillTheEnemyAndNextLeadsToTheNextLevel() {
		final GameManager manager = newManager(1);
		run(new Runnable() {
			public void run() {
				// Health is set below full so the +10 paid by winNext can show in the last
				// assertion.
				manager.setHealth(80);
			}
		});
		final GameScreen level = play(openMap(manager));
		int bullets = bulletsShown(level);
		int points = manager.getPoints();
		Enemy enemy = level.getEnemyList().get(0);
		tap(enemy);
		// Each shot takes exactly one bullet icon off the row.
		assertEquals(bullets - 1, bulletsShown(level));
		// The second and third of the three shots, 15 frames apart.
		for (int shot = 1; shot < 3; shot++) {
			frames(15);
			tap(enemy);
		}
		waitUntil("the kill", new Callable<Boolean>() {
			public Boolean call() {
				return level.getEnemyList().isEmpty();
			}
		});
		assertEquals(points + 20, manager.getPoints());
		// The points label shows the same total with a "$ " prefix.
		assertEquals("$ " + (points + 20), level.points.getText().toString());
		waitForWinWindow(level);
		// Health is read after the win and before Next, so the +10 is measured against what Next
		// itself adds.
		int health = manager.getHealth();
		tap(level.winNext);
		waitForScreen(MapScreen.class);
		assertEquals(2, manager.getLevel());
		assertEquals(health + 10, manager.getHealth());
	}

	/** Next held down leads to one map screen (it used to restart the shutter every frame). */
	@Test
	public void aLossTakesALifeAndAHeldNextLeadsToTheSameLevelOnce() {
		final GameManager manager = newManager(3);
		GameScreen level = play(openMap(manager));
		loseLevel(level);
		Vector2 next = centre(level.loseNext);
		mouseTo(next.x, next.y);
		frames(2);
		// The button is pressed and then held, not released, so Next stays down for the rest of
		// the try block.
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		try {
			waitForScreen(MapScreen.class);
			MapScreen map = (MapScreen) screen();
			frames(30);
			// After 30 frames with Next still held, the same map instance proves that no second
			// map screen was opened.
			assertSame(map, screen());
		} finally {
			// The release is in finally so a failed assertion does not leave the button down for
			// the following tests.
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		}
		frames(3);
		// The loss takes one life, 3 to 2, and keeps the level at 3.
		assertEquals(2, manager.getLife());
		assertEquals(3, manager.getLevel());
	}

	@Test
	public void theLastLifeLostEndsAtTheMenu() {
		final GameManager manager = newManager(3);
		run(new Runnable() {
			public void run() {
				manager.setLife(1);
			}
		});
		GameScreen level = play(openMap(manager));
		loseLevel(level);
		tap(level.loseNext);
		waitForScreen(MenuScreen.class);
		// Losing the last life brings it from 1 to 0 and returns to the menu, not the map.
		assertEquals(0, manager.getLife());
	}

	/** After the win and the bag, NO keeps the level and YES takes back kills, bag and bonuses. */
	@Test
	public void backToMapTakesBackTheAttemptsMoney() {
		final GameManager manager = newManager(22);
		run(new Runnable() {
			public void run() {
				// A round starting total lets the final assertion check that YES restores exactly
				// 1000.
				manager.setPoints(1000);
			}
		});
		final GameScreen level = play(openMap(manager));
		winLevel(level);
		tap(find(level.stage, BagActor.class));
		waitUntil("the win bonuses", new Callable<Boolean>() {
			public Boolean call() {
				return !level.isTimeBonus && !level.isPainless;
			}
		});
		// At least 1000 + 80 + 700 = 1780 once the bonuses are paid.
		assertTrue(manager.getPoints() >= 1000 + 2 * 40 + 700);

		// Escape opens the same map window that mapButton opens below.
		key(KeyEvent.VK_ESCAPE);
		settle(level.mapWindow);
		tap(level.noButton);
		waitUntil("NO to close the window", new Callable<Boolean>() {
			public Boolean call() {
				return level.mapWindow.getStage() == null;
			}
		});

		tap(level.mapButton);
		settle(level.mapWindow);
		tap(level.yesButton);
		waitForScreen(MapScreen.class);
		// YES takes back everything earned in the attempt but keeps the level and all 3 lives.
		assertEquals(1000, manager.getPoints());
		assertEquals(22, manager.getLevel());
		assertEquals(3, manager.getLife());
	}

	@Test
	public void theHandlePulledDownDodgesFor1_5s() {
		final GameManager manager = newManager(1);
		final GameScreen level = play(openMap(manager));
		Vector2 from = centre(level.handle);
		mouseTo(from.x, from.y);
		frames(2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int step = 1; step <= 10; step++) {
			frames(2);
			// In ten steps the pointer moves from from.y to 5; at step 5 it is halfway, at from.y
			// - (from.y - 5) / 2.
			mouseTo(from.x, from.y - (from.y - 5) * step / 10);
		}
		frames(3);
		// Time is taken before the release so the duration counts from the moment of release.
		long released = System.currentTimeMillis();
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		frames(3);
		assertEquals(160, manager.getAvoidHitChance());
		waitUntil("the dodge to end", new Callable<Boolean>() {
			public Boolean call() {
				return manager.getAvoidHitChance() == 100;
			}
		});
		// 1400 ms gives some margin under the 1.5 s the dodge is expected to last.
		assertTrue(System.currentTimeMillis() - released >= 1400);
	}

	/** The focus taken away, the level pauses and its time stands still; given back, the bandit goes down. */
	@Test
	public void focusLostPausesTheLevelAndFocusBackResumesIt() throws Exception {
		final GameManager manager = newManager(1);
		final GameScreen level = play(openMap(manager));
		// The focused window's id is kept so that focus can be handed back later.
		String window = xdotool("getwindowfocus");
		xdotool("windowfocus", xdotool("search", "--maxdepth", "0", "--name", ""));
		waitUntil("the pause", new Callable<Boolean>() {
			public Boolean call() {
				return manager.getGameState() == 1;
			}
		});
		float time = stageTime(level);
		Thread.sleep(1500);
		// A zero delta: while paused, stageTime must not move at all over 1.5 s.
		assertEquals(time, stageTime(level), 0);

		xdotool("windowfocus", window);
		waitUntil("the resume", new Callable<Boolean>() {
			public Boolean call() {
				return manager.getGameState() == 0;
			}
		});
		Enemy enemy = level.getEnemyList().get(0);
		// Three shots finish level 1's easy enemy, the same as in the first test.
		for (int shot = 0; shot < 3; shot++) {
			tap(enemy);
			frames(15);
		}
		waitForWinWindow(level);
	}

	private static float stageTime(final GameScreen level) {
		return onRender(new Callable<Float>() {
			public Float call() {
				return level.stageTime;
			}
		});
	}

	/** Brings the player's health to 0 as enemies' shots do, and waits for the lose window. */
	private static void loseLevel(final GameScreen level) {
		run(new Runnable() {
			public void run() {
				level.manager.makeDamageToPlayer(1000);
			}
		});
		waitUntil("the lose window", new Callable<Boolean>() {
			public Boolean call() {
				return level.loseWindow != null;
			}
		});
		// The window is settled before any test taps loseNext.
		settle(level.loseWindow);
	}

	/** The bullet icons in the level's bullet row. */
	private static int bulletsShown(final GameScreen level) {
		return onRender(new Callable<Integer>() {
			public Integer call() {
				int count = 0;
				// Only the stage's top-level actors are counted.
				for (Actor actor : level.stage.getActors())
					if (actor instanceof BulletActor)
						count++;
				return count;
			}
		});
	}
}
