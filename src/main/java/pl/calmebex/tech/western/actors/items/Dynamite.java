/*
 * Item shown with the dynamite region of the items atlas and sold at ItemsValues.DYNAMITE_PRICE.
 * Its description and properties texts both state 4 damage; no damage value is held in this class.
 */
package pl.calmebex.tech.western.actors.items;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.ItemsValues;
import pl.calmebex.tech.western.game.WesternGame;

public class Dynamite extends Item{

	GameManager.ItemType type = GameManager.ItemType.item;
	final String description = "Power - 4 dmg";
	String properties = "Power 4 dmg";
	GameManager manager; 
	WesternGame game;
	private TextureRegion texture;

	public Dynamite(){
		
	}
	
	/**
	 * Sizes the actor to the region's pixel size; the no-arg constructor leaves manager and
	 * texture null.
	 */
	public Dynamite(WesternGame game,GameManager man) {
		manager=man;
		this.game=game;
		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack",
				TextureAtlas.class);
		Skin skins = new Skin(atlas);
		texture = new TextureRegion(skins.getRegion("dynamite"));
		this.setSize(texture.getRegionWidth(), texture.getRegionHeight());
		
		
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void useItem() {
		
		
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Tints the batch with the actor colour times parentAlpha before drawing, so fades on the
		// actor or its parents apply to the region.
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
					getRotation());
	}

	@Override
	public void setScreen(Screen screen) {
		
	}

	@Override
	public GameManager.ItemType getType() {
		return type;
	}

	@Override
	public String getProperties() {
		return properties;
	}

	@Override
	public String getItemName() {
		return "Dynamite";
	}

	@Override
	public int getItemPrice() {
		return ItemsValues.DYNAMITE_PRICE;
	}

	@Override
	public void buyItem() {
		// Each purchase adds a new Dynamite and leaves the shop entry in place, so buying again
		// adds another.
		manager.addItemToList(new Dynamite(game, manager), true);
		
	}

	

}
