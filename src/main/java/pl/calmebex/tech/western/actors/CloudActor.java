/*
 * Draws a cloud strip that drifts right at 1.5 units per second of drawing time, measured from the
 * actor's position. No input or game state is involved; motion depends only on how long draw has
 * been called.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class CloudActor extends Actor {

    WesternGame game;
    GameManager manager;

    float posX, posY;
    TextureRegion texture;
    float stageTime;

    public CloudActor(WesternGame game, GameManager manager,
            TextureRegion texture) {
        this.posX = 0;
        this.stageTime = 0;
        this.game = game;
        this.manager = manager;
        this.texture = texture;

        // The filter is set on the region's backing texture, so it applies to every region cut
        // from that texture.
        this.texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        stageTime += Gdx.graphics.getDeltaTime();
        // posX holds elapsed seconds and is scaled by 1.5 when drawn, so after 10 s the cloud sits
        // 15 units right of its actor x.
        posX = stageTime;

        // The cloud is always drawn at 653 by 107 units, whatever the actor's width and height or
        // the region's size.
        Color color = this.getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // drift to the right as time passes
        batch.draw(texture, this.getX() + posX * 1.5f, this.getY(),
                653, 107);

    }

    /**
     * Only delegates to Actor.setPosition; the drawn image follows getX and getY plus the drift.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
    }
}
