/*
 * Starting weapon, drawn from the colt region of the items atlas, that equips itself on use and
 * reports its combat numbers through the Weapon methods. Damage and bullet count come from
 * ItemsValues; reload time and bullet skin are fixed here.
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

public class Colt extends Weapon{

	GameManager.ItemType type = GameManager.ItemType.weapon;
	String description = "Used to take revenge";
	String properties = "Power - 1 dmg";
	GameManager manager; 
	WesternGame game;
	private TextureRegion texture;

	public Colt(){
		
	}
	
	public Colt(WesternGame game,GameManager man) {
		manager=man;
		this.game=game;
		
		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack",
				TextureAtlas.class);
		Skin skins = new Skin(atlas);
		texture = new TextureRegion(skins.getRegion("colt"));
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
		return ItemsValues.COLT_DAMAGE;
	}

	@Override
	public String getWeaponName() {
		return "Colt";
	}

	@Override
	public float getReloadTime() {
		// 0.15 is the shortest reload of the weapons shown, against 0.2 for the Gatling gun and
		// 0.7 for the heavy rifle.
		return 0.15f;
	}

	@Override
	public int getBullets() {
		
		return ItemsValues.COLT_BULLETS;
	}

	@Override
	public String getBulletsSkin() {
		// Each weapon names its own bullet skin: bullet3 here, bullet2 for the Gatling gun,
		// rifleBullet for the heavy rifle.
		return "bullet3";
	}

	@Override
	public String getItemName() {
		// Delegates to getWeaponName so both names stay the same.
		return getWeaponName();
	}

	@Override
	public int getItemPrice() {
		return 0;
	}

	@Override
	public void buyItem() {
		// A new Colt goes to the player, so the shop instance is not the one later equipped.
		manager.addItemToList(new Colt(game,manager), true);
		manager.removeItemFromShop(this);
		
	}

	

}
