/*
 * Plays a two-panel shutter transition. start() puts left and right half-screen images on the
 * given stage and queues a delayed slide: inward to close, or outward to open when reversed.
 * Scene2d actions on that stage move the images. This actor only counts time in draw() and sets
 * the isDone flag that callers poll, so it must itself be drawn for its timer to advance.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl.calmebex.tech.western.game.WesternGame;

public class ShutterActorNew extends Actor{

	WesternGame game;
	Stage parentStage;
	Image left, right;
	boolean isDone = false;
	boolean isReversed = false;
	boolean isActive = false;
	float time = 0;
	MoveToAction actionMoveLeft;
	MoveToAction actionMoveRight;
    
	/**
	 * Unboxing a null isReversed throws; each half spans half the screen width and the full screen
	 * height.
	 */
	public ShutterActorNew(WesternGame game,Boolean isReversed,Stage parent) {

		this.game = game;
		this.isReversed=isReversed;
		setVisible(true);
		parentStage=parent;
		left = new Image(game.loader.get(game.getImagesPath() + "/shutterL.jpg", Texture.class));
		right = new Image(game.loader.get(game.getImagesPath() + "/shutterR.jpg", Texture.class));
		left.setSize(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());
		right.setSize(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight());
		
	}
	
	public void start(){
		// Reversed opens from mid-screen over 1 s; otherwise the halves slide in over 0.5 s. With
		// the 0.5 s delay, motion ends at 1.5 s or 1.0 s.
		if(isReversed==true){
			
			left.setPosition(0, 0);
			right.setPosition(Gdx.graphics.getWidth()/2, 0);
			actionMoveLeft = new MoveToAction();
			actionMoveLeft.setDuration(1f);
			actionMoveLeft.setPosition(-left.getWidth(), 0);
			
			actionMoveRight = new MoveToAction();
			actionMoveRight.setDuration(1f);
			actionMoveRight.setPosition(Gdx.graphics.getWidth(), 0);
			
		}else{
			left.setPosition(-left.getWidth(), 0);
			right.setPosition(Gdx.graphics.getWidth(), 0);
			
			actionMoveLeft = new MoveToAction();
			actionMoveLeft.setDuration(0.5f);
			actionMoveLeft.setPosition(0, 0);
			
			actionMoveRight = new MoveToAction();
			actionMoveRight.setDuration(0.5f);
			actionMoveRight.setPosition(Gdx.graphics.getWidth()/2, 0);
		}
		
		// Resetting time here makes the isDone threshold count from this call.
		time=0;
		isActive=true;
		left.toFront();
		right.toFront();
		parentStage.addActor(left);
		parentStage.addActor(right);
		left.addAction(Actions.sequence(Actions.delay(0.5f),actionMoveLeft));
		right.addAction(Actions.sequence(Actions.delay(0.5f),actionMoveRight));
		
		
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		// the shutter counts as finished a little after the movement has ended
		time+=Gdx.graphics.getDeltaTime();
		if(time > 1.1 && isActive==true){
			System.out.println("DONE");
			isDone=true;
		}
		
	}

	public boolean isDone(){
		return isDone;
	}
}
