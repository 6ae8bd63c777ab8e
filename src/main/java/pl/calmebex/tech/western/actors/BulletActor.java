/*
 * Draws a fixed bullet icon from the given texture region at the region's own pixel size.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class BulletActor extends Actor {

    WesternGame game;

    float posX, posY;
    GameManager manager;

    TextureRegion texture;

    public BulletActor(final WesternGame game, float x, float y,
            final GameManager manager, TextureRegion texture) {
        this.game = game;
        this.posX = x;
        this.posY = y;
        this.manager = manager;
        this.texture = texture;

        // Bounds come from the region size, but draw uses posX and posY from the constructor, so
        // later setX or setPosition calls do not move the drawn image.
        this.setWidth(this.texture.getRegionWidth());
        this.setHeight(this.texture.getRegionHeight());
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = this.getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(texture, posX, posY, texture.getRegionWidth(),
                texture.getRegionHeight());
    }
}
