/*
 * Thin Image subclass: the constructor passes only the region to Image, so the game and manager
 * arguments are not kept and all drawing and sizing come from Image.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

/**
 * Still picture the size of its region, drawn at its position and moved by actions: the lock and
 * its head on the lock-pick screen, the duck range's scenery and the wanted board's text.
 */
public class LockHeadActor extends Image {

	public LockHeadActor(WesternGame game, GameManager manager, TextureRegion region) {
		super(region);
	}
}
