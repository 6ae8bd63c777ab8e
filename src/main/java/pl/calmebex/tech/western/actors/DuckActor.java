/*
 * Shooting-range target that slides along a row once startDuck is called, and scores when shot.
 * The constructor takes frames that are already cut, picks a travel time and point value from the
 * level, and adds the duck to the parent DuckRangeScreen's duckListStage. A valid tap adds points,
 * sets PLAYER_SCORED_STATE and calls parent.killDuck; draw then plays the hit animation for 0.25 s
 * and retires the duck. A duck that reaches targetXPos without being shot is retired the same way,
 * which removes it from duckListStage and from the stage.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.DuckRangeScreen;

public class DuckActor extends Actor {
	private static final int DUCK_POINTS_1 = 1;
	private static final int DUCK_POINTS_2 = 2;
	private static final int DUCK_POINTS_3 = 3;
	private static final int DUCK_POINTS_4 = 4;
	private static final int DUCK_POINTS_5 = 8;
	private static final int DUCK_POINTS_6 = 10;
	
	private static final int STATE_OK = 0;
	private static final int STATE_ANIM = 1;
	private static final int STATE_BROKEN = 2;
	
	TextureRegion currentFrame;
	float shotTime;
	Texture texture;

	/**
	 * The finish x is 7.125 % of the screen width, cut to whole pixels: on an 800 px wide screen
	 * it is 57. Because it is a whole number, draw can compare it with (int)getX().
	 */
	float targetXPos = (int)(Gdx.graphics.getWidth()*0.07125f);
	
	WesternGame game;
	GameManager manager;
	
	int level;
	DuckRangeScreen parent;
	
	float posX;
	float posY;
	
	private int FRAME_COLS;
	private int FRAME_ROWS;
	
	TextureRegion[] shotFrames;
	Sound sound_shot;
	float stateTime;
	
	MyAnimation shotAnim;
	int duckState;
	boolean isAlive;
	
	boolean isActive;
	float timeSpeed;
	int duckPoints;

	public DuckActor(WesternGame g,GameManager m,float x,float y,int lev,DuckRangeScreen par,TextureRegion[] frames) {
		this.game = g;
		this.manager = m;
		this.level = lev;
		this.parent = par;
		
		this.posX = x;
		this.posY = y;

		setX(posX);
		setY(posY);

		FRAME_COLS = 3;
		FRAME_ROWS = 2;
		

		// Drawn 66 px square, or 100 px on HD resolutions, whatever the size of the frames passed
		// in.
		setWidth(66);
		setHeight(66);
		if(game.getCurrentResolution() == WesternGame.res.HD ||
				game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			FRAME_COLS = 2;
			FRAME_ROWS = 3; 
			setWidth(100);
			setHeight(100);
		}
		
		shotFrames = frames;
		
		// sound_shot stays null when sound is off; touchDown checks it before playing.
		if(manager.isSound()) {
			sound_shot = game.loader.get("sounds/cash.mp3", Sound.class);
		}
				
		stateTime = 0f;
		setVisible(true);
				
		shotAnim = new MyAnimation(0.05f, shotFrames);

		duckState = STATE_OK;
		isAlive = true;
		
		// Higher levels cross faster and pay more: level 1 takes 3 s for 1 point, and level 6
		// takes 1.25 s for 10 points. Any other level leaves timeSpeed and duckPoints at 0, which
		// gives a zero-length move and no points.
		switch (level) {
		case 1:
			timeSpeed = 3f;
			duckPoints = DUCK_POINTS_1;
			break;
		case 2:
			timeSpeed = 2f;
			duckPoints = DUCK_POINTS_2;
			break;
		case 3:
			timeSpeed = 1.5f;
			duckPoints = DUCK_POINTS_3;
			break;
		case 4:
			timeSpeed = 1.25f;
			duckPoints = DUCK_POINTS_4;
			break;
		case 5:
			timeSpeed = 1.25f;
			duckPoints = DUCK_POINTS_5;
			break;
		case 6:
			timeSpeed = 1.25f;
			duckPoints = DUCK_POINTS_6;
			break;
		default:
			break;
		}
				
		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Scores only with ammunition, no pause, a ready weapon and a live, active duck.
				// isAlive is cleared at once, so a second tap on a dying duck does not score
				// again.
				if(manager.getBullets() > 0 &&
						manager.getGameState() != GameManager.GAME_PAUSE_STATE &&
						isAlive && isActive && manager.isWeaponReady() ) {
					duckState = STATE_ANIM;
					manager.addPoints(duckPoints);
					manager.setGameState(GameManager.PLAYER_SCORED_STATE);
					isAlive = false;
					shotTime = stateTime;
					if(sound_shot!=null) {
						sound_shot.play(0.7f);
					}
					DuckActor.this.parent.killDuck();
				}
								
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
			}
		});
		
		// Ducks are active from creation; the duck adds itself to duckListStage here, and
		// STATE_BROKEN takes it out again.
		isActive = true;
		parent.duckListStage.add(this);
	}
	
	/**
	 * Starts the slide to targetXPos at the current height, taking timeSpeed seconds. The action
	 * only advances while the duck's stage acts, so the duck must be on a stage first.
	 */
	public void startDuck() {
		addAction(Actions.sequence(
                Actions.moveTo(targetXPos, getY(), timeSpeed)));
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		stateTime += Gdx.graphics.getDeltaTime();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		if(manager.getGameState() == GameManager.GAME_ACTION_STATE &&
				!isActive) {
			isActive = true;
		}
		
		if(manager.getGameState() == GameManager.GAME_KILLED_STATE &&
				isAlive) {
			isActive = false;
		}
		
		switch (duckState) {
		// stateTime is held at 0 here, so a shot records shotTime 0 and the hit animation starts
		// at time 0.
		case STATE_OK:
			currentFrame = shotAnim.getKeyFrame(0f, true);
			stateTime = 0f;
			break;
			
		case STATE_ANIM:
			currentFrame = shotAnim.getKeyFrame(stateTime, true);
			break;
			
		// Retiring clears both flags and takes the duck out of duckListStage; the check after
		// drawing then removes it from the stage in the same frame.
		case STATE_BROKEN:
			stateTime = 0.25f;
			currentFrame = shotAnim.getKeyFrame(stateTime, true);
			isActive = false;
			isAlive = false;
			parent.duckListStage.remove(this);
			break;
		default:
			break;
		}

		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());

		// The hit animation lasts 0.25 s after the shot. STATE_BROKEN then pins stateTime at 0.25,
		// which no longer passes this test, but by then the state does not change.
		if((shotTime + 0.25f)<stateTime) {
			duckState = STATE_BROKEN;
		}
		
		if(isActive==false && isAlive==false) {
			remove();
		}
		
		// Ducks that are not shot retire when they arrive: once the cut-down x equals targetXPos,
		// at the latest when moveTo ends there, the duck goes to STATE_BROKEN and is removed on
		// the next draw.
		if((int)getX()==targetXPos) {
			duckState = STATE_BROKEN;
		}
	}
	
	/**
	 * Passes straight to Actor.remove and returns whether the duck had a parent.
	 */
	@Override
	public boolean remove() {
		return super.remove();
	}
}
