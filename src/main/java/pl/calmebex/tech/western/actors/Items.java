/*
 * Contract for item classes: text and price getters, an ItemType, and the useItem, buyItem and
 * setScreen actions, each defined by the implementation.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Screen;

import pl.calmebex.tech.western.data.GameManager;

public interface Items {

	public void useItem();

	public void setScreen(Screen screen);

	public String getItemName();

	public String getDescription();

	public String getProperties();

	public int getItemPrice();

	public GameManager.ItemType getType();

	public void buyItem();

}
