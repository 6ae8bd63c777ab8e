/*
 * Tests the level props and item buttons. Each test builds a fresh GameManager at a chosen level,
 * seeds it on the render thread with items, a weapon or health values, opens the map and plays the
 * level. It then taps a prop or a button and checks the manager and the level's HUD labels. All
 * tests share one 800x480 window, which reaches the new-game screen once before any test runs.
 */
package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import pl.calmebex.tech.western.actors.BabeActor;
import pl.calmebex.tech.western.actors.BagActor;
import pl.calmebex.tech.western.actors.ChestActor;
import pl.calmebex.tech.western.actors.CowActor;
import pl.calmebex.tech.western.actors.DynamiteActor;
import pl.calmebex.tech.western.actors.ParticleBoomActor;
import pl.calmebex.tech.western.actors.items.Chest;
import pl.calmebex.tech.western.actors.items.Dynamite;
import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.actors.items.NetItem;
import pl.calmebex.tech.western.actors.items.Painkiller;
import pl.calmebex.tech.western.actors.items.Rifle;
import pl.calmebex.tech.western.data.GameManager;

/** The chest, the money bag, thrown dynamite, the painkiller, the net, the cow and the babe in a level. */
public class LevelPropsTest extends GameTest {

	/**
	 * Runs once for the class, so every test starts with the game behind the new-game screen.
	 */
	@BeforeClass
	public static void start() throws Exception {
		startGame(NORMAL);
		toNewGame();
	}

	@Test
	public void theChestOfLevel13EndsUpInTheBag() {
		GameManager manager = newManager(13);
		GameScreen level = play(openMap(manager));
		// The chest is only tapped once the win window is up, and the tap must take the chest off
		// the stage.
		winLevel(level);
		tap(find(level.stage, ChestActor.class));
		assertNull(find(level.stage, ChestActor.class));
		// The check runs after returning to the map, and it counts exactly one Chest, so the item
		// is neither lost nor added twice.
		tap(level.winNext);
		waitForScreen(MapScreen.class);
		int chests = 0;
		for (Item item : manager.getItems())
			if (item instanceof Chest)
				chests++;
		assertEquals(1, chests);
	}

	@Test
	public void theBagOfLevel22Pays700() {
		GameManager manager = newManager(22);
		GameScreen level = play(openMap(manager));
		winLevel(level);
		// Read after the win, so rewards for the enemies are already counted and the difference
		// comes only from the bag.
		int before = manager.getPoints();
		tap(find(level.stage, BagActor.class));
		assertEquals(before + 700, manager.getPoints());
		// The HUD shows the points as "$ " followed by the number.
		assertEquals("$ " + manager.getPoints(), level.points.getText().toString());
	}

	@Test
	public void thrownDynamiteBlowsUpEveryEnemy() {
		final GameManager manager = newManager(2);
		run(new Runnable() {
			public void run() {
				// Added before play, so the level starts with dynamite in the bag for its button
				// to throw.
				manager.addItemToList(new Dynamite(game, manager));
			}
		});
		final GameScreen level = play(openMap(manager));
		tap(level.dynamiteButton);
		assertNotNull(find(level.stage, DynamiteActor.class));
		waitUntil("the blast", new Callable<Boolean>() {
			public Boolean call() {
				return findNow(level.stage, ParticleBoomActor.class) != null;
			}
		});
		waitUntil("the enemies' death", new Callable<Boolean>() {
			public Boolean call() {
				return level.getEnemyList().isEmpty();
			}
		});
		// The thrown stick is taken out of the items.
		for (Item item : manager.getItems())
			assertFalse(item instanceof Dynamite);
		waitUntil("the stick and the blast to go", new Callable<Boolean>() {
			public Boolean call() {
				return findNow(level.stage, DynamiteActor.class) == null && findNow(level.stage, ParticleBoomActor.class) == null;
			}
		});
	}

	@Test
	public void aCowShotTwiceWithTheRifleGoesDown() {
		final GameManager manager = newManager(4);
		run(new Runnable() {
			public void run() {
				manager.equipment.setEquip(new Rifle(game, manager));
			}
		});
		GameScreen level = play(openMap(manager));
		CowActor cow = find(level.stage, CowActor.class);
		// the Rifle does 3 of the cow's 4 health and is ready again 0.8 s after a shot
		tap(cow.getX() + cow.getWidth() / 2, cow.getY() + cow.getHeight() * 0.9f);
		frames(70);
		tap(cow.getX() + cow.getWidth() / 2, cow.getY() + cow.getHeight() * 0.9f);
		frames(3);
		// A disabled touchable is the sign, checked here, that the prop is down.
		assertEquals(Touchable.disabled, cow.getTouchable());
	}

	@Test
	public void aShotIntoTheBabesLowerLeftCornerDefusesHer() {
		GameScreen level = play(openMap(newManager(21)));
		BabeActor babe = find(level.stage, BabeActor.class);
		// The point lies 10% across and 5% up from the babe's bottom-left corner.
		tap(babe.getX() + babe.getWidth() * 0.1f, babe.getY() + babe.getHeight() * 0.05f);
		frames(3);
		assertEquals(Touchable.disabled, babe.getTouchable());
	}

	@Test
	public void aPainkillerHeals35UpTo100() {
		final GameManager manager = newManager(1);
		run(new Runnable() {
			public void run() {
				manager.setHealth(50);
				// out of the enemies' reach, so only the painkillers move the health
				manager.setAvoidHitChance(200);
				manager.addItemToList(new Painkiller(game, manager));
				manager.addItemToList(new Painkiller(game, manager));
			}
		});
		final GameScreen level = play(openMap(manager));
		tap(level.painkillerButton);
		// 50 + 35 = 85.
		assertEquals(85, manager.getHealth());
		assertEquals("85 HP", level.hp.getText().toString());
		// one painkiller a second
		waitUntil("the next painkiller", new Callable<Boolean>() {
			public Boolean call() {
				return !level.isPainkiller;
			}
		});
		tap(level.painkillerButton);
		// 85 + 35 = 120 is capped at 100, and with no painkiller left the button is hidden.
		assertEquals(100, manager.getHealth());
		assertFalse(level.painkillerButton.isVisible());
		for (Item item : manager.getItems())
			assertFalse(item instanceof Painkiller);
	}

	@Test
	public void theNetHoldsTheEnemysFire() {
		final GameManager manager = newManager(1);
		run(new Runnable() {
			public void run() {
				// every shot of the level's one enemy hits
				manager.setAvoidHitChance(0);
				manager.addItemToList(new NetItem(game, manager));
			}
		});
		final GameScreen level = play(openMap(manager));
		tap(level.netButton);
		// isNetReady stays false while the net holds an enemy.
		assertFalse("an enemy is caught", manager.isNetReady);
		for (Item item : manager.getItems())
			assertFalse(item instanceof NetItem);
		// the enemy's first shot falls within the net's 3 s
		waitUntil("the net to fall", new Callable<Boolean>() {
			public Boolean call() {
				return manager.isNetReady;
			}
		});
		// Health still at 100 when the net falls means no shot landed while it held.
		assertEquals(100, manager.getHealth());
		waitUntil("the freed enemy's shot", new Callable<Boolean>() {
			public Boolean call() {
				return manager.getHealth() < 100;
			}
		});
	}
}
