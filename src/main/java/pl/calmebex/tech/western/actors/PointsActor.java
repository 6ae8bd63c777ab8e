/*
 * Shows a short animated reward that starts at the centre of a target actor and flies to a fixed
 * point near the upper right of the screen. If sound is enabled in the GameManager, the
 * constructor plays a cash sound. It then schedules a move, pause, fade and self-removal, and
 * slices a 4x3 sprite sheet into frames. draw advances its own clock and shows the looping frame
 * at the actor's current position.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class PointsActor extends Actor{
	WesternGame game;
	GameManager manager;
	Actor target;
	Sound cashSound;
	private static final int FRAME_COLS = 4;
	private static final int FRAME_ROWS = 3;
	MyAnimation pointsAnim;
	private Texture texture;

	TextureRegion[]                flyFrames;
	TextureRegion                  currentFrame;
	float                          stateTime;
	float lastTime;



	public PointsActor(WesternGame game, Actor target, GameManager manager) {
		this.game = game;
		this.target = target;
		this.manager = manager;

		// When sound is off, cashSound stays null and the play call below is skipped.
		if(manager.isSound())
			cashSound = game.loader.get("sounds/cash.mp3", Sound.class);

		if(cashSound!=null)
			cashSound.play(1);

		toFront();

		setPosition(target.getX()+target.getWidth()/2, target.getY()+target.getHeight()/2);
		// The actor moves for 1 s, waits 0.5 s, fades for 0.7 s and is then removed, a life of
		// about 2.2 s. On an 800x480 screen the destination is (700, 390).
		addAction(Actions.sequence(Actions.moveTo(0.875f*Gdx.graphics.getWidth(), 0.8125f*Gdx.graphics.getHeight(), 1), Actions.delay(0.5f), Actions.fadeOut(0.7f), Actions.removeActor()));

		pointsAnim = new MyAnimation(5f, flyFrames);

		this.game = game;
		texture = game.loader.get(game.getImagesPath()+"/pointsAnim.png", Texture.class);
		// Cuts 12 equal cells, each a quarter of the sheet's width and a third of its height. They
		// are copied row by row, so frame order runs left to right, then top to bottom.
		TextureRegion[][] tmp = TextureRegion.split(texture,
				texture.getWidth()     / FRAME_COLS,
				texture.getHeight() / FRAME_ROWS);
		flyFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				flyFrames[index++] = tmp[i][j];
			}
		}

		stateTime = 0f;

		// Frames are drawn at 32x32 whatever the size of a sheet cell.
		setWidth(32);
		setHeight(32);


		setVisible(true);
		// At 0.06 s per frame, the 12 frames loop every 0.72 s.
		pointsAnim = new MyAnimation(0.06f, flyFrames);
	}


	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();

		// The clock advances only when draw is called.
		stateTime += Gdx.graphics.getDeltaTime();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		currentFrame = pointsAnim.getKeyFrame(stateTime, true);
		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}

	@Override
	public void toFront() {
		super.toFront();
	}


}
