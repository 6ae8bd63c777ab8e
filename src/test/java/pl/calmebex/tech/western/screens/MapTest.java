package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;

import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.actors.items.Shotgun;
import pl.calmebex.tech.western.actors.items.Whiskey;
import pl.calmebex.tech.western.data.GameManager;

/** The map: the character's walk, and a saved game resumed from the menu. */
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
		assertFalse(manager.isCharMoving(1));
		settle(map.character);
		assertEquals(800 * 0.54f, map.character.getX(), 0.5f);
		assertEquals(480 * 0.1875f, map.character.getY(), 0.5f);
	}

	@Test
	public void aSavedGameResumes() {
		final GameManager manager = newManager(7);
		run(new Runnable() {
			public void run() {
				manager.setPoints(1234);
				manager.setLife(2);
				manager.setHealth(55);
				manager.addItemToList(new Whiskey(game, manager));
				manager.equipment.setEquip(new Shotgun(game, manager));
				manager.removeItemFromShop(manager.getShopItems().getFirst());
			}
		});
		MapScreen map = openMap(manager);
		tap(map.saveButton);
		assertTrue(Gdx.files.local(GameManager.PROFILE_DATA_FILE).exists());

		tap(map.menu);
		settle(map.menuWindow);
		tap(map.yesButton);
		waitForScreen(MenuScreen.class);
		tap(((MenuScreen) screen()).newGameButton);
		waitForScreen(MenuNewGameScreen.class);
		tap(((MenuNewGameScreen) screen()).resume);
		waitForScreen(MapScreen.class);

		GameManager resumed = ((MapScreen) screen()).gameManager;
		assertEquals(7, resumed.getLevel());
		assertEquals(1234, resumed.getPoints());
		assertEquals(2, resumed.getLife());
		assertEquals(55, resumed.getHealth());
		assertEquals("Shotgun", resumed.equipment.getWeapon().getWeaponName());
		assertEquals(names(manager), names(resumed));
		assertEquals(manager.getShopItems().size(), resumed.getShopItems().size());
	}

	private static String names(final GameManager manager) {
		return onRender(new Callable<String>() {
			public String call() {
				StringBuilder names = new StringBuilder();
				for (Item item : manager.getItems())
					names.append(item.getItemName()).append(',');
				return names.toString();
			}
		});
	}
}
