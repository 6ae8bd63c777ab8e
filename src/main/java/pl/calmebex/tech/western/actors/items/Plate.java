/*
 * An armor-slot equipment actor that adds an armor value. The constructor reads the plate region
 * from the shared items atlas and sizes the actor to it. useItem places this instance into the
 * manager's equipment. draw paints the region with the actor's colour and transform. buyItem gives
 * the player a separately built copy and removes this one from the shop.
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

public class Plate extends Armor {
    GameManager.ItemType type = GameManager.ItemType.armor;
    String description = "Plate armor";
    String properties = "Armor - 10";
    GameManager manager;
    WesternGame game;//for resource loading
    private TextureRegion texture;

    /**
     * Leaves every field unset, so only the two-argument constructor yields an item that can be
     * drawn or equipped.
     */
    public Plate(){}

    public Plate(WesternGame game, GameManager man){
        manager = man;
        this.game = game;
        TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        Skin skins = new Skin(atlas);
        texture = new TextureRegion(skins.getRegion("plate"));
        // No filter is set here, so the region is drawn with whatever filter the page texture
        // currently has.
        setSize(texture.getRegionWidth(), texture.getRegionHeight());
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void useItem() {
        // setEquip gets this same object, so the equipped armor is the one in the player's list.
        manager.equipment.setEquip(this);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = getColor();
        // Alpha combines the actor's own value with the parent's so group fades apply.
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
    public int getArmor() {
        // The armor number comes from ItemsValues; the "Armor - 10" text is a separate literal.
        return ItemsValues.PLATE_ARMOR;
    }

    @Override
    public String getItemName() {
        return "Plate";
    }

    @Override
    public int getItemPrice() {
        return ItemsValues.PLATE_PRICE;
    }

    @Override
    public void buyItem() {
        // The copy loads its own region through the game and manager kept by this instance.
        manager.addItemToList(new Plate(game, manager), true);
        manager.removeItemFromShop(this);
    }
}
