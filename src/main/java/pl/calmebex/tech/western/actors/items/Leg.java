/*
 * A consumable actor that heals the player when used and can be bought in the shop. The
 * constructor takes its image from the shared items atlas and, only when the manager reports sound
 * on, the eating sound. useItem heals the player, drops this item from the player's list and plays
 * that sound. buyItem builds a new copy for the player and removes this entry from the shop.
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

public class Leg extends Item {
    GameManager.ItemType type = GameManager.ItemType.item;
    final String description = "Recovers 15 HP";
    String properties = "Recovers 15 HP";
    final int recoverHp = ItemsValues.LEG_RECOVERY;
    GameManager manager;
    WesternGame game;//for resource loading
    private TextureRegion texture;
    Sound eat;

    /**
     * Leaves manager, game and texture null, so draw, useItem and buyItem need an instance built
     * by the two-argument constructor.
     */
    public Leg(){}

    public Leg(WesternGame game, GameManager man){
        manager = man;
        this.game = game;
        TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        // Wrapping the atlas in a Skin lets the region be looked up by its name.
        Skin skins = new Skin(atlas);
        texture = new TextureRegion(skins.getRegion("leg"));
        // Sizing the actor to the region's pixel size makes draw show the image at natural size
        // when scale is 1.
        setSize(texture.getRegionWidth(), texture.getRegionHeight());
        // With sound off, eat stays null, and useItem checks for that before playing.
        if (manager.isSound()) {
            eat = game.loader.get("sounds/eat.mp3", Sound.class);
        }
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void useItem() {
        // The heal amount is recoverHp from ItemsValues, not the number written in the description
        // text.
        manager.healPlayer(recoverHp);
        manager.removeItemFromList(this);
        if(eat != null){
            // Volume 0.8 on libGDX's 0 to 1 scale.
            eat.play(0.8f);
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The region is drawn around the actor's origin, so scale and rotation pivot there.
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
        return "Chicken leg";
    }

    @Override
    public int getItemPrice() {
        return ItemsValues.CHICKEN_LEG_PRICE;
    }

    @Override
    public void buyItem() {
        // The player gets a freshly constructed instance with its own region, not this shop actor.
        manager.addItemToList(new Leg(game, manager), true);
        manager.removeItemFromShop(this);
    }
}
