/*
 * A lockpick sprite that vertical drags rotate one degree per event, within about ±45 degrees.
 * When its rotation equals the target angle it becomes open and plays a click. Moving 3 degrees
 * past the target on either side closes it again. Enter and exit events track whether the pointer
 * is over the pick. draw renders it at the constructor's position around an offset pivot and
 * updates the game camera.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class LockpickActor extends Actor {

	int angle;
	int startAngle;
	WesternGame game;
	GameManager manager;
	TextureRegion texture;
	float posX, posY;
	float currentRotation;
	/**
	 * Set by enter and cleared by exit, so it is true only while the pointer is over the actor.
	 */
	boolean isLockpickTouched = false;

	boolean isOpen;
	Sound lockpick;

	public LockpickActor(WesternGame game, float x, float y,
			GameManager manager, TextureRegion texture, int ang, int startAng) {
		this.game = game;
		posX = x;
		posY = y;
		this.manager = manager;
		this.texture = texture;
		angle = ang;
		startAngle = startAng;
		setWidth(texture.getRegionWidth());
		setHeight(texture.getRegionHeight());
		setPosition(posX, posY);
		toFront();
		// Rotation starts at the integer startAngle and changes by whole degrees, so the exact
		// comparisons with angle below can match.
		setRotation(startAngle);
		currentRotation = 0f;

		if (manager.isSound()) {
			lockpick = game.loader.get("sounds/lock.mp3",
					Sound.class);
		}
		this.texture.getTexture().setFilter(
				Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		System.out.println("przed listenerem");
		addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				System.out.println(getRotation());
				// The isOpen check plays the click only once per opening.
				if (getRotation() == LockpickActor.this.angle && !isOpen) {
					System.out.println("CLICK");
					isOpen = true;
					if ((lockpick != null) & isOpen) {
						lockpick.play(0.8f);
					}

				}

				// A drag of at least 2.5 local units upward adds 1 degree while the rotation is
				// under 45, and a drag of 2.5 downward subtracts 1 while it is above -45. For
				// example, 44 with y = 3 becomes 45, and further upward drags stop.
				if (getRotation() < 45f) {
                    if (y >= 2.5f) {
						LockpickActor.this.rotate(1.0f);
					}
					// With angle 10 the pick opens at 10, stays open at 11 and 12, and closes at
					// 13 (or at 7 when turned the other way).
					if (getRotation() == (angle + 3)) {
						isOpen = false;
					}
				}
				if (getRotation() > -45f) {
					if (y <= -2.5f) {
						LockpickActor.this.rotate(-1f);
					}
					if (getRotation() == (angle - 3)) {
						isOpen = false;
					}
				}

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

			}

			@Override
			public void enter(InputEvent event, float x, float y,
					int pointer, Actor fromActor) {
				isLockpickTouched = true;
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer,
					Actor toActor) {
				isLockpickTouched = false;
			}

		});
	}

	public boolean isOpen() {
		return isOpen;

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		Color color = getColor();

		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Draws at posX/posY rather than getX/getY, so moving the actor later does not move the
		// image. The pivot is shifted by (10, 5) from the origin and the scale is fixed at 1.
		batch.draw(texture, posX, posY, 10 + getOriginX(), 5 + getOriginY(),
				texture.getRegionWidth(), texture.getRegionHeight(), 1f, 1f,
				getRotation());
		game.camera.update();
	}

}
