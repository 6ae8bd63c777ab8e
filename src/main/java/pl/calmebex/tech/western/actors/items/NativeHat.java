/*
 * A head-slot equipment actor with its own distraction value. The constructor finds the native
 * region in the shared items atlas, turns on linear filtering and sets the actor size from the
 * region. useItem equips this very instance through the manager, and draw paints the region with
 * the actor's tint and transform. buyItem puts a new instance in the player's list and takes this
 * one out of the shop.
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

public class NativeHat extends Head {
    GameManager.ItemType type = GameManager.ItemType.head;
    String description = "Native hat";
    String properties = "Distraction - 15 %";
    GameManager manager;
    WesternGame game;//for resource loading
    private TextureRegion texture;

    /**
     * Fields stay null here, so only the two-argument form can be used for drawing or equipping.
     */
    public NativeHat(){}

    public NativeHat(WesternGame game, GameManager man){
        manager = man;
        this.game = game;
        TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        Skin skins = new Skin(atlas);
        texture = new TextureRegion(skins.getRegion("native"));
        // Linear filtering applies to the shared page texture, affecting other regions drawn from
        // it as well.
        texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Actor bounds match the region, and draw relies on getWidth and getHeight.
        setSize(texture.getRegionWidth(), texture.getRegionHeight());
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
        // Tint alpha is scaled by the parent's alpha so group fades reach this actor.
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
        // The distraction number lives in ItemsValues and is not derived from the properties
        // string.
        return ItemsValues.NATIVE_HAT_DISTRACTION;
    }

    @Override
    public String getItemName() {
        return "Native hat";
    }

    @Override
    public int getItemPrice() {
        return ItemsValues.NATIVE_HAT_PRICE;
    }

    @Override
    public void buyItem() {
        // A new instance is added rather than this shop actor, which is then removed from the
        // shop.
        manager.addItemToList(new NativeHat(game, manager), true);
        manager.removeItemFromShop(this);
    }
}
