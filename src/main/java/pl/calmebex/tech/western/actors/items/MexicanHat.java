/*
 * A head-slot equipment actor that gives a distraction value. The constructor takes its region
 * from the shared items atlas and sizes the actor to it. useItem hands this instance to the
 * manager's equipment, and draw renders it with the actor's colour and transform. buyItem gives
 * the player a new copy and removes this one from the shop.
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

public class MexicanHat extends Head {
    GameManager.ItemType type = GameManager.ItemType.head;
    String description = "Mexican hat";
    String properties = "Distraction - 10 %";
    GameManager manager;
    WesternGame game;//for resource loading
    private TextureRegion texture;

    /**
     * Without game and manager, this instance cannot be drawn, equipped or bought.
     */
    public MexicanHat(){}

    public MexicanHat(WesternGame game, GameManager man){
        manager = man;
        this.game = game;
        TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        Skin skins = new Skin(atlas);
        texture = new TextureRegion(skins.getRegion("mexican_hat"));
        // The filter is set on the whole backing texture, so every region on that atlas page is
        // smoothed when scaled, not just this hat.
        texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        setSize(texture.getRegionWidth(), texture.getRegionHeight());
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void useItem() {
        // The equipment receives this exact instance, not a copy.
        manager.equipment.setEquip(this);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = getColor();
        // Multiplying by parentAlpha lets a fading parent group fade the hat with it.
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
        // The effect value comes from ItemsValues; the properties text shown to the player is a
        // separate literal.
        return ItemsValues.MEXICAN_HAT_DISTRACTION;
    }

    @Override
    public String getItemName() {
        return "Mexican hat";
    }

    @Override
    public int getItemPrice() {
        return ItemsValues.MEXICAN_HAT_PRICE;
    }

    @Override
    public void buyItem() {
        // The copy loads its own region through the same game and manager.
        manager.addItemToList(new MexicanHat(game, manager), true);
        manager.removeItemFromShop(this);
    }
}
