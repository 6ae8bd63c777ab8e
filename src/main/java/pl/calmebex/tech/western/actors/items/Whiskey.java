/*
 * Consumable healing item: using it heals the player by ItemsValues.WHISKEY_RECOVERY through the
 * manager, removes it from the manager's item list and plays a drink sound if one was loaded.
 * Buying it puts a new Whiskey into that list and removes this shop copy.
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

public class Whiskey extends Item {

    /**
     * Equipment.setEquip matches only weapon, armor and head, so this type is never equipped; the
     * item is used up instead.
     */
    GameManager.ItemType type = GameManager.ItemType.item;

    // -------- Item properties ---------
    final String description = "Recovers 25 HP";
    /**
     * Both texts are fixed and do not follow recoverHp, so changing WHISKEY_RECOVERY leaves them
     * stale.
     */
    String properties = "Recovers 25 HP";
    final int recoverHp = ItemsValues.WHISKEY_RECOVERY;

    //---------- Objects -----------------
    GameManager manager;
    WesternGame game;
    private TextureRegion texture;
    Sound drink;

    /**
     * Leaves manager, texture and drink unset; only the two-argument constructor gives a usable
     * whiskey.
     */
    public Whiskey(){
        super();
    }

    public Whiskey(WesternGame game, GameManager man) {
        manager = man;
        this.game = game;
        TextureAtlas itemsAtlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        Skin skins = new Skin(itemsAtlas);
        texture = new TextureRegion(skins.getRegion("whiskey"));
        setSize(texture.getRegionWidth(), texture.getRegionHeight());

        // The sound is fetched only if sound is on when the whiskey is created; turning sound on
        // later does not load it for this instance, so useItem checks drink for null.
        if(manager.isSound()) drink = game.loader.get("sounds/drink.mp3", Sound.class);
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void useItem() {
        // Healing comes first, then the item leaves the list, and only afterwards does the sound
        // play at volume 0.8.
        manager.healPlayer(recoverHp);
        manager.removeItemFromList(Whiskey.this);
        if(drink!=null) drink.play(0.8f);

    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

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
        return "Whiskey";
    }

    @Override
    public int getItemPrice() {
        return ItemsValues.WHISKEY_PRICE;
    }

    @Override
    public void buyItem() {
        manager.addItemToList(new Whiskey(game, manager),true);
        manager.removeItemFromShop(Whiskey.this);
    }
}
