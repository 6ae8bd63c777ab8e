/*
 * A net image sized for the current resolution and placed just above the top of the screen,
 * shifted left of the given x and squashed vertically to 10%. draw renders it with the actor's
 * current position, scale and rotation, so any drop or growth comes from whatever changes those
 * values.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class NetActor extends Actor {
	private TextureRegion texture;
	private WesternGame game;
	private GameManager manager;

	public NetActor(WesternGame g, GameManager m, float x, float y) {
		manager = m;
		game = g;
		texture = new TextureRegion(game.loader.get(game.getImagesPath()
				+ "/net.png", Texture.class));
		texture.getTexture().setFilter(Texture.TextureFilter.Linear, 
				Texture.TextureFilter.Linear);
		// These defaults also cover any resolution not named in the checks below.
		setWidth(240f);
		setHeight(320f);
		if (game.getCurrentResolution() == WesternGame.res.NORMAL
				|| game.getCurrentResolution() == WesternGame.res.LOW
				|| game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL
				|| game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW) {
			setWidth(240f);
			setHeight(320f);
		}
		if (game.getCurrentResolution() == WesternGame.res.HD
				|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			setWidth(374f);
			setHeight(470f);
		}
		// The net is shifted left by 8.33% of the screen width and placed at 1.05 × the screen
		// height. With a 480×800 screen that is x - 40 and y = 840, just off the top.
		setPosition(
				x - Gdx.graphics.getWidth() * 0.0833f,
				Gdx.graphics.getHeight() * 1.05f);

		// At scale 0.1 the height is drawn at 10%; a 320 px net first shows 32 px tall.
		setScale(1.0f, 0.1f);

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}

}
