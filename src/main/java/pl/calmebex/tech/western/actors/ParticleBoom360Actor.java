/*
 * Particle actor that plays the effect file named boom360 from the particle folder.
 */
package pl.calmebex.tech.western.actors;

import pl.calmebex.tech.western.game.WesternGame;

/**
 * The babe's all-round blast.
 */
public class ParticleBoom360Actor extends ParticleActor {

	public ParticleBoom360Actor(WesternGame game) {
		super(game, "boom360");
	}
}
