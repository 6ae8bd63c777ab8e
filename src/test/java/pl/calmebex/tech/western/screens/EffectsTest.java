/*
 * Plays level 1 on the normal art with the qualityLow preference set and kills its enemy with
 * three taps; with quality high the star burst and then the coins must appear and later leave the
 * stage, and with quality low no star burst may be found.
 */
package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertNull;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;

import pl.calmebex.tech.western.actors.Enemy;
import pl.calmebex.tech.western.actors.ParticleCoinActor;
import pl.calmebex.tech.western.actors.StarExplosionActor;

/** An enemy shot dead bursts into stars unless the quality is low; a win throws coins. */
public class EffectsTest extends GameTest {

	@BeforeClass
	public static void start() throws Exception {
		startGame(NORMAL);
		toNewGame();
	}

	/** Shoots the level's single easy enemy (3 health, the Colt does 1) until it dies. */
	private static GameScreen shootTheEnemy(final boolean qualityLow) {
		run(new Runnable() {
			public void run() {
				Gdx.app.getPreferences("Settings").putBoolean("qualityLow", qualityLow);
			}
		});
		final GameScreen level = play(openMap(newManager(1)));
		Enemy enemy = level.getEnemyList().get(0);
		for (int shot = 0; shot < 3; shot++) {
			tap(enemy);
			frames(15);
		}
		return level;
	}

	@Test
	public void aDeathBurstsIntoStarsThatLeaveTheStage() {
		final GameScreen level = shootTheEnemy(false);
		waitUntil("the star explosion", new Callable<Boolean>() {
			public Boolean call() {
				return findNow(level.stage, StarExplosionActor.class) != null;
			}
		});
		waitUntil("the coins", new Callable<Boolean>() {
			public Boolean call() {
				return findNow(level.stage, ParticleCoinActor.class) != null;
			}
		});
		// Both actors are gone only once ParticleActor has removed them on their effects'
		// completion.
		waitUntil("the effects to end", new Callable<Boolean>() {
			public Boolean call() {
				return findNow(level.stage, StarExplosionActor.class) == null
						&& findNow(level.stage, ParticleCoinActor.class) == null;
			}
		});
	}

	@Test
	public void lowQualityHasNoStars() {
		final GameScreen level = shootTheEnemy(true);
		// Waiting for an empty enemy list makes sure the death has happened before the stars are
		// looked for.
		waitUntil("the win", new Callable<Boolean>() {
			public Boolean call() {
				return level.getEnemyList().isEmpty();
			}
		});
		assertNull(find(level.stage, StarExplosionActor.class));
	}
}
