/*
 * Abstract item kind whose subclasses each report an integer distraction value.
 */
package pl.calmebex.tech.western.actors.items;

import pl.calmebex.tech.western.actors.Items;

public abstract class Head extends Item implements Items {
	
	public abstract int getDistraction();

}
