/*
 * Runs a boss enemy on a scene2d stage that takes damage from touches, shoots the player on a
 * timer and walks left and right, drawing itself through a state machine inside draw. The
 * constructor loads the shared textures, sounds and a particle effect, then cuts sprite sheets
 * into frames at a grid chosen by screen resolution. Once the game state becomes
 * GAME_ACTION_STATE, draw schedules a Shoot task and a MoveLoop task on java.util.Timer threads;
 * Shoot hands state changes back to the render thread, which draw reads each frame. While a thrown
 * net is out, shooting, moving and the shot timer are suspended. When health reaches zero, draw
 * runs kill, which awards points, may drop an item and stores a preference flag.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import pl.calmebex.tech.western.data.EnemyValues;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.GameScreen;

public class Boss1Actor extends Enemy {

	/**
	 * Values of the state field that draw switches on; only one state is active at a time and most
	 * states return to ENEMY_ACTION_STATE when their time runs out.
	 */
	static public final int ENEMY_COVER_STATE = 0;
	static public final int ENEMY_APPEAR_STATE = 1;
	static public final int ENEMY_ACTION_STATE = 2;
	static public final int ENEMY_SHOT_STATE = 3;
	static public final int ENEMY_DEATH_STATE = 4;
	static public final int ENEMY_MOVE_LEFT_STATE = 5;
	static public final int ENEMY_MOVE_RIGHT_STATE = 6;
	static public final int ENEMY_HIT_STATE = 7;
	
	boolean isAlive = true;
	boolean isActive = false;
	boolean isMoving = true;
	boolean fingerUp = false;
	boolean isReady = false;
	boolean isNet = false;
	boolean isNetReady = true;

	/**
	 * Seconds since the actor was first drawn; every delay that crosses states (sounds, moves,
	 * shots, net) is measured against it.
	 */
	float stageTimer = 0;
	/**
	 * Seconds since activation, reset to 0 when the timers start, so the countdown animation
	 * starts in step with the first scheduled shot.
	 */
	float stateTimer;
	float movingTime = 0;
	float appearTime = 0;
	float shotTime = 0;
	float hitTime = 0;
	float deathTime = 0;
	float lastSoundPlay = 0;
	float lastMove = 0;
	/**
	 * Opacity multiplier for the boss sprite; it starts at 0 and draw raises it after the intro
	 * delay.
	 */
	float alpha = 0; 
	
	int health = EnemyValues.BOSS1_ENEMY_HEALTH;
	int damage = EnemyValues.BOSS1_ENEMY_DAMAGE;
	int timeMin = EnemyValues.BOSS1_ENEMY_SHOT_TIME_MIN;
	int timeMax = EnemyValues.BOSS1_ENEMY_SHOT_TIME_MAX;
	double hitChance = EnemyValues.BOSS1_ENEMY_HIT_CHANCE;
	boolean missed = false;
	
	public int ENEMY_TYPE = GameManager.ENEMY_TYPE_BOSS;
	NetActor net;
	float netTimer = 0;
	float throwNetTime = 0;
	int netX;
	/**
	 * Horizontal offset of the particle effect from the actor's X in setPosition: 20 at normal
	 * resolution, 40 at HD.
	 */
	int effectFactor = 20;

	private int widthActionNormal = 114;
	private int heightActionNormal = 310;
	private int widthWalkNormal = 114;
	private int heightWalkNormal = 310;
	private int widthActionHD = 166;
	private int heightActionHD = 450;
	private int widthWalkHD = 166;
	private int heightWalkHD = 450;

	private int normalTimerSize = 48;
	private int hdTimerSize = 60;
	
	/**
	 * Left walking limits as fractions of screen width: 1/16 at normal resolution, 2% at HD.
	 */
	private float leftedgeNormal = 1/16f;
	private float leftedgeHD = 2/100f;
	
	/**
	 * Walking speed in pixels per second (200 normal, 400 HD), multiplied by the frame delta in
	 * moveLeft and moveRight.
	 */
	int moveFactor = 200;
	boolean isShotSound = false;
	boolean isShooting = false;
	boolean isWalking = false;
	WesternGame game;
	GameManager manager;
	Stage parentStage;
	GameScreen screen;
	Preferences prefs;
	StarExplosionActor explosion;
	int state;

	ParticleEffect effect;

	Sound shotSound;
	Sound enemyHit;
	Sound enemyDeath;
	Sound drop;
	
	boolean isActorMoving;
	
	private Texture textureTimer;
	private Texture textureHealth;
	private Texture textureAction;
	private Texture textureHit;
	private Texture textureShot;
	private Texture textureLeft;
	private Texture textureDeath;
	private Texture textureMissed;
	
	Animation appearAnim;
	Animation coverAnim;
	
	TextureRegion[] actionFrames;
	TextureRegion[] hitFrames;
	TextureRegion[] timerFrames;
	TextureRegion[] appearFrames;
	TextureRegion[] coverFrames;
	TextureRegion[] leftFrames;
	TextureRegion[] rightFrames;
	TextureRegion[] deathFrames;
	TextureRegion[] shotFrames;
	TextureRegion currentFrame;
	TextureRegion currentTimerFrame;
	
	private int currentActionWidth;
	private int currentActionHeight;
	private int currentWalkWidth;
	private int currentWalkHeight;
	private int currentTimerSize;

	private float currentLeftEdge;
	
	/**
	 * Milliseconds between shots, drawn once between timeMin and timeMax and used as both the
	 * first delay and the repeat period.
	 */
	double shootPeriod;
	double movePeriod;
	double startPeriod;
	
	Timer timer;
	Timer moveTimer;
	Animation actionAnim;
	Animation hitAnim;
	Animation shotAnim;
	Animation leftAnim;
	Animation rightAnim;
	Animation deathAnim;
	Animation timerAnim;

	InputListener inputListener;

	public Boss1Actor(WesternGame game, GameManager man, Stage parentStage, GameScreen parentScreen, boolean isMove) {

		this.game = game;
		manager = man;
		this.parentStage = parentStage;
		screen = parentScreen;
		prefs = Gdx.app.getPreferences("Settings");

		// The star explosion is only created above LOW quality; the death branch in draw checks
		// for null before using it.
		if (manager.getQuality() != GameManager.quality.LOW) {
			explosion = new StarExplosionActor(game);
		}
		// Hard difficulty adds 5 health and 2 points to hitChance, which the Shoot task subtracts
		// from the player's avoid chance.
		if (manager.getCurrentDifficulty() == GameManager.difficulty.HARD) {
			health += 5;
			hitChance += 2;
		}
		state = Boss1Actor.ENEMY_ACTION_STATE;

		effect = new ParticleEffect();
		// The particle effect starts now, is drawn every frame and is disposed by draw once
		// complete during the fade-in.
		effect.load(Gdx.files.internal(game.getImagesPath() + "/particle/appearParticle"), Gdx.files.internal("data"));
		effect.setPosition(getX(), getY());
		effect.start();

		// Sounds stay null when sound is off, so every play call below is null-checked.
		if (manager.isSound()) {
			shotSound = game.loader.get("sounds/enemyGun.mp3", Sound.class);
			enemyHit = game.loader.get("sounds/boss1.mp3", Sound.class);
			enemyDeath = game.loader.get("sounds/boss1.mp3", Sound.class);
			drop = game.loader.get("sounds/drop.mp3", Sound.class);
		}

		isActorMoving = isMove;
		this.game = game;
		textureTimer = game.loader.get(game.getImagesPath() + "/" + "timerAnim.png", Texture.class);
		textureTimer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		textureHealth = game.loader.get(game.getImagesPath() + "/" + "bossHealth.png", Texture.class);

		textureAction = game.loader.get(game.getImagesPath() + "/Boss1/actionAnim.png", Texture.class);
		textureHit = game.loader.get(game.getImagesPath() + "/Boss1/hitAnim.png", Texture.class);
		textureShot = game.loader.get(game.getImagesPath() + "/Boss1/shotAnim.png", Texture.class);
		textureLeft = game.loader.get(game.getImagesPath() + "/Boss1/walkAnim.png", Texture.class);
		textureDeath = game.loader.get(game.getImagesPath() + "/Boss1/deathAnim.png", Texture.class);
		textureMissed = game.loader.get(game.getImagesPath() + "/" + "missed.png", Texture.class);

		// The action, hit and timer sheets use the same grid at every resolution; the timer sheet
		// gives 2 x 5 = 10 countdown frames.
		actionFrames = prepareAnimation(textureAction, 3, 1);
		hitFrames = prepareAnimation(textureHit, 3, 1);
		timerFrames = prepareAnimation(textureTimer, 2, 5);
		
		stateTime = 0f;
		// Low and normal resolutions use smaller frames and denser sheets; the HD branch below
		// uses larger frames, a faster walk and a wider effect offset.
		if (game.getCurrentResolution() == WesternGame.res.NORMAL
				|| game.getCurrentResolution() == WesternGame.res.LOW
				|| game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL
				|| game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW) {
			setWidth(widthActionNormal);
			setHeight(heightActionNormal);
			leftFrames = prepareAnimation(textureLeft, 4, 5);
			rightFrames = prepareAnimation(textureLeft, 4, 5);
			deathFrames = prepareAnimation(textureDeath, 4, 3);
			shotFrames = prepareAnimation(textureShot, 4, 2);
			currentActionWidth = widthActionNormal;
			currentActionHeight = heightActionNormal;
			currentWalkWidth = widthWalkNormal;
			currentWalkHeight = heightWalkNormal;
			currentTimerSize = normalTimerSize;
			currentLeftEdge = leftedgeNormal;

		}
		if (game.getCurrentResolution() == WesternGame.res.HD
				|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			setWidth(widthActionHD);
			setHeight(heightActionHD);
			effectFactor = 40;
			leftFrames = prepareAnimation(textureLeft, 6, 4);
			rightFrames = prepareAnimation(textureLeft, 6, 4);
			deathFrames = prepareAnimation(textureDeath, 6, 2);
			shotFrames = prepareAnimation(textureShot, 9, 1);
			currentActionWidth = widthActionHD;
			currentActionHeight = heightActionHD;
			currentWalkWidth = widthWalkHD;
			currentWalkHeight = heightWalkHD;
			moveFactor = 400;
			currentTimerSize = hdTimerSize;
			currentLeftEdge = leftedgeHD;
		}
		setVisible(true);

		shootPeriod = timeMin + Math.random() * (timeMax - timeMin);
		// One timer frame lasts shootPeriod/10000 seconds, so the 10 frames span exactly one shot
		// period; for example 3000 ms gives 0.3 s per frame and a 3 s cycle.
		float shootPeriodFloat = (float) (shootPeriod / 10000);
		// Delay in milliseconds before the first MoveLoop run (500 to 2500) and its repeat period
		// (1000 to 4000).
		movePeriod = 1000 + Math.random() * 3000;
		startPeriod = 500 + Math.random() * 2000;
		timer = new Timer();

		// rightFrames was split separately from the same walk sheet, so flipping these regions
		// mirrors the right walk without changing leftFrames.
		for (TextureRegion frame : rightFrames) {
			frame.flip(true, false);
		}

		actionAnim = new Animation(0.150f, actionFrames);
		// Ping-pong play keeps the idle and shooting loops going back and forth instead of jumping
		// from the last frame to the first.
		actionAnim.setPlayMode(Animation.LOOP_PINGPONG);
		hitAnim = new Animation(0.100f, hitFrames);
		shotAnim = new Animation(0.060f, shotFrames);
		shotAnim.setPlayMode(Animation.LOOP_PINGPONG);
		leftAnim = new Animation(0.080f, leftFrames);
		rightAnim = new Animation(0.080f, rightFrames);
		deathAnim = new Animation(0.045f, deathFrames);
		timerAnim = new Animation(shootPeriodFloat, timerFrames);

		inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				fingerUp = false;
				if (isActive && isAlive && manager.getBullets() > 0 && manager.isWeaponReady()
						&& !manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun")
						&& !screen.isHandlePressed()) {
					health = health - manager.equipment.getWeapon().getDamage();
					// The hit animation only replaces idle poses; while shooting or walking the
					// damage counts but the current animation keeps playing.
					if (!isShooting && !isMoving) {
						state = Boss1Actor.ENEMY_HIT_STATE;
						stateTime = 0;
						hitTime = stateTime;
					}
					// The hit sound plays at most once every 0.8 s of stageTimer and not on the
					// killing blow, since death plays its own sound.
					if (health >= 1 && (lastSoundPlay + 0.8f < stageTimer) && enemyHit != null) {
						enemyHit.play(0.5f);
						lastSoundPlay = stageTimer;
					}
				}
				// Returning true makes the actor receive the matching touchUp.
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				fingerUp = true;
			}
		};

		addListener(inputListener);
	}

	/**
	 * Splits a sprite sheet into equal cells of width/cols by height/rows and returns them row by
	 * row; for a 4 x 5 walk sheet that is 20 frames, with frame 4 being the first cell of the
	 * second row.
	 */
	private TextureRegion[] prepareAnimation(Texture texture, int frame_cols, int frame_rows) {
		TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / frame_cols, texture.getHeight()
				/ frame_rows);
		TextureRegion[] frames = new TextureRegion[frame_cols * frame_rows];
		int index = 0;
		for (int i = 0; i < frame_rows; i++) {
			for (int j = 0; j < frame_cols; j++) {
				frames[index++] = tmp[i][j];
			}
		}
		return frames;
	}

	public void setHealth(int num) {
		this.health = num;
	}

	private void dropItem() {
		Actor item;
		// nextInt(100) below 35 gives a 35% chance of a LegActor, otherwise a CigarActor, both
		// placed at the boss position.
		if (new Random().nextInt(100) < 35) {
			item = new LegActor(game, getX(), getY(), manager, true);
		} else {
			item = new CigarActor(game, getX(), getY(), manager, true);
		}

		parentStage.addActor(item);
		// The item bounces 15 pixels down over 0.7 s.
		item.addAction(Actions.parallel(Actions.moveTo(getX(), getY() - 15, 0.7f, Interpolation.bounceOut)));
		if (drop != null) {
			drop.play(0.5f);
		}
	}

	/**
	 * The net and input listener are removed and the shot and move timers are cancelled before
	 * points are added. After that, touches and shots no longer change health.
	 */
	private void kill() {

		this.removeNet();
		removeListener(inputListener);
		deActivate();
		manager.addPoints(EnemyValues.POINTS_BOSS_ENEMY);
		manager.setGameState(GameManager.PLAYER_SCORED_STATE);

		points = new PointsActor(game, this, manager);
		parentStage.addActor(points);
		screen.killEnemy(this, ENEMY_TYPE);

		// Only values 26 to 31 trigger a drop, so an item drops on 6 of every 100 kills.
		int res = new Random().nextInt(100);
		if (res > 25 && res < 32)
			dropItem();
		if (enemyDeath != null) {
			enemyDeath.play(0.8f);
		}
	}

	/**
	 * The shot and move timers are cancelled here.
	 */
	public void deActivate() {
		timer.cancel();
		if (moveTimer != null) moveTimer.cancel();
		isAlive = false;
		isActive = false;
	}

	PointsActor points;

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		Color color = getColor();
		// Three clocks advance by the same delta: stateTime for the current animation, stateTimer
		// for the shot countdown and stageTimer for everything else.
		stateTime += Gdx.graphics.getDeltaTime();
		stateTimer += Gdx.graphics.getDeltaTime();
		stageTimer += Gdx.graphics.getDeltaTime();
		batch.setColor(color.r, color.g, color.b, color.a * alpha);
		// After 5.2 s the sprite fades in by 0.05 per frame, so it is fully opaque after 20
		// frames.
		if (stageTimer > 5.2 && alpha < 1) {
			alpha += 0.05;
			System.out.println(alpha);
			if (alpha > 1)
				alpha = 1;
			if (effect.isComplete()) {
				effect.dispose();
			}
		}
		// Runs once per activation: it starts the shot timer and creates a new move timer, both of
		// which deActivate cancels.
		if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {
			isActive = true;

			isMoving = false;
			Shoot fire = new Shoot();
			stateTimer = 0f;
			appearTime = stageTimer;
			timer.schedule(fire, (int) shootPeriod, (int) shootPeriod);
			state = ENEMY_ACTION_STATE;
			moveTimer = new Timer();
			moveTimer.schedule(new MoveLoop(), (long) startPeriod, (long) movePeriod);
		}
		switch (state) {
		case ENEMY_COVER_STATE:
			currentFrame = coverAnim.getKeyFrame(stateTime, true);
			break;
		case ENEMY_APPEAR_STATE:
			// Neither appearAnim nor coverAnim is assigned in this class, so the cover and appear
			// branches only work if something sets those fields first.
			if (appearTime + 0.500f > stageTimer) {
				currentFrame = appearAnim.getKeyFrame(stateTime, true);
			} else {
				stateTime = 0f;
				state = Boss1Actor.ENEMY_ACTION_STATE;
			}
			break;
		case ENEMY_ACTION_STATE:
			currentFrame = actionAnim.getKeyFrame(stateTime, true);
			// While idle, a move roll happens on each frame that comes at least 2 s after the last
			// walk ended, if walking is enabled for this boss and it is not already walking.
			if (isActorMoving && (lastMove + 2 < stageTimer) && !isMoving) {
				moveEnemy();
			}
			break;
		case ENEMY_SHOT_STATE:
			// A shot pose lasts 0.8 s from the shotTime the Shoot task posts; the 500 ms sleep in
			// Shoot lands the sound and damage inside that window.
			if (shotTime + 0.8f > stageTimer) {
				isShooting = true;
				currentFrame = shotAnim.getKeyFrame(stateTime, true);
			} else {
				setSize(currentActionWidth, currentActionHeight);
				isShooting = false;
				state = Boss1Actor.ENEMY_ACTION_STATE;
			}
			if (isMoving) {
				isMoving = false;
			}
			break;
		case ENEMY_DEATH_STATE:
			currentFrame = deathAnim.getKeyFrame(stateTime, false);
			// isAlive guards the kill so it runs once; deActivate inside kill clears the flag
			// before later frames reach this case.
			if (isAlive) {
				kill();
				// Starting at 0.09 s skips the first two death frames (0.045 s each).
				stateTime = 0.09f;
				setTouchable(Touchable.disabled);
				if (explosion != null) {
					explosion.setPosition(getX() + getWidth() / 2, getY() + getHeight() / 2);
					parentStage.addActor(explosion);
				}

				// Persists a true value under the key "1boss" in the "Settings" preferences; flush
				// writes it out at once.
				prefs.putBoolean("1boss", true);
				prefs.flush();
			}
			break;
		case ENEMY_MOVE_LEFT_STATE:
			// A walk lasts at most 1 s of stageTimer and ends early at the left edge fraction, so
			// at 200 px/s the boss covers up to about 200 pixels.
			if (movingTime + 1f > stageTimer) {
				setSize(currentWalkWidth, currentWalkHeight);
				currentFrame = leftAnim.getKeyFrame(stateTime, true);
				if (getX() > Gdx.graphics.getWidth() * currentLeftEdge) {
					moveLeft(getX());
				} else {
					isMoving = false;
					lastMove = stageTimer;
					setSize(currentActionWidth, currentActionHeight);
					state = Boss1Actor.ENEMY_ACTION_STATE;
				}
			} else {
				isMoving = false;
				lastMove = stageTimer;
				setSize(currentActionWidth, currentActionHeight);
				state = Boss1Actor.ENEMY_ACTION_STATE;
			}
			break;
		case ENEMY_MOVE_RIGHT_STATE:
			if (movingTime + 1f > stageTimer) {
				setSize(currentWalkWidth, currentWalkHeight);
				currentFrame = rightAnim.getKeyFrame(stateTime, true);
				// The right walk stops at 85% of screen width.
				if (getX() < Gdx.graphics.getWidth() * 0.85f) {
					moveRight(getX());
				} else {
					isMoving = false;
					lastMove = stageTimer;
					setSize(currentActionWidth, currentActionHeight);
					state = Boss1Actor.ENEMY_ACTION_STATE;
				}
			} else {
				isMoving = false;
				lastMove = stageTimer;
				setSize(currentActionWidth, currentActionHeight);
				state = Boss1Actor.ENEMY_ACTION_STATE;
			}
			break;
		case ENEMY_HIT_STATE:
			// hitTime is set to 0 together with stateTime when the hit starts, so this compares
			// elapsed animation time: the hit pose holds for 0.35 s.
			if (hitTime + 0.350f > stateTime) {
				currentFrame = hitAnim.getKeyFrame(stateTime, true);
			} else {
				state = Boss1Actor.ENEMY_ACTION_STATE;
			}
			break;
		}
		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
		effect.draw(batch, Gdx.graphics.getDeltaTime());
		if (net != null) {
			// The net is not on the stage, so this actor advances its actions and draws it by hand
			// each frame.
			netTimer = Gdx.graphics.getDeltaTime();
			net.act(netTimer);
			net.draw(batch, parentAlpha);
		}
		// The health bar and countdown show only while active; the countdown is also hidden while
		// walking or netted. At zero health, the next frame enters the death case.
		if (health > 0) {
			if (isActive) {
				renderHealth(batch, parentAlpha);
				if (state != Boss1Actor.ENEMY_MOVE_LEFT_STATE && state != Boss1Actor.ENEMY_MOVE_RIGHT_STATE) {
					if (!isNet) {
						renderTimer(batch, parentAlpha);
					}
				}
			}
		} else {
			state = ENEMY_DEATH_STATE;
		}

		// The "missed" label stays up for 0.7 s of stateTime after the Shoot task sets missedTime.
		if (missed && isActive) {
			renderMissed(batch, parentAlpha);
			if (missedTime + 0.7f < stateTime) {
				missed = false;
			}
		}

		// A killed or paused game state stops both timers and marks the boss inactive and not
		// alive.
		if (isActive)
			if (manager.getGameState() == GameManager.GAME_KILLED_STATE || manager.getGameState() == GameManager.GAME_PAUSE_STATE) {
				deActivate();
			}
		// remove the net if it has not reached its target position in time
		if (isNet && throwNetTime + 0.7f < stageTimer
				&& (int) net.getX() != ((int) getX() - (int) (Gdx.graphics.getWidth() * 0.055f))) {
			this.removeNet();
		}
	}

	private void moveLeft(float posX) {
		isMoving = true;
		setX(posX - (Gdx.graphics.getDeltaTime() * moveFactor));
	}

	private void moveRight(float posX) {
		isMoving = true;
		setX(posX + (Gdx.graphics.getDeltaTime() * moveFactor));
	}

	float stateTime;

	/**
	 * The countdown plays on stateTimer and is centered above the actor using the region width,
	 * but drawn at the fixed currentTimerSize.
	 */
	private void renderTimer(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		currentTimerFrame = timerAnim.getKeyFrame(stateTimer, true);
		batch.draw(currentTimerFrame, (int) getX() + (int) (getWidth() / 2) - currentTimerFrame.getRegionWidth() / 2,
				getY() + getHeight() + currentTimerFrame.getRegionHeight() / 2, getOriginX(), getOriginY(),
				currentTimerSize, currentTimerSize, getScaleX(), getScaleY(), getRotation());
	}

	private void renderMissed(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// The label is centered over the actor and placed at the same height as the countdown
		// frame, using the last countdown frame's height.
		batch.draw(textureMissed, (int) getX() + (int) (getWidth() / 2) - textureMissed.getWidth() / 2, getY()
				+ getHeight() + currentTimerFrame.getRegionHeight() / 2 - textureMissed.getHeight() / 2
				+ textureMissed.getHeight());
	}

	private void renderHealth(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		int posX = 10;
		// Each health point draws one 6 x 32 slice stepped 5 pixels apart, starting 10 pixels in;
		// at 12 health the last slice starts 65 pixels right of X.
		for (int i = 0; i < health; i++) {
			batch.draw(textureHealth, posX + getX(), getY() + getHeight(), 0, 0, 6, 32);
			posX += 5;
		}
	}

	private void moveEnemy() {
		if (!isNet) {
			// From a roll of 0 to 99, values 0 to 19 walk left if X is beyond 12.5% of screen
			// width and 20 to 39 walk right if X is below 75%; any other value keeps the boss
			// idle, and a later frame rolls again.
			int isMove = new Random().nextInt(100);
			if (isMove < 20 && getX() > Gdx.graphics.getWidth() * 0.125) {
				state = Boss1Actor.ENEMY_MOVE_LEFT_STATE;
				movingTime = stageTimer;
			} else if (isMove >= 20 && isMove < 40 && getX() < Gdx.graphics.getWidth() * 0.75) {
				state = Boss1Actor.ENEMY_MOVE_RIGHT_STATE;
				movingTime = stageTimer;
			}
		}
	}

	@Override
	public void makeDamage(int dmg) {
		health -= dmg;
	}

	@Override
	public void throwNet(float sec) {

		// Both this actor's flag and the manager's are cleared, so no second net can be thrown
		// until removeNet sets them back.
		isNetReady = false;
		net = new NetActor(game, manager, getX(), getY());
		netTimer = 0;
		throwNetTime = stageTimer;
		// The net slides to 5.5% of screen width left of the boss over 0.5 s; draw removes it
		// early if it is not there 0.7 s after the throw.
		netX = ((int) getX() - (int) (Gdx.graphics.getWidth() * 0.055f));
		net.addAction(Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f), Actions.fadeIn(0.9f),
				Actions.moveTo(netX, getY(), 0.5f)));
		// The libGDX Timer runs netTimerClass after 3 seconds, which ends the net if it is still
		// out.
		com.badlogic.gdx.utils.Timer.schedule(new netTimerClass(), 3);
		isNet = true;
		manager.isNetReady = false;
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// Keeps the particle effect attached to the actor, offset by effectFactor horizontally and
		// 20 pixels up.
		effect.setPosition(effectFactor + x, 20 + y);
	}

	private void removeNet() {
		// The reference in net is kept after removal, so draw keeps acting on it and the 0.3 s
		// fade-out plays through.
		if (net != null) {
			isNet = false;
			netTimer = 0;
			net.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
			isNetReady = true;
			manager.isNetReady = true;
		}
	}

	private class Shoot extends TimerTask {

		@Override
		public void run() {
			// This runs on the Timer thread, not the render thread. The state set here is posted
			// to the render thread and read in the next draw call.
			if (!isNet && manager.getGameState() != GameManager.GAME_PAUSE_STATE
					&& manager.getGameState() != GameManager.GAME_KILLED_STATE) {
				// The hit roll is taken before the 500 ms sleep; the isAlive and isActive check
				// after the sleep stops a boss killed meanwhile from dealing damage.
				int isHit = new Random().nextInt(100);
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						shotTime = stageTimer;
						stateTime = 0;
						state = Boss1Actor.ENEMY_SHOT_STATE;
					}
				});
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (isAlive && isActive) {
					if (shotSound != null) {
						shotSound.play(0.4f);
					}
					// The player is hit when the roll exceeds the avoid chance minus hitChance;
					// with an avoid chance of 50 and hitChance of 10, rolls 41 to 99 hit, which is
					// 59 of 100.
					if (isHit > manager.getAvoidHitChance() - hitChance) {

						manager.makeDamageToPlayer(damage);
					} else {
						Gdx.app.postRunnable(new Runnable() {
							public void run() {
								missed = true;
								missedTime = stateTime;
							}
						});
					}
				}
				if (manager.getGameState() == GameManager.GAME_KILLED_STATE) {
					deActivate();

				}
			}
		}
	};

	float missedTime;

	private class MoveLoop extends TimerTask {

		@Override
		public void run() {
			// While the game runs and the boss idles, each tick clears isMoving and redraws
			// movePeriod between 1000 and 4000 ms.
			if (manager.getGameState() != GameManager.GAME_PAUSE_STATE) {
				if (isActive && isAlive) {
					if (state == ENEMY_ACTION_STATE) {
						isMoving = false;
						movePeriod = 1000 + Math.random() * 3000;

					}
				}
				if (manager.getGameState() == GameManager.GAME_KILLED_STATE) {
					moveTimer.cancel();
				}
			}
		}
	}

	/**
	 * Scheduled by throwNet; it removes the net only if no earlier removal already cleared isNet,
	 * then cancels itself so it does not repeat.
	 */
	class netTimerClass extends com.badlogic.gdx.utils.Timer.Task {
		@Override
		public void run() {

			if (isNet) {
				removeNet();
			}
			this.cancel();
		}
	}
}
