/*
 * Runs one mid-strength enemy: it stands on the stage, shoots the player at random intervals,
 * sometimes walks left or right, loses hearts when tapped, and on death awards points and may drop
 * an item. The constructor loads sounds and textures for the current resolution and builds the
 * animations. draw() is both renderer and per-frame state machine: it advances three clocks,
 * activates the enemy once the game enters action, and switches on state. Two java.util.Timer
 * threads feed it: Shoot posts the shot state back to the render thread, and MoveLoop clears
 * isMoving so draw can start a walk. A net from throwNet stops shooting and walking until
 * removeNet runs, at the latest from a three-second libGDX timer task.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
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

public class MidEnemyActor extends Enemy {

	// states of enemies
	public static final int ENEMY_COVER_STATE = 0;
	public static final int ENEMY_APPEAR_STATE = 1;
	public static final int ENEMY_ACTION_STATE = 2;
	public static final int ENEMY_SHOT_STATE = 3;
	public static final int ENEMY_DEATH_STATE = 4;
	/**
	 * The two walk states are entered only from moveEnemy and last at most one second of
	 * stageTimer each.
	 */
	public static final int ENEMY_MOVE_LEFT_STATE = 5;
	public static final int ENEMY_MOVE_RIGHT_STATE = 6;
	/**
	 * Entered from the touch listener unless the enemy is mid-shot, and held for 0.35 s of
	 * stateTime.
	 */
	public static final int ENEMY_HIT_STATE = 7;

	TextureRegion[] appearFrames, coverFrames;

	TextureRegion currentFrame, currentTimerFrame;

	/**
	 * stateTime drives the body animations and is reset on most state changes; stateTimer drives
	 * the shot countdown and is reset only at activation.
	 */
	float lastTime, missedTime, stateTime, stateTimer, throwNetTime;

	Animation appearAnim, coverAnim;
	Timer moveTimer;
	NetActor net;
	netTimerClass netTask;

	PointsActor points;

	/**
	 * isMoving starts true, so no walk can begin until MoveLoop first clears it.
	 */
	boolean isAlive = true, isActive = false, isMoving = true, fingerUp = false, isReady = false, isShooting = false,
			isNet = false, isNetReady = true;

	/**
	 * stageTimer is the actor's own clock in seconds, and the other times here are snapshots of
	 * it; alpha starts at zero, so the enemy stays invisible until its fade-in.
	 */
	float stageTimer = 0f, movingTime = 0, appearTime = 0f, shotTime = 0f, hitTime = 0f, deathTime = 0f,
			lastSoundPlay = 0f, lastMove = 0f, alpha = 0f;

	/**
	 * The base values come from EnemyValues; the constructor raises them on HARD difficulty.
	 */
	int health = EnemyValues.MID_ENEMY_HEALTH, damage = EnemyValues.MID_ENEMY_DAMAGE,
			timeMin = EnemyValues.MID_ENEMY_SHOT_TIME_MIN, timeMax = EnemyValues.MID_ENEMY_SHOT_TIME_MAX;
	double hitChance = EnemyValues.MID_ENEMY_HIT_CHANCE; // base hit chance in percent

	boolean missed = false;

	public int ENEMY_TYPE = GameManager.ENEMY_TYPE_MID;

	float netTimer = 0f;

	/**
	 * Horizontal offset of the particle effect from the actor's x in setPosition; it is set to 40
	 * on HD.
	 */
	int effectFactor = 20;
	/**
	 * Pixel sizes for the two resolution groups; the constructor copies one set into the current*
	 * fields.
	 */
	private int widthActionNormal = 134, heightActionNormal = 310, widthWalkNormal = 134, heightWalkNormal = 310,
			widthActionHD = 194, heightActionHD = 450, widthWalkHD = 194, heightWalkHD = 450, normalTimerSize = 48,
			hdTimerSize = 60;

	/**
	 * Fraction of screen width a left walk stops at; for example 0.0625 of a 1280 px screen is 80
	 * px.
	 */
	private float leftedgeNormal = 0.0625f, leftedgeHD = 0.02f;

	/**
	 * Walk speed in pixels per second, because moveLeft and moveRight multiply it by the frame
	 * delta; 400 on HD.
	 */
	int moveFactor = 200;

	boolean isShotSound = false;

	WesternGame game;
	GameManager manager;

	Stage parentStage;

	GameScreen screen;

	StarExplosionActor explosion;

	int state;

	ParticleEffect effect;

	Sound shotSound, enemyHit, enemyDeath, drop;

	boolean isActorMoving;

	private Texture textureTimer, textureHealth, textureAction, textureHit, textureShot, textureLeft, textureDeath,
			textureMissed;

	TextureRegion[] actionFrames, hitFrames, shotFrames, timerFrames, leftFrames, rightFrames, deathFrames;

	private int currentActionWidth, currentActionHeight, currentWalkWidth, currentWalkHeight, currentTimerSize;

	private float currentLeftEdge;

	/**
	 * All three are milliseconds, chosen once per enemy in the constructor.
	 */
	double shootPeriod, movePeriod, startPeriod;

	Timer timer;

	Animation actionAnim, hitAnim, shotAnim, leftAnim, rightAnim, deathAnim, timerAnim;

	/**
	 * Kept in a field so kill can detach it and later taps do nothing.
	 */
	InputListener inputListener;

	@SuppressWarnings("deprecation")
	public MidEnemyActor(WesternGame game, GameManager man, Stage parentStage, GameScreen parentScreen,
			boolean isMove) {

		this.game = game;
		manager = man;

		this.parentStage = parentStage;
		this.screen = parentScreen;

		// The explosion exists only above LOW quality; the death branch in draw checks it for
		// null.
		if (manager.getQuality() != GameManager.quality.LOW) {
			explosion = new StarExplosionActor(game);
		}

		// HARD adds one heart, two percentage points of hit chance and five damage.
		if (manager.getCurrentDifficulty() == GameManager.difficulty.HARD) {
			health++;
			hitChance += 2;
			damage += 5;
		}

		state = ENEMY_ACTION_STATE;

		effect = new ParticleEffect();
		effect.load(Gdx.files.internal(game.getImagesPath() + "/particle/appearParticle"),
				Gdx.files.internal("data"));
		effect.setPosition(getX(), getY());
		effect.start();

		// With sound off the Sound fields stay null, and every play call checks for that.
		if (manager.isSound()) {
			shotSound = game.loader.get("sounds/enemyGun.mp3", Sound.class);
			enemyHit = game.loader.get("sounds/enemyHit.mp3", Sound.class);
			enemyDeath = game.loader.get("sounds/enemyDeath.mp3", Sound.class);
			drop = game.loader.get("sounds/drop.mp3", Sound.class);
		}

		isActorMoving = isMove;
		this.game = game;
		textureTimer = game.loader.get(game.getImagesPath() + "/timerAnim.png", Texture.class);
		textureTimer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		textureHealth = game.loader.get(game.getImagesPath() + "/health.png", Texture.class);

		textureAction = game.loader.get(game.getImagesPath() + "/MidEnemy/actionAnim.png", Texture.class);
		textureHit = game.loader.get(game.getImagesPath() + "/MidEnemy/hitAnim.png", Texture.class);
		textureShot = game.loader.get(game.getImagesPath() + "/MidEnemy/shotAnim.png", Texture.class);
		textureLeft = game.loader.get(game.getImagesPath() + "/MidEnemy/walkAnim.png", Texture.class);
		textureDeath = game.loader.get(game.getImagesPath() + "/MidEnemy/deathAnim.png", Texture.class);
		textureMissed = game.loader.get(game.getImagesPath() + "/missed.png", Texture.class);

		// Arguments are columns, then rows: the shot sheet is eight frames in one row, the timer
		// sheet 2 by 5.
		actionFrames = prepareAnimation(textureAction, 3, 1);
		hitFrames = prepareAnimation(textureHit, 3, 1);
		shotFrames = prepareAnimation(textureShot, 8, 1);
		timerFrames = prepareAnimation(textureTimer, 2, 5);

		stateTime = 0;

		// The walk and death sheets are cut differently per resolution, for example walk 7 by 3
		// here against 10 by 2 on HD.
		if (game.getCurrentResolution() == WesternGame.res.NORMAL
				|| game.getCurrentResolution() == WesternGame.res.LOW
				|| game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL
				|| game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW) {
			this.setWidth(widthActionNormal);
			this.setHeight(heightActionNormal);

			leftFrames = prepareAnimation(textureLeft, 7, 3);
			// Splitting the sheet a second time gives separate region objects, so flipping
			// rightFrames below leaves leftFrames unmirrored.
			rightFrames = prepareAnimation(textureLeft, 7, 3);
			deathFrames = prepareAnimation(textureDeath, 7, 2);

			currentActionWidth = widthActionNormal;
			currentActionHeight = heightActionNormal;
			currentWalkWidth = widthWalkNormal;
			currentWalkHeight = heightWalkNormal;
			currentTimerSize = normalTimerSize;
			currentLeftEdge = leftedgeNormal;
		}

		if (game.getCurrentResolution() == WesternGame.res.HD
				|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			this.setWidth(widthActionHD);
			this.setHeight(heightActionHD);
			effectFactor = 40;

			leftFrames = prepareAnimation(textureLeft, 10, 2);
			rightFrames = prepareAnimation(textureLeft, 10, 2);
			deathFrames = prepareAnimation(textureDeath, 5, 3);

			currentActionWidth = widthActionHD;
			currentActionHeight = heightActionHD;
			currentWalkWidth = widthWalkHD;
			currentWalkHeight = heightWalkHD;
			moveFactor = 400;
			currentTimerSize = hdTimerSize;
			currentLeftEdge = leftedgeHD;
		}

		this.setVisible(true);

		// A uniform pick between the min and max; with limits of 3000 and 5000 and a random of 0.5
		// it is 4000 ms.
		shootPeriod = timeMin + (Math.random() * (timeMax - timeMin));
		// The timer sheet has ten frames, each lasting shootPeriod/10000 s, so one full countdown
		// takes shootPeriod ms: 4000 ms gives ten frames of 0.4 s.
		float shootPeriodFloat = (float) (shootPeriod / 10000);

		// A move period of 1 to 4 s and a first move delay of 0.5 to 2.5 s, both in milliseconds.
		movePeriod = 1000 + Math.random() * 3000;
		startPeriod = 500 + Math.random() * 2000;

		// Created here but only scheduled in draw, on activation.
		timer = new Timer();
		// walking right uses the mirrored walk frames
		for (TextureRegion region : rightFrames) {
			region.flip(true, false);
		}

		// Ping-pong plays the three idle frames 0,1,2,1,0 instead of jumping back to the first.
		actionAnim = new Animation(0.15f, actionFrames);
		actionAnim.setPlayMode(Animation.LOOP_PINGPONG);
		hitAnim = new Animation(0.1f, hitFrames);
		shotAnim = new Animation(0.06f, shotFrames);
		shotAnim.setPlayMode(Animation.LOOP_PINGPONG);
		leftAnim = new Animation(0.1f, leftFrames);
		rightAnim = new Animation(0.1f, rightFrames);
		deathAnim = new Animation(0.04f, deathFrames);
		timerAnim = new Animation(shootPeriodFloat, timerFrames);

		inputListener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				fingerUp = false;
				// A tap hurts only an active, living enemy, and only with bullets left, the weapon
				// ready, a weapon other than the Gatling Gun, and the handle not held.
				if (isActive && isAlive && manager.getBullets() > 0 && manager.isWeaponReady() && !manager.equipment
						.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun") && screen.isHandlePressed() == false) {
					health -= manager.equipment.getWeapon().getDamage();
					// During a shot the shot animation keeps playing; only health drops.
					if (!isShooting) {
						state = ENEMY_HIT_STATE;
						stateTime = 0f;
						hitTime = stateTime;
					}
					// The hit sound plays at most once per 0.8 s of stageTimer, and never on the
					// tap that empties health.
					if (health >= 1 && lastSoundPlay + 0.8f < stageTimer && enemyHit != null) {
						enemyHit.play(0.5f);
						lastSoundPlay = stageTimer;
					}

				}
				// Returning true claims the touch, so scene2d delivers the matching touchUp to
				// this listener.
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
		this.addListener(inputListener);
	}

	/**
	 * Cuts the texture into equal cells and returns them row by row; a 120x300 sheet split 2 by 5
	 * gives ten 60x60 regions, and integer division drops any leftover pixels.
	 */
	private TextureRegion[] prepareAnimation(Texture texture, int frame_cols, int frame_rows) {
		TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / frame_cols,
				texture.getHeight() / frame_rows);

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
		health = num;
	}

	/*
	 * Drop item when enemy is dead
	 */
	private void dropItem() {
		// A roll of 0 to 99 picks the item: 0 to 34 a leg (35%), 35 to 69 dollars (35%), 70 to 99
		// a cigar (30%).
		Random r = new Random();
		int res = r.nextInt(100);

		Actor item;

		if (res < 35) {
			item = new LegActor(game, getX(), getY(), manager, true);
		} else if (res >= 35 && res < 70)
			item = new DollarsActor(game, getX(), getY(), manager, true, screen);
		else
			item = new CigarActor(game, getX(), getY(), manager, true);

		parentStage.addActor(item);
		// The item starts at the enemy's position and bounces 15 px down over 0.7 s.
		item.addAction(Actions.parallel(Actions.moveTo(getX(), getY() - 15, 0.7f, Interpolation.bounceOut)));

		if (drop != null)
			drop.play(0.5f);
	}

	/**
	 * Runs once, from the death branch of draw; detaching the listener and deActivate come before
	 * scoring, so no later tap or timer shot acts on a dead enemy.
	 */
	private void kill() {
		removeNet();
		this.removeListener(inputListener);
		deActivate();

		manager.addPoints(EnemyValues.POINTS_MID_ENEMY);
		manager.setGameState(GameManager.PLAYER_SCORED_STATE);

		points = new PointsActor(game, this, manager);
		parentStage.addActor(points);

		screen.killEnemy(this, ENEMY_TYPE);

		Random r = new Random();
		int res = r.nextInt(100);

		// Only rolls 26 to 31 pass, so an item drops on 6 deaths in 100.
		if (res > 25 && res < 32)
			dropItem();

		if (enemyDeath != null)
			enemyDeath.play(0.8f);
	}

	/**
	 * Cancelling the timers stops future runs; a Shoot already sleeping goes on, but its isAlive
	 * and isActive check then skips the damage.
	 */
	public void deActivate() {
		timer.cancel();
		if (moveTimer != null)
			moveTimer.cancel();
		isAlive = false;
		isActive = false;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// All three clocks advance only while the actor is drawn.
		stateTime += Gdx.graphics.getDeltaTime();
		stateTimer += Gdx.graphics.getDeltaTime();
		stageTimer += Gdx.graphics.getDeltaTime();

		batch.setColor(color.r, color.g, color.b, color.a * alpha);

		// After 5.2 s alpha rises by 0.05 a frame, reaching full opacity in 20 frames.
		if (stageTimer > 5.2 && alpha < 1.0) {
			alpha += 0.05;
			System.out.println(alpha);
			if (alpha > 1) alpha = 1.0f;

			if (effect.isComplete()) effect.dispose();
		}
		// Activation happens when the game reaches action state: the first shot comes after one
		// shootPeriod and then repeats at that period, and the move loop starts after startPeriod.
		if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {

			isActive = true;

			Shoot fire = new Shoot();
			stateTimer = 0;
			appearTime = stageTimer;

			timer.schedule(fire, (int) (shootPeriod), (int) (shootPeriod));

			state = ENEMY_ACTION_STATE;

			// Timer for movement
			moveTimer = new Timer();
			moveTimer.schedule(new MoveLoop(), (long) startPeriod, (long) movePeriod);

		}

		switch (state) {
		case ENEMY_COVER_STATE:
			currentFrame = coverAnim.getKeyFrame(stateTime, true);
			break;

		case ENEMY_APPEAR_STATE:
			if (appearTime + 0.5f > stageTimer) {
				currentFrame = appearAnim.getKeyFrame(stateTime, true);
				break;
			}
			stateTime = 0f;
			state = ENEMY_ACTION_STATE;

			break;

		case ENEMY_ACTION_STATE:
			currentFrame = actionAnim.getKeyFrame(stateTime, true);

			// A walk is tried only if the enemy was built with isMove, two seconds have passed
			// since the last walk ended, and MoveLoop has cleared isMoving.
			if (isActorMoving && lastMove + 2.0f < stageTimer && !isMoving)
				moveEnemy();
			break;

		case ENEMY_SHOT_STATE:
			// The shot animation holds for one second from the moment Shoot posted the state; then
			// the action size returns.
			if (shotTime + 1.0f > stageTimer) {
				isShooting = true;
				currentFrame = shotAnim.getKeyFrame(stateTime, true);
				break;
			}
			this.setSize(currentActionWidth, currentActionHeight);
			isShooting = false;
			state = ENEMY_ACTION_STATE;

			break;

		case ENEMY_DEATH_STATE:
			// Non-looping, so the last death frame stays on screen after the animation ends.
			currentFrame = deathAnim.getKeyFrame(stateTime, false);
			// kill clears isAlive through deActivate, so this block runs only on the first death
			// frame.
			if (isAlive) {
				kill();
				// At 0.04 s per frame, 0.09 s starts the death animation at its third frame (index
				// 2).
				stateTime = 0.09f;
				this.setTouchable(Touchable.disabled);
				if (explosion != null) {
					explosion.setPosition(getX() + getWidth() / 2f, getY() + getHeight() / 2f);
					parentStage.addActor(explosion);
				}
			}

			break;
		case ENEMY_MOVE_LEFT_STATE:
			// A walk lasts up to one second or until the edge is reached; either way it records
			// lastMove and returns to the action size and state.
			if (movingTime + 1.0f > stageTimer) {
				this.setSize(currentWalkWidth, currentWalkHeight);
				currentFrame = leftAnim.getKeyFrame(stateTime, true);
				if (getX() > (Gdx.graphics.getWidth() * currentLeftEdge)) {
					moveLeft(getX());
				} else {
					isMoving = false;
					lastMove = stageTimer;
					this.setSize(currentActionWidth, currentActionHeight);
					state = ENEMY_ACTION_STATE;
				}

				break;
			}
			isMoving = false;
			lastMove = stageTimer;
			this.setSize(currentActionWidth, currentActionHeight);
			state = ENEMY_ACTION_STATE;

			break;

		case ENEMY_MOVE_RIGHT_STATE:
			if (movingTime + 1.0f > stageTimer) {
				this.setSize(currentWalkWidth, currentWalkHeight);
				currentFrame = rightAnim.getKeyFrame(stateTime, true);
				// The right limit is 85% of screen width, for example 1088 px on a 1280 px screen.
				if (getX() < (Gdx.graphics.getWidth() * 0.85f)) {
					moveRight(getX());
				} else {
					isMoving = false;
					lastMove = stageTimer;
					this.setSize(currentActionWidth, currentActionHeight);
					state = ENEMY_ACTION_STATE;
				}
				break;
			}
			isMoving = false;
			lastMove = stageTimer;
			this.setSize(currentActionWidth, currentActionHeight);
			state = ENEMY_ACTION_STATE;

			break;

		case ENEMY_HIT_STATE:

			// Compared with stateTime, which the listener reset to zero along with hitTime, so the
			// hit pose lasts 0.35 s.
			if (hitTime + 0.35f > stateTime) {
				currentFrame = hitAnim.getKeyFrame(stateTime, true);
				break;
			}
			state = ENEMY_ACTION_STATE;

			break;

		}

		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());

		effect.draw(batch, Gdx.graphics.getDeltaTime());

		// net
		if (net != null) {
			// The net is acted and drawn from here with the frame delta, so its actions advance
			// only while this enemy is drawn.
			netTimer = Gdx.graphics.getDeltaTime();
			net.act(netTimer);
			net.draw(batch, parentAlpha);
		}

		// health / timer
		if (health > 0) {
			if (isActive)

			{
				renderHealth(batch, parentAlpha);

				// The countdown is hidden while walking and while netted.
				if ((state != ENEMY_MOVE_LEFT_STATE && state != ENEMY_MOVE_RIGHT_STATE) && !isNet)
					renderTimer(batch, parentAlpha);
			}
		} else
			state = ENEMY_DEATH_STATE;

		if (missed && isActive) {
			renderMissed(batch, parentAlpha);
			// The missed label stays for 0.7 s of stateTime after Shoot posts it.
			if (missedTime + 0.7f < stateTime)
				missed = false;
		}

		// Pausing or losing the game stops this enemy's timers and makes it inactive.
		if (isActive && (manager.getGameState() == GameManager.GAME_KILLED_STATE
				|| manager.getGameState() == GameManager.GAME_PAUSE_STATE)) {
			deActivate();
		}

		if (isNet)
			if (throwNetTime + 0.7f < stageTimer)
				if ((int) net.getX() != (int) (this.getX() - Gdx.graphics.getWidth() * 0.055f))
					removeNet();

	}

	/**
	 * Moves by delta times moveFactor; at 60 fps and 200 px/s that is about 3.3 px a frame.
	 */
	private void moveLeft(float posX) {
		isMoving = true;
		this.setX(posX - Gdx.graphics.getDeltaTime() * moveFactor);
	}

	private void moveRight(float posX) {
		isMoving = true;
		this.setX(Gdx.graphics.getDeltaTime() * moveFactor + posX);
	}

	private void renderTimer(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		currentTimerFrame = timerAnim.getKeyFrame(stateTimer, true);
		// The icon sits 30 px left of the actor's centre and 32 px above its head.
		batch.draw(currentTimerFrame, (int) this.getX() + (int) (this.getWidth() / 2) - 30,
				32 + (this.getY() + this.getHeight()), getOriginX(), getOriginY(), currentTimerSize, currentTimerSize,
				getScaleX(), getScaleY(), getRotation());
	}

	private void renderMissed(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Reads currentTimerFrame, so renderTimer must have drawn at least once before this runs.
		batch.draw(textureMissed, (int) this.getX() + (int) (this.getWidth() / 2) - textureMissed.getWidth() / 2,
				this.getY() + this.getHeight() + currentTimerFrame.getRegionHeight() / 2 - textureMissed.getHeight() / 2
						+ textureMissed.getHeight());
	}

	private void renderHealth(SpriteBatch batch, float parentAlpha) {

		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		// Each heart is 32 px wide and the hearts are spaced 30 px apart around the actor's
		// centre.
		switch (health) {
		case 1:
			batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			break;
		case 2:
			batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 50, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			break;
		case 3:
			batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 50, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			batch.draw(textureHealth, (this.getX() + this.getWidth() / 2) + 10, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			break;
		case 4:
			batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 80, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 50, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			batch.draw(textureHealth, (this.getX() + this.getWidth() / 2) + 10, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			break;
		case 5:
			batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 80, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 50, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			batch.draw(textureHealth, (this.getX() + this.getWidth() / 2) + 10, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			batch.draw(textureHealth, (this.getX() + this.getWidth() / 2) + 40, this.getY() + this.getHeight(), 0, 0, 32,
					32);
			break;
		}
	}

	private void moveEnemy() {
		if (!isNet) { // if enemy has net he stays there
			Random r = new Random();
			int isMove = r.nextInt(100);
			// A roll of 0 to 19 walks left if x is past 12.5% of the screen, 20 to 39 walks right
			// if x is below 75%; any other roll leaves isMoving false, so draw rolls again next
			// frame.
			if (isMove < 20 && getX() > Gdx.graphics.getWidth() * 0.125) {
				state = ENEMY_MOVE_LEFT_STATE;
				movingTime = stageTimer;
			} else if (isMove >= 20 && isMove < 40 && getX() < Gdx.graphics.getWidth() * 0.75) {
				state = ENEMY_MOVE_RIGHT_STATE;
				movingTime = stageTimer;
			}
		}

	}

	@Override
	public void makeDamage(int dmg) {
		// Only lowers health; draw detects the death on its next frame.
		health -= dmg;
	}

	@Override
	public void throwNet(float sec) {
		// The net flies from the enemy's position to 5.5% of screen width to its left over 0.5 s
		// while it scales and fades in.
		isNetReady = false;
		net = new NetActor(game, manager, this.getX(), this.getY());
		netTimer = 0f;
		throwNetTime = stageTimer;
		net.addAction(Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f), Actions.fadeIn(0.9f),
				Actions.moveTo(this.getX() - Gdx.graphics.getWidth() * 0.055f, this.getY(), 0.5f)));

		// Cancelling the previous task makes only the latest net's three-second timeout remove a
		// net.
		if (netTask != null)
			netTask.cancel();
		netTask = new netTimerClass();
		com.badlogic.gdx.utils.Timer.schedule(netTask, 3);

		isNet = true;
		// The manager's flag mirrors this enemy's, so other code can see that a net is out.
		manager.isNetReady = false;

	}

	/**
	 * Removes the net when its three seconds are up, unless removeNet already ran.
	 */
	class netTimerClass extends com.badlogic.gdx.utils.Timer.Task {
		@Override
		public void run() {
			if (isNet)
				removeNet();
			this.cancel();
		}
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// Keeps the particle effect attached to the actor, offset by effectFactor and 20 px.
		effect.setPosition(effectFactor + x, 20 + y);
	}

	/**
	 * Does nothing without a net; otherwise it fades the net out over 0.3 s and clears both net
	 * flags.
	 */
	private void removeNet() {
		if (net != null) {
			netTimer = 0f;
			net.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
			isNet = false;
			isNetReady = true;
			manager.isNetReady = true;

		}
	}

	/**
	 * Runs on the java.util.Timer thread every shootPeriod ms; a netted enemy or a paused or lost
	 * game skips the shot.
	 */
	private class Shoot extends TimerTask {
		public void run() {
			if (!isNet && manager.getGameState() != GameManager.GAME_PAUSE_STATE && manager.getGameState() != GameManager.GAME_KILLED_STATE) {
				Random r = new Random();
				// The roll is fixed before the wind-up; with an avoid chance of 30 and hitChance
				// 10 the threshold is 20, so rolls 21 to 99 hit (79%) and 0 to 20 miss.
				int isHit = r.nextInt(100);

				// State changes are posted to the render thread, where draw reads them.
				Gdx.app.postRunnable(new Runnable() { public void run() {
					shotTime = stageTimer;
					stateTime = 0;

					state = ENEMY_SHOT_STATE;
				} });
				try {
					// Sleeping half a second puts the sound and the damage halfway through the
					// one-second shot animation.
					Thread.sleep(500L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				if (isAlive && isActive) {

					if (shotSound != null)
						shotSound.play(0.4f);
					if (isHit > (manager.getAvoidHitChance() - hitChance))
						manager.makeDamageToPlayer(damage);
					else {
						Gdx.app.postRunnable(new Runnable() { public void run() {
							missed = true;
							missedTime = stateTime;
						} });
					}

				}

				if (manager.getGameState() == GameManager.GAME_KILLED_STATE)
					deActivate();
			}

		}
	}

	/**
	 * Runs on its own java.util.Timer thread, first after startPeriod and then every movePeriod
	 * ms.
	 */
	private class MoveLoop extends TimerTask {
		public void run() {
			if (manager.getGameState() == GameManager.GAME_PAUSE_STATE) {
				return;
			}

			// Clearing isMoving lets moveEnemy run again once 2 s have passed since the last walk
			// ended.
			if (isActive && isAlive && state == ENEMY_ACTION_STATE) {
				isMoving = false;
				movePeriod = 1000 + Math.random() * 3000;

			}

			// Once the game is lost, the loop cancels its own timer.
			if (manager.getGameState() == GameManager.GAME_KILLED_STATE) {
				moveTimer.cancel();
			}

		}
	}
}
