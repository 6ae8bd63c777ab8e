/*
 * Weapon drawn from the rifle2 region of the items atlas, bought at ItemsValues.HEAVY_RIFLE_PRICE
 * and equipped on use. Damage and bullet count come from ItemsValues. Its 0.7 reload is the
 * slowest of the weapons shown, and its bullets use the rifleBullet skin.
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

public class HeavyRifle extends Weapon{

	GameManager.ItemType type = GameManager.ItemType.weapon;
	String description = "Heavy rifle";
	String properties = "Power - 4 dmg";
	GameManager manager; 
	WesternGame game;
	private TextureRegion texture;

	public HeavyRifle(){
		
	}
	
	/**
	 * Sizes the actor to the region's pixels. The no-arg constructor leaves manager and texture
	 * null, so only this one supports draw, useItem and buyItem.
	 */
	public HeavyRifle(WesternGame game,GameManager man) {
		manager=man;
		this.game=game;
		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack",
				TextureAtlas.class);
		Skin skins = new Skin(atlas);
		texture = new TextureRegion(skins.getRegion("rifle2"));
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

	@Override
	public int getDamage() {
		
		// The properties text "Power - 4 dmg" is fixed, so changing HEAVY_RIFLE_DAMAGE leaves the
		// shown text unchanged.
		return ItemsValues.HEAVY_RIFLE_DAMAGE;
	}

	@Override
	public String getWeaponName() {
		return "Heavy rifle";
	}

	@Override
	public float getReloadTime() {
		return 0.7f;
	}

	@Override
	public int getBullets() {
		return ItemsValues.HEAVY_RIFLE_BULLETS;
	}

	@Override
	public String getBulletsSkin() {
		return "rifleBullet";
	}

	@Override
	public String getItemName() {
		return getWeaponName();
	}

	@Override
	public int getItemPrice() {
		return ItemsValues.HEAVY_RIFLE_PRICE;
	}

	@Override
	public void buyItem() {
		// A new rifle goes to the player and the shop entry is removed, so the bought copy is
		// separate from the one shown in the shop.
		manager.addItemToList(new HeavyRifle(game, manager), true);
		manager.removeItemFromShop(this);
		
	}

	

}
