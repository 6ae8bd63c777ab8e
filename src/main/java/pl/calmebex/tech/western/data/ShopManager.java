/*
 * GameManager whose points are the stored bonus cash: the constructor reads the cash and stocks
 * the shop with each item whose unlock key is still false, and every points change or purchase
 * writes straight back to the preferences and flushes them.
 */
package pl.calmebex.tech.western.data;

import java.util.HashMap;
import java.util.Iterator;

import com.badlogic.gdx.Gdx;

import pl.calmebex.tech.western.actors.items.Dynamite;
import pl.calmebex.tech.western.actors.items.HeavyRifle;
import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.actors.items.Painkiller;
import pl.calmebex.tech.western.actors.items.PlateVest;
import pl.calmebex.tech.western.game.WesternGame;

/**
 * The bonus shop: the cash won on the duck range, kept in the "Settings" preferences so that it
 * outlives the screen and the run, and the items it unlocks. An item's buyItem() hands the new
 * item to addItemToList, which sets the item's key for setupItems to read in new campaigns; the
 * unlocked item then leaves this shop.
 */
public class ShopManager extends GameManager {

	private static final String CASH_KEY = "bonusCash";

	/**
	 * Maps each offered item's class to its preference key; addItemToList looks keys up by class,
	 * so one class has one key.
	 */
	private HashMap<Class<?>, String> unlockKeys = new HashMap<Class<?>, String>();

	public ShopManager(WesternGame game) {
		this.game = game;
		prefs = Gdx.app.getPreferences("Settings");
		points = prefs.getInteger(CASH_KEY, 0);
		offer(new HeavyRifle(game, this), "heavyRifle");
		offer(new PlateVest(game, this), "plateVest");
		offer(new Dynamite(game, this), "dynamite");
		offer(new Painkiller(game, this), "painkiller");
	}

	private void offer(Item item, String key) {
		unlockKeys.put(item.getClass(), key);
		// An unlocked item is still registered but never stocked, so a new ShopManager omits it.
		if (!prefs.getBoolean(key, false))
			addItemToShop(item);
	}

	@Override
	public void addItemToList(Item item, boolean isBuying) {
		prefs.putBoolean(unlockKeys.get(item.getClass()), true);
		prefs.flush();
		// Removes every shop item of the bought class, not only the first, through the iterator so
		// the list can change while it is walked.
		Iterator<Item> shopItems = getShopItems().iterator();
		while (shopItems.hasNext()) {
			if (shopItems.next().getClass() == item.getClass())
				shopItems.remove();
		}
	}

	@Override
	public void addPoints(int points) {
		super.addPoints(points);
		saveCash();
	}

	@Override
	public void takePoints(int points) {
		super.takePoints(points);
		saveCash();
	}

	private void saveCash() {
		prefs.putInteger(CASH_KEY, getPoints());
		prefs.flush();
	}
}
