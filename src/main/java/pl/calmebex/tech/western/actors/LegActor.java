/*
 * A two-frame leg sprite that can be shot once during play, or picked up as a Leg item while the
 * game is paused. The constructor splits legAnim.png into frames whose grid depends on resolution.
 * A valid touch outside pause starts the shot animation, and a touch during pause adds a Leg to
 * the manager's temporary list and removes the actor. draw advances time, updates isActive from
 * the game state, picks a frame by legState and moves to the broken state 0.09 s after the shot.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl.calmebex.tech.western.actors.items.Leg;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class LegActor extends Actor {

	private int FRAME_COLS;
	private int FRAME_ROWS;
	private static final int STATE_OK = 0;
	private static final int STATE_ANIM = 1;
	private static final int STATE_BROKEN = 2;
	MyAnimation shotAnim;
	Texture texture;
	TextureRegion[] shotFrames;
	TextureRegion currentFrame;
	Sound sound_shot;
	float stateTime;
	float posX, posY;
	GameManager manager;
	int legState;
	boolean isAlive;
	/**
	 * Set by the dropItem constructor, turned on by draw once the game enters action state, and
	 * turned off in killed state while the leg is still alive.
	 */
	boolean isActive;
	WesternGame game;
	float shotTime;

	public LegActor(WesternGame g, float x, float y, GameManager man,
			boolean dropItem) {
		this(g, x, y, man);
		isActive = dropItem;
	}

	public LegActor(WesternGame g, float x, float y, GameManager man) {
		game = g;
		posX = x;
		posY = y;
		manager = man;
		setX(posX);
		setY(posY);

		FRAME_COLS = 1;
		FRAME_ROWS = 2;

		// The HD asset has its two frames side by side; the other assets stack them in two rows.
		if (game.getCurrentResolution() == WesternGame.res.HD
				|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			FRAME_COLS = 2;
			FRAME_ROWS = 1;
		}

		shotAnim = new MyAnimation(5, shotFrames);

		texture = game.loader.get(game.getImagesPath() + "/legAnim.png",
				Texture.class);
		TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth()
				/ FRAME_COLS, texture.getHeight() / FRAME_ROWS);
		shotFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int index = 0;
		// Frames are copied in row-major order, so shotFrames[0] is the top-left cell.
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				shotFrames[index++] = tmp[i][j];
			}
		}

		stateTime = 0f;
		setWidth(texture.getWidth() / FRAME_COLS);
		setHeight(texture.getHeight() / FRAME_ROWS);
		setVisible(true);

		// Each frame lasts 0.05 s.
		shotAnim = new MyAnimation(0.05f, shotFrames);
		legState = STATE_OK;
		isAlive = true;
		addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// A shot needs bullets left, a non-paused state, an alive and active leg and a
				// ready weapon; isAlive is cleared at once, so a leg can be shot only one time.
				if (manager.getBullets() > 0
						&& manager.getGameState() != GameManager.GAME_PAUSE_STATE
						&& isAlive && isActive && manager.isWeaponReady()) {
					legState = STATE_ANIM;
					isAlive = false;
					// While the leg is intact draw keeps stateTime at 0, so shotTime is normally 0
					// or one frame delta. The broken switch therefore comes about 0.09 s after the
					// touch, roughly six frames at 60 fps.
					shotTime = stateTime;
					if (sound_shot != null) {
						sound_shot.play(0.7f);
					}

				}
				// During pause the same touch collects the leg instead; because isAlive is cleared
				// here, a second touch does nothing.
				if (manager.getGameState() == GameManager.GAME_PAUSE_STATE
						&& isAlive && isActive) {
					manager.addItemToTempList(new Leg(game, manager));
					isAlive = false;
					remove();

				}
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

			}
		});
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		Color color = getColor();

		stateTime += Gdx.graphics.getDeltaTime();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {
			isActive = true;
		}
		if (manager.getGameState() == GameManager.GAME_KILLED_STATE && isAlive) {
			isActive = false;
		}
		switch (legState) {
			case STATE_OK:
				currentFrame = shotAnim.getKeyFrame(0f, true);
				// Holding stateTime at 0 while intact makes the shot animation start from its
				// first frame.
				stateTime = 0f;
				break;
			case STATE_ANIM:
				currentFrame = shotAnim.getKeyFrame(stateTime, true);
				break;
			case STATE_BROKEN:
				// Pinning stateTime at 0.15 shows the same frame on every draw once broken.
				stateTime = 0.15f;
				currentFrame = shotAnim.getKeyFrame(stateTime, true);
				break;
		}
		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		// This check runs after drawing, so the broken frame appears on the next draw. In STATE_OK
		// stateTime is 0, so the test cannot pass before a shot.
		if (shotTime + 0.09f < stateTime) {
			legState = STATE_BROKEN;
		}

	}

}
