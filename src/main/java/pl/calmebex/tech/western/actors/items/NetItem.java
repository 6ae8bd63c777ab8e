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

/**
 * Consumable item; buying it adds a new instance to the inventory.
 */
public class NetItem extends Item {
    GameManager.ItemType type = GameManager.ItemType.item;
    /**
     * The \n splits the text over two lines where it is displayed.
     */
    final String description = "Immobilizes\nthe enemy";
    String properties = "Immobilizes\nthe enemy";
    GameManager manager;
    WesternGame game;//for resource loading
    private TextureRegion texture;

    /**
     * Leaves manager and texture null; draw and buyItem need the other constructor.
     */
    public NetItem(){}

    public NetItem(WesternGame game, GameManager man){
        manager = man;
        this.game = game;
        TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        Skin skins = new Skin(atlas);
        texture = new TextureRegion(skins.getRegion("net"));
        // Actor bounds take the region's pixel size, so the atlas image sets the on-screen size
        // before scaling.
        setSize(texture.getRegionWidth(), texture.getRegionHeight());
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void useItem() {

    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = getColor();
        // Multiplying by parentAlpha lets a fading parent fade the net too.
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
    public String getItemName() {
        return "Net";
    }

    @Override
    public int getItemPrice() {
        return ItemsValues.NET_PRICE;
    }

    @Override
    public void buyItem() {
        // The shop entry is not removed, so the net can be bought again and again.
        manager.addItemToList(new NetItem(game, manager), true);
    }
}
