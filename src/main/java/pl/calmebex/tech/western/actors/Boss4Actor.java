/*
 * A boss enemy on a scene2d stage. It builds its animations from sprite sheets sized for the
 * current resolution and fades in after its appear particle effect. The first draw that sees the
 * game action state starts two java.util.Timer loops. Shoot periodically hands a shot to the
 * render thread and rolls whether the player is hit, while MoveLoop clears the walk flag. The draw
 * method advances the clocks and runs a state machine. Touches subtract weapon damage, and when
 * health reaches zero the boss dies, awards points and records its defeat in preferences. A thrown
 * net pauses shooting and walking until it is removed.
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

/**
 * Fields such as state, stateTime, isMoving and missed are used by draw and the touch listener on
 * the render thread, and by the Shoot and MoveLoop timer threads. Shoot passes its state changes
 * back through Gdx.app.postRunnable.
 */
public class Boss4Actor extends Enemy {

	Animation appearAnim;
	Animation coverAnim;

	TextureRegion[] appearFrames;
	TextureRegion[] coverFrames;
	TextureRegion currentFrame;
	TextureRegion currentTimerFrame;
	
	
	float lastTime;
	/**
	 * Holds the stateTime value when a miss was reported. The missed label stays up until
	 * stateTime passes it by 0.7 s.
	 */
	float missedTime;
	Timer moveTimer;
	NetActor net;
	/**
	 * The x the net slides to: boss x minus 5.5% of screen width. draw compares the net's position
	 * against this same offset.
	 */
	int netX;
	PointsActor points;
	/**
	 * Seconds since activation, reset when shooting starts. It is the clock for the shot timer
	 * icon.
	 */
	float stateTimer;
	private Texture textureRight;
	

	
	// State constants
	public static final int ENEMY_COVER_STATE = 0;
	public static final int ENEMY_APPEAR_STATE = 1;
	public static final int ENEMY_ACTION_STATE = 2;
	public static final int ENEMY_SHOT_STATE = 3;
	public static final int ENEMY_DEATH_STATE = 4;
	public static final int ENEMY_MOVE_LEFT_STATE = 5;
	public static final int ENEMY_MOVE_RIGHT_STATE = 6;
	/**
	 * Entered only from touchDown, and only when the boss is neither shooting nor walking.
	 */
	public static final int ENEMY_HIT_STATE = 7;
	
	
	
	// Booleans states.
	boolean isAlive;
	/**
	 * Set by the first draw that sees GAME_ACTION_STATE. It gates touch damage, the health and
	 * timer overlays, and shot effects.
	 */
	boolean isActive;
	/**
	 * Starts true and is cleared on activation. While true, a touch still deals damage but does
	 * not switch to the hit state, and the action state does not start a walk.
	 */
	boolean isMoving;
	boolean fingerUp = false;
	boolean isReady = false;
	/**
	 * While true, Shoot and moveEnemy do nothing and the shot timer icon is hidden.
	 */
	boolean isNet = false;
	boolean isNetReady = true;

	// Time counters
	float stageTimer = 0;
	/**
	 * The stageTimer value when a walk began. A walk lasts at most one second of stageTimer.
	 */
	float movingTime = 0;
	float appearTime = 0;
	float shotTime = 0;
	float hitTime = 0;
	float deathTime = 0;
	/**
	 * Limits the hit sound to once per 0.8 s of stageTimer.
	 */
	float lastSoundPlay = 0;
	/**
	 * The time the last walk ended. The action state waits 2 s after it before rolling for another
	 * walk.
	 */
	float lastMove = 0;
	/**
	 * Fade-in factor multiplied into the batch alpha. It starts rising only after stageTimer
	 * exceeds 5.2 s.
	 */
	float alpha = 0;

	int health = EnemyValues.BOSS4_ENEMY_HEALTH;
	int damage = EnemyValues.BOSS4_ENEMY_DAMAGE;
	int timeMin = EnemyValues.BOSS4_ENEMY_SHOT_TIME_MIN;
	int timeMax = EnemyValues.BOSS4_ENEMY_SHOT_TIME_MAX;
	/**
	 * Subtracted from the player's avoid chance in Shoot, so a larger value makes hits more
	 * likely. Hard difficulty adds 2.
	 */
	double hitChance = EnemyValues.BOSS4_ENEMY_HIT_CHANCE;
	boolean missed = false;
	public int ENEMY_TYPE = GameManager.ENEMY_TYPE_BOSS;
	float netTimer = 0;
	float throwNetTime = 0;
	/**
	 * Horizontal offset of the particle effect from the actor's x in setPosition. It is 40 in HD.
	 */
	int effectFactor = 20;
	
    // Texture size.
	private int widthActionNormal = 126, heightActionNormal = 310;
	private int widthWalkNormal = 126, heightWalkNormal = 310;
	private int widthActionHD = 183, heightActionHD =450;
	private int widthWalkHD = 183, heightWalkHD = 450;
	private int normalTimerSize = 48;
	private int hdTimerSize = 60;
	/**
	 * Fractions of screen width that mark how far left a leftward walk may go.
	 */
	private float leftedgeNormal = (1f/16f);
	private float leftedgeHD = (1f/50f);
	
	// Moving
	int moveFactor = 300;
	
	
	boolean isShotSound = false;
	boolean isShooting = false;
	boolean isWalking = false;
	
	WesternGame game;
	GameManager manager;
	Stage parentStage;
	GameScreen screen;
	Preferences prefs;
	
	
	StarExplosionActor explosion;
	/**
	 * One of the ENEMY_*_STATE constants. It selects the frame and the timing logic in draw.
	 */
	int state; // current state
	
	ParticleEffect effect;
	Sound shotSound;
	Sound enemyHit;
	Sound enemyDeath;
	Sound drop;
	
	/**
	 * Constructor flag. When false, the action state never calls moveEnemy.
	 */
	boolean isActorMoving; 
	
	private Texture textureTimer;
	private Texture textureHealth;
	private Texture textureAction;
	private Texture textureHit;
	private Texture textureShot;
	private Texture textureLeft;
	private Texture textureDeath;
	private Texture textureMissed;

	// Animation frames
	TextureRegion actionFrames[];
	TextureRegion hitFrames[];
	TextureRegion timerFrames[];
	float stateTime; 
	TextureRegion[] leftFrames;
	TextureRegion[] rightFrames;
	TextureRegion[] deathFrames;
	TextureRegion[] shotFrames;
	
	
	private int currentActionWidth;
	private int currentActionHeight;
	private int currentWalkWidth;
	private int currentWalkHeight;
	private int currentTimerSize;
	private float currentLeftEdge;
	/**
	 * Milliseconds between shots, picked once in [timeMin, timeMax). It also sets the frame
	 * duration of the timer icon.
	 */
	double shootPeriod;
	/**
	 * Milliseconds between MoveLoop runs, in [1000, 4000).
	 */
	double movePeriod;
	/**
	 * Delay before the first MoveLoop run, in [500, 2500) ms.
	 */
	double startPeriod;
	
	Timer timer;
	Animation actionAnim;
	Animation hitAnim;
	Animation shotAnim;
	Animation leftAnim;
	Animation rightAnim;
	Animation deathAnim;
	Animation timerAnim;
	InputListener inputListener;
	
	
	/**
	 * Sounds load only when sound is enabled, so each Sound field can stay null and every play
	 * call checks for that first.
	 */
	public Boss4Actor(WesternGame game, final GameManager man,
			Stage parentStage, GameScreen parentScreen, boolean isMove) {

		isAlive = true;
		isActive = false;
		
		isMoving = true;
		
		this.game = game;
		this.manager = man;
		this.parentStage = parentStage;
		this.screen = parentScreen;
		
		// The same Settings preferences that the death state writes the "4boss" flag to.
		prefs = Gdx.app.getPreferences("Settings");
		
		// The explosion exists only above low quality, and the death state checks it for null.
		if (manager.getQuality() != GameManager.quality.LOW)
			explosion = new StarExplosionActor(game);
		if (manager.getCurrentDifficulty() == GameManager.difficulty.HARD) {
			health += 5;
			hitChance += 2;
		}
		state = ENEMY_ACTION_STATE;

		// The appear particle effect is drawn over the boss, and setPosition keeps it aligned.
		effect = new ParticleEffect();
		effect.load(
				Gdx.files.internal(game.getImagesPath() + "/particle/"
						+ "appearParticle"), Gdx.files.internal("data"));
		effect.setPosition(getX(), getY());
		effect.start();

		if (manager.isSound()) {
			// get sound bundle
			shotSound = game.loader.get("sounds/shotgun_shot.mp3", Sound.class);
			enemyHit = game.loader.get("sounds/boss1.mp3", Sound.class);
			enemyDeath = game.loader.get("sounds/boss1.mp3", Sound.class);
			drop = game.loader.get("sounds/drop.mp3", Sound.class);

		}
		isActorMoving = isMove;
		
		this.game = game;

		textureTimer = game.loader.get(game.getImagesPath() + "/timerAnim.png",
				Texture.class);
		textureTimer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		textureHealth = game.loader.get(game.getImagesPath() + "/bossHealth.png",
				Texture.class);
		textureAction = game.loader.get(game.getImagesPath() + "/Boss4" + "/actionAnim.png",
				Texture.class);
		
		textureHit = game.loader.get(game.getImagesPath() + "/Boss4" + "/hitAnim.png",
				Texture.class);
		textureShot = game.loader.get(game.getImagesPath() + "/Boss4" + "/shotAnim.png",
				Texture.class);
		textureLeft = game.loader.get(game.getImagesPath() + "/Boss4" + "/walkAnim.png",
				Texture.class);
		
		textureDeath = game.loader.get(game.getImagesPath() + "/Boss4" + "/deathAnim.png",
				Texture.class);
		textureMissed = game.loader.get(game.getImagesPath() + "/missed.png",
				Texture.class);
		

		// Arguments are columns then rows. For example, the 2x5 timer sheet gives 10 frames and
		// the 3x1 action sheet gives 3.
		actionFrames = prepareAnimation(textureAction, 3, 1);
		hitFrames = prepareAnimation(textureHit, 3, 1);
		timerFrames = prepareAnimation(textureTimer, 2, 5);
		stateTime = 0f;

		// The normal and low sheets lay out walking as 4x2 (8 frames), death as 4x2 and the shot
		// as 6x1.
		if (game.getCurrentResolution() == WesternGame.res.NORMAL || game.getCurrentResolution() == WesternGame.res.LOW || game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL || game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW){
			setWidth(widthActionNormal);
			setHeight(heightActionNormal);
			leftFrames = prepareAnimation(textureLeft, 4, 2);
			rightFrames = prepareAnimation(textureLeft, 4, 2);
			deathFrames = prepareAnimation(textureDeath, 4, 2);
			shotFrames = prepareAnimation(textureShot, 6, 1);
			
			currentActionWidth = widthActionNormal;
			currentActionHeight = heightActionNormal;
			currentWalkWidth = widthWalkNormal;
			currentWalkHeight = heightWalkNormal;
			currentTimerSize = normalTimerSize;
			currentLeftEdge = leftedgeNormal;
		}
		
		// The HD sheets use other grids: walk 8x1, death 5x2 (10 frames) and shot 2x3 (6 frames).
		// HD also walks faster, at 500 px/s instead of 300.
		if (game.getCurrentResolution() == WesternGame.res.HD|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD){
		setWidth(widthActionHD);
		setHeight(heightActionHD);
		effectFactor = 40;
		leftFrames = prepareAnimation(textureLeft, 8, 1);
		rightFrames = prepareAnimation(textureLeft, 8, 1);
		deathFrames = prepareAnimation(textureDeath, 5, 2);
		shotFrames = prepareAnimation(textureShot, 2, 3);
		
		currentActionWidth = widthActionHD;
		currentActionHeight = heightActionHD;
		currentWalkWidth = widthWalkHD;
		currentWalkHeight = heightWalkHD;
		moveFactor = 500;
		currentTimerSize = hdTimerSize;
		currentLeftEdge = leftedgeHD;
	}
		setVisible(true);

		// For example, with bounds 2000 and 4000 and a random value of 0.5, this gives 3000 ms.
		shootPeriod = timeMin + Math.random() * (timeMax - timeMin);
		// Dividing milliseconds by 10000 gives seconds per frame across the ten timer frames. For
		// 3000 ms that is 0.3 s per frame, so one full cycle of the icon lasts exactly one shot
		// period.
		float shootPeriodFloat = (float) (shootPeriod / 10000);
		movePeriod = 1000 + Math.random() * (4000 - 1000);
		startPeriod = 500 + Math.random() * 2000;
		timer = new Timer();
		// rightFrames comes from its own split call, so flipping these regions leaves leftFrames
		// facing the original way.
		for (TextureRegion t : rightFrames)
			t.flip(true, false);
		actionAnim = new Animation(0.15f, actionFrames);
		actionAnim.setPlayMode(Animation.LOOP_PINGPONG);
		hitAnim = new Animation(0.1f, hitFrames);
		shotAnim = new Animation(0.07f, shotFrames);
		shotAnim.setPlayMode(Animation.LOOP_PINGPONG);
		leftAnim = new Animation(0.08f, leftFrames);
		rightAnim = new Animation(0.08f, rightFrames);
		deathAnim = new Animation(0.05f, deathFrames);
		timerAnim = new Animation(shootPeriodFloat, timerFrames);
		inputListener = new InputListener() {
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				fingerUp = true;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				fingerUp = false;// my finger is down

				// a shot counts only with a ready weapon other than the Gatling Gun and the handle not pressed
				if (isActive && isAlive && manager.getBullets() > 0
						&& manager.isWeaponReady()
						&& !manager.equipment.getWeapon().getWeaponName()
								.equalsIgnoreCase("Gatling Gun")
						&& !screen.isHandlePressed()) {

					// Damage always applies, even while shooting or walking; only the switch to
					// the hit animation is skipped then. The death itself is triggered in draw
					// once health is 0 or less.
					health -= manager.equipment.getWeapon().getDamage();
					if (!isShooting && !isMoving) {
						state = ENEMY_HIT_STATE;
						stateTime = 0f;
						hitTime = stateTime;
					}

					// The hit sound plays only if the boss survives the shot.
					if (health >= 1) {
						if ((lastSoundPlay + 0.8f) < stageTimer
								&& enemyHit != null) {
							enemyHit.play(0.5f);
							lastSoundPlay = stageTimer;

						}
					}

				}
				// Returning true makes this listener receive the matching touchUp.
				return true;
			}
		};
		addListener(inputListener);
	}

	/**
	 * Cuts the texture into equal cells and flattens them row by row. A 4x2 sheet yields the top
	 * row left to right, then the bottom row. Integer division drops any leftover pixels at the
	 * right or bottom edge.
	 */
	private TextureRegion[] prepareAnimation(Texture texture, int frame_cols,
			int frame_rows) {
		TextureRegion[][] tmp = TextureRegion.split(texture,
				texture.getWidth() / frame_cols, texture.getHeight()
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
	public void setHealth(int num){
		health = num;
	}

	/**
	 * Picks a leg when the roll is below 35 out of 100, otherwise a cigar. The item spawns at the
	 * boss and bounces 15 px down over 0.7 s.
	 */
	private void dropItem() {
		Actor item;
		Random rand = new Random();
		if (rand.nextInt(100) < 35)
			item = new LegActor(game, getX(), getY(), manager, true);
		else
			item = new CigarActor(game, getX(), getY(), manager, true);

		parentStage.addActor(item);
		item.addAction(Actions.parallel(Actions.moveTo(getX(), getY() - 15, 0.7f,
				Interpolation.bounceOut)));
		if(drop != null)
			drop.play(0.5f);

	}

	/**
	 * The net goes and the listener is detached first, so later touches do nothing. deActivate
	 * then stops both timers before points are awarded. A drop happens only for rolls 26 to 31,
	 * which is 6 out of 100.
	 */
	private void kill() {
		
		removeNet();
		removeListener(inputListener);
		deActivate();
		manager.addPoints(EnemyValues.POINTS_BOSS_ENEMY);
		manager.setGameState(GameManager.PLAYER_SCORED_STATE);
		points = new PointsActor(game, this, manager);
		parentStage.addActor(points);
		screen.killEnemy(this, ENEMY_TYPE);

		Random rand = new Random();
		int res = rand.nextInt(100);
		if (res > 25 && res < 32)
			dropItem();
		if (enemyDeath != null)
			enemyDeath.play(0.8f);
	}

	/**
	 * Cancels both timers and clears isAlive and isActive. It is reached from kill, from draw when
	 * the game pauses or the player is killed, and from Shoot.
	 */
	public void deActivate() {
		timer.cancel();
		if (moveTimer != null) moveTimer.cancel();

		isAlive = false;
		isActive = false;

	}

	/**
	 * Each frame advances three clocks by the frame delta. stateTime is the clock of the current
	 * animation, stateTimer counts from activation, and stageTimer counts from creation.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		stateTime += Gdx.graphics.getDeltaTime();
		stateTimer += Gdx.graphics.getDeltaTime();
		stageTimer += Gdx.graphics.getDeltaTime();
		batch.setColor(color.r, color.g, color.b, color.a * alpha);
		// Alpha rises by 0.05 per frame, so the boss is fully opaque after about 20 frames.
		if (stageTimer > 5.2 && alpha < 1) {
			alpha += 0.05;
			System.out.println(alpha);
			if (alpha > 1)
				alpha = 1;

			if (effect.isComplete())
				effect.dispose();
		}

		// Runs once per activation. The first shot comes one shootPeriod after activation, and the
		// first MoveLoop run comes after startPeriod.
		if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {
			isActive = true;
			isMoving = false;
			Shoot fire = new Shoot();
			stateTimer = 0f;
			appearTime = stageTimer;

			timer.schedule(fire, (int) shootPeriod, (int) shootPeriod);
			state = ENEMY_ACTION_STATE;
			moveTimer = new Timer();
			moveTimer.schedule(new MoveLoop(), (long)startPeriod, (long) movePeriod);

		}

		switch (state) {
		case ENEMY_COVER_STATE:

			currentFrame = coverAnim.getKeyFrame(stateTime, true);
			break;
		case ENEMY_APPEAR_STATE:
			if (appearTime + 0.5f > stageTimer) {
				currentFrame = appearAnim.getKeyFrame(stateTime, true);
			} else {
				stateTime = 0f;
				state = ENEMY_ACTION_STATE;

			}
			break;
		case ENEMY_ACTION_STATE:
			currentFrame = actionAnim.getKeyFrame(stateTime, true);
			// A new walk is rolled only with walking enabled, at least 2 s after the last walk
			// ended, and while not already moving.
			if (isActorMoving)
				if (lastMove + 2 < stageTimer && !isMoving)
					moveEnemy();
			break;
		case ENEMY_SHOT_STATE:
			// The shot animation runs for 0.8 s of stageTimer from the moment Shoot posted it.
			// After that the action size is restored.
			if (shotTime + 0.8f > stageTimer) {
				isShooting = true;

				currentFrame = shotAnim.getKeyFrame(stateTime, true);
			} else {
				setSize(currentActionWidth, currentActionHeight);
				isShooting = false;
				state = ENEMY_ACTION_STATE;
			}
			// A shot posted mid-walk replaces the move state, so the walk stops here.
			if (isMoving)
				isMoving = false;
			break;
		case ENEMY_DEATH_STATE:
			// The death animation does not loop. kill runs only once because deActivate clears
			// isAlive. With 0.05 s frames, setting stateTime to 0.09 lands on frame index 1.
			currentFrame = deathAnim.getKeyFrame(stateTime, false);
			if (isAlive) {
				kill();
				stateTime = 0.09f;
				setTouchable(Touchable.disabled);
				if (explosion != null) {
					explosion.setPosition(getX() + getWidth() / 2, getY()
							+ getHeight() / 2);
					parentStage.addActor(explosion);
				}
				
				// flush writes the defeat flag to storage right away.
				prefs.putBoolean("4boss", true);
				prefs.flush();
			}
			break;
		case ENEMY_MOVE_LEFT_STATE:
			// Walks for up to 1 s of stageTimer. At 300 px/s and 60 fps that is 5 px per frame.
			// Reaching the left edge or running out of time both return to the action state and
			// stamp lastMove.
			if (movingTime + 1 > stageTimer) {
				setSize(currentWalkWidth, currentWalkHeight);
				currentFrame = leftAnim.getKeyFrame(stateTime, true);
				if (getX() > (Gdx.graphics.getWidth() * currentLeftEdge))
					moveLeft(getX());
				else {
					isMoving = false;
					lastMove = stageTimer;
					setSize(currentActionWidth, currentActionHeight);
					state = ENEMY_ACTION_STATE;
				}
			} else {
				isMoving = false;
				lastMove = stageTimer;
				setSize(currentActionWidth, currentActionHeight);
				state = ENEMY_ACTION_STATE;
			}
			break;
		case ENEMY_MOVE_RIGHT_STATE:
			if (movingTime + 1 > stageTimer) {
				setSize(currentWalkWidth, currentWalkHeight);
				currentFrame = rightAnim.getKeyFrame(stateTime, true);
				// The rightward walk stops at 85% of screen width.
				if (getX() < (Gdx.graphics.getWidth() * 0.85f))
					moveRight(getX());
				else {
					isMoving = false;
					lastMove = stageTimer;
					setSize(currentActionWidth, currentActionHeight);
					state = ENEMY_ACTION_STATE;
				}
			} else {
				isMoving = false;
				lastMove = stageTimer;
				setSize(currentActionWidth, currentActionHeight);
				state = ENEMY_ACTION_STATE;
			}
			break;
		case ENEMY_HIT_STATE:
			// hitTime is 0 and stateTime was reset by the touch, so the hit frames show for 0.35
			// s.
			if (hitTime + 0.35f > stateTime) {
				currentFrame = hitAnim.getKeyFrame(stateTime, true);
			} else {
				state = ENEMY_ACTION_STATE;
			}
			break;
		}

		
		
		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

		effect.draw(batch, Gdx.graphics.getDeltaTime());
		if (net != null) {
			// The net is not on the stage, so the boss drives its actions and draws it each frame.
			netTimer = Gdx.graphics.getDeltaTime();
			net.act(netTimer);
			net.draw(batch, parentAlpha);
		}

		// Health bars and the timer icon show only while active. The timer is hidden during walks
		// and nets. A health of 0 or less switches to death, which takes effect on the next frame.
		if (health > 0) {
			if (isActive) {
				renderHealth(batch, parentAlpha);
				if (!((state == ENEMY_MOVE_LEFT_STATE) || (state == ENEMY_MOVE_RIGHT_STATE)))
					if(!isNet)
					renderTimer(batch, parentAlpha);
			}
		} else
			state = ENEMY_DEATH_STATE;

		if (missed && isActive) {
			renderMissed(batch, parentAlpha);
			if (missedTime + 0.7f < stateTime)
				missed = false;
		}
		// A pause or the player's death deactivates the boss.
		if (isActive && ((manager.getGameState() == GameManager.GAME_KILLED_STATE)
				|| (manager.getGameState() == GameManager.GAME_PAUSE_STATE)))
		{
			deActivate();
		}
		// The net's move lasts 0.5 s, so after 0.7 s it should sit at the offset from the boss. If
		// the integer positions differ, for example because the boss walked, the net is removed.
		if (isNet)
			if (throwNetTime + 0.7f < stageTimer) {
				if (((int) net.getX()) != ((int) getX() - (int) (Gdx.graphics
						.getWidth() * 0.055f)))
					removeNet();
			}

	}

	/**
	 * Movement scales with frame delta, so speed is moveFactor pixels per second.
	 */
	private void moveLeft(float posX) {
		isMoving = true;
		setX(posX - Gdx.graphics.getDeltaTime() * moveFactor);

	}

	private void moveRight(float posX) {
		isMoving = true;
		setX(Gdx.graphics.getDeltaTime() * moveFactor + posX);
	}

	/**
	 * The icon is centred above the head, half a frame up. It loops on stateTimer, so each cycle
	 * starts together with the shot schedule.
	 */
	private void renderTimer(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();

		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		currentTimerFrame = timerAnim.getKeyFrame(stateTimer, true);
		float posX = ((int) getX() + (int) (getWidth() / 2))
				- (currentTimerFrame.getRegionWidth() / 2);
		float posY = getY() + getHeight() + (currentTimerFrame.getRegionHeight() / 2);

		batch.draw(currentTimerFrame, posX, posY, getOriginX(), getOriginY(),
				currentTimerSize, currentTimerSize, getScaleX(), getScaleY(), getRotation());


	}

	/**
	 * The label is centred above the boss, raised by half a timer frame plus half its own height.
	 */
	private void renderMissed(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		batch.draw(
				textureMissed,
				((int) getX() + (int) (getWidth() / 2))
						- (textureMissed.getWidth() / 2),
				getY() + getHeight() + (currentTimerFrame.getRegionHeight() / 2)
						- (textureMissed.getHeight() / 2)
						+ (textureMissed.getHeight()));
	}

	/**
	 * Draws one 6x32 bar per health point, starting 10 px right of the boss and stepping 5 px. For
	 * health 3, bars land at x+10, x+15 and x+20 and overlap by 1 px.
	 */
	private void renderHealth(SpriteBatch batch, float parentAlpha) {
		int length = 6, height = 32;
		int posX = 10;
		Color color = getColor();

		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		for (int i = 0; i < health; i++) {

			batch.draw(textureHealth, posX + getX(), getY() + getHeight(), 0, 0,
					length, height);
			posX = posX + 5;
		}
	}

	/**
	 * Rolls 0 to 99. Below 20 walks left if x is past 12.5% of the width, and 20 to 39 walks right
	 * if x is under 75%. Any other roll keeps the boss still, so draw rolls again on the next
	 * frame.
	 */
	private void moveEnemy() {
		if(!isNet){
		Random rand = new Random();
		int isMove = rand.nextInt(100);
		if (isMove < 20 && getX() > (Gdx.graphics.getWidth() * 0.125)) {
			state = ENEMY_MOVE_LEFT_STATE;
			movingTime = stageTimer;

		} else if (isMove >= 20 && isMove < 40
				&& getX() < (Gdx.graphics.getWidth() * 0.75)) {
			state = ENEMY_MOVE_RIGHT_STATE;
			movingTime = stageTimer;
		}
		}
	}

	/**
	 * Runs on the timer thread. The roll is taken before the 500 ms sleep, and isAlive and
	 * isActive are checked after it, so a boss killed during the wait deals no damage. A hit
	 * happens when the roll exceeds avoid chance minus hitChance; with 30 and 10, rolls 21 to 99
	 * hit, which is 79 out of 100.
	 */
	private class Shoot extends TimerTask {

		@Override
		public void run() {
			if(!isNet){
			if (manager.getGameState() == GameManager.GAME_PAUSE_STATE
					|| manager.getGameState() == GameManager.GAME_KILLED_STATE) {
			} else {
				Random rand = new Random();
				int isHit = rand.nextInt(100);
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						shotTime = stageTimer;
						stateTime = 0f;
						state = ENEMY_SHOT_STATE;
					}
				});
				


				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				if (isAlive) {
					if (isActive) {

						if (shotSound != null)
							shotSound.play(0.4f);
						if (isHit > (manager.getAvoidHitChance() - hitChance)) {

							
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
				}

				// If the player died during this shot, the boss deactivates itself.
				if (manager.getGameState() == GameManager.GAME_KILLED_STATE) {
					deActivate();
				}

			}
			}

		}
	}

	/**
	 * Damage from other sources. The death is still detected in draw.
	 */
	@Override
	public void makeDamage(int dmg) {
		health -= dmg;
		
	}

	/**
	 * The net spawns at the boss. Over 0.5 s it scales and slides 5.5% of the screen width left
	 * while fading in over 0.9 s. A libGDX timer removes it after 3 s, and the manager flag stops
	 * other nets being thrown meanwhile.
	 */
	@Override
	public void throwNet(float sec) {
		isNetReady = false;
		net = new NetActor(game, manager, getX(), getY());
		netTimer = 0;
		throwNetTime = stageTimer;
		netX = (int) (getX()) - (int) (Gdx.graphics.getWidth() * 0.055f);
		net.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f), Actions.fadeIn(0.9f), Actions.moveTo(netX,
				getY(), 0.5f)));
		com.badlogic.gdx.utils.Timer.schedule(new netTimerClass(), 3);
		isNet = true;
		manager.isNetReady = false;

	}
	@Override
	public void setPosition(float x, float y){
		super.setPosition(x, y);
		// Keeps the particle effect offset from the actor by effectFactor in x and 20 in y.
		effect.setPosition(effectFactor + x, 20 + y);
	}
	/**
	 * Fades the net out over 0.3 s and re-enables shooting, walking and net throwing.
	 */
	private void removeNet(){
		if(net != null){
			isNet = false;
			netTimer = 0;
			net.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
			isNetReady = true;
			manager.isNetReady = true;

		}
	}
	/**
	 * Runs every movePeriod ms on its own thread and only clears isMoving in the action state. It
	 * cancels its own timer once the player is killed.
	 */
	private class MoveLoop extends TimerTask {

		@Override
		public void run() {
			if (manager.getGameState() == GameManager.GAME_PAUSE_STATE) {
			} else {
				if (isActive) {
					if (isAlive) {
						if (state == ENEMY_ACTION_STATE) {
							// Clears the walk flag. The new movePeriod does not change the
							// running schedule.
							isMoving = false;
							movePeriod = 1000 + Math.random() * (4000 - 1000);
						}
					}
				}
				if(manager.getGameState() == GameManager.GAME_KILLED_STATE)
					moveTimer.cancel();
			}
			
		}
		
	}
	/**
	 * A libGDX timer task. It removes the net only if one is still out, then cancels itself so it
	 * runs once.
	 */
	class netTimerClass extends com.badlogic.gdx.utils.Timer.Task{

		@Override
		public void run() {
			if(isNet)
			removeNet();
			cancel();
			
		}
		
	}

}
