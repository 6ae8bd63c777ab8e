/*
 * An eagle sprite that switches between flying and gliding on a java.util.Timer, can be tapped to
 * score, and fades away once it leaves the screen or after scoring. The timer task posts its
 * change to the render thread, so bird_state is changed only there. draw animates the frames while
 * flying and holds frame 0 while gliding. When health reaches 0, draw enters the death state and
 * on the next draw calls addPoints, which awards 20 points, adds a PointsActor, sets the scored
 * state, calls setEagle with the current level and false, and fades the bird out.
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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Timer;
import java.util.TimerTask;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class MapBirdsActor extends Actor implements
		MyAnimation.AnimationEventListener {

	private static final int FRAME_COLS = 1;
	private static final int FRAME_ROWS = 5;
	public static final int BIRD_STATE_FLY = 0;
	public static final int BIRD_STATE_GLIDE = 1;
	public static final int BIRD_STATE_DEATH = 2;

	private Texture texture;
	TextureRegion currentFrame;

	float stateTime;
	MyAnimation flyAnim;
	TextureRegion[] flyFrames;
	Timer timer;
	Sound eagle;
	boolean isAlive = true;
	/**
	 * One tap with a ready weapon brings this to 0, which draw turns into the death state.
	 */
	int health = 1;
	Stage parentStage;
	public WesternGame game;
	GameManager manager;
	int bird_state;
	float lastTime;
	/**
	 * Runs on the Timer thread, first after 2 s, then every 5 s, and posts its work to the render
	 * thread. Past the right or top edge it starts the fade-out. Otherwise it toggles the state,
	 * and screeches on switching to flying unless the game is in state 1.
	 */
	class TimeToFly extends TimerTask {

		@Override
		public void run() {
			Gdx.app.postRunnable(new Runnable() { public void run() {
				if (getX() > Gdx.graphics.getWidth()
						|| getY() > Gdx.graphics.getHeight()) {
					birdFadeOut();
				} else {
					if (bird_state == BIRD_STATE_FLY) {
						bird_state = BIRD_STATE_GLIDE;
					} else {
						if (eagle != null) {
							if (manager.getGameState() != GameManager.GAME_PAUSE_STATE) {
								eagle.play(0.2f);
							}
						}
						bird_state = BIRD_STATE_FLY;
					}
				}
			} });
		}

	}

	public MapBirdsActor(WesternGame game, GameManager man,
			Stage parentStage) {
		this.parentStage = parentStage;
		this.game = game;
		this.manager = man;
		if (manager.isSound()) {
			eagle = this.game.loader.get("sounds/eagle.mp3",
					Sound.class);
		}
		// The bird starts gliding, and the first timer tick switches it to flying.
		bird_state = BIRD_STATE_GLIDE;
		flyAnim = new MyAnimation(5, flyFrames);
		texture = this.game.loader.get(this.game.getImagesPath()
				+ "/eagleAnim.png", Texture.class);
		texture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth()
				/ FRAME_COLS, texture.getHeight() / FRAME_ROWS);
		flyFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				flyFrames[index++] = tmp[i][j];
			}
		}
		stateTime = 0f;
		// The drawn size is fixed at 128×48 whatever the frame size is.
		setWidth(128);
		setHeight(48);
		setVisible(true);
		flyAnim = new MyAnimation(0.1f, flyFrames);
		flyAnim.addEventListener(this);
		timer = new Timer();
		// The delay and the period are in milliseconds: the first toggle comes after 2 s, then one
		// every 5 s.
		timer.schedule(new TimeToFly(), 2000, 5000);
		addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Taps count only while the weapon is ready, for example not while the handle is
				// being dragged.
				if (manager.isWeaponReady())
					health--;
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
		switch (bird_state) {
		case BIRD_STATE_FLY:
			currentFrame = flyAnim.getKeyFrame(stateTime, true);
			break;
		case BIRD_STATE_GLIDE:
			currentFrame = flyFrames[0];
			// Resetting stateTime makes the next flight restart from the first frame.
			stateTime = 0;
			break;
		case BIRD_STATE_DEATH:
			// birdFadeOut clears isAlive, so points are awarded only once even though the death
			// state stays set.
			if (isAlive) {
				currentFrame = flyFrames[0];
				addPoints();
			}
			break;
		}

		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

		// Checked after drawing, so the death frame and the scoring happen on the next draw.
		if (health == 0) {
			bird_state = BIRD_STATE_DEATH;
		}
	}

	public void birdFadeOut() {
		isAlive = false;
		// Fades over 1 s and then removes the actor from its stage.
		addAction(Actions.sequence(Actions.fadeOut(1f), Actions.removeActor()));
		// Stops future runs of the fly/glide toggle.
		timer.cancel();

	}

	public void addPoints() {
		manager.addPoints(20);
		PointsActor pointsActor = new PointsActor(game,
				this, manager);
		parentStage.addActor(pointsActor);
		manager.setGameState(GameManager.PLAYER_SCORED_STATE);
		manager.setEagle(manager.getLevel(), false);
		birdFadeOut();
	}

	@Override
	public void onAnimationEnded(MyAnimation.AnimationEvent e) {
		// Only prints; the animation's end triggers nothing else.
		System.out.println("koniec");

	}

	public int getBird_state() {
		return bird_state;
	}

	/**
	 * Setting BIRD_STATE_DEATH from outside sends the bird down the scoring path on its next draw.
	 */
	public void setBird_state(int bird_state) {
		this.bird_state = bird_state;
	}
}
