/*
 * Abstract base joining a scene2d Actor, the Items interface and Serializable.
 */
package pl.calmebex.tech.western.actors.items;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.io.Serializable;

import pl.calmebex.tech.western.actors.Items;

public abstract class Item extends Actor implements Items,Serializable {
	
	

}
