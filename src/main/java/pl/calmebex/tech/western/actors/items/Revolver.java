/*
 * Revolver weapon item drawn from the "colt2" region of the items atlas, with damage, magazine and
 * price read from ItemsValues. Using it passes it to the manager's equipment, which swaps out any
 * equipped weapon and resets the bullet count. Buying it adds a fresh Revolver to the manager's
 * list and drops this shop copy.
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

public class Revolver extends Weapon {

    GameManager.ItemType type = GameManager.ItemType.weapon;

    String description = "Cavalary revolver";
    /**
     * Display text only; getDamage reads ItemsValues.REVOLVER_DAMAGE, so changing that constant
     * leaves this string as it is.
     */
    String properties = "Power - 2 dmg";

    GameManager manager;
    WesternGame game;
    private TextureRegion texture;

    /**
     * Leaves manager, game and texture unset, so only the two-argument constructor gives an
     * instance that can be drawn, used or bought.
     */
    public Revolver() {
        super();
    }

    public Revolver(WesternGame game, GameManager man) {
        manager = man;
        this.game = game;
        // The atlas must already be loaded under getImagesPath() + "/items.pack"; the actor is
        // then sized to the region so its bounds match the sprite.
        TextureAtlas itemsAtlas = game.loader.get(game.getImagesPath() + "/items.pack", TextureAtlas.class);
        Skin skins = new Skin(itemsAtlas);
        texture = new TextureRegion(skins.getRegion("colt2"));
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
        // Multiplying by parentAlpha makes the revolver fade along with its parent.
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
        return ItemsValues.REVOLVER_DAMAGE;
    }

    @Override
    public String getWeaponName() {
        return "Revolver";
    }

    @Override
    public float getReloadTime() {
        // Fixed value; Rifle returns 0.8 and Shotgun 0.75.
        return 0.45f;
    }

    @Override
    public int getBullets() {
        return ItemsValues.REVOLVER_BULLETS;
    }

    @Override
    public String getBulletsSkin() {
        return "bullet3";
    }

    @Override
    public String getItemName() {
        return getWeaponName();
    }

    @Override
    public int getItemPrice() {
        return ItemsValues.REVOLVER_PRICE;
    }

    @Override
    public void buyItem() {
        // The player receives a new instance while this one leaves the shop, so the shop copy is
        // never shared with the player's list.
        manager.addItemToList(new Revolver(game, manager), true);
        manager.removeItemFromShop(Revolver.this);
    }
}
