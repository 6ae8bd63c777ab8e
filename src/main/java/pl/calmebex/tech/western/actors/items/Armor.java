/*
 * Abstract item kind whose subclasses each report an integer armor value.
 */
package pl.calmebex.tech.western.actors.items;

import pl.calmebex.tech.western.actors.Items;

public abstract class Armor extends Item implements Items{

	public abstract int getArmor();

}
