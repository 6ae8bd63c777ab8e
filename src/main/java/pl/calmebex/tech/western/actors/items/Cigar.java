/*
 * Consumable item that heals the player, leaves the player's list when used and plays a match
 * sound if one was loaded. The sound is fetched only when the manager reports sound on at
 * construction, so switching sound later changes nothing for cigars already built.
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
import pl.calmebex.tech.western.data.ItemsValues;
import pl.calmebex.tech.western.game.WesternGame;

public class Cigar extends Item{

	GameManager.ItemType type = GameManager.ItemType.item;
	final String description = "Recovers 10 HP";
	String properties = "Recovers 10 HP";
	final int recoverHp = ItemsValues.CIGAR_RECOVERY;
	GameManager manager; 
	WesternGame game;
	private TextureRegion texture;
	Sound matches;

	public Cigar(){

	}

	public Cigar(WesternGame game,GameManager man) {
		manager=man;
		this.game=game;
		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack",
				TextureAtlas.class);
		Skin skins = new Skin(atlas);
		texture = new TextureRegion(skins.getRegion("cigar"));
		this.setSize(texture.getRegionWidth(), texture.getRegionHeight());
		if(manager.isSound()){
			matches=game.loader.get("sounds/matches.mp3",Sound.class);}
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void useItem() {
		// Heals by recoverHp, which matches the description text. Change both together.
		manager.healPlayer(recoverHp);
		// Removal follows the heal, so the item is gone from the list before the sound plays.
		manager.removeItemFromList(this);
		// matches is null when sound was off at construction or when the no-arg constructor was
		// used.
		if(matches!=null){
		matches.play(0.8f);}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// Tints the batch with the actor colour times parentAlpha, then draws the region with the
		// actor's origin, size, scale and rotation.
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
		return "Cigar";
	}

	@Override
	public int getItemPrice() {
		// Price comes from ItemsValues, while the heal text is fixed in the two strings above.
		return ItemsValues.CIGAR_PRICE;
	}

	@Override
	public void buyItem() {
		// The player gets a new Cigar with its own sound lookup, and the shop entry is removed.
		manager.addItemToList(new Cigar(game, manager), true);
		manager.removeItemFromShop(this);
	}


	
}
