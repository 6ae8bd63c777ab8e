/*
 * Shotgun weapon item using the "shotgun" atlas region and the SHOTGUN_ values from ItemsValues,
 * firing with the "shell" bullet skin. Using it equips it through the manager's equipment,
 * replacing any other weapon and resetting the bullet count. Buying it gives the player a new
 * Shotgun and removes this instance from the shop.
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

public class Shotgun extends Weapon {

    GameManager.ItemType type = GameManager.ItemType.weapon;

    String description = "Your new best friend";
    /**
     * Same text as the rifle's; the real damage comes from ItemsValues.SHOTGUN_DAMAGE, not from
     * this string.
     */
    String properties = "Power - 3 dmg";

    GameManager manager;
    WesternGame game;
    private TextureRegion texture;

    /**
     * Leaves every field unset, so only the two-argument constructor gives a usable shotgun.
     */
    public Shotgun() {
        super();
    }

    public Shotgun(WesternGame game, GameManager man) {
        manager = man;
        this.game = game;
        // The items atlas must already be loaded; the actor is sized to the "shotgun" region so
        // drawing and hit bounds match the image.
        TextureAtlas itemsAtlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        Skin skins = new Skin(itemsAtlas);
        texture = new TextureRegion(skins.getRegion("shotgun"));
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
        // The tint alpha is multiplied by parentAlpha, so the sprite fades along with its parent.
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
    public int getDamage() {
        return ItemsValues.SHOTGUN_DAMAGE;
    }

    @Override
    public String getWeaponName() {
        return "Shotgun";
    }

    @Override
    public float getReloadTime() {
        // Between the revolver's 0.45 and the rifle's 0.8.
        return 0.75f;
    }

    @Override
    public int getBullets() {
        return ItemsValues.SHOTGUN_BULLETS;
    }

    @Override
    public String getBulletsSkin() {
        return "shell";
    }

    @Override
    public String getItemName() {
        return getWeaponName();
    }

    @Override
    public int getItemPrice() {
        return ItemsValues.SHOTGUN_PRICE;
    }

    @Override
    public void buyItem() {
        // The purchase goes to the player as a fresh object while this shop copy is removed.
        manager.addItemToList(new Shotgun(game, manager), true);
        manager.removeItemFromShop(Shotgun.this);

    }
}
