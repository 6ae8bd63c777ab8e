/*
 * Particle actor playing the effect file named coin, removed from the stage when done.
 */
package pl.calmebex.tech.western.actors;

import pl.calmebex.tech.western.game.WesternGame;

/**
 * The coin burst over the win window.
 */
public class ParticleCoinActor extends ParticleActor {

	public ParticleCoinActor(WesternGame game) {
		super(game, "coin");
	}
}
