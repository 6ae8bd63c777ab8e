/*
 * A consumable actor that heals the player by a fixed amount and plays a sigh when used, provided
 * sound is on. The constructor loads the painkiller region from the shared items atlas and sizes
 * the actor to it. It fetches the sound only when a manager is given and reports sound on. useItem
 * heals the player, removes this item from the player's list and plays the sound if it was loaded.
 * buyItem adds a new copy to the player's list and leaves this entry in the shop.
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

public class Painkiller extends Item {
    GameManager.ItemType type = GameManager.ItemType.item;
    final String description = "Recovers 35 HP";
    String properties = "Recovers 35 HP";
    final int recoverHp = ItemsValues.PAINKILLER_RECOVERY;
    GameManager manager;
    WesternGame game;//for resource loading
    private TextureRegion texture;
    Sound ahSound;

    /**
     * manager, game and texture stay null, so this form cannot be drawn, used or bought.
     */
    public Painkiller(){}

    public Painkiller(WesternGame game, GameManager man){
        manager = man;
        this.game = game;
        TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        Skin skins = new Skin(atlas);
        texture = new TextureRegion(skins.getRegion("painkiller"));
        setSize(texture.getRegionWidth(), texture.getRegionHeight());
        // The null check covers the manager only; game and its loader are dereferenced above
        // regardless.
        if(manager != null && manager.isSound())
            ahSound = game.loader.get("sounds/ah.mp3", Sound.class);
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void useItem() {
        // The heal amount is PAINKILLER_RECOVERY from ItemsValues, not parsed from the description
        // text.
        manager.healPlayer(recoverHp);
        manager.removeItemFromList(this);
        if(ahSound != null){
            // Played at half volume on libGDX's 0 to 1 scale.
            ahSound.play(0.5f);
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The image is drawn scaled and rotated about the actor's origin.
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
    public String getItemName() {
        return "Painkiller";
    }

    @Override
    public int getItemPrice() {
        return ItemsValues.PAINKILLER_PRICE;
    }

    @Override
    public void buyItem() {
            // The player receives a freshly constructed painkiller, and this shop entry is not
            // removed.
            manager.addItemToList(new Painkiller(game, manager), true);
    }
}
