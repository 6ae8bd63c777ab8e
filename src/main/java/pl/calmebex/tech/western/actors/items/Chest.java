/*
 * Locked chest item that, when used, leaves the current screen for a lockpicking screen. The
 * owning screen must be passed in through setScreen before useItem. useItem disposes that screen,
 * loads the lockpick assets, waits for them, then switches to a LockpickScreen holding this chest.
 */
package pl.calmebex.tech.western.actors.items;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.LockpickScreen;

public class Chest extends Item{

	GameManager.ItemType type = GameManager.ItemType.item;
	final String description = "LOCKED CHEST";
	String properties = "";
	GameManager manager; 
	WesternGame game;
	private TextureRegion texture;
	Sound drink;
	Screen parent;
	

	public Chest(){

	}

	public Chest(WesternGame game,GameManager man) {
		manager=man;
		this.game=game;
		
		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack",
				TextureAtlas.class);
		Skin skins = new Skin(atlas);
		texture = new TextureRegion(skins.getRegion("chest"));
		this.setSize(texture.getRegionWidth(), texture.getRegionHeight());
		
		
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void useItem() {
		// parent is null until setScreen has been called, so this call depends on that order.
		parent.dispose();
		game.loader.loadLockpick();
		// finishLoading runs before the new screen is built so the lockpick assets are ready for
		// it.
		game.loader.finishLoading();
		game.setScreen(new LockpickScreen(game, manager, this));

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
		this.parent=screen;
		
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
		return "Locked chest";
	}

	@Override
	public int getItemPrice() {
		return 0;
	}

	@Override
	public void buyItem() {
		// Buying adds a fresh Chest wired to the same game and manager, then drops the shop entry.
		manager.addItemToList(new Chest(game, manager), true);
		manager.removeItemFromShop(this);
	}


	
}
