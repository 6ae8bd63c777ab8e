/*
 * Draws one texture at its own size and gates touches through two flags: draw arms the prop when
 * it sees the action state and disarms it on the killed state, and a touch in the pause state on
 * an armed, living prop runs the subclass's pickUp and takes the prop off the stage.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

/**
 * Level prop that is picked up by a touch after the win (game state 1). Like the other props it
 * is armed on state 5 and disarmed on state 3 while still there; shots do nothing to it.
 */
abstract class PickUpActor extends Actor {

	private TextureRegion texture;

	/**
	 * isAlive turns false only after a pick-up, which stops a second touch from paying twice.
	 */
	boolean isAlive = true;
	boolean isActive = false;
	GameManager manager;
	WesternGame game;

	PickUpActor(WesternGame g, GameManager man, String image) {
		this.game = g;
		this.manager = man;
		texture = new TextureRegion(game.loader.get(game.getImagesPath() + image, Texture.class));
		setWidth(texture.getRegionWidth());
		setHeight(texture.getRegionHeight());

		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// A prop never drawn during the action state stays unarmed and cannot be picked
				// up.
				if (manager.getGameState() == GameManager.GAME_PAUSE_STATE && isAlive && isActive) {
					pickUp();
					isAlive = false;
					remove();
				}
				// Returning true marks every touch on the prop as handled, even one that picks
				// nothing up.
				return true;
			}
		});
	}

	abstract void pickUp();

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {
			isActive = true;
		}
		if (manager.getGameState() == GameManager.GAME_KILLED_STATE && isAlive) {
			isActive = false;
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
