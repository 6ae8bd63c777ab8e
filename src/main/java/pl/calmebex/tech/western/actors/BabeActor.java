/*
 * Puts a figure on stage that fades in behind a particle effect, arms itself once the game enters
 * its action state, and blows up three seconds later unless the game is paused or killed first.
 * The touch listener only switches her into a short hit animation or, for a shot into the
 * lower-left corner, zeroes her health. All timing and state changes are then applied in draw,
 * which runs every frame. An explosion adds a ParticleBoom360Actor to the parent stage and damages
 * every enemy in the screen's list and the player through the GameManager.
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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import pl.calmebex.tech.western.data.EnemyValues;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.GameScreen;

public class BabeActor extends Actor {

    /**
     * babeState takes one of these four values and chooses the frame draw shows; STATE_BOOM is
     * reached only by the timed explosion and is never left.
     */
    private static final int STATE_ACTION = 1;
    private static final int STATE_HIT = 2;
    private static final int STATE_INACTIVE = 3;
    private static final int STATE_BOOM = 4;
    TextureRegion currentFrame;
    /**
     * stageTime counts seconds since the first draw and drives the fade-in and the explosion
     * timer, while stateTime drives the animations and is reset to 1 after a hit, so the two
     * clocks drift apart.
     */
    float stageTime;
    float hitTime;
    /**
     * timer holds the stageTime at which she became active; the explosion fires once stageTime
     * passes timer + 3.
     */
    float timer;
    float lastSoundPlay;
    Sound cowSound;
    float stateTime;
    /**
     * health is only ever changed by a corner shot, which sets it to 0; ordinary hits leave it at
     * 4.
     */
    int health = 4;
    boolean isActive = false;
    boolean isAlive = true;
    boolean isHit = false;
    /**
     * alpha multiplies the colour's alpha in draw; starting at 0 keeps her invisible until the
     * fade-in after 5.2 seconds.
     */
    float alpha = 0.0f;
    private WesternGame game;
    private GameManager manager;
    Stage parentStage;
    GameScreen screen;
    private Texture texture;
    Texture hitFrame;
    TextureRegion inactiveFrame;
    TextureRegion boomFrame;
    ParticleBoom360Actor particleBoom;
    Sound explosion;
    Animation actionAnim;
    Animation hitAnim;
    private int FRAME_COLS;
    private int FRAME_ROWS;
    TextureRegion[] animFrames;
    TextureRegion[] hitFrames;
    int babeState;
    ParticleEffect effect;

    public BabeActor(WesternGame game, GameManager man, Stage stage, GameScreen parentScreen) {
        this.game = game;
        manager = man;
        parentStage = stage;
        screen = parentScreen;

        texture = game.loader.get(game.getImagesPath() + "/Babe/actionAnim.png", Texture.class);
        hitFrame = game.loader.get(game.getImagesPath() + "/Babe/hitAnim.png", Texture.class);
        inactiveFrame = new TextureRegion(game.loader.get(game.getImagesPath() + "/Babe/inactive.png", Texture.class));
        boomFrame = new TextureRegion(game.loader.get(game.getImagesPath() + "/Babe/boom.png", Texture.class));
        particleBoom = new ParticleBoom360Actor(game);

        if (manager.isSound()) {
            explosion = game.loader.get("sounds/explosion.mp3", Sound.class);
        }

        // Each branch sizes the actor for its resolution group; a resolution in neither group
        // leaves width and height unchanged.
        if (game.getCurrentResolution() == WesternGame.res.NORMAL || game.getCurrentResolution() == WesternGame.res.LOW || game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL || game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW) {
            setWidth(130);
            setHeight(335);
            FRAME_COLS = 3;
            FRAME_ROWS = 1;
        }

        if (game.getCurrentResolution() == WesternGame.res.HD || game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
            setWidth(187);
            setHeight(480);
            FRAME_COLS = 3;
            FRAME_ROWS = 1;
        }


        // The action sheet is cut into 3 frames and the hit sheet into 2, each in one row;
        // ping-pong looping runs the frames forward and then back instead of jumping from last to
        // first.
        animFrames = prepareAnimation(texture, 3, 1);
        hitFrames = prepareAnimation(hitFrame, 2, 1);
        actionAnim = new Animation(0.13f, animFrames);
        actionAnim.setPlayMode(Animation.LOOP_PINGPONG);
        hitAnim = new Animation(0.09f, hitFrames);
        hitAnim.setPlayMode(Animation.LOOP_PINGPONG);
        babeState = STATE_ACTION;
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true below claims the touch even when none of these conditions hold,
                // so taps on her never reach actors beneath.
                if (isActive && BabeActor.this.manager.getBullets() > 0 && BabeActor.this.manager.isWeaponReady() && !BabeActor.this.manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun")) {
                    // a shot into the lower left corner takes her out at once
                    if (x < getWidth() * 0.25f && y < getHeight() * 0.10f) {
                        // At the 130x335 size the zone is x < 32.5 and y < 33.5 in actor
                        // coordinates. The next draw sees health 0 and deactivates her without an
                        // explosion.
                        health = 0;
                    } else {
                        // A normal hit only swaps in the hit animation; draw returns her to the
                        // action state about 0.2 s of stateTime later.
                        babeState = STATE_HIT;
                        isHit = true;
                        hitTime = stateTime;

                    }
                }
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            }
        });

        // The appear effect starts at the actor's current origin; setPosition later moves it to
        // 10,20 px inside the actor.
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal(game.getImagesPath() + "/particle/appearParticle"), Gdx.files.internal("data"));
        effect.setPosition(getX(), getY());
        effect.start();
    }

    private TextureRegion[] prepareAnimation(Texture texture, int frame_cols, int frame_rows) {
        // Cuts the sheet into equal cells and flattens them row by row; a 390x335 sheet with 3
        // columns and 1 row gives three 130x335 regions at indices 0, 1, 2, and integer division
        // drops any leftover pixels at the right or bottom.
        TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / frame_cols, texture.getHeight() / frame_rows);
        TextureRegion[] frames = new TextureRegion[frame_cols * frame_rows];
        int index = 0;
        for (int i = 0; i < frame_rows; i++) {
            for (int j = 0; j < frame_cols; j++) {
                frames[index++] = tmp[i][j];
            }
        }
        return frames;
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
        Color color = getColor();
        // draw is the per-frame update as well as the render, so every clock advances here by the
        // frame delta.
        stateTime += Gdx.graphics.getDeltaTime();

        stageTime += Gdx.graphics.getDeltaTime();

        float delta = Gdx.graphics.getDeltaTime();

        // Activation can happen only once, because deActivate clears isAlive.
        if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive && isAlive) {
            isActive = true;
            timer = stageTime;
        }

        batch.setColor(color.r, color.g, color.b, color.a * alpha);
        // From 5.2 s on, alpha rises by 0.04 per frame and is clamped at 1, so the fade takes 25
        // frames.
        if (stageTime > 5.2 && alpha < 1.0) {
            alpha += 0.04;
            if (alpha > 1.0) {
                alpha = 1.0f;
            }
            if (effect.isComplete()) {
                effect.dispose();
            }
        }

        switch (babeState) {
            case STATE_ACTION:
                currentFrame = actionAnim.getKeyFrame(stateTime, true);
                break;
            case STATE_HIT:
                currentFrame = hitAnim.getKeyFrame(stateTime, true);
                break;
            case STATE_INACTIVE:
                currentFrame = inactiveFrame;
                break;
            case STATE_BOOM:
                currentFrame = boomFrame;
                break;
        }
        batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        effect.draw(batch, delta);


        // This runs before the timer check below, so a kill or pause in the same frame clears
        // isActive and prevents the explosion.
        if (isActive && (manager.getGameState() == GameManager.GAME_KILLED_STATE || manager.getGameState() == GameManager.GAME_PAUSE_STATE)) {
            babeState = STATE_INACTIVE;
            deActivate();
        }

        // After a hit, stateTime restarts at 1 so the action loop resumes from a fixed point in
        // its cycle.
        if (isAlive && isHit && hitTime + 0.2f < stateTime) {
            isHit = false;
            babeState = STATE_ACTION;
            stateTime = 1;
        }


        // A corner shot leads here: she switches to the inactive frame, and since isActive is now
        // false the explosion check below is skipped.
        if (health == 0 && isAlive) {
            babeState = STATE_INACTIVE;
            deActivate();
        }


        // left active for too long she blows up, hurting enemies and player
        if (isActive) {
            // Example: activated at stageTime 6.0, she explodes on the first frame past 9.0;
            // deActivate then clears both flags, so the boom frame stays for good.
            if (timer + 3 < stageTime) {
                babeState = STATE_BOOM;
                if (explosion != null) {
                    explosion.play(0.7f);
                }
                // The burst is placed 10% in from her left edge, at the top of the actor.
                particleBoom.setPosition(getX() + getWidth() * 0.1f, getY() + getHeight());
                parentStage.addActor(particleBoom);
                for (Enemy enemy : screen.getEnemyList()) {
                    enemy.makeDamage(EnemyValues.BABE_DAMAGE);
                }
                manager.makeDamageToPlayer(EnemyValues.BABE_DAMAGE_PLAYER);
                deActivate();
            }
        }

    }

    /**
     * Disabling touch stops the listener from receiving further taps once she is out.
     */
    private void deActivate() {
        isActive = false;
        isAlive = false;
        setTouchable(Touchable.disabled);
    }


    /**
     * Moves the appear effect along with the actor, 10 px right and 20 px up from her origin.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        effect.setPosition(x + 10, y + 20);
    }
}
