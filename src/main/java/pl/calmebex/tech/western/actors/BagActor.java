/*
 * Level prop whose pick-up adds the money-bag value both to the manager's points and to its
 * tempPoints, refreshes the level's points display and plays the cash sound.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Stage;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.ItemsValues;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.GameScreen;

/**
 * Money bag of levels 22 and 23. Picked up after the win it pays 700 into the money, which
 * leaving the level through the map window takes back like the other winnings.
 */
public class BagActor extends PickUpActor {

	private GameScreen parentScreen;
	Sound cashSound;

	public BagActor(WesternGame g, GameManager man, Stage parentStage, GameScreen screen) {
		super(g, man, "/items/bag.png");
		this.parentScreen = screen;
		// The sound is fetched only when sound is on, so with sound off cashSound stays null and
		// pickUp skips playing it.
		if (manager.isSound()) {
			cashSound = game.loader.get("sounds/cash.mp3", Sound.class);
		}
	}

	@Override
	void pickUp() {
		manager.addPoints(ItemsValues.MONEY_BAG_VALUE);
		manager.tempPoints += ItemsValues.MONEY_BAG_VALUE;
		parentScreen.updatePoints();
		if (cashSound != null) {
			cashSound.play(1.0f);
		}
	}
}
