/*
 * A draggable handle that, when pulled down and released near the bottom of the screen, starts a
 * timed dodge. Touching it sets isPressed and disables the weapon through the manager. Dragging
 * moves it vertically, but only in action or running state. Releasing re-enables the weapon. If
 * the handle is low enough it springs back to its rest height, and when no dodge is running it
 * raises the avoid-hit chance to 160 until DodgeTimer restores 100 after 1.5 seconds.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class HandleActor extends Actor {

	TextureRegion handleHead;
	TextureRegion handleActive;
	TextureRegion currentTexture;
	boolean isPressed = false;
	/**
	 * Screen size is read once, when the actor is built, so every later position uses the size
	 * from construction time.
	 */
	float screenW = Gdx.graphics.getWidth();
	float screenH = Gdx.graphics.getHeight();
	/**
	 * True from the start of a dodge until DodgeTimer runs; while it is true, a release cannot
	 * start another dodge.
	 */
	boolean isDodge = false;
	Sound handleSound;
	WesternGame game;
	GameManager manager;

	public HandleActor(WesternGame g, GameManager man, TextureRegion handleH,
			TextureRegion handleA) {
		game = g;
		manager = man;
		this.handleHead = handleH;
		this.handleActive = handleA;
		currentTexture = handleHead;
		setWidth(handleHead.getRegionWidth());
		setHeight(handleHead.getRegionHeight());
		setX(0);
		// The rest position centres the handle on 39.58% of screen height; with screenH 800 and
		// height 100 that is 316.64 - 50 = 266.64.
		setY(screenH * 0.3958f - getHeight() / 2);
		if (manager.isSound()) {
			handleSound = game.loader.get("sounds/lockClosed.mp3",
					Sound.class);
		}

		addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				manager.setWeaponReady(false);
				isPressed = true;

				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				manager.setWeaponReady(false);
				if (manager.getGameState() == GameManager.GAME_ACTION_STATE
						|| manager.getGameState() == GameManager.GAME_RUNNING_STATE) {
					// y is in the actor's local coordinates, so getY() + y is the finger's height
					// in parent coordinates. Above the rest line the handle snaps to rest, below
					// 5% of the screen it snaps to the bottom, and otherwise it is centred on the
					// finger.
					if (getY() + y >= screenH * 0.3958f) {

						setPosition(getX(), screenH * 0.3958f - getHeight() / 2);
					} else {
						if (getY() + y <= screenH * 0.05f) {
							setPosition(getX(), screenH * 0.05f
									- getHeight() / 2);
						} else {
							setPosition(getX(), getY() + y - getHeight() / 2);
						}
					}
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				isPressed = false;
				manager.setWeaponReady(true);
				// A release counts only if the handle sits within 30 px (50 on HD) of its lowest
				// position; with screenH 800 and height 100 the level is 40 - 50 + 30 = 20.
				float level = screenH * 0.05f - getHeight() / 2 + 30;
				if (game.getCurrentResolution() == WesternGame.res.HD
						|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
					level = screenH * 0.05f - getHeight() / 2 + 50;
				}
				if (getY() <= level) {
					if (!isDodge) {
						currentTexture = handleActive;
						addAction(Actions.moveTo(getX(),
								screenH * 0.3958f - getHeight() / 2,
								0.3f));
						if (handleSound != null) {
							handleSound.play(0.6f);
						}
						// DodgeTimer later puts this back to 100.
						manager.setAvoidHitChance(160);
						// libGDX's shared timer runs DodgeTimer on the render thread.
						com.badlogic.gdx.utils.Timer.schedule(new DodgeTimer(), 1.5f);
						manager.vibrate(300);
						isDodge = true;
					} else {
						addAction(Actions.moveTo(getX(),
								screenH * 0.3958f - getHeight() / 2,
								0.3f));
						if (handleSound != null) {
							handleSound.play(0.6f);
						}
					}

				}
			}

		});
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(currentTexture, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());
	}

	public boolean isPressed() {

		return isPressed;

	}

	/**
	 * Ends the dodge: restores the avoid-hit chance, the idle texture and the isDodge flag, so the
	 * next release can dodge again.
	 */
	class DodgeTimer extends com.badlogic.gdx.utils.Timer.Task { // ruch trwa okreslony czas.

		@Override
		public void run() {
			manager.setAvoidHitChance(100);
			currentTexture = handleHead;
			isDodge = false;
		}

	}

}
