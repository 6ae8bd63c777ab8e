/*
 * A head-slot equipment actor with a price of zero and its own distraction value. The constructor
 * takes the old_hat region from the shared items atlas, applies linear filtering and sizes the
 * actor to the region. useItem equips this instance through the manager's equipment. draw paints
 * the region with the actor's transform. buyItem hands the player a new instance and removes this
 * one from the shop.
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

public class OldHat extends Head {
    GameManager.ItemType type = GameManager.ItemType.head;
    String description = "Your old hat";
    String properties = "Distraction - 0 %";
    GameManager manager;
    WesternGame game;//for resource loading
    private TextureRegion texture;

    /**
     * An instance built this way has no texture or manager, so it cannot be drawn or equipped.
     */
    public OldHat(){}

    public OldHat(WesternGame game, GameManager man){
        manager = man;
        this.game = game;
        TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        Skin skins = new Skin(atlas);
        texture = new TextureRegion(skins.getRegion("old_hat"));
        // This changes filtering on the whole atlas page texture, not only on the hat's region.
        texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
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
        // parentAlpha scales the tint so the hat fades together with its parent group.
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
        // The distraction figure comes from ItemsValues, independent of the properties text.
        return ItemsValues.OLD_HAT_DISTRACTION;
    }

    @Override
    public String getItemName() {
        return "Old hat";
    }

    @Override
    public int getItemPrice() {
        // A literal zero here, rather than an ItemsValues constant as the other items use.
        return 0;
    }

    @Override
    public void buyItem() {
        // Like the other hats, the player receives a new copy and the shop entry is removed.
        manager.addItemToList(new OldHat(game, manager), true);
        manager.removeItemFromShop(this);
    }
}
