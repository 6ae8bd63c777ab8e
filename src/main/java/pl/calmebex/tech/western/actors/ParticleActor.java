/*
 * Loads a named particle effect from the art group's particle folder, starts it at once, redraws
 * it at the actor's position each frame and, when it finishes, removes the actor and disposes the
 * effect.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.calmebex.tech.western.game.WesternGame;

/**
 * One-shot particle effect centred on the actor's position. Its time runs only while it is on the
 * stage, and it leaves the stage once the effect is complete.
 */
class ParticleActor extends Actor {

	private final ParticleEffect effect = new ParticleEffect();

	ParticleActor(WesternGame game, String name) {
		effect.load(Gdx.files.internal(game.getImagesPath() + "/particle/" + name),
				Gdx.files.internal("data"));
		effect.start();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		effect.setPosition(getX(), getY());
		effect.draw(batch, Gdx.graphics.getDeltaTime());
		if (effect.isComplete()) {
			// Removing first means draw is not called again, so the effect is disposed only once.
			remove();
			effect.dispose();
		}
	}
}
