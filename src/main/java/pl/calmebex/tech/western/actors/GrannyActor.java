/*
 * Enemy that runs back and forth across the screen, fades in after a particle effect, and loses
 * health on each accepted tap. Taps only change state and timing fields; each frame, draw reads
 * them to move her, choose the frame, return her from the hit pose after 1 s, and deactivate her
 * on death, on player death or on pause. Pausing also schedules dropItem, which 2 s later spawns a
 * random pickup at her position on parentStage. stageTime runs from creation and times the
 * fade-in, the sound limit and the drop, while stateTime drives the run animation and hit timing.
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

import pl.calmebex.tech.western.data.EnemyValues;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.GameScreen;

public class GrannyActor extends Actor{
	private static final int STATE_ACTION = 1;
	private static final int STATE_HIT = 2;
	private static final int STATE_INACTIVE = 3;
	private static final int MOVE_LEFT_STATE = 4;
	private static final int MOVE_RIGHT_STATE = 5;
	
	TextureRegion currentFrame;
	float hitTime;
	float lastSoundPlay;
	float stageTime;
	float stateTime;
	/**
	 * Horizontal speed in pixels per second, multiplied by the frame delta in moveLeft and
	 * moveRight; HD screens use 600.
	 */
	int moveFactor = 400;
	private enum move {
	    LEFT, RIGHT
	}
	private move lastMove = move.LEFT;
	
	boolean isMoving = false;
	boolean isRotating = false;
	/**
	 * Taps left before she falls; each accepted tap takes off one, and draw deactivates her at 0.
	 */
	int health = EnemyValues.GRANNY_HEALTH;
	boolean isActive = false;
	boolean isAlive = true;
	boolean isHit = false;
	/**
	 * Drawing opacity, starting invisible; draw raises it after 5.2 s of stageTime and uses it in
	 * place of parentAlpha.
	 */
	float alpha = 0.0f;
	boolean isDrop = false;
	float dropTime;
	
	private WesternGame game;
	private GameManager manager;
	
	Stage parentStage;
	GameScreen screen;

	private Texture texture;
	TextureRegion hitFrame;
	TextureRegion inactiveFrame;
	Sound grannySound;
	Sound drop;

	private int FRAME_COLS;
	private int FRAME_ROWS;
	TextureRegion[] animFrames;
	Animation actionAnim;
	int grannyState;
	ParticleEffect effect;

	public GrannyActor(final WesternGame game,final GameManager man,Stage parentStage,GameScreen parentScreen){
		this.game = game;
		this.manager = man;
		this.parentStage = parentStage;
		this.screen = parentScreen;

		texture = game.loader.get(game.getImagesPath() + "/Granny/granny_run.png", Texture.class);
		// hitFrame and inactiveFrame are separate regions of the same image, so flipping
		// inactiveFrame when she falls facing right does not change hitFrame.
		hitFrame = new TextureRegion(game.loader.get(game.getImagesPath() + "/Granny/granny.png", Texture.class));
		inactiveFrame = new TextureRegion(game.loader.get(game.getImagesPath() + "/Granny/granny.png", Texture.class));

		if(manager.isSound()) {
			grannySound = game.loader.get("sounds/granny_hit.mp3", Sound.class);
			drop = game.loader.get("sounds/drop.mp3", Sound.class);
		}

		if(game.getCurrentResolution() == WesternGame.res.NORMAL ||
				game.getCurrentResolution() == WesternGame.res.LOW ||
				game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL ||
				game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW) {
			setWidth(89);
			setHeight(300);

			FRAME_COLS = 4;
			FRAME_ROWS = 1; 
		}
		
		if(game.getCurrentResolution() == WesternGame.res.HD ||
				game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			setWidth(125);
			setHeight(420);
			FRAME_COLS = 4;
			FRAME_ROWS = 1; 

			moveFactor = 600;
		}

		// Four run frames in one row, each a quarter of the sheet width; at 0.05 s each, the loop
		// repeats every 0.2 s.
		TextureRegion[][] tmp = TextureRegion.split(texture,
				texture.getWidth()/FRAME_COLS, texture.getHeight()/FRAME_ROWS);   
		animFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				animFrames[index++] = tmp[i][j];
			}
		}

		actionAnim = new Animation(0.05f,animFrames);

		grannyState = STATE_ACTION;

		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				if(isActive) {
					// A hit counts only with ammunition, a ready weapon, a weapon not named
					// Gatling Gun (case ignored), and the screen's handle not pressed.
					if(manager.getBullets() > 0 && manager.isWeaponReady()){
						if(!manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun")) {
							if(!screen.isHandlePressed()) {
								grannyState = STATE_HIT;
								isHit = true;
								hitTime = stateTime;

								health--;

								// While she survives, the hurt sound plays at most once every 0.8
								// s of stageTime; draw plays the sound for the final hit.
								if(health>=1) {
									if((lastSoundPlay + 0.8f) < stageTime) {
										if(grannySound != null) {
											grannySound.play(0.5f);
										}
										lastSoundPlay = stageTime;
									}
								}
							}
						}
					}
				}

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
			}
		});

		effect = new ParticleEffect();
		// The appear effect starts at the actor's current position, which is 0,0 until setPosition
		// moves it with a 10,20 offset.
		effect.load(Gdx.files.internal(game.getImagesPath()+"/particle/appearParticle"), Gdx.files.internal("data"));
		effect.setPosition(getX(), getY());
		effect.start();

	}

	@Override
	public void toFront() {
		super.toFront();
	}

	@Override
	public void toBack() {
		super.toBack();
	}

	private void moveLeft(float posX) {
		isMoving = true;
		setX(posX-Gdx.graphics.getDeltaTime()*moveFactor);
	}

	private void moveRight(float posX) {
		isMoving = true;
		setX(posX+Gdx.graphics.getDeltaTime()*moveFactor);
	}

	/**
	 * Moves one step and turns at the edges, 6.25 % and 85 % of the screen width (50 and 680 px on
	 * an 800 px screen). All run frames flip at each turn so she faces the way she runs. A turn to
	 * the right is followed by a step right in the same call, because the second test sees the new
	 * direction.
	 */
	private void move() {
		if(lastMove==move.LEFT) {
			moveLeft(getX());
			if(getX()<(Gdx.graphics.getWidth()*0.0625f)) {
				lastMove = move.RIGHT;
				for(TextureRegion f:animFrames) {
					f.flip(true, false);
				}
			}
		}
		if(lastMove==move.RIGHT) {
			moveRight(getX());
			if(getX()>(Gdx.graphics.getWidth()*0.85f)) {
				lastMove = move.LEFT;
				for(TextureRegion f:animFrames) {
					f.flip(true, false);
				}
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		stateTime += Gdx.graphics.getDeltaTime();
		stageTime += Gdx.graphics.getDeltaTime();

		float delta = Gdx.graphics.getDeltaTime();

		if(manager.getGameState() == GameManager.GAME_ACTION_STATE &&
				!isActive && isAlive) {
			isActive = true;
		}

		if(isActive && isAlive) {
			move();
		}

		// Uses alpha in place of parentAlpha, so she stays invisible until the fade starts; at
		// 0.04 per frame, full opacity takes 25 frames.
		batch.setColor(color.r, color.g, color.b, color.a * alpha);
		if(stageTime > 5.2 &&  alpha<1f) {
			alpha+=0.04;
			if(alpha>1f)
				alpha = 1f;

			if(effect.isComplete()) {
				effect.dispose();
			}
		}
		
		switch (grannyState) {
		case STATE_ACTION:
			currentFrame = actionAnim.getKeyFrame(stateTime, true);
			break;
		case STATE_HIT:
			currentFrame = hitFrame;
			break;
		case STATE_INACTIVE:
			currentFrame = inactiveFrame;
			break;
		default:
			break;
		}

		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());

		effect.draw(batch, delta);

		// Both checks run only while she is active, and deActivate clears isActive, so each fires
		// once; only the pause case schedules a drop.
		if(isActive) {
			if(manager.getGameState()==GameManager.GAME_KILLED_STATE) {
				grannyState = STATE_INACTIVE;
				deActivate();
			}

			if(manager.getGameState()==GameManager.GAME_PAUSE_STATE) {
				grannyState = STATE_INACTIVE;
				deActivate();
				dropTime = stageTime;
				isDrop = true;
			}
		}

		// After 1 s in the hit pose she runs again, with stateTime set to 1 s for the animation
		// instead of 0.
		if(isAlive && isHit && (hitTime + 1f)<stateTime) {
			isHit = false;
			grannyState = STATE_ACTION;
			stateTime = 1f;
		}

		// deActivate clears isAlive, so this death step, its sound and the flip run only once. The
		// flip turns the fallen frame to match her last direction.
		if(health==0 && isAlive) {
			grannyState = STATE_INACTIVE;
			deActivate();
			if(grannySound != null) {
				grannySound.play(0.5f);
			}

			if(lastMove==move.RIGHT) {
				inactiveFrame.flip(true, false);
			}
		}

		// While isRotating is set, turns 180 degrees per second until the rotation reaches 90.
		if(isRotating) {
			if(getRotation()<90f){
				rotate(Gdx.graphics.getDeltaTime()*180);
			}
		}

		// The drop waits 2 s of stageTime after the pause was first seen.
		if(isDrop) {
			if(dropTime + 2f<stageTime) {
				isDrop = false;
				dropItem();
			}
		}

	}

	/**
	 * Rolls 0 to 99: below 35 gives a LegActor, 35 to 69 a DollarsActor, and 70 or above a
	 * CigarActor, so 35 %, 35 % and 30 %. Each item is created active and bounces 15 px down over
	 * 0.7 s.
	 */
	private void dropItem() {
		Random r = new Random();
		int res = r.nextInt(100);
		Actor item;
		if(res<35) {
			item = new LegActor(game, getX(), getY(), manager,true);
		}
		else if(res>=35 && res<70) {
			item = new DollarsActor(game, getX(), getY(), manager,true,screen);
		}
		else {
			item = new CigarActor(game, getX(), getY(), manager,true);
		}

		parentStage.addActor(item);
        item.addAction(Actions.parallel(
                            Actions.moveTo(getX(), getY()-15,0.7f, Interpolation.bounceOut)
                            ));
        
        if(drop!=null) {
            drop.play(0.5f);
        }
	}

	/**
	 * After this, draw no longer moves her or runs the state checks, and scene2d stops sending her
	 * touch events.
	 */
	private void deActivate() {
		isActive = false;
		isAlive = false;

		setTouchable(Touchable.disabled);
	}

	/**
	 * Keeps the appear effect 10 px right of and 20 px above the actor's position.
	 */
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		effect.setPosition(x+10, y+20);
	}

}
