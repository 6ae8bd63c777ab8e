/*
 * A ParticleActor subtype that only fixes its second constructor argument to "starExplosion".
 */
package pl.calmebex.tech.western.actors;

import pl.calmebex.tech.western.game.WesternGame;

/**
 * An enemy's death burst.
 */
public class StarExplosionActor extends ParticleActor {

	public StarExplosionActor(WesternGame game) {
		super(game, "starExplosion");
	}
}
