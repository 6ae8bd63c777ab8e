/*
 * A head-slot equipment actor whose effect is a distraction value. Construction reads the new_hat
 * region from the shared items atlas, smooths its texture and sizes the actor to it. useItem
 * passes this instance to manager.equipment.setEquip, and draw renders the region with the actor's
 * colour, origin, scale and rotation. buyItem adds a separately built copy for the player and
 * drops this entry from the shop.
 */
package pl.calmebex.tech.western.actors.items;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.ItemsValues;
import pl.calmebex.tech.western.game.WesternGame;

public class NewHat extends Head {
    GameManager.ItemType type = GameManager.ItemType.head;
    String description = "New hat";
    String properties = "Distraction - 5 %";
    GameManager manager;
    WesternGame game;//for resource loading
    private TextureRegion texture;

    /**
     * Leaves texture, manager and game null, so draw, useItem and buyItem fail on an instance made
     * this way.
     */
    public NewHat(){}

    public NewHat(WesternGame game, GameManager man){
        manager = man;
        this.game = game;
        TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        Skin skins = new Skin(atlas);
        texture = new TextureRegion(skins.getRegion("new_hat"));
        // The filter goes on the atlas page texture, which is shared by every region packed on it.
        texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        setSize(texture.getRegionWidth(), texture.getRegionHeight());
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void useItem() {
        // The same object stays in the player's list and in the equipment slot.
        manager.equipment.setEquip(this);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = getColor();
        // Effective alpha is the actor's alpha times parentAlpha.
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
    public int getDistraction() {
        // The value shown in properties is a fixed string and does not change if this constant
        // does.
        return ItemsValues.NEW_HAT_DISTRACTION;
    }

    @Override
    public String getItemName() {
        return "New hat";
    }

    @Override
    public int getItemPrice() {
        return ItemsValues.NEW_HAT_PRICE;
    }

    @Override
    public void buyItem() {
        // The new copy has its own actor state, separate from this shop actor.
        manager.addItemToList(new NewHat(game, manager), true);
        manager.removeItemFromShop(this);
    }
}
