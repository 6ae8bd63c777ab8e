/*
 * Runs a bomb-carrying figure back and forth across the screen once the game enters its action
 * state, turning near either edge and mirroring its walk frames to face the new direction. A
 * qualifying touch lowers health and shows the boom frame; when health reaches 0, the next draw
 * explodes her, adding a ParticleBoomActor to the stage and damaging every enemy in the screen's
 * list and the player. draw does all per-frame work: movement, fade-in, state changes and the
 * explosion. A pause or a kill of the player deactivates her without an explosion.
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
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Random;

import pl.calmebex.tech.western.data.EnemyValues;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.GameScreen;

public class BombGrannyActor extends Actor {

    /**
     * The starting direction comes from the constructor and is then tracked in lastMove.
     */
    public enum move {
        LEFT,
        RIGHT
    }

    private static final int STATE_ACTION = 1;
    private static final int STATE_HIT = 2;
    private static final int STATE_INACTIVE = 3;
    private static final int MOVE_LEFT_STATE = 4;
    private static final int MOVE_RIGHT_STATE = 5;


    TextureRegion currentFrame;
    float stageTime;
    float hitTime;
    float dropTime;
    float lastSoundPlay;
    float stateTime;

    /**
     * moveFactor is speed in pixels per second: at 400 and a 0.016 s frame she moves 6.4 px, and
     * the HD branch raises it to 600.
     */
    int moveFactor = 400;
    private move lastMove = move.LEFT;

    boolean isMoving = false;
    boolean isRotating = false;


    /**
     * With health 1, the first valid touch brings it to 0, so she explodes on the next draw.
     */
    int health = 1;
    boolean isActive = false;
    boolean isAlive = true;
    boolean isHit = false;
    float alpha = 0.0f;
    boolean isDrop = false;
    private WesternGame game;
    private GameManager manager;
    Stage parentStage;
    GameScreen parentScreen;
    private Texture texture;
    TextureRegion hitFrame;
    TextureRegion inactiveFrame;
    ParticleBoomActor particleBoom;
    Sound grannyHitSound;
    Sound drop;
    Sound explosion;
    private int FRAME_COLS;
    private int FRAME_ROWS;
    Animation actionAnim;
    TextureRegion[] animFrames;
    int grannyState;
    ParticleEffect effect;

    public BombGrannyActor(WesternGame game, GameManager man, Stage stage, GameScreen screen, move dir) {
        this.game = game;
        manager = man;
        parentStage = stage;
        parentScreen = screen;
        lastMove = dir;
        texture = game.loader.get(game.getImagesPath() + "/BombGranny/bombRun.png", Texture.class);
        hitFrame = new TextureRegion(game.loader.get(game.getImagesPath() + "/BombGranny/boom.png", Texture.class));
        inactiveFrame = new TextureRegion(game.loader.get(game.getImagesPath() + "/BombGranny/inactive.png", Texture.class));

        particleBoom = new ParticleBoomActor(game);

        if (manager.isSound()) {
            grannyHitSound = game.loader.get("sounds/granny_hit.mp3", Sound.class);
            drop = game.loader.get("sounds/drop.mp3", Sound.class);
            explosion = game.loader.get("sounds/explosion.mp3", Sound.class);
        }

        // Each branch sizes the actor for its resolution group; a resolution in neither group
        // leaves the size unchanged.
        if (game.getCurrentResolution() == WesternGame.res.NORMAL || game.getCurrentResolution() == WesternGame.res.LOW || game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL || game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW) {
            setWidth(89);
            setHeight(253);
            FRAME_COLS = 4;
            FRAME_ROWS = 1;
        }

        if (game.getCurrentResolution() == WesternGame.res.HD || game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
            setWidth(125);
            setHeight(356);
            FRAME_COLS = 4;
            FRAME_ROWS = 1;
            moveFactor = 600;
        }

        // Use the split utility method to create a TextureRegion array. This is
        // possible because we have set correct values
        // for the constants FRAME_COLS and FRAME_ROWS
        TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / FRAME_COLS, texture.getHeight() / FRAME_ROWS);
        // Place the regions into a 1D array in the correct order, starting from the top
        // left, going across first. The Animation constructor requires a 1D array.
        animFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        int index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                animFrames[index++] = tmp[i][j];
            }
        }
        // Initialize the Animation with the frame interval and array of frames
        actionAnim = new Animation(0.05f, animFrames);
        grannyState = STATE_ACTION;

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Touches count only while she is active, bullets remain, the weapon is ready and
                // not named Gatling Gun, and the screen reports isHandlePressed as false.
                if (isActive && BombGrannyActor.this.manager.getBullets() > 0 && BombGrannyActor.this.manager.isWeaponReady() && !BombGrannyActor.this.manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun") && !BombGrannyActor.this.parentScreen.isHandlePressed()) {
                    grannyState = STATE_HIT;
                    isHit = true;
                    hitTime = stateTime;
                    // The hit sound plays here only while health stays above 0, at most once per
                    // 0.8 s of stageTime; at 0 the explosion in draw plays it instead.
                    health = health - 1;
                    if (health >= 1) {
                        if (lastSoundPlay + 0.8f < stageTime) {
                            if (grannyHitSound != null) {
                                grannyHitSound.play(0.5f);
                            }
                            lastSoundPlay = stageTime;
                        }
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


        // The sheet is used unflipped for walking left, so a start to the right mirrors every
        // frame once; these regions come from this actor's own split, so other actors' frames are
        // unaffected.
        if (lastMove == move.RIGHT) {
            for (TextureRegion frame : animFrames) {
                frame.flip(true, false);
            }
        }

        effect = new ParticleEffect();
        effect.load(Gdx.files.internal(game.getImagesPath() + "/particle/appearParticle"), Gdx.files.internal("data"));
        effect.setPosition(getX(), getY());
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

    /**
     * The step is frame delta times moveFactor, which keeps speed independent of frame rate.
     */
    private void moveLeft(float posX) {
        isMoving = true;
        setX(posX - Gdx.graphics.getDeltaTime() * moveFactor);

    }

    private void moveRight(float posX) {
        isMoving = true;
        setX(posX + Gdx.graphics.getDeltaTime() * moveFactor);
    }

    // walks back and forth, turning around near the screen edges
    private void move() {


        // The two direction checks are sequential, not else-if, so a turn at the left edge moves
        // her right in the same frame. Example on a 1280 px wide screen: the left limit is 80 px;
        // stepping from 84 to 77.6 flips her to RIGHT, and the second block moves her back to 84
        // at once.
        if (lastMove == move.LEFT) {
            moveLeft(getX());
            if (getX() < Gdx.graphics.getWidth() * 0.0625f) {
                lastMove = move.RIGHT;
                for (TextureRegion frame : animFrames) {
                    frame.flip(true, false);
                }
            }
        }

        if (lastMove == move.RIGHT) {
            moveRight(getX());
            // The right limit tests her left edge against 85% of the screen width, 1088 px on a
            // 1280 px screen, so the art extends past it by its own width.
            if (getX() > Gdx.graphics.getWidth() * 0.85f) {
                lastMove = move.LEFT;
                for (TextureRegion frame : animFrames) {
                    frame.flip(true, false);
                }
            }
        }


    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = getColor();
        stateTime += Gdx.graphics.getDeltaTime();

        stageTime += Gdx.graphics.getDeltaTime();
        float delta = Gdx.graphics.getDeltaTime();

        if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive && isAlive) {
            isActive = true;
        }
        // Movement stops as soon as she is deactivated, since both flags are cleared then.
        if (isActive && isAlive) {
            move();
        }
        batch.setColor(color.r, color.g, color.b, color.a * alpha);
        // The fade-in starts at 5.2 s of stageTime and adds 0.04 per frame up to 1, taking 25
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

        switch (grannyState) {
            case STATE_ACTION:
                currentFrame = actionAnim.getKeyFrame(stateTime, true);
                break;
            // STATE_HIT shows the boom image, briefly after a survived hit and permanently after
            // the explosion.
            case STATE_HIT:
                currentFrame = hitFrame;
                break;
            case STATE_INACTIVE:
                currentFrame = inactiveFrame;
                break;
        }
        batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        effect.draw(batch, delta);


        // Kill and pause both switch to the inactive frame and deactivate her with no explosion;
        // the pause case also records dropTime and sets isDrop.
        if (isActive) {
            if (manager.getGameState() == GameManager.GAME_KILLED_STATE) {
                grannyState = STATE_INACTIVE;
                deActivate();
            }
            if (manager.getGameState() == GameManager.GAME_PAUSE_STATE) {
                grannyState = STATE_INACTIVE;
                deActivate();
                dropTime = stageTime;
                isDrop = true;
            }
        }

        // The hit frame stays for 1 s before she runs again; because this needs isAlive, an
        // exploded granny keeps the boom frame.
        if (isAlive && isHit && hitTime + 1.0f < stateTime) {
            isHit = false;
            grannyState = STATE_ACTION;
            stateTime = 1;
        }


        if (health == 0 && isAlive) {
            grannyState = STATE_HIT;
            deActivate();
            if (explosion != null) {
                explosion.play(0.7f);
            }
            // The burst is centred horizontally on top of her.
            particleBoom.setPosition(getX() + getWidth() / 2, getY() + getHeight());
            parentStage.addActor(particleBoom);
            for (Enemy enemy : parentScreen.getEnemyList()) {
                enemy.makeDamage(EnemyValues.BOMB_GRANNY_DAMAGE);
            }
            manager.makeDamageToPlayer(EnemyValues.BOMB_GRANNY_DAMAGE_PLAYER);
            if (grannyHitSound != null) {
                grannyHitSound.play(0.5f);
            }
            // inactiveFrame is mirrored only when she faces right, matching the walk frames'
            // orientation at the moment of the explosion.
            if (lastMove == move.RIGHT) {
                inactiveFrame.flip(true, false);
            }

        }
        // While isRotating is set she turns at 180 degrees per second until her rotation reaches
        // 90, possibly passing it by one frame's step.
        if (isRotating) {
            if (getRotation() < 90) {
                rotate(180 * Gdx.graphics.getDeltaTime());
            }
        }

    }

    private void dropItem() {
        Actor item;

        Random rnd = new Random();
        // nextInt(100) yields 0 to 99, so 0 to 34 pick a LegActor (35%) and the rest a CigarActor
        // (65%).
        int rand = rnd.nextInt(100);
        if (rand < 35) {
            item = new LegActor(game, getX(), getY(), manager, true);
        } else {
            item = new CigarActor(game, getX(), getY(), manager, true);
        }

        parentStage.addActor(item);

        // The item starts at her position and bounces down 15 px over 0.7 s.
        item.addAction(Actions.parallel(Actions.moveTo(getX(), getY() - 15, 0.7f, Interpolation.bounceOut)));
        if (drop != null) {
            drop.play(0.5f);
        }

    }


    /**
     * Clearing isAlive makes this one-way: draw's activation check requires isAlive, so she never
     * becomes active again.
     */
    private void deActivate() {
        isActive = false;
        isAlive = false;
        setTouchable(Touchable.disabled);
    }

    /**
     * Moves the appear effect along with her, 10 px right and 20 px up from her origin.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        effect.setPosition(x + 10, y + 20);
    }
}
