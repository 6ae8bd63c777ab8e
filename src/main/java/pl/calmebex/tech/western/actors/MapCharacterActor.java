/*
 * Image built from one region; the game argument is not stored, so the marker's drawing, size and
 * actions are all Image's own.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl.calmebex.tech.western.game.WesternGame;

/**
 * The player's marker on the map, the size of its region; the map walks it between its spots
 * with move actions.
 */
public class MapCharacterActor extends Image {

	public MapCharacterActor(WesternGame game, TextureRegion region) {
		super(region);
	}
}
