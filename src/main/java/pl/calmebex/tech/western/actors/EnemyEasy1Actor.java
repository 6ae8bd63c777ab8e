/*
 * Drives one easy enemy on a scene2d stage. The constructor loads sounds and textures, slices
 * sprite sheets into frames, sizes the actor for the resolution and rolls random shot and move
 * periods. Each draw() call advances three clocks and activates the enemy once the manager reports
 * the action state, starting a background shot timer and a move timer. It then steps a state
 * machine that picks the current frame and overlays health icons, the shot countdown, a net and a
 * missed marker. Taps and makeDamage lower health, and health at zero leads to the death state,
 * where kill() awards points and may drop an item.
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

public class EnemyEasy1Actor extends Enemy {
    /**
     * State codes held in state and switched on in draw(); draw(), the touch listener, Shoot and
     * moveEnemy all assign them.
     */
    public static final int ENEMY_COVER_STATE = 0;
	public static final int ENEMY_APPEAR_STATE = 1;
	public static final int ENEMY_ACTION_STATE = 2;
	public static final int ENEMY_SHOT_STATE = 3;
	public static final int ENEMY_DEATH_STATE = 4;
	public static final int ENEMY_MOVE_LEFT_STATE = 5;
	public static final int ENEMY_MOVE_RIGHT_STATE = 6;
	public static final int ENEMY_HIT_STATE = 7;
	
	/**
	 * isActive turns true in draw() when the game enters the action state, and deActivate clears
	 * both isActive and isAlive; together they gate taps, shots and the overlays.
	 */
	boolean isAlive = true;	
	boolean isActive = false;
	boolean isShooting = false;
	boolean isMoving = true;
	boolean fingerUp = false;
	boolean isReady = false;
	boolean isNet = false;
	boolean isNetReady = true;
	
	Animation coverAnim, appearAnim, rightAnim, leftAnim;
	Animation deathAnim;
	TextureRegion[] coverFrames, appearFrames;
	TextureRegion currentFrame;
	
	/**
	 * stageTimer counts seconds since construction and timestamps shots, moves and the net;
	 * stateTime restarts on state changes and indexes the sprite animations; stateTimer restarts
	 * on activation and drives the countdown overlay.
	 */
	float stageTimer = 0;
	float movingTime = 0;
	float appearTime = 0;
	float shotTime = 0;
	float hitTime = 0;
	float deathTime = 0;
	float lastSoundPlay = 0;
	float lastMove = 0;
	/**
	 * Starts at 0, so the sprite is invisible until stageTimer passes 5.2 s, then rises 0.05 per
	 * frame and reaches 1 after about 20 frames.
	 */
	float alpha = 0;
	float missedTime;
	
	Stage parentStage;
	WesternGame game;
	GameManager manager;
	GameScreen screen;
	
	PointsActor points;
	StarExplosionActor explosion;
	NetActor net;
	netTimerClass netTask;
	
	/**
	 * Base values from EnemyValues; the constructor raises health, hitChance and damage on HARD
	 * difficulty.
	 */
	int health = EnemyValues.EASY_ENEMY_HEALTH;
	int damage = EnemyValues.EASY_ENEMY_DAMAGE;
	int timeMin = EnemyValues.EASY_ENEMY_SHOT_TIME_MIN;
	int timeMax = EnemyValues.EASY_ENEMY_SHOT_TIME_MAX;
	
	double hitChance = EnemyValues.EASY_ENEMY_HIT_CHANCE;
	boolean missed = false;
	
	public int ENEMY_TYPE=GameManager.ENEMY_TYPE_EASY;
	
	float netTimer = 0;
	private Texture textureTimer;
	TextureRegion currentTimerFrame;
	private Texture textureHealth;
	private Texture textureAction;
	private Texture textureHit;
	private Texture textureShot;
	private Texture textureDeath;
	private Texture textureMissed;
	
	TextureRegion[] actionFrames;
	TextureRegion[] hitFrames;
	TextureRegion[] shotFrames;
	TextureRegion[] timerFrames;
	TextureRegion[] deathFrames;

	Animation actionAnim;
	private int currentTimerSize;
	/**
	 * Pixel side of the countdown overlay; the constructor copies one of these into
	 * currentTimerSize according to resolution.
	 */
	private int normalTimerSize = 48;
	private int hdTimerSize = 60;
	Animation hitAnim;
	Animation shotAnim;
	Animation timerAnim;
	
	/**
	 * effectFactor is the particle effect's x offset from the actor, 20 at normal resolutions and
	 * 40 in HD.
	 */
	int state, effectFactor = 20;
	float stateTime, stateTimer;
	float throwNetTime;
	
	double shootPeriod;
	double movePeriod;
	double startPeriod;
	
	Timer timer;
	Timer moveTimer;
	InputListener inputListener;
	ParticleEffect effect;
	Sound shotSound, enemyHit, enemyDeath, drop;
	
	boolean isActorMoving;
		
	public EnemyEasy1Actor(final WesternGame game, GameManager man, Stage parentStage, GameScreen parentScreen, boolean isMoving) {
		this.game = game;
		manager = man;
		this.parentStage = parentStage;
		screen = parentScreen;
		// At low quality no star explosion exists, which is why the death state checks explosion
		// for null.
		if (manager.getQuality() != GameManager.quality.LOW){
			explosion = new StarExplosionActor(game);
		}
		
		if(manager.getCurrentDifficulty()==GameManager.difficulty.HARD){
			health++;
			hitChance+=2;
			damage+=5;
		}
		
		state = ENEMY_ACTION_STATE;		
		effect = new ParticleEffect();
		// The effect starts at the actor's current position; setPosition later keeps it offset
		// from the actor.
		effect.load(Gdx.files.internal(game.getImagesPath()+"/particle/appearParticle"), Gdx.files.internal("data"));
		effect.setPosition(getX(), getY());
		effect.start();
		
		// With sound off these stay null, and every play call checks for null first.
		if (manager.isSound()){
			shotSound = game.loader.get("sounds/enemyGun.mp3", Sound.class);
			enemyHit = game.loader.get("sounds/enemyHit.mp3", Sound.class);
			enemyDeath = game.loader.get("sounds/enemyDeath.mp3", Sound.class);
			drop = game.loader.get("sounds/drop.mp3", Sound.class);
		}
		isActorMoving=false;
		this.game = game;
		
		// Linear filtering because the overlay is drawn at currentTimerSize rather than at its
		// native cell size.
		textureTimer = game.loader.get(game.getImagesPath()+"/timerAnim.png", Texture.class);
		textureTimer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		textureHealth = game.loader.get(game.getImagesPath()+"/health.png", Texture.class);
		
		textureAction = game.loader.get(game.getImagesPath()+"/EasyEnemy/actionAnim.png", Texture.class);
		textureHit = game.loader.get(game.getImagesPath()+"/EasyEnemy/hitAnim.png", Texture.class);
		textureShot = game.loader.get(game.getImagesPath()+"/EasyEnemy/shotAnim.png", Texture.class);
		textureDeath = game.loader.get(game.getImagesPath()+"/EasyEnemy/deathAnim.png", Texture.class);
		textureMissed = game.loader.get(game.getImagesPath()+"/missed.png", Texture.class);
		
		// Column and row counts must match each sheet's grid; the timer sheet is 2 columns by 5
		// rows, giving 10 frames.
		actionFrames = prepareAnimation(textureAction, 3, 1);
		hitFrames = prepareAnimation(textureHit, 3, 1);
		shotFrames = prepareAnimation(textureShot, 5, 1);
		timerFrames = prepareAnimation(textureTimer, 2, 5); 
		stateTime = 0;
		
		// Normal and low resolutions use a 134x310 sprite and a 7x2 death sheet (14 frames); HD
		// uses 195x450 and a 5x3 sheet (15 frames).
		if(this.game.getCurrentResolution()==WesternGame.res.NORMAL || this.game.getCurrentResolution()==WesternGame.res.LOW || this.game.getCurrentResolution()==WesternGame.res.UNKNOWN_NORMAL	 || this.game.getCurrentResolution()==WesternGame.res.UNKNOWN_LOW) {
			setWidth(134);
			setHeight(310);
			deathFrames = prepareAnimation(textureDeath, 7, 2);
			currentTimerSize=normalTimerSize;
		}
		if(this.game.getCurrentResolution()==WesternGame.res.HD || this.game.getCurrentResolution()==WesternGame.res.UNKNOW_HD) {
			setWidth(195);
			setHeight(450);
			effectFactor = 40;
			deathFrames = prepareAnimation(textureDeath, 5, 3);
			currentTimerSize=hdTimerSize;
		}
		this.setVisible(true);
		
		// Milliseconds, uniform between timeMin and timeMax. With 3000 and 5000 and a roll of 0.5
		// it is 4000 ms, so each timer frame lasts 0.4 s and the 10-frame countdown spans 4 s.
		shootPeriod = timeMin+Math.random()*(timeMax-timeMin);
		// the timer animation has 10 frames, so it runs through once per shot period
		float shootPeriodFloat= (float) (shootPeriod/10000.0);
		
		// The move timer first fires after 500 to 2500 ms, then every 1000 to 4000 ms.
		movePeriod = 1000+Math.random()*3000;
		startPeriod = 500+Math.random()*2000;
		
		timer = new Timer();
		
		// Ping-pong over three frames plays 0, 1, 2, 1, 0 and repeats.
		actionAnim = new Animation(0.15f, actionFrames);
		actionAnim.setPlayMode(Animation.LOOP_PINGPONG);
		
		hitAnim = new Animation(0.10f, hitFrames);
		hitAnim.setPlayMode(Animation.LOOP_PINGPONG);
		
		shotAnim = new Animation(0.07F, shotFrames);
		shotAnim.setPlayMode(Animation.LOOP_PINGPONG);
		
		// Not looping; draw() reads it with looping off, so the corpse holds its last frame.
		deathAnim = new Animation(0.04f, deathFrames);
		
		timerAnim = new Animation(shootPeriodFloat, timerFrames);
		
		inputListener = new InputListener(){

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// A hit subtracts the weapon's damage unless the weapon is the Gatling Gun or the
				// screen handle is pressed. The hit pose starts only when no shot animation is
				// playing, and the hit sound plays only if the enemy survives, at most once per
				// 0.8 s of stageTimer. Death itself is picked up in the next draw().
				fingerUp = false;
				if (isActive && isAlive && manager.getBullets()>0 && manager.isWeaponReady()
						&& !manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun")){
					if(!screen.isHandlePressed()){
					health = health - manager.equipment.getWeapon().getDamage();
						if (!isShooting){
							stateTime=0;
							state = ENEMY_HIT_STATE;
							hitTime = stateTime;
						}
						if (health >=1) {
							if (lastSoundPlay + 0.8f<stageTimer && enemyHit!=null) {
								enemyHit.play(0.5f);
								lastSoundPlay = stageTimer;
							}
						}
				}
				}
				// Returning true claims the touch so the listener also receives touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				fingerUp = true;				
			}};
		
			addListener(inputListener);
	}
	
	/**
	 * Splits the texture into equal cells and flattens them row by row. A 300-pixel-wide sheet
	 * with 3 columns and 1 row yields three 100-pixel frames; integer division drops any leftover
	 * pixels.
	 */
	private TextureRegion[] prepareAnimation(Texture texture, int frame_cols, int frame_rows) {
		TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth()/frame_cols, texture.getHeight()/frame_rows);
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
		health=num;
	}
	
	private void dropItem(){
		// Rolls 0 to 34 give a leg (35%), 35 to 69 dollars (35%), 70 to 99 a cigar (30%). The item
		// then bounces 15 pixels down over 0.7 s.
		Random rannum = new Random();
		int res = rannum.nextInt(100);
		Actor item = null;
		if (res<35){
			item = new LegActor(game, getX(), getY(), manager, true);
		}
		else if (res>=35 && res<70){
			item = new DollarsActor(game, getX(), getY(), manager, true, screen);
		}
		else {
			item = new CigarActor(game, getX(), getY(), manager, true);
		}
		parentStage.addActor(item);
		item.addAction(Actions.parallel(Actions.moveTo(getX(),getY()-15f, 0.7f, Interpolation.bounceOut)));
		if (drop!=null){
			drop.play(0.5f);
		}
	}
	
	/**
	 * Removing the net and the listener before deActivate stops further hits and timer work before
	 * scoring. The drop roll passes only for 26 to 31, six of 100 values, so about 6%.
	 */
	private void kill(){
		removeNet();
		removeListener(inputListener);
		deActivate();
		manager.addPoints(EnemyValues.POINTS_EASY_ENEMY);
		manager.setGameState(GameManager.PLAYER_SCORED_STATE);
		points = new PointsActor(game, this, manager);
		parentStage.addActor(points);
		screen.killEnemy(this, ENEMY_TYPE);
		Random rannum = new Random();
		int res = rannum.nextInt(100);
		if (res>25 && res<32)
			dropItem();
		if (enemyDeath!=null)
			enemyDeath.play(0.8f);
	}
	
	public void deActivate(){
		// Cancels the shot and move timers. Activation builds a new move timer.
		timer.cancel();
		if (moveTimer != null)
			moveTimer.cancel();
		isAlive = false;
		isActive = false;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// All three clocks advance only while the actor is drawn, so hidden or unrendered frames
		// stop every timing rule.
		stateTime += Gdx.graphics.getDeltaTime();
		stateTimer += Gdx.graphics.getDeltaTime();
		stageTimer += Gdx.graphics.getDeltaTime();
		// Sets the batch colour for the sprite; alpha fades it in, and the overlay methods later
		// reset the colour.
		batch.setColor(color.r, color.g, color.b, color.a * (alpha));
		
		if(stageTimer>5.2 && alpha <1){
			alpha +=0.05;
			System.out.println(alpha);
			if (alpha>1) alpha = 1;
			if (effect.isComplete())
				effect.dispose();
		}
		
		// On the first frame of action the shot task gets shootPeriod as both delay and period.
		// stateTimer resets here so the countdown overlay starts at frame 0 in step with the first
		// shot.
		if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive){
			isActive = true;
			Shoot fire = new Shoot();
			stateTimer = 0;
			appearTime = stageTimer;
			timer.schedule(fire, (int) shootPeriod, (int) shootPeriod);		
			state = ENEMY_ACTION_STATE;
			moveTimer = new Timer();
			moveTimer.schedule(new MoveLoop(), (long) startPeriod, (long) movePeriod);
		}
		switch (state){
			case ENEMY_COVER_STATE:{
				currentFrame = coverAnim.getKeyFrame(stateTime, true);
				break;
			}
			case ENEMY_APPEAR_STATE:{
				// The appear pose lasts 0.5 s of stageTimer, then returns to the action loop.
				if(appearTime+0.5f > stageTimer){
					currentFrame = appearAnim.getKeyFrame(stateTime, true);
				}
				else {
					stateTime = 0;
					state = ENEMY_ACTION_STATE;
				}
				break;
			}
			case ENEMY_ACTION_STATE:{
				currentFrame = actionAnim.getKeyFrame(stateTime, true);
				// A move is considered only when isActorMoving is set, the last move ended over 2
				// s ago and MoveLoop has cleared isMoving.
				if (isActorMoving){
					if (lastMove +2 <stageTimer && !isMoving)
						moveEnemy();
				}
				break;
			}
			case ENEMY_SHOT_STATE:{
				// The shot pose is held 0.7 s after shotTime; isShooting keeps taps from switching
				// to the hit pose meanwhile.
				if (shotTime+0.7f>stageTimer){
					isShooting = true;
					currentFrame = shotAnim.getKeyFrame(stateTime, true);
				}
				else{
					stateTime = 0;
					isShooting = false;
					state = ENEMY_ACTION_STATE;
				}
				break;
			}
			case ENEMY_DEATH_STATE:{
				currentFrame = deathAnim.getKeyFrame(stateTime, false);
				// The isAlive check runs kill() once, since kill's deActivate clears it. Setting
				// stateTime to 0.09 with 0.04 s frames starts the death animation at frame 2.
				if (isAlive){
					kill();
					stateTime = 0.09f;
					setTouchable(Touchable.disabled);
					if (explosion!=null){
						explosion.setPosition(getX()+getWidth()/2, getY()+getHeight()/2);
						parentStage.addActor(explosion);
					}
				}
				break;
			}
			case ENEMY_MOVE_LEFT_STATE: {
				// A move lasts 0.5 s at 200 px per second and halts at the screen edge limits:
				// 6.25% and 85% of width, which on an 800-pixel screen are 50 and 680.
				if (movingTime+0.5f> stageTimer){				
					currentFrame = leftAnim.getKeyFrame(stateTime, true);
					if (getX()>Gdx.graphics.getWidth()*0.0625f)
						moveLeft(getX());
				}
				else{
					isMoving = false;
					lastMove = stageTimer;
					state = ENEMY_ACTION_STATE;
				}
				break;
			}
			case ENEMY_MOVE_RIGHT_STATE: {
				if (movingTime+0.5f> stageTimer){				
					currentFrame = rightAnim.getKeyFrame(stateTime, true);
					if (getX()<Gdx.graphics.getWidth()*0.85f)
						moveRight(getX());
				}	
				else{
					isMoving = false;
					lastMove = stageTimer;
					state = ENEMY_ACTION_STATE;
				}
				break;
				
			}
			case ENEMY_HIT_STATE: {
				// Because stateTime was reset just before hitTime took it, hitTime is 0 and the
				// hit pose lasts about 0.55 s.
				if (hitTime+0.55f> stateTime){
					currentFrame = hitAnim.getKeyFrame(stateTime, true);
				}
				else{
					stateTime = 0;
					state = ENEMY_ACTION_STATE;
				}
				break;
			}
		}

		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());
		
		// The particle effect is advanced by the frame delta and drawn over the sprite.
		effect.draw(batch, Gdx.graphics.getDeltaTime());
		
		if (net!=null){
			// The net is not added to the stage, so it is acted on and drawn here by hand;
			// netTimer holds only this frame's delta.
			netTimer = Gdx.graphics.getDeltaTime();
			net.act(netTimer);
			net.draw(batch, parentAlpha);
		}
		
		// Health at or below zero switches to the death state, which the switch handles on the
		// next frame.
		if (health>0){
			if (isActive){
				
				renderHealth(batch, parentAlpha);
				
				// The countdown is hidden while walking and while netted.
				if( (state!=ENEMY_MOVE_LEFT_STATE && state !=ENEMY_MOVE_RIGHT_STATE) && !isNet){
					renderTimer(batch, parentAlpha);
				}
			}
		}
		else {
			state = ENEMY_DEATH_STATE;
		}
		
		if (missed && isActive){
			renderMissed(batch,parentAlpha);
			// The missed marker stays for about 0.7 s, measured on stateTime.
			if (missedTime + 0.7f< stateTime){				
				missed = false;
			}
		}
		
		// Pause or the player's death stops both timers through deActivate.
		if (isActive && (manager.getGameState()==GameManager.GAME_KILLED_STATE || manager.getGameState()==GameManager.GAME_PAUSE_STATE)){
			deActivate();
		}
		
		// After the 0.7 s throw, the net is removed if its truncated x differs from the landing
		// spot 5.5% of screen width left of the enemy, 44 px on an 800-pixel screen.
		if (isNet && throwNetTime+0.7f<stageTimer && (int)net.getX() != (int) (getX() - Gdx.graphics.getWidth()*0.055f)){
			removeNet();
		}
	}
	
	/**
	 * Moves 200 px per second of frame delta.
	 */
	private void moveLeft(float posX) {
		isMoving = true;
		setX(posX-Gdx.graphics.getDeltaTime()*200);
	}
	private void moveRight(float posX) {
		isMoving = true;
		setX(posX+ Gdx.graphics.getDeltaTime()*200);
	}
	
	/**
	 * Indexed by stateTimer, which restarts on activation, so the frame cycle tracks the shot
	 * period; drawn 32 px above the head.
	 */
	private void renderTimer(SpriteBatch batch, float parentAlpha){
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * (parentAlpha ));

		currentTimerFrame = timerAnim.getKeyFrame(stateTimer, true);
		batch.draw(currentTimerFrame, getX()+ (int)(getWidth()/2) -30, 32 + (getY()+getHeight()), getOriginX(), getOriginY(), currentTimerSize, currentTimerSize, getScaleX(), getScaleY(), getRotation());	
	}
	
	private void renderMissed(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * (parentAlpha ));

		// Centered over the head; the vertical offset reads currentTimerFrame, which renderTimer
		// assigns.
		batch.draw(textureMissed, (int) getX()+ (int)(getWidth()/2) - textureMissed.getWidth()/2, getY()+ getHeight()
				+ currentTimerFrame.getRegionHeight()/2 - textureMissed.getHeight()/2 + textureMissed.getHeight());	
		
	}

private void renderHealth(SpriteBatch batch, float parentAlpha) {
	Color color = getColor();
	batch.setColor(color.r, color.g, color.b, color.a * (parentAlpha ));
	
	// One 32-pixel icon per point of health, spaced 30 px apart; values outside 1 to 5 draw
	// nothing.
	switch (health){
	case 1:{
		batch.draw(textureHealth, getX()+getWidth()/2 -20, getY() + getHeight(), 0, 0, 32, 32);
		break;
	}
	case 2: {
		batch.draw(textureHealth, getX()+getWidth()/2 -50, getY() + getHeight(), 0, 0, 32, 32);
		batch.draw(textureHealth, getX()+getWidth()/2 -20, getY() + getHeight(), 0, 0, 32, 32);
		break;
	}
	case 3: {
		batch.draw(textureHealth, getX()+getWidth()/2 -50, getY() + getHeight(), 0, 0, 32, 32);
		batch.draw(textureHealth, getX()+getWidth()/2 -20, getY() + getHeight(), 0, 0, 32, 32);
		batch.draw(textureHealth, getX()+ 10 +getWidth()/2, getY() + getHeight(), 0, 0, 32, 32);
		break;
	}
	case 4: {
		batch.draw(textureHealth, getX()+getWidth()/2 -80, getY() + getHeight(), 0, 0, 32, 32);
		batch.draw(textureHealth, getX()+getWidth()/2 -50, getY() + getHeight(), 0, 0, 32, 32);
		batch.draw(textureHealth, getX()+getWidth()/2 -20, getY() + getHeight(), 0, 0, 32, 32);
		batch.draw(textureHealth, getX()+ 10 +getWidth()/2, getY() + getHeight(), 0, 0, 32, 32);
		break;
	}
	case 5: {
		batch.draw(textureHealth, getX()+getWidth()/2 -80, getY() + getHeight(), 0, 0, 32, 32);
		batch.draw(textureHealth, getX()+getWidth()/2 -50, getY() + getHeight(), 0, 0, 32, 32);
		batch.draw(textureHealth, getX()+getWidth()/2 -20, getY() + getHeight(), 0, 0, 32, 32);
		batch.draw(textureHealth, getX()+ 10 +getWidth()/2, getY() + getHeight(), 0, 0, 32, 32);
		batch.draw(textureHealth, getX()+ 40 +getWidth()/2, getY() + getHeight(), 0, 0, 32, 32);
		break;
	}
	}
}
	
	/**
	 * Timer task fired every shootPeriod ms on the java.util.Timer thread.
	 */
	private class Shoot extends TimerTask{

		@Override
		public void run() {			
			// Runs on the java.util.Timer background thread, not the render thread, so it posts its
			// writes to state, stateTime and shotTime, which draw() reads every frame. An active net
			// skips the shot entirely.
			if (!isNet && manager.getGameState()!= GameManager.GAME_PAUSE_STATE && manager.getGameState()!=GameManager.GAME_KILLED_STATE){
				Random rannum = new Random();
				// A hit lands when the roll exceeds avoidHitChance minus hitChance. With 50 and 10
				// the threshold is 40, so rolls 41 to 99 hit, 59 in 100.
				int isHit = rannum.nextInt(100);
				Gdx.app.postRunnable(new Runnable() { public void run() {
					shotTime = stageTimer;
					stateTime = 0;
					state = ENEMY_SHOT_STATE;
				} });
				// let the shot animation play before the bullet lands
				try {
					Thread.sleep(400);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Rechecked after the sleep because the enemy may have died or been deactivated
				// meanwhile.
				if (isAlive && isActive) {
					if(shotSound!=null){
						shotSound.play(0.5f);
					}
					// Damage is applied from the timer thread, while the missed flag is posted to
					// the render thread.
					if ((isHit) > manager.getAvoidHitChance() - hitChance)
						manager.makeDamageToPlayer(damage);
					else {
						Gdx.app.postRunnable(new Runnable() { public void run() {
							missed = true;
							missedTime = stateTime;
						} });
					}
				}
				if (manager.getGameState()==GameManager.GAME_KILLED_STATE){
					deActivate();
				}
			}
		}
		
	}
	
	/**
	 * Rolls 0 to 19 walk left if x exceeds 100, 20 to 39 walk right if x is under 600, and
	 * anything else stays put. Since isMoving remains false after a stay, the next frame rolls
	 * again.
	 */
	private void moveEnemy() {
		if (!isNet){
			Random rannum = new Random();
			int isMove = rannum.nextInt(100);
			if (isMove<20 && getX()>100){
				state = ENEMY_MOVE_LEFT_STATE;
				movingTime = stageTimer;
			}
			else if (isMove>=20 && isMove<40 && getX()<600) {
				state = ENEMY_MOVE_RIGHT_STATE;
				movingTime = stageTimer;
			}
		}
		
	}
	
	private class MoveLoop extends TimerTask{

		@Override
		public void run() {
			// This loop never moves the actor itself. It only clears isMoving.
			if (manager.getGameState()!=GameManager.GAME_PAUSE_STATE){
				if (isActive && isAlive && state==ENEMY_ACTION_STATE){
					isMoving = false;
					movePeriod = 1000+Math.random()*3000;
				}
				if (manager.getGameState()==GameManager.GAME_KILLED_STATE){
					moveTimer.cancel();
				}
			}	
		}
		
	}

	@Override
	public void makeDamage(int dmg) {
		health = health - dmg;
	}
	
	
@Override
public void throwNet(float sec){
	isNetReady = false;
	net = new NetActor(game, manager, getX(), getY());
	netTimer = 0;
	throwNetTime = stageTimer;
	net.addAction(Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f), Actions.fadeIn(0.9f), Actions.moveTo(getX()-Gdx.graphics.getWidth()*0.055f, getY(), 0.5f)));
	if (netTask != null)
		netTask.cancel();
	netTask = new netTimerClass();
	com.badlogic.gdx.utils.Timer.schedule(netTask, 3);
	isNet = true;
	manager.isNetReady = false;	
}


/**
 * libGDX timer task that removes the net when its delay expires, if one is still out.
 */
class netTimerClass extends com.badlogic.gdx.utils.Timer.Task{

	@Override
	public void run() {
		if (isNet){
			removeNet();
			
		}
		this.cancel();
	}
	
}

@Override
public void setPosition(float x, float y) {
	super.setPosition(x, y);
	effect.setPosition(effectFactor+x, 20+y);
}

/**
 * Fades the net out over 0.3 s, removes it from its parent and resets both local and manager
 * net-ready flags.
 */
private void removeNet(){
	if (net!=null){
		netTimer = 0;
		net.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
		isNet = false;
		isNetReady = true;
		manager.isNetReady = true;
	}
}
	
	
}
