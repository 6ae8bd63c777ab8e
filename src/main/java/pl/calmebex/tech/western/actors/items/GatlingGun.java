/*
 * Weapon drawn with the colt region of the items atlas but at a fixed 80 by 41 size, so draw
 * stretches that region to those bounds times the actor's scale. It equips itself on use, takes
 * damage and bullet count from ItemsValues, and has a 0.2 reload and the bullet2 skin.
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

public class GatlingGun extends Weapon {

	GameManager.ItemType type = GameManager.ItemType.weapon;
	String description = "Ouu yeees";
	String properties = "Power - 1 dmg";
	GameManager manager;
	WesternGame game;
	private TextureRegion texture;

	/**
	 * This is the only constructor, so every instance has manager, game and texture set.
	 */
	public GatlingGun(WesternGame game, GameManager man) {
		manager = man;
		this.game = game;

		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack",
				TextureAtlas.class);
		Skin skins = new Skin(atlas);
		texture = new TextureRegion(skins.getRegion("colt"));
		this.setSize(80, 41);
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void useItem() {
		// Equips through the manager's equipment holder, as the other weapons do.
		manager.equipment.setEquip(this);

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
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
		// Damage is read from ItemsValues, independent of the properties text "Power - 1 dmg".
		return ItemsValues.GATLING_GUN_DAMAGE;
	}

	@Override
	public String getWeaponName() {
		return "Gatling Gun";
	}

	@Override
	public float getReloadTime() {
		return 0.2f;
	}

	@Override
	public int getBullets() {

		return ItemsValues.GATLING_GUN_BULLETS;
	}

	@Override
	public String getBulletsSkin() {
		return "bullet2";
	}

	@Override
	public String getItemName() {
		return getWeaponName();
	}

	@Override
	public int getItemPrice() {
		return 0;
	}

	@Override
	public void buyItem() {
		// Buying moves this same object from the shop into the player's list rather than creating
		// a new one.
		manager.addItemToList(this, true);
		manager.removeItemFromShop(this);

	}

}
