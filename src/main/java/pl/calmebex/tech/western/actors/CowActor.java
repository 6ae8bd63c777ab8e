/*
 * An animated cow target that fades in behind a particle effect, loops its idle animation, and
 * shows a hit frame for a second when shot. It freezes on an inactive frame when its health runs
 * out or the round leaves the action state. The touch listener only records the hit and subtracts
 * weapon damage; draw makes every state change each frame using two clocks: stateTime for
 * animation and hit timing, and stageTime for the fade-in and sound throttling. deActivate ends
 * the cow for good by clearing isAlive and disabling touch, so draw never reactivates it.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import pl.calmebex.tech.western.data.EnemyValues;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class CowActor extends Actor {

    private WesternGame game;
    private GameManager manager;

    private static final int STATE_ACTION = 1;
    private static final int STATE_HIT = 2;
    private static final int STATE_INACTIVE = 3;
    private int FRAME_COLS, FRAME_ROWS;

    private Texture texture;
    TextureRegion[] animFrames;
    TextureRegion hitFrame;
    TextureRegion inactiveFrame;
    TextureRegion currentFrame;
    Animation actionAnim;
    float stateTime;
    float stageTime;
    float hitTime;
    int cowState;
    ParticleEffect effect;
    Sound cowSound;
    float lastSoundPlay;

    /**
     * Starts at EnemyValues.COW_HEALTH and drops by the current weapon's damage on each counted
     * tap.
     */
    int health = EnemyValues.COW_HEALTH;
    boolean isActive = false;
    boolean isAlive = true;
    boolean isHit = false;
    /**
     * alpha replaces parentAlpha in draw and starts at 0, so the cow is invisible until the
     * fade-in begins.
     */
    float alpha = 0;

    public CowActor(WesternGame game, GameManager man) {
        this.game = game;
        manager = man;
        texture = game.loader.get(game.getImagesPath() + "/Cow/cowAnim.png",
                com.badlogic.gdx.graphics.Texture.class);

        hitFrame = new TextureRegion(game.loader.get(game.getImagesPath()
                + "/Cow/hit.png",
                com.badlogic.gdx.graphics.Texture.class));
        inactiveFrame = new TextureRegion(game.loader.get(game.getImagesPath()
                + "/Cow/inactive.png",
                com.badlogic.gdx.graphics.Texture.class));

        if (manager.isSound()) {
            cowSound = game.loader.get("sounds/cow.mp3", Sound.class);
        }

        // Resolution sets both the fixed on-screen size and the sheet grid: 3x3 (9 frames) at
        // 156x280 for normal and low, and 4x2 (8 frames) at 223x400 for HD.
        if (game.getCurrentResolution() == WesternGame.res.NORMAL ||
                game.getCurrentResolution() == WesternGame.res.LOW ||
                game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL ||
                game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW) {
            this.setWidth(156);
            this.setHeight(280);
            FRAME_COLS = 3;
            FRAME_ROWS = 3;
        }

        if (game.getCurrentResolution() == WesternGame.res.HD
                || game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
            this.setWidth(223);
            this.setHeight(400);
            FRAME_COLS = 4;
            FRAME_ROWS = 2;
        }

        TextureRegion[][] t = TextureRegion.split(texture, texture.getWidth() / FRAME_COLS,
                texture.getHeight() / FRAME_ROWS);

        animFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

        int index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                animFrames[index++] = t[i][j];
            }
        }

        // At 0.09 s per frame, looped in draw, a 9-frame cycle lasts 0.81 s and an 8-frame cycle
        // 0.72 s.
        actionAnim = new Animation(0.09f, animFrames);
        cowState = STATE_ACTION;

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {

                // Taps count only while the cow is active, the player has bullets and a ready
                // weapon, and the weapon is not named Gatling Gun (case ignored).
                if (isActive && manager.getBullets() > 0
                        && manager.isWeaponReady()
                        && !manager.equipment.getWeapon().getWeaponName()
                        .equalsIgnoreCase("Gatling Gun")) {
                    cowState = STATE_HIT;
                    isHit = true;
                    hitTime = stateTime;
                    health -= manager.equipment.getWeapon().getDamage();
                    // The cry plays only if the cow survives the hit and at least 0.8 s of
                    // stageTime have passed since the last cry; a killing hit leaves the sound to
                    // the death branch in draw.
                    if (health >= 1
                            && lastSoundPlay + 0.8f < stageTime) {
                        if (cowSound != null) {
                            cowSound.play(0.5f);
                        }
                        lastSoundPlay = stageTime;
                    }
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y,
                    int pointer) {
            }
        });

        // The effect is loaded with its images from the data folder and started immediately, so it
        // plays while the cow is still transparent.
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal(game.getImagesPath() + "/particle/appearParticle"),
                Gdx.files.internal("data"));
        effect.setPosition(this.getX(), this.getY());
        effect.start();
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
        Color color = this.getColor();
        stateTime += Gdx.graphics.getDeltaTime();
        stageTime += Gdx.graphics.getDeltaTime();
        float delta = Gdx.graphics.getDeltaTime();

        // isActive is set only while isAlive is true, so a cow ended by deActivate stays inactive.
        if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive && isAlive) {
            isActive = true;
        }

        batch.setColor(color.r, color.g, color.b, color.a * alpha);

        // fade in after the appear effect has started
        if (stageTime > 5.2 && alpha < 1) {
            // alpha grows by 0.04 per drawn frame, so the fade takes 25 frames once stageTime
            // passes 5.2 s, and it is clamped at 1.
            alpha += 0.04;
            if (alpha > 1) {
                alpha = 1;
            }
            if (effect.isComplete()) {
                effect.dispose();
            }
        }

        switch (cowState) {
            case STATE_HIT:
                currentFrame = hitFrame;
                break;
            case STATE_INACTIVE:
                currentFrame = inactiveFrame;
                break;
            case STATE_ACTION:
                currentFrame = actionAnim.getKeyFrame(stateTime, true);
                break;
        }

        batch.draw(currentFrame, this.getX(), this.getY(), this.getOriginX(),
                this.getOriginY(),
                this.getWidth(), this.getHeight(), this.getScaleX(),
                this.getScaleY(), this.getRotation());

        effect.draw(batch, delta);

        // Moving to the killed or pause state ends an active cow: it goes back to the idle
        // animation and is deactivated.
        if (isActive && (manager.getGameState() == GameManager.GAME_KILLED_STATE || manager.getGameState() == GameManager.GAME_PAUSE_STATE)) {
            cowState = STATE_ACTION;
            deActivate();
        }

        // After one second on the hit frame the cow resumes its loop from stateTime 1, for example
        // frame (int)(1 / 0.09) % 9 = 2 on the 3x3 sheet.
        if (isAlive && isHit && hitTime + 1 < stateTime) {
            isHit = false;
            cowState = STATE_ACTION;
            stateTime = 1f;
        }
        // Because deActivate clears isAlive, this death branch and its sound run only once.
        if (health <= 0 && isAlive) {
            cowState = STATE_INACTIVE;
            deActivate();
            if (cowSound != null) {
                cowSound.play(0.5f);
            }
        }
    }

    /**
     * Disabling touch stops the listener from receiving any further taps.
     */
    private void deActivate() {
        isActive = false;
        isAlive = false;
        this.setTouchable(Touchable.disabled);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Keeps the particle effect anchored 10 units right and 20 units up from the cow's corner.
        effect.setPosition(10 + x, 20 + y);
    }
}
