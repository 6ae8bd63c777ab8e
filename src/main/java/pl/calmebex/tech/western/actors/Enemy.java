/*
 * Abstract scene2d Actor that enemy types extend so they also implement IEnemy.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class Enemy extends Actor implements IEnemy {

}
