/*
 * Level prop whose pick-up adds a new Chest to the manager's temporary item list; it changes no
 * points and plays no sound.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.scenes.scene2d.Stage;

import pl.calmebex.tech.western.actors.items.Chest;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.GameScreen;

/**
 * The chest of level 13. Picked up after the win it puts a locked chest among the level's
 * finds, which the win's Next moves into the bag.
 */
public class ChestActor extends PickUpActor {

	public ChestActor(WesternGame g, GameManager man, Stage parentStage, GameScreen screen) {
		super(g, man, "/items/chest.png");
	}

	@Override
	void pickUp() {
		// Each pick-up builds a fresh Chest, and PickUpActor then removes the prop, so one prop
		// yields one chest.
		manager.addItemToTempList(new Chest(game, manager));
	}
}
