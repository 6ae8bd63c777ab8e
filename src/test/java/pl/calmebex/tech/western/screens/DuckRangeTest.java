/*
 * Tests the duck range and the bonus shop against the real Settings preferences, which carry over
 * between tests: cash is set and read through fresh ShopManagers, a finished last stage must hand
 * its whole score to the shop, leaving through the back menu must stop every timer thread the
 * range started, and an unlock must take its price and stock new campaigns only when the cash
 * suffices.
 */
package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calmebex.tech.western.actors.DuckActor;
import pl.calmebex.tech.western.actors.items.HeavyRifle;
import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.actors.items.PlateVest;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.ShopManager;

/** Duck-range winnings go to the bonus shop, whose unlocks stock new campaigns' map shop. */
public class DuckRangeTest extends GameTest {

	@BeforeClass
	public static void start() throws Exception {
		startGame(NORMAL);
		toNewGame();
	}

	private static int cash() {
		return onRender(new Callable<Integer>() {
			public Integer call() {
				// A fresh ShopManager reads the stored cash, so this sees whatever earlier code
				// saved.
				return new ShopManager(game).getPoints();
			}
		});
	}

	private static void setCash(final int cash) {
		run(new Runnable() {
			public void run() {
				ShopManager shop = new ShopManager(game);
				// Emptying the current cash first makes the stored total exactly cash.
				shop.takePoints(shop.getPoints());
				shop.addPoints(cash);
			}
		});
	}

	@Test
	public void theLastStagePaysItsScoreAndRewardOnce() {
		// Starting from zero cash makes the final equality prove the shop received exactly the
		// range's score.
		setCash(0);
		final GameManager manager = onRender(new Callable<GameManager>() {
			public GameManager call() {
				GameManager manager = new GameManager(game);
				manager.setDuckLevel(5);
				game.loader.loadDuckRange();
				game.loader.finishLoading();
				game.setScreen(new DuckRangeScreen(game, manager));
				return manager;
			}
		});
		final DuckRangeScreen range = (DuckRangeScreen) screen();
		// every flying duck is hit
		waitUntil("the stage's end", new Callable<Boolean>() {
			public Boolean call() {
				// Each poll fires a touchDown at every duck on the stage, so ducks that appear
				// later are hit too.
				for (Actor actor : range.stage.getActors())
					if (actor instanceof DuckActor) {
						InputEvent hit = new InputEvent();
						hit.setType(InputEvent.Type.touchDown);
						actor.fire(hit);
					}
				return range.winNext != null && range.winNext.isVisible();
			}
		});
		assertTrue(manager.getPoints() > 500);
		assertEquals(manager.getPoints(), cash());
	}

	@Test
	public void yesOnTheBackMenuLeavesTheRangeWithItsTimers() {
		// Timer threads alive before the range opens are left out of the comparison.
		Set<Thread> before = timerThreads();
		run(new Runnable() {
			public void run() {
				game.loader.loadDuckRange();
				game.loader.finishLoading();
				game.setScreen(new DuckRangeScreen(game, new GameManager(game)));
			}
		});
		final DuckRangeScreen range = (DuckRangeScreen) screen();
		waitUntil("the countdown", new Callable<Boolean>() {
			public Boolean call() {
				return range.countDownEnd;
			}
		});
		// Escape opens the back menu, whose window settles before Yes is tapped.
		key(KeyEvent.VK_ESCAPE);
		settle(range.menuWindow);
		tap(range.yesButton);
		waitForScreen(MenuScreen.class);
		frames(10);
		Set<Thread> after = timerThreads();
		after.removeAll(before);
		assertEquals(new HashSet<Thread>(), after);
	}

	private static MenuNewGameScreen openBonusShop() {
		tap(game.menuScreen.newGameButton);
		waitForScreen(MenuNewGameScreen.class);
		MenuNewGameScreen menu = (MenuNewGameScreen) screen();
		tap(menu.shop);
		settle(menu.shopWindow);
		return menu;
	}

	private static void unlock(MenuNewGameScreen menu, Class<? extends Item> type) {
		for (Item item : menu.shopManager.getShopItems())
			if (type.isInstance(item))
				tap(item);
		// The frames let the item's tap open the detail window before Buy is pressed.
		frames(3);
		settle(menu.shopDetailWindow);
		tap(menu.buyButton);
	}

	private static boolean inNewCampaignShop(final Class<? extends Item> type) {
		return onRender(new Callable<Boolean>() {
			public Boolean call() {
				for (Item item : new GameManager(game).getShopItems())
					if (type.isInstance(item))
						return true;
				return false;
			}
		});
	}

	@Test
	public void unlockTakesThePriceAndStocksNewCampaigns() {
		setCash(3000);
		toMenuScreen();
		MenuNewGameScreen menu = openBonusShop();
		unlock(menu, HeavyRifle.class);
		// 3000 before and 250 after means the heavy rifle's price of 2750 was taken.
		assertEquals(250, cash());
		assertTrue(inNewCampaignShop(HeavyRifle.class));
		// A fresh shop leaves the rifle out because its unlock key is now true.
		for (Item item : new ShopManager(game).getShopItems())
			assertFalse(item instanceof HeavyRifle);
	}

	@Test
	public void unlockWithoutEnoughCashChangesNothing() {
		setCash(100);
		toMenuScreen();
		MenuNewGameScreen menu = openBonusShop();
		// The cash of 100 is too little, so the purchase must leave the cash, the campaign shop
		// and the key unchanged.
		unlock(menu, PlateVest.class);
		frames(10);
		assertEquals(100, cash());
		assertFalse(inNewCampaignShop(PlateVest.class));
		assertFalse(Gdx.app.getPreferences("Settings").getBoolean("plateVest", false));
	}

	/** Back to the main menu from wherever the last test left the game. */
	private static void toMenuScreen() {
		run(new Runnable() {
			public void run() {
				game.setScreen(game.menuScreen);
			}
		});
	}
}
