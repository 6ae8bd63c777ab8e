/*
 * Tests the map screen. Most tests build a fresh manager, seed it on the render thread, open the
 * map through openMap and drive its buttons and windows with real taps. The save test goes out to
 * the main menu and back in through Resume, and it compares the reloaded manager with the one it
 * saved. The lock-pick test drags each pick to a target angle, turning it step by step with the
 * pointer. The helper use opens the items window and presses USE on a chosen item; names turns the
 * bag into a comma-separated string for comparisons.
 */
package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import pl.calmebex.tech.western.actors.LockpickActor;
import pl.calmebex.tech.western.actors.items.Chest;
import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.actors.items.Revolver;
import pl.calmebex.tech.western.actors.items.Rifle;
import pl.calmebex.tech.western.actors.items.Shotgun;
import pl.calmebex.tech.western.actors.items.Whiskey;
import pl.calmebex.tech.western.data.GameManager;

/**
 * The map: the character's walk, a saved game resumed from the menu, the items window and the
 * shop, the eagle, the lock-pick and pause.
 */
public class MapTest extends GameTest {

	@BeforeClass
	public static void start() throws Exception {
		startGame(NORMAL);
		toNewGame();
	}

	@Test
	public void theCharacterWalksIntoANewBand() {
		GameManager manager = newManager(11);
		final MapScreen map = openMap(manager);
		// Right after the shutter the character has not started moving; settle then waits for its
		// walk to finish.
		assertFalse(manager.isCharMoving(1));
		settle(map.character);
		// 800 × 0.54 = 432 and 480 × 0.1875 = 90 stage units, within half a unit.
		assertEquals(800 * 0.54f, map.character.getX(), 0.5f);
		assertEquals(480 * 0.1875f, map.character.getY(), 0.5f);
	}

	@Test
	public void aSavedGameResumes() throws Exception {
		final GameManager manager = newManager(7);
		run(new Runnable() {
			public void run() {
				manager.setPoints(1234);
				manager.setLife(2);
				manager.setHealth(55);
				manager.addItemToList(new Whiskey(game, manager));
				manager.equipment.setEquip(new Shotgun(game, manager));
				// Removing the first shop item lets the later size check show that the shop
				// contents are saved too.
				manager.removeItemFromShop(manager.getShopItems().getFirst());
			}
		});
		MapScreen map = openMap(manager);
		tap(map.saveButton);
		// The profile file exists after the save tap.
		assertTrue(Gdx.files.local(GameManager.PROFILE_DATA_FILE).exists());

		// Counted before leaving, and compared once the resumed map is up.
		int shaders = shaders();
		tap(map.menu);
		settle(map.menuWindow);
		tap(map.yesButton);
		waitForScreen(MenuScreen.class);
		tap(((MenuScreen) screen()).newGameButton);
		waitForScreen(MenuNewGameScreen.class);
		final Preferences settings = Gdx.app.getPreferences("Settings");
		// Sound is turned off only while Resume builds the new manager, then turned back on so
		// later tests keep it.
		settings.putBoolean("sound", false);
		tap(((MenuNewGameScreen) screen()).resume);
		waitForScreen(MapScreen.class);
		settings.putBoolean("sound", true);
		// the map, menu and new-game stages left behind are gone
		assertEquals(shaders, shaders());

		GameManager resumed = ((MapScreen) screen()).gameManager;
		// Read by reflection because the field is private.
		assertNull("no cash sound with the sound off", field(resumed, "soundCash"));
		assertEquals(7, resumed.getLevel());
		assertEquals(1234, resumed.getPoints());
		assertEquals(2, resumed.getLife());
		assertEquals(55, resumed.getHealth());
		assertEquals("Shotgun", resumed.equipment.getWeapon().getWeaponName());
		// The bag strings compare the items by name and in order.
		assertEquals(names(manager), names(resumed));
		assertEquals(manager.getShopItems().size(), resumed.getShopItems().size());
	}

	@Test
	public void anEmptySaveResumesANewCampaign() {
		// An empty profile file; Resume must still start a campaign, at level 1.
		Gdx.files.local(GameManager.PROFILE_DATA_FILE).writeString("", false);
		run(new Runnable() {
			public void run() {
				// Returns to the menu directly rather than through the map's menu window.
				game.setScreen(game.menuScreen);
			}
		});
		tap(game.menuScreen.newGameButton);
		waitForScreen(MenuNewGameScreen.class);
		tap(((MenuNewGameScreen) screen()).resume);
		waitForScreen(MapScreen.class);
		assertEquals(1, ((MapScreen) screen()).gameManager.getLevel());
	}

	@Test
	public void theItemsWindowHealsAndEquips() {
		final GameManager manager = newManager(1);
		// Built on the render thread and returned, so the test can tap the same instances in the
		// items window.
		final Whiskey whiskey = onRender(new Callable<Whiskey>() {
			public Whiskey call() {
				manager.setHealth(90);
				Whiskey whiskey = new Whiskey(game, manager);
				manager.addItemToList(whiskey);
				return whiskey;
			}
		});
		final Shotgun shotgun = onRender(new Callable<Shotgun>() {
			public Shotgun call() {
				Shotgun shotgun = new Shotgun(game, manager);
				manager.addItemToList(shotgun);
				return shotgun;
			}
		});
		MapScreen map = openMap(manager);
		// For example, a bag of "Whiskey,Shotgun," before the whiskey is used becomes "Shotgun,"
		// after it.
		String bag = names(manager);

		// USE with nothing selected
		tap(map.items);
		settle(map.itemsWindow);
		tap(map.useButton);
		frames(5);
		// USE with nothing selected leaves both the health and the bag as they were.
		assertEquals(90, manager.getHealth());
		assertEquals(bag, names(manager));

		use(map, whiskey);
		// 90 plus the whiskey's healing is capped at 100.
		assertEquals(100, manager.getHealth());
		assertEquals("100 HP", map.hp.getText().toString());
		assertEquals(bag.replace("Whiskey,", ""), names(manager));

		// The window is moving again after the first USE, so the test waits before selecting the
		// shotgun.
		settle(map.itemsWindow);
		use(map, shotgun);
		// The very instance from the bag becomes the weapon.
		assertSame(shotgun, manager.equipment.getWeapon());
	}

	@Test
	public void theShopSellsOnlyForEnoughMoney() {
		final GameManager manager = newManager(1);
		run(new Runnable() {
			public void run() {
				manager.setPoints(2100);
			}
		});
		MapScreen map = openMap(manager);
		String bag = names(manager);
		Item revolver = manager.getShopItems().get(0);
		assertTrue(revolver instanceof Revolver);
		tap(map.shop);
		settle(map.shopWindow);
		tap(revolver);
		frames(3);
		settle(map.shopDetailWindow);
		tap(map.buyButton);
		// 2100 − 2000 = 100, which is the revolver's price as checked here.
		assertEquals(100, manager.getPoints());
		assertEquals(bag + "Revolver,", names(manager));
		assertFalse(manager.getShopItems().contains(revolver));

		// the Shotgun, now on top, costs 1500
		settle(map.shopWindow);
		Item shotgun = manager.getShopItems().get(0);
		assertTrue(shotgun instanceof Shotgun);
		tap(map.shop);
		settle(map.shopWindow);
		tap(shotgun);
		frames(3);
		settle(map.shopDetailWindow);
		tap(map.buyButton);
		// Extra frames give a refused purchase time to show any change before the asserts check
		// that nothing changed.
		frames(10);
		// 100 is below the shotgun's 1500, so the points, the bag and the shop stay as they were.
		assertEquals(100, manager.getPoints());
		assertEquals(bag + "Revolver,", names(manager));
		assertTrue(manager.getShopItems().contains(shotgun));
	}

	@Test
	public void theEaglePaysOncePerBand() {
		final GameManager manager = newManager(1);
		final MapScreen map = openMap(manager);
		// it flies up from below the bottom-left corner
		waitUntil("the eagle over the map", new Callable<Boolean>() {
			public Boolean call() {
				Vector2 centre = new Vector2(map.bird.getWidth() / 2, map.bird.getHeight() / 2);
				// Over 40 stage units up, the eagle is on the map and can be tapped.
				return map.bird.localToStageCoordinates(centre).y > 40;
			}
		});
		tap(map.bird);
		waitUntil("the eagle's reward", new Callable<Boolean>() {
			public Boolean call() {
				return manager.getPoints() == 20;
			}
		});
		assertEquals("$ 20", map.points.getText().toString());
		// Thirty more frames with the points still at 20 show the reward was paid once.
		frames(30);
		assertEquals(20, manager.getPoints());

		run(new Runnable() {
			public void run() {
				manager.setLevel(5);
			}
		});
		// Each openMap builds a new MapScreen: at level 5 it has no eagle, and at level 11 it has
		// one.
		assertNull(openMap(manager).bird);
		run(new Runnable() {
			public void run() {
				manager.setLevel(11);
			}
		});
		assertNotNull(openMap(manager).bird);
	}

	@Test
	public void theLockPickOpensTheDuckRange() {
		final GameManager manager = newManager(1);
		final Chest chest = onRender(new Callable<Chest>() {
			public Chest call() {
				Chest chest = new Chest(game, manager);
				manager.addItemToList(chest);
				return chest;
			}
		});
		use(openMap(manager), chest);
		waitForScreen(LockpickScreen.class);
		final LockpickScreen lock = (LockpickScreen) screen();

		// the picks start at 12, 0 and -45 degrees
		tap(lock.openButton);
		// Taken right after the tap, so the wait below measures screen time from the open attempt.
		final float tapped = lock.stageTime;
		waitUntil("a second on the lock", new Callable<Boolean>() {
			public Boolean call() {
				// The screen change is part of the condition, so an unexpected open ends the wait
				// early and the assertSame below fails.
				return lock.stageTime > tapped + 1.5f || game.getScreen() != lock;
			}
		});
		assertSame(lock, screen());
		// With the picks still at their start angles, Open neither sets duckRange nor consumes the
		// chest.
		assertFalse(Gdx.app.getPreferences("Settings").getBoolean("duckRange", false));
		assertTrue(manager.getItems().contains(chest));

		LockpickActor[] picks = { lock.lockpick, lock.lockpick2, lock.lockpick3 };
		// The target angles for the three picks, in the same order.
		int[] marks = { 32, -35, 12 };
		for (int i = 0; i < picks.length; i++) {
			final LockpickActor pick = picks[i];
			final Callable<Float> rotation = new Callable<Float>() {
				public Float call() {
					return pick.getRotation();
				}
			};
			// the pick's pivot and a point of it that no other pick covers, in screen pixels
			final Vector2 pivot = new Vector2(), grip = new Vector2();
			run(new Runnable() {
				public void run() {
					// The pick's local (0, 0) is converted to stage coordinates and then flipped
					// to screen y.
					pick.localToStageCoordinates(pivot.set(0, 0));
					pivot.y = Gdx.graphics.getHeight() - pivot.y;
					// Samples an 8-pixel grid starting 4 pixels in. A point counts only where the
					// stage's hit test returns this pick, and the last such point is kept.
					for (int x = 4; x < pick.getWidth(); x += 8)
						for (int y = 4; y < pick.getHeight(); y += 8) {
							Vector2 point = pick.localToStageCoordinates(new Vector2(x, y));
							if (lock.stage.hit(point.x, point.y, true) == pick)
								grip.set(point.x, Gdx.graphics.getHeight() - point.y);
						}
				}
			});
			// If no free point was found, the grip stays at (0, 0) and this assertion fails.
			assertTrue("a free point of pick " + i, grip.len() > 0);
			robot.mouseMove(Math.round(grip.x), Math.round(grip.y));
			frames(2);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			frames(3);
			// each move turns it a degree towards the pointer, kept 20 degrees ahead of it
			for (int step = 0; step < 120; step++) {
				float turned = onRender(rotation);
				// The exact comparison works because each move turns the pick by a whole degree.
				if (turned == marks[i])
					break;
				// For example, at 0° with a mark of −35°, the pointer goes to 0 + (−1 × 20) =
				// −20°.
				float ahead = turned + Math.signum(marks[i] - turned) * 20;
				// The radius alternates between 80 and 84, so each step really moves the pointer
				// even when the angle is unchanged.
				int radius = 80 + step % 2 * 4;
				// Screen y grows downwards, so the sine is subtracted from the pivot.
				robot.mouseMove(Math.round(pivot.x + radius * MathUtils.cosDeg(ahead)),
						Math.round(pivot.y - radius * MathUtils.sinDeg(ahead)));
				frames(2);
			}
			// the pointer on the pick's own line turns it no further: it rests on its mark
			robot.mouseMove(Math.round(pivot.x + 70 * MathUtils.cosDeg(marks[i])),
					Math.round(pivot.y - 70 * MathUtils.sinDeg(marks[i])));
			frames(3);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			frames(3);
			// Delta 0: each pick must end exactly on its mark.
			assertEquals(marks[i], onRender(rotation), 0);
		}
		tap(lock.openButton);
		waitForScreen(MapScreen.class);
		// With all three picks on their marks, Open sets duckRange, consumes the chest and goes
		// back to the map.
		assertTrue(Gdx.app.getPreferences("Settings").getBoolean("duckRange", false));
		assertFalse(manager.getItems().contains(chest));
	}

	@Test
	public void pauseStopsShootingAndResumeRestartsIt() {
		final GameManager manager = newManager(1);
		run(new Runnable() {
			public void run() {
				// 0.8 s between shots
				manager.equipment.setEquip(new Rifle(game, manager));
			}
		});
		openMap(manager);
		run(new Runnable() {
			public void run() {
				// pause and resume are the game's lifecycle calls, made on the render thread.
				game.pause();
			}
		});
		assertEquals(GameManager.GAME_PAUSE_STATE, manager.getGameState());
		// a tap on the bare map
		tap(200, 400);
		// The weapon still being ready shows that no shot was fired while paused.
		assertTrue(manager.isWeaponReady());

		run(new Runnable() {
			public void run() {
				game.resume();
			}
		});
		assertEquals(GameManager.GAME_RUNNING_STATE, manager.getGameState());
		tap(200, 400);
		// After resume the same tap fires, and the 0.8 s reload makes the weapon not ready.
		assertFalse(manager.isWeaponReady());
	}

	/** Selects the item in the map's items window and presses USE. */
	private static void use(MapScreen map, Item item) {
		tap(map.items);
		settle(map.itemsWindow);
		tap(item);
		tap(map.useButton);
	}

	private static String names(final GameManager manager) {
		return onRender(new Callable<String>() {
			public String call() {
				StringBuilder names = new StringBuilder();
				// Every name is followed by a comma, e.g. "Whiskey,Shotgun,", and an empty bag
				// gives "".
				for (Item item : manager.getItems())
					names.append(item.getItemName()).append(',');
				return names.toString();
			}
		});
	}

	private static Object field(Object owner, String name) throws Exception {
		// The field is always looked up on GameManager, whatever the owner's class, and
		// setAccessible lets a private field be read.
		Field field = GameManager.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
