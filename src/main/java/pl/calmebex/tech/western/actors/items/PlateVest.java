/*
 * An armor-slot equipment actor with a larger armor figure than Plate, going by its properties
 * text. It is built from the plateVest region of the shared items atlas, and the actor takes the
 * region's size. useItem equips this instance through manager.equipment, and draw renders the
 * region with the actor's tint, origin, scale and rotation. buyItem adds a new vest to the
 * player's list and removes this entry from the shop.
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

public class PlateVest extends Armor {
    GameManager.ItemType type = GameManager.ItemType.armor;
    String description = "Plate vest";
    String properties = "Armor - 20";
    GameManager manager;
    WesternGame game;//for resource loading
    private TextureRegion texture;

    /**
     * Fields remain null, so drawing, equipping or buying needs the two-argument constructor.
     */
    public PlateVest(){}

    public PlateVest(WesternGame game, GameManager man){
        manager = man;
        this.game = game;
        TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        Skin skins = new Skin(atlas);
        // The region name must match the atlas entry exactly, including its case.
        texture = new TextureRegion(skins.getRegion("plateVest"));
        // The actor size equals the region size, so draw shows the image unscaled at scale 1.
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
        // The tint alpha is multiplied by parentAlpha, so the vest fades with its parent group.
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
        // The armor value is taken from ItemsValues and does not depend on the properties string.
        return ItemsValues.PLATE_VEST_ARMOR;
    }

    @Override
    public String getItemName() {
        return "Plate vest";
    }

    @Override
    public int getItemPrice() {
        return ItemsValues.PLATE_VEST_PRICE;
    }

    @Override
    public void buyItem() {
        // A new instance goes to the player, so the shop actor can be removed right after.
        manager.addItemToList(new PlateVest(game, manager), true);
        manager.removeItemFromShop(this);
    }
}
