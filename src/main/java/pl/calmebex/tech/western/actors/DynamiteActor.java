/*
 * Sprite that cuts one strip texture into four equal frames and loops them at 0.1 s each,
 * advancing its own clock only while it is being drawn.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

/**
 * The thrown stick of dynamite with its burning fuse. The level drops it, blows it up and removes
 * it; the stick itself does no damage and lets shots through to the enemies.
 */
public class DynamiteActor extends Actor {
	private static final int FRAME_COLS = 4;
	private static final int FRAME_ROWS = 1;

	TextureRegion currentFrame;
	MyAnimation fuseAnim;
	float stateTime;

	public DynamiteActor(WesternGame game, GameManager man) {
		Texture texture = game.loader.get(game.getImagesPath() + "/dynamiteAnim.png", Texture.class);
		// Integer division sets the frame size: a 256x64 strip gives four 64x64 frames, and any
		// leftover columns of pixels are dropped.
		TextureRegion[][] tmp = TextureRegion.split(texture,
				texture.getWidth() / FRAME_COLS, texture.getHeight() / FRAME_ROWS);
		TextureRegion[] fuseFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				fuseFrames[index++] = tmp[i][j];
			}
		}
		// Four frames of 0.1 s make one full fuse cycle last 0.4 s.
		fuseAnim = new MyAnimation(0.1f, fuseFrames);
		// The actor is sized to one frame, not to the whole strip.
		setWidth(texture.getWidth() / FRAME_COLS);
		setHeight(texture.getHeight() / FRAME_ROWS);
		setTouchable(Touchable.disabled);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// stateTime grows by the frame delta only here in draw, so a hidden or detached stick
		// keeps its fuse where it stopped.
		stateTime += Gdx.graphics.getDeltaTime();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		currentFrame = fuseAnim.getKeyFrame(stateTime, true);
		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
