/*
 * Shows a barrel that can be shot once the game reaches its action state. A valid shot plays an
 * explosion, vibrates the device for 100 ms, spawns a ParticleBoomActor at the barrel's centre,
 * damages every enemy in the screen's list and the player, and removes the barrel from the stage.
 * It has no timer or animation: draw only switches it to active and renders the texture.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.ItemsValues;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.GameScreen;

public class BarrelActor extends Actor {

    private TextureRegion texture;

    boolean isAlive = true;
    boolean isActive = false;
    ParticleBoomActor particleBoom;
    private Stage parent;
    private GameScreen parentScreen;
    private GameManager manager;
    private WesternGame game;
    Sound explosion;
    private BarrelActor bag = this;

    public BarrelActor(WesternGame g, GameManager man, Stage parentStage, GameScreen screen) {
        this.game = g;
        this.manager = man;
        this.parent = parentStage;
        this.parentScreen = screen;
        texture = new TextureRegion(game.loader.get(game.getImagesPath() + "/items/barrel.png", Texture.class));
        // Size comes from the texture region itself, so unlike the character actors it does not
        // depend on the resolution setting.
        setWidth(texture.getRegionWidth());
        setHeight(texture.getRegionHeight());
        particleBoom = new ParticleBoomActor(game);
        if (manager.isSound()) {
            explosion = game.loader.get("sounds/explosion.mp3", Sound.class);
        }


        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // isActive is never cleared once set, so this pause check is what stops shots
                // while the game is paused.
                if (BarrelActor.this.manager.getBullets() > 0 && BarrelActor.this.manager.getGameState() != GameManager.GAME_PAUSE_STATE) {
                    if (isAlive && isActive && BarrelActor.this.manager.isWeaponReady()) {
                        if (explosion != null) {
                            explosion.play(0.7f);
                        }
                        BarrelActor.this.manager.vibrate(100);

                        // A new effect actor is made for each explosion and centred on the barrel;
                        // with a 64 px wide region the offset is 32 px, using integer division.
                        particleBoom = new ParticleBoomActor(game);
                        particleBoom.setPosition(getX() + texture.getRegionWidth() / 2, getY() + texture.getRegionHeight() / 2);
                        parent.addActor(particleBoom);

                        for (Enemy enemy : parentScreen.getEnemyList()) {
                            enemy.makeDamage(ItemsValues.BARREL_DAMAGE);
                        }
                        BarrelActor.this.manager.makeDamageToPlayer(ItemsValues.BARREL_DAMAGE_PLAYER);
                        // isAlive is cleared before removal so the explosion cannot run a second
                        // time.
                        isAlive = false;
                        remove();

                    }
                }
                // true is returned even for ignored touches, so the barrel claims every tap on it.
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });
    }

    @Override
    public void toFront() {
        super.toFront();
    }

    @Override
    public void toBack() {
        super.toBack();
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Until the action state is reached, isActive stays false and the listener ignores
        // touches.
        if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {
            isActive = true;
        }
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

    }
}
