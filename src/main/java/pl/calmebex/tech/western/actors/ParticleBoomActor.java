/*
 * Particle actor that plays the effect file named boom from the particle folder, once.
 */
package pl.calmebex.tech.western.actors;

import pl.calmebex.tech.western.game.WesternGame;

/**
 * The explosion of a barrel, a bomb granny or thrown dynamite.
 */
public class ParticleBoomActor extends ParticleActor {

	public ParticleBoomActor(WesternGame game) {
		super(game, "boom");
	}
}
