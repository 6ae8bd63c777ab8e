/*
 * Money pickup actor that shows a two-frame sprite and reacts to taps in two ways, depending on
 * the state GameManager reports. While play is running and a weapon is ready, a tap shoots it: it
 * plays a short break animation and then stays on screen in its broken frame. While the game is
 * paused, a tap collects it, adding ItemsValues.MONEY_VALUE to the points and refreshing the
 * GameScreen before the actor removes itself. Taps and draw share stateTime, shotTime and the
 * isAlive and isActive flags, and draw makes the state changes after a tap.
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

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.ItemsValues;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.GameScreen;

public class DollarsActor extends Actor{
	private static final int STATE_OK = 0;
	private static final int STATE_ANIM = 1;
	private static final int STATE_BROKEN = 2;
	
	TextureRegion currentFrame;
	float shotTime;
	Sound sound_shot;
	
	WesternGame game;
	float posX;
	float posY;
	GameManager manager;
	
	private int FRAME_COLS;
	private int FRAME_ROWS;
	
	Sound cashSound;
	MyAnimation shotAnim;
	Texture texture;
	TextureRegion[] shotFrames;
	float stateTime;
	/**
	 * One of STATE_OK, STATE_ANIM or STATE_BROKEN; touchDown moves it to STATE_ANIM and draw later
	 * moves it to STATE_BROKEN.
	 */
	int dollarsState;
	boolean isAlive;
	
	/**
	 * Taps only count while true; it is set from the dropItem argument, turned on by draw in the
	 * action state and turned off when the player is killed.
	 */
	boolean isActive;
	GameScreen screen;
	
	/**
	 * Used for dropped items: dropItem decides whether the pickup can be tapped at once, and
	 * parentScreen gets the updatePoints call when the item is collected.
	 */
	public DollarsActor(WesternGame g,float x,float y,GameManager man,boolean dropItem,GameScreen parentScreen) {
		this(g,x,y,man);
		this.isActive = dropItem;
		this.screen = parentScreen;
	}
	
	public DollarsActor(final WesternGame g,float x,float y,final GameManager man) {
		this.game = g;
		this.posX = x;
		this.posY = y;
		this.manager = man;
		
		setX(posX);
		setY(posY);

		FRAME_COLS = 2;
		FRAME_ROWS = 1;
		
		// cashSound stays null when sound is off, which is why the collect branch checks it before
		// playing.
		if(manager.isSound()) {
			cashSound = game.loader.get("sounds/cash.mp3", Sound.class);
		}

		if(game.getCurrentResolution() == WesternGame.res.HD ||
				game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			FRAME_COLS = 2;
			FRAME_ROWS = 1; 
		}
		
		shotAnim = new MyAnimation(5f, shotFrames);
		
		texture = game.loader.get(game.getImagesPath() + "/items/dollarsAnim.png", Texture.class);

		// Cuts the sheet into equal cells and flattens them row by row; with 2 columns and 1 row,
		// a sheet 128 px wide would give two 64 px frames, and the actor takes that cell size.
		TextureRegion[][] tmp = TextureRegion.split(texture, 
				texture.getWidth()/FRAME_COLS, texture.getHeight()/FRAME_ROWS);   
		shotFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				shotFrames[index++] = tmp[i][j];
			}
		}
		
		stateTime = 0f;
		setWidth(texture.getWidth()/FRAME_COLS);
		setHeight(texture.getHeight()/FRAME_ROWS);
		setVisible(true);
				
		shotAnim = new MyAnimation(0.05f, shotFrames);

		dollarsState = STATE_OK;
		isAlive = true;
		
		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Shot branch: needs ammunition, no pause, a ready weapon and a live, active item.
				// It only records the start time, and draw plays and ends the animation.
				if(manager.getBullets() > 0 &&
						manager.getGameState() != GameManager.GAME_PAUSE_STATE &&
						isAlive && isActive && manager.isWeaponReady() ) {
					dollarsState = STATE_ANIM;
					isAlive = false;
					shotTime = stateTime;
				}
				
				// Collect branch, pause only: the total and tempPoints rise by the same value, and
				// isAlive is cleared before removal so a second tap does not count.
				if(manager.getGameState() == GameManager.GAME_PAUSE_STATE &&
						isAlive && isActive) {
					manager.addPoints(ItemsValues.MONEY_VALUE);
					manager.tempPoints += ItemsValues.MONEY_VALUE;
					screen.updatePoints();
					if(cashSound != null) {
						cashSound.play(1.0f);
					}
					
					isAlive = false;
					DollarsActor.this.remove();
				}
				
				// Returning true claims the touch, so the later touchUp and touchDragged calls
				// come to this listener.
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
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// stateTime grows every frame, but STATE_OK resets it to 0 below, so a shot always records
		// shotTime as 0.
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
		
		switch (dollarsState) {
		case STATE_OK:
			currentFrame = shotAnim.getKeyFrame(0f, true);
			stateTime = 0f;
			break;
		case STATE_ANIM:
			currentFrame = shotAnim.getKeyFrame(stateTime, true);
			break;
		case STATE_BROKEN:
			stateTime = 0.15f;
			currentFrame = shotAnim.getKeyFrame(stateTime, true);
			break;
		default:
			break;
		}

		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());

		// Ends the break animation: with shotTime 0 the item breaks once stateTime passes 0.09 s.
		// In STATE_OK stateTime is 0, so the test fails, and STATE_BROKEN pins it at 0.15, so the
		// item stays broken.
		if((shotTime + 0.09f)<stateTime) {
			dollarsState = STATE_BROKEN;
		}
	}

}
