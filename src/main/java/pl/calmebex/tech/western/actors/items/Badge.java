/*
 * Armor item shown with the badge region of the items atlas. Using it equips it through the
 * manager's equipment, and buying moves this same instance from the shop into the player's list.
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

public class Badge extends Armor{

	GameManager.ItemType type = GameManager.ItemType.armor;
	String description = "Your old badge";
	String properties = "Armor - 0";
	GameManager manager; 
	WesternGame game;
	private TextureRegion texture;

	public Badge(){
		
	}
	
	/**
	 * Looks up the region by name through a Skin built on the loaded atlas and sizes the actor to
	 * that region's pixels. The no-arg constructor leaves manager and texture null, so draw,
	 * useItem and buyItem need this one.
	 */
	public Badge(WesternGame game,GameManager man) {
		manager=man;
		this.game=game;
		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack",
				TextureAtlas.class);
		Skin skins = new Skin(atlas);
		texture = new TextureRegion(skins.getRegion("badge"));
		this.setSize(texture.getRegionWidth(), texture.getRegionHeight());
		
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void useItem() {
		manager.equipment.setEquip(this);
		
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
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

	/**
	 * Armor comes from ItemsValues, separately from the fixed properties text.
	 */
	@Override
	public int getArmor() {
		return ItemsValues.BADGE_ARMOR;
	}

	@Override
	public String getItemName() {
		return "Old badge";
	}

	@Override
	public int getItemPrice() {
		return 0;
	}

	@Override
	public void buyItem() {
		// The list receives this object itself, not a copy, before it leaves the shop.
		manager.addItemToList(this, true);
		manager.removeItemFromShop(this);
	}

	

}
