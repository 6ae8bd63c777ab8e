/*
 * Runs a boss enemy on a scene2d stage. Each draw call advances its clocks and activates it once
 * the game enters the action state, which starts java.util.Timer tasks for shooting and a move
 * loop. It then picks the animation for the current state and draws the sprite, particle effect,
 * net, health bar and shot timer. Touches and makeDamage lower health, and health at zero or below
 * switches to the death state, where kill awards points, may drop an item and stores a preference
 * flag. Shoot runs on a timer thread and hands state changes to the render thread through
 * Gdx.app.postRunnable.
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

public class Boss3Actor extends Enemy {
	StarExplosionActor explosion;
	WesternGame game;
	GameManager manager;
	Stage parentStage;
	PointsActor points;
	GameScreen screen;
	/*
	 * Tylko w przeciwniku - stan przeciwnika i szczegolnie czas i stan timera
	 * (zanika)
	 */
	int state;

	/*
	 * Stale dla stanow wykonywanych przez przeciwnika
	 */
	public static final int ENEMY_COVER_STATE = 0;
	public static final int ENEMY_APPEAR_STATE = 1;
	public static final int ENEMY_ACTION_STATE = 2;
	/**
	 * Entered only from the Shoot task, through a posted runnable, and it lasts 0.8 s of
	 * stageTimer.
	 */
	public static final int ENEMY_SHOT_STATE = 3;
	public static final int ENEMY_DEATH_STATE = 4;
	public static final int ENEMY_MOVE_LEFT_STATE = 5;
	public static final int ENEMY_MOVE_RIGHT_STATE = 6;
	public static final int ENEMY_HIT_STATE = 7;
	/*
	 * Pomoce w czasie
	 */
	// wskazuje na stan przeciwnika (zywy|martwy)
	boolean isAlive = true;
	// okresla czy enemy jest aktywny
	boolean isActive = false;
	// okresla czy przeciwnik sie przemieszcza
	boolean isMoving = true;
	// finger up - bo nie wystrzelaj wszystkiego
	boolean fingerUp = false;
	boolean isReady = false;
	// czy net juz rzucony
	boolean isNet = false;
	// czy moze rzucic siatka
	boolean isNetReady = true;
	// czas aktora na stagu ogolem
	float stageTimer = 0;
	/**
	 * The stageTimer value when a walk starts; the walk ends at most 1 s later.
	 */
	float movingTime = 0;
	/**
	 * The stageTimer value at activation.
	 */
	float appearTime = 0;
	float shotTime = 0;
	/**
	 * Set to 0 together with stateTime, so the hit animation lasts 0.35 s of stateTime.
	 */
	float hitTime = 0;
	float deathTime = 0;
	/**
	 * The stageTimer value of the last hit sound; another one plays only 0.8 s later.
	 */
	float lastSoundPlay = 0;
	/**
	 * The stageTimer value when the last walk ended; moveEnemy waits 2 s after it.
	 */
	float lastMove = 0;
	/**
	 * Measured in stateTime, not stageTimer, and compared against stateTime in draw.
	 */
	float missedTime;
	/*
	 * Zmienne globalne z ktorych korzysta sie w klasach dziedziczacych
	 */
	// alpha channel to sie przyda
	float alpha = 0;
	/**
	 * Also the number of bar segments renderHealth draws; HARD difficulty adds 5.
	 */
	int health = EnemyValues.BOSS3_ENEMY_HEALTH;
	// damage w zaleznosci od broni i trudnosci
	int damage = EnemyValues.BOSS3_ENEMY_DAMAGE;
	// losowa wlasnosc bota, ktory wybiera sobie losowo w tym zakresie czas
	// potrzebny do wystrzalu
	int timeMin = EnemyValues.BOSS3_ENEMY_SHOT_TIME_MIN,
			timeMax = EnemyValues.BOSS3_ENEMY_SHOT_TIME_MAX;
	// procentowa szansa trafienia
	double hitChance = EnemyValues.BOSS3_ENEMY_HIT_CHANCE;
	// znacznik czy nie chybil
	boolean missed = false;
	/**
	 * Passed to screen.killEnemy when the boss dies.
	 */
	public int ENEMY_TYPE = GameManager.ENEMY_TYPE_BOSS;
	/**
	 * Holds the last frame delta handed to net.act, not an accumulated time.
	 */
	float netTimer = 0;
	float throwNetTime = 0;
	/**
	 * The horizontal offset of the particle effect from the actor's x: 20 at normal resolution, 40
	 * in HD.
	 */
	int effectFactor = 20;
	/*
	 * Normal rozmiary sprite'a dla normalnej rozdzialki
	 */
	private int widthActionNormal = 111, heightActionNormal = 200;
	private int widthWalkNormal = 111, heightWalkNormal = 200;
	/*
	 * HD rozmiary sprite'a
	 */
	private int widthActionHD = 161, heightActionHD = 290;
	private int widthWalkHD = 161, heightWalkHD = 290;
	/*
	 * rozmiar timera dla normal/hd
	 */
	private int normalTimerSize = 48, hdTimerSize = 60;
	/*
	 * krawedzie do poruszania sie
	 */
	private float leftedgeNormal = 0.0625f, leftedgeHD = 0.02f;
	/*
	 * szybkosc poruszania sie przeciwnika (teoretycznie odnosi sie do roznic
	 * rozdzielczosci)
	 */
	int moveFactor = 300;
	/*
	 * dzwieki
	 */
	Sound shotSound, enemyHit, enemyDeath, drop;
	/*
	 * osobne flagi
	 */
	boolean isShotSound = false, isShooting = false, isWalking = false;
	Preferences prefs;
	boolean isActorMoving;
	ParticleEffect effect;
	/*
	 * Tekstury
	 */
	private Texture textureTimer, textureHealth, textureAction, textureHit,
			textureShot, textureLeft, textureDeath, textureMissed;
	TextureRegion[] actionFrames, hitFrames, timerFrames;
	float stateTime;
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
	/*
	 * Timery
	 */
	double shootPeriod, movePeriod, startPeriod;
	Timer timer, moveTimer;
	Animation actionAnim, hitAnim, shotAnim;
	Animation leftAnim;
	Animation rightAnim;
	Animation deathAnim;
	Animation timerAnim;
	Animation appearAnim, coverAnim;
	// czasomierz
	float stateTimer;
	private Texture textureRight;
	InputListener inputListener;

	NetActor net;
	/**
	 * The x target the net slides to: the boss x minus 5.5% of the screen width; draw compares the
	 * net against the same expression.
	 */
	int netX;

	public Boss3Actor(final WesternGame game, final GameManager man,
			final Stage parentStage, GameScreen parentScreen,
			final boolean isMove) {
		this.game = game;
		this.manager = man;
		this.parentStage = parentStage;
		this.screen = parentScreen;
		prefs = Gdx.app.getPreferences("Settings");
		// The explosion exists only above LOW quality, and the death case checks it for null.
		if (manager.getQuality() != GameManager.quality.LOW) {
			explosion = new StarExplosionActor(game);
		}
		/*
		 * Statsy przeciwnika
		 */
		if (manager.getCurrentDifficulty() == GameManager.difficulty.HARD) {
			// HARD adds 5 health and 2 points of hitChance, which lowers the hit threshold used in
			// Shoot.
			health += 5;
			hitChance += 2;
		}
		state = ENEMY_ACTION_STATE;
		// The effect must exist before any setPosition call, because the override also moves the
		// effect.
		effect = new ParticleEffect();
		effect.load(Gdx.files.internal(game.getImagesPath()
				+ "/particle/appearParticle"), Gdx.files.internal("data"));
		effect.setPosition(getX(), getY());
		effect.start();
		/*
		 * Dzwieki
		 */
		if (manager.isSound()) {
			// Sounds are fetched only when sound is on; every play site checks for null, so with
			// sound off they stay silent.
			shotSound = game.loader.get("sounds/enemyGun.mp3", Sound.class);
			enemyHit = game.loader.get("sounds/enemyHit.mp3", Sound.class);
			enemyDeath = game.loader.get("sounds/enemyDeath.mp3", Sound.class);
			drop = game.loader.get("sounds/drop.mp3", Sound.class);
		}
		/*
		 * Reszta danych z konstruktora
		 */
		/*
		 * ruszalka
		 */
		this.isActorMoving = isMove;
		this.game = game;
		/*
		 * Zaladowanie tekstur
		 */
		textureTimer = game.loader.get(game.getImagesPath()
				+ "/timerAnim.png", Texture.class);
		textureTimer.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		textureHealth = game.loader.get(game.getImagesPath()
				+ "/bossHealth.png", Texture.class);
		textureAction = game.loader.get(game.getImagesPath()
				+ "/Boss3/actionAnim.png", Texture.class);
		textureHit = game.loader.get(game.getImagesPath()
				+ "/Boss3/hitAnim.png", Texture.class);
		textureShot = game.loader.get(game.getImagesPath()
				+ "/Boss3/shotAnim.png", Texture.class);
		textureLeft = game.loader.get(game.getImagesPath()
				+ "/Boss3/walkAnim.png", Texture.class);
		textureDeath = game.loader.get(game.getImagesPath()
				+ "/Boss3/deathAnim.png", Texture.class);
		textureMissed = game.loader.get(game.getImagesPath()
				+ "/missed.png", Texture.class);
		// A 3x1 grid gives 3 action and 3 hit frames; the 2x5 timer grid gives 10 timer frames.
		actionFrames = prepareAnimation(textureAction, 3, 1);
		hitFrames = prepareAnimation(textureHit, 3, 1);
		timerFrames = prepareAnimation(textureTimer, 2, 5);
		stateTime = 0f;
		/*
		 * Rozdzielczosc tu sie liczy ujmijmy to tak bohaterowie normal,
		 * niszkopolscy i inne, teksturki do kolejnej kategorii jesli to jest
		 * minimum.
		 */
		if (game.getCurrentResolution() == WesternGame.res.NORMAL
				|| game.getCurrentResolution() == WesternGame.res.LOW
				|| game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL
				|| game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW) {
			// The normal and low group splits the walk and shot sheets 4x2 (8 frames) and the
			// death sheet 2x5 (10 frames).
			setWidth(widthActionNormal);
			setHeight(heightActionNormal);
			/*
			 * Inicjalizacja ruchow i animacji
			 */
			leftFrames = prepareAnimation(textureLeft, 4, 2);
			// The right frames are a separate split of the walk sheet, so flipping them
			// horizontally leaves the left frames unchanged.
			rightFrames = prepareAnimation(textureLeft, 4, 2);
			deathFrames = prepareAnimation(textureDeath, 2, 5);
			shotFrames = prepareAnimation(textureShot, 4, 2);
			/*
			 * Normalka szybka inicjalizacja rozmiarow
			 */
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
			// HD uses a single row of 8 walk frames, 6x2 (12) death frames and 7 shot frames, and
			// walks at 500 px/s.
			leftFrames = prepareAnimation(textureLeft, 8, 1);
			rightFrames = prepareAnimation(textureLeft, 8, 1);
			deathFrames = prepareAnimation(textureDeath, 6, 2);
			shotFrames = prepareAnimation(textureShot, 7, 1);
			currentActionWidth = widthActionHD;
			currentActionHeight = heightActionHD;
			currentWalkWidth = widthWalkHD;
			currentWalkHeight = heightWalkHD;
			moveFactor = 500;
			currentTimerSize = hdTimerSize;
			currentLeftEdge = leftedgeHD;
		}
		setVisible(true);
		/*
		 * timery + Przypadkowa wlasnosc tego przeciwnika -> czas wybierania
		 * akcji
		 */
		shootPeriod = timeMin
				+ Math.random() * ((double) timeMax - (double) timeMin);
		// shootPeriod is in milliseconds, within [timeMin, timeMax). Dividing by 10000 spreads one
		// pass over the 10 timer frames across the full shot interval: 3000 ms gives 0.3 s per
		// frame, 3 s per loop.
		float shootPeriodFloat = (float) (shootPeriod / 10000);
		// MoveLoop's period is 1000 to 4000 ms, and its first run comes after 500 to 2500 ms.
		movePeriod = 1000 + (Math.random() * 3000);
		startPeriod = 500 + (Math.random() * 2000);
		// Created here, but tasks are scheduled on it only at activation in draw.
		timer = new Timer();
		/*
		 * zasadnicze animacje + rotowanie
		 */
		for (TextureRegion frame : rightFrames)
			frame.flip(true, false);
		actionAnim = new Animation(0.15f, actionFrames);
		actionAnim.setPlayMode(Animation.LOOP_PINGPONG);
		hitAnim = new Animation(0.1f, hitFrames);
		shotAnim = new Animation(0.055f, shotFrames);
		shotAnim.setPlayMode(Animation.LOOP_PINGPONG);
		leftAnim = new Animation(0.08f, leftFrames);
		rightAnim = new Animation(0.08f, rightFrames);
		// Death plays non-looping, so getKeyFrame with false holds the last frame.
		deathAnim = new Animation(0.045f, deathFrames);
		timerAnim = new Animation(shootPeriodFloat, timerFrames);
		// listener
		inputListener = new InputListener() {

			// Damage applies only while the boss is active and alive, bullets remain, the weapon
			// is ready and not the Gatling Gun, and the screen handle is not pressed. It returns
			// true even when no damage applies, so the matching touchUp is still delivered.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				fingerUp = false;
				if (isActive && isAlive && manager.getBullets() > 0
						&& manager.isWeaponReady()
						&& !manager.equipment.getWeapon().getWeaponName()
								.equalsIgnoreCase("Gatling Gun")
						&& !screen.isHandlePressed()) {
					health -= manager.equipment.getWeapon().getDamage();

					// The hit animation interrupts neither a shot nor a walk, but the damage still
					// counts.
					if (!isShooting && !isMoving) {
						state = ENEMY_HIT_STATE;
						stateTime = 0;
						hitTime = stateTime;
					}
					// The sound plays only if the boss survives the touch. With lastSoundPlay at
					// 2.0, the next hit sound needs stageTimer above 2.8.
					if (health >= 1 && lastSoundPlay + 0.8f < stageTimer)
						if (enemyHit != null) {
							enemyHit.play(0.5f);
							lastSoundPlay = stageTimer;
						}
				}
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				fingerUp = true;
			}
		};
		addListener(inputListener);
	}

	/*
	 * Wywoluj niniejsza metode w konstruktorze - jest robiona akcja obciecia
	 * rozmiaru poszczegolnych klatek animacji i stworzenia w ten sposob z nich
	 * jedne animacji
	 */
	private TextureRegion[] prepareAnimation(Texture regionTexture,
			int gridWidth, int gridHeight) {
		// Cells are the texture size divided by the grid, with integer division, and frames are
		// taken row by row. A 4x2 grid gives the top row as frames 0 to 3 and the bottom row as
		// frames 4 to 7.
		TextureRegion[][] tmp = TextureRegion.split(regionTexture,
				regionTexture.getWidth() / gridWidth,
				regionTexture.getHeight() / gridHeight);
		TextureRegion[] frames = new TextureRegion[gridWidth * gridHeight];
		int index = 0;
		for (int i = 0; i < gridHeight; i++) {
			for (int j = 0; j < gridWidth; j++) {
				frames[index++] = tmp[i][j];
			}
		}
		return frames;
	}

	/*
	 * Setter zdrowia
	 */
	public void setHealth(int num) {
		// Not clamped; a value of 0 or less switches draw to the death state on the next frame.
		health = num;
	}

	/*
	 * dropper upuszczajacy itema na ziemie
	 */
	private void dropItem() {
		Actor item;
		// Rolls 0 to 34 (35%) drop a leg item; the rest drop a cigar.
		if (new Random().nextInt(100) < 35)
			item = new LegActor(game, getX(), getY(), manager, true);
		else
			item = new CigarActor(game, getX(), getY(), manager, true);

		// The item appears at the boss position, then bounces 15 px down over 0.7 s.
		parentStage.addActor(item);
		/*
		 * Dodatkowa animka spadania itema czyli upusczania..
		 */
		item.addAction(Actions.parallel(Actions.moveTo(getX(), getY() - 15,
				0.7f, Interpolation.bounceOut)));
		if (drop != null)
			drop.play(0.5f);
	}

	/*
	 * umieranie
	 */
	private void kill() {
		// The net is removed first so that the manager's net flag is restored. The listener is
		// removed so that touches stop. deActivate clears isAlive, which keeps the death case from
		// calling kill a second time.
		removeNet();
		removeListener(inputListener);
		deActivate();
		/*
		 * doliczenie
		 */
		manager.addPoints(EnemyValues.POINTS_BOSS_ENEMY);
		manager.setGameState(GameManager.PLAYER_SCORED_STATE);
		points = new PointsActor(game, this, manager);
		parentStage.addActor(points);
		screen.killEnemy(this, ENEMY_TYPE);
		/*
		 * dropper itemow
		 */
		int res = new Random().nextInt(100);
		// Only rolls 26 to 31 qualify, so an item drops in 6 of 100 cases.
		if (res > 25 && res < 32)
			dropItem();

		if (enemyDeath != null)
			enemyDeath.play(0.8f);
	}

	/*
	 * Dezaktywacja - do zastosowania chociazby przy zejsciu TimeOut
	 */
	public void deActivate() {
		// Cancelling stops all further Shoot and MoveLoop runs. A cancelled java.util.Timer cannot
		// be scheduled again.
		timer.cancel();
		// moveTimer stays null until the first activation in draw.
		if (moveTimer != null) moveTimer.cancel();
		// With isAlive false, a Shoot run already in progress deals no damage once its sleep ends.
		isAlive = false;
		isActive = false;
	}

	/**
	 * All three clocks advance by the same delta. stateTime restarts with each animation state,
	 * stateTimer restarts at activation, and stageTimer is never reset.
	 */
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		stateTime += Gdx.graphics.getDeltaTime();
		stateTimer += Gdx.graphics.getDeltaTime();
		stageTimer += Gdx.graphics.getDeltaTime();
		batch.setColor(color.r, color.g, color.b, color.a * alpha);
		// Fading in starts 5.2 s after the boss reaches the stage, at 0.05 alpha per frame, so it
		// takes 20 frames. The batch color above still uses the alpha from before this step.
		if (stageTimer > 5.2) {
			if (alpha < 1) {
				alpha += 0.05;
				System.out.println(alpha);
				if (alpha > 1)
					alpha = 1;
				if (effect.isComplete())
					effect.dispose();
			}
		}
		/*
		 * Tu sie aktywuje przeciwnik, tutaj sprawdzanie czy wystartowal GO
		 * scene i wykonaj czynnosci
		 */
		if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {
			// isActive is set first, so this block runs only while the boss is inactive in the
			// action state.
			isActive = true;
			isMoving = false;
			/*
			 * Wskazanie metody Shoot
			 */
			Shoot fire = new Shoot();
			stateTimer = 0f;
			appearTime = stageTimer;
			// The first shot comes after one shootPeriod and then repeats every shootPeriod, with
			// fractions of a millisecond truncated.
			timer.schedule(fire, (int) shootPeriod, (int) shootPeriod);
			state = ENEMY_ACTION_STATE;
			moveTimer = new Timer();
			moveTimer.schedule(new MoveLoop(), (long) startPeriod,
					(long) movePeriod);
		}
		/*
		 * wybierz animacje odpowiadajaca stanowi enemy
		 */
		switch (state) {
		case ENEMY_COVER_STATE:
			currentFrame = coverAnim.getKeyFrame(stateTime, true);
			break;
		case ENEMY_APPEAR_STATE:
			if (appearTime + 0.5f > stageTimer)
				currentFrame = appearAnim.getKeyFrame(stateTime, true);
			else {
				stateTime = 0;
				state = ENEMY_ACTION_STATE;
			}
			break;
		case ENEMY_ACTION_STATE:
			currentFrame = actionAnim.getKeyFrame(stateTime, true);
			// A new move is picked at least 2 s after the previous one ended, and only for actors
			// created with isMove.
			if (isActorMoving && lastMove + 2f < stageTimer && !isMoving)
				moveEnemy();
			break;
		case ENEMY_SHOT_STATE:
			// The shot pose lasts 0.8 s of stageTimer; on exit the action size is restored, since
			// a shot may have cut into a walk.
			if (shotTime + 0.8f > stageTimer) {
				isShooting = true;
				currentFrame = shotAnim.getKeyFrame(stateTime, true);
			} else {
				setSize(currentActionWidth, currentActionHeight);
				isShooting = false;
				state = ENEMY_ACTION_STATE;
			}
			// A shot can cut off a walk before its own exit clears isMoving, so it is cleared here
			// to let moves and hit animations start again.
			if (isMoving)
				isMoving = false;
			break;
		case ENEMY_HIT_STATE:
			// hitTime is 0 because stateTime was reset with it, so this holds for 0.35 s.
			if (hitTime + 0.35f > stateTime)
				currentFrame = hitAnim.getKeyFrame(stateTime, true);
			else {
				state = ENEMY_ACTION_STATE;
			}
			break;
		case ENEMY_DEATH_STATE:
			// kill runs on the first death frame only, since it clears isAlive. Setting stateTime
			// to 0.09 starts about two 0.045 s frames into the death animation.
			currentFrame = deathAnim.getKeyFrame(stateTime, false);
			if (isAlive) {
				kill();
				stateTime = 0.09f;
				/*
				 * Dezaktywuj listener
				 */
				setTouchable(Touchable.disabled);
				if (explosion != null) {
					explosion.setPosition(getX() + (getWidth() / 2),
							getY() + (getHeight() / 2));
					parentStage.addActor(explosion);
				}

				// The "3boss" flag is flushed right away, so it is kept even if the app closes
				// straight after the kill.
				prefs.putBoolean("3boss", true);
				prefs.flush();
			}
			break;
		case ENEMY_MOVE_LEFT_STATE:
			// A walk lasts up to 1 s at moveFactor px/s. It stops early at the left edge fraction:
			// on an 800 px screen with the normal edge 0.0625, that is x 50. Both exits set
			// lastMove, so the next walk comes at least 2 s later.
			if (movingTime + 1 > stageTimer) {
				setSize(currentWalkWidth, currentWalkHeight);
				currentFrame = leftAnim.getKeyFrame(stateTime, true);
				if (getX() > Gdx.graphics.getWidth() * currentLeftEdge)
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
				// The right limit is 85% of the screen width for both resolutions.
				if (getX() < Gdx.graphics.getWidth() * 0.85f)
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
		}
		/*
		 * narysuj przeciwnika i jego zdrowie - naleza do siebie
		 */
		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		effect.draw(batch, Gdx.graphics.getDeltaTime());
		/*
		 * Jesli siatka wystrzelona - animuj ja i rysuj
		 */
		if (net != null) {
			// throwNet does not add the net to the stage, so it is acted and drawn here with the
			// frame delta.
			netTimer = Gdx.graphics.getDeltaTime();
			net.act(netTimer);
			net.draw(batch, parentAlpha);
		}

		// Both touch damage and makeDamage lead to death through this check on the next draw.
		if (health > 0) {
			if (isActive) {
				// render disappear timer + health
				renderHealth(batch, parentAlpha);
				// The shot timer is hidden while the boss walks and while a net is out.
				if (state != ENEMY_MOVE_LEFT_STATE && state != ENEMY_MOVE_RIGHT_STATE)
					if (!isNet)
						// render disappear timer
						renderTimer(batch, parentAlpha);
			}
		} else {
			state = ENEMY_DEATH_STATE;
		}

		// MISSED BALL
		if (missed && isActive) {
			renderMissed(batch, parentAlpha);
			if (missedTime + 0.7f < stateTime)
				missed = false;
		}
		/*
		 * Dezaktywuj jesli game over lub pause
		 */
		if (isActive
				&& (manager.getGameState() == GameManager.GAME_KILLED_STATE || manager.getGameState() == GameManager.GAME_PAUSE_STATE))
			deActivate();

		// After the 0.7 s throw settles, the net's integer x is compared with the target
		// recomputed from the boss's current x. If the boss has moved since the throw, the net is
		// removed; otherwise the 3 s task removes it.
		if (isNet) {
			if (throwNetTime + 0.7f < stageTimer) {
				if ((int) net.getX() != (int) getX()
						- (int) (Gdx.graphics.getWidth() * 0.055f)) {
					removeNet();
				}
			}
		}
	}

	/**
	 * The step is frame-rate independent: a 0.016 s delta at 300 px/s moves 4.8 px.
	 */
	private void moveLeft(float posX) {
		isMoving = true;
		setX(posX - Gdx.graphics.getDeltaTime() * moveFactor);
	}

	private void moveRight(float posX) {
		isMoving = true;
		setX(Gdx.graphics.getDeltaTime() * moveFactor + posX);
	}

	/*
	 * renderowanie timera po uaktywnieniu przeciwnika
	 */
	private void renderTimer(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		currentTimerFrame = timerAnim.getKeyFrame(stateTimer, true);
		batch.draw(currentTimerFrame, (int) getX()
				+ (int) (getWidth() / 2)
				- (currentTimerFrame.getRegionWidth() / 2), getY()
				+ getHeight() + currentTimerFrame.getRegionHeight() / 2,
				getOriginX(), getOriginY(), currentTimerSize, currentTimerSize,
				getScaleX(), getScaleY(), getRotation());
	}

	/*
	 * renderowanie bledu
	 */
	private void renderMissed(SpriteBatch batch, float parentAlpha) {
		// The y position works out to the top of the boss plus half a timer frame plus half the
		// image height. It reads currentTimerFrame, which renderTimer sets.
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(textureMissed,
				(int) getX() + (int) (getWidth() / 2) - textureMissed.getWidth()
						/ 2, getY() + getHeight()
						+ currentTimerFrame.getRegionHeight() / 2
						- textureMissed.getHeight() / 2
						+ textureMissed.getHeight());
	}

	/*
	 * renderowanie paska zdrowia po uaktywnieniu przeciwnika
	 */
	private void renderHealth(SpriteBatch batch, float parentAlpha) {
		// It draws one 6x32 segment per health point, 5 px apart from 10 px in, so the segments
		// overlap by 1 px; with 20 health the last one sits at x + 105.
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		int posX = 10;
		for (int i = 0; i < health; i++) {
			batch.draw(textureHealth, posX + getX(),
					getY() + getHeight(), 0, 0, 6, 32);
			posX += 5;
		}
	}

	/*
	 * metoda wybierajaca ruch
	 */
	private void moveEnemy() {
		// No walk starts while a net is out. Rolls 0 to 19 walk left if x is past 12.5% of the
		// width, and rolls 20 to 39 walk right if x is below 75%. Any other roll changes nothing,
		// and draw rolls again on the next frame.
		if (!isNet) {
			int roll = new Random().nextInt(100);
			if (roll < 20 && getX() > Gdx.graphics.getWidth() * 0.125) {
				state = ENEMY_MOVE_LEFT_STATE;
				movingTime = stageTimer;
			} else if (roll >= 20 && roll < 40
					&& getX() < Gdx.graphics.getWidth() * 0.75) {
				state = ENEMY_MOVE_RIGHT_STATE;
				movingTime = stageTimer;
			}
		}
	}

	/*
	 * Zadawanie obrazen od finger up (chybil lub trafil)
	 */
	@Override
	public void makeDamage(int dmg) {
		// No activity check is made here; the death state follows in draw once health drops to 0
		// or below.
		health -= dmg;
	}

	/*
	 * Metoda ktora rzuca siatke
	 */
	@Override
	public void throwNet(float sec) {
		// The net starts at the boss, scales to 1, fades in and slides to netX within 0.5 s. While
		// isNet is set, Shoot fires nothing and moveEnemy picks no walk. The manager's isNetReady
		// flag stays false until removeNet restores it.
		isNetReady = false;
		net = new NetActor(game, manager, getX(), getY());
		netTimer = 0;
		throwNetTime = stageTimer;
		netX = (int) getX() - (int) (Gdx.graphics.getWidth() * 0.055f);
		net.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f),
				Actions.fadeIn(0.9f), Actions.moveTo(netX, getY(), 0.5f)));
		com.badlogic.gdx.utils.Timer.schedule(new netTimerClass(), 3);
		isNet = true;
		manager.isNetReady = false;
	}

	/*
	 * Trzeba override setPosition() ze wzgledu na obojetnosc jaka zastosowalem
	 * w pozycjach
	 */
	@Override
	public void setPosition(float x, float y) {
		// The particle effect keeps its effectFactor and 20 px offset from the actor.
		super.setPosition(x, y);
		effect.setPosition(effectFactor + x, 20 + y);
	}

	private void removeNet() {
		// The null check makes calls from kill or the timers harmless when no net was ever thrown.
		if(net != null) {
			isNet = false;
			netTimer = 0;
			net.addAction(Actions.sequence(Actions.fadeOut(0.3f),
					Actions.removeActor()));
			isNetReady = true;
			manager.isNetReady = true;
		}
	}

	/**
	 * Runs on the java.util.Timer thread. It only clears isMoving and rerolls movePeriod while the
	 * boss idles in the action state; the running schedule keeps the period it was given.
	 */
	private class MoveLoop extends TimerTask {
		@Override
		public void run() {
			if (manager.getGameState() != GameManager.GAME_PAUSE_STATE) {
				/*
				 * ruszenie boty
				 */
				if (isActive && isAlive && state == ENEMY_ACTION_STATE) {
					isMoving = false;
					movePeriod = 1000 + (Math.random() * 3000);
				}
				if (manager.getGameState() == GameManager.GAME_KILLED_STATE) {
					// Stops its own timer once the game is killed.
					moveTimer.cancel();
				}
			}
		}
	}

	/**
	 * Runs on the timer thread. The state switch is posted to the render thread, then the thread
	 * sleeps 500 ms so the shot animation plays before damage lands. isAlive and isActive are
	 * checked again after the sleep, because the boss may have died meanwhile.
	 */
	private class Shoot extends TimerTask {
		public void run() {
			if (!isNet) {
				// read random chance to hit Player from bot
				if (manager.getGameState() != GameManager.GAME_PAUSE_STATE
						&& manager.getGameState() != GameManager.GAME_KILLED_STATE) {
					int isHit = new Random().nextInt(100);
					Gdx.app.postRunnable(new Runnable() {
						public void run() {
							shotTime = stageTimer;
							stateTime = 0;
							state = ENEMY_SHOT_STATE;
						}
					});
					/*
					 * Delay bo gosc strzela o wiele szybciej jak siatki mu
					 * rzuce
					 */
					try {
						Thread.sleep(500);
					} // Niech mu sie zawsze da moc gonic
					catch (InterruptedException e) {
						e.printStackTrace();
					}
					/*
					 * Uwaga strzelam tylko jesli bot zyje i jest aktywny (nie
					 * jest ruszalka)
					 */
					if (isAlive && isActive)
					{
						if (shotSound != null)
							shotSound.play(0.4f);
						// It hits when the roll exceeds avoidHitChance minus hitChance. With 40
						// and 10, the threshold is 30, so rolls 31 to 99 (69 of 100) hit.
						if (isHit > (manager.getAvoidHitChance() - hitChance))
							manager.makeDamageToPlayer(damage);
						else {
							// The missed flag and time are set on the render thread, where draw
							// reads them.
							Gdx.app.postRunnable(new Runnable() {
								public void run() {
									missed = true;
									missedTime = stateTime;
								}
							});
						}
					}
					if (manager.getGameState() == GameManager.GAME_KILLED_STATE)
						deActivate();
				}
			}
		}
	}

	/**
	 * libGDX's Timer runs this on the render thread 3 s after the throw; it removes the net only
	 * if one is still out, then cancels itself.
	 */
	class netTimerClass extends com.badlogic.gdx.utils.Timer.Task {
		@Override
		public void run() {
			if (isNet) {
				removeNet();
			}
			cancel();
		}
	}
}
