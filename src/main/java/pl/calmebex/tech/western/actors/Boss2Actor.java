/*
 * Implements a boss enemy as an actor driven from draw: each frame advances delta-time clocks,
 * fades the actor in, activates it once the manager reports the action state, and steps a state
 * machine choosing idle, shot, hit, walk or death frames. Two java.util.Timer tasks feed it from
 * another thread: Shoot posts a switch to the shot state, then damages the player or flags a miss,
 * and MoveLoop ticks while the boss is active. Touches subtract weapon damage from health; at
 * zero, draw enters the death state, calls kill once and writes a preferences flag. throwNet
 * spawns a NetActor that this actor animates and draws until removeNet runs.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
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
import java.util.Timer;
import java.util.TimerTask;

import pl.calmebex.tech.western.data.EnemyValues;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.GameScreen;

/**
 * Enemy subclass whose state field holds one of the constants below and whose timing uses its own
 * frame-delta accumulators rather than the actor's act method.
 */
public class Boss2Actor extends Enemy {


    //Enemy state
    public static final int ENEMY_COVER_STATE = 0;
    /**
     * The draw switch reads these values to choose the current frame and the next state.
     */
    public static final int ENEMY_APPEAR_STATE = 1;
    public static final int ENEMY_ACTION_STATE = 2;
    public static final int ENEMY_SHOT_STATE = 3;
    public static final int ENEMY_DEATH_STATE = 4;
    public static final int ENEMY_MOVE_LEFT_STATE = 5;
    public static final int ENEMY_MOVE_RIGHT_STATE = 6;
    public static final int ENEMY_HIT_STATE = 7;

    //state
    boolean isAlive = true;
    /**
     * Becomes true on the first frame the manager is in GAME_ACTION_STATE, which is also when both
     * timers are scheduled; deActivate clears it.
     */
    boolean isActive = false;
    /**
     * Starts true, so touches cannot enter the hit state and no walk is picked before activation
     * sets it false; moveLeft and moveRight set it again on every walking frame.
     */
    boolean isMoving = true;
    boolean fingerUp = false;
    boolean isReady = false;
    /**
     * True from throwNet until removeNet; while set, Shoot skips firing, moveEnemy does nothing
     * and the shot timer is not drawn.
     */
    boolean isNet = false;
    boolean isNetReady = true;

    /**
     * Seconds since the first draw, summed from frame deltas; the clock for the appear fade, shot
     * and walk windows, net removal and hit-sound throttling.
     */
    float stageTimer = 0;
    /**
     * Reset to 0 at activation and used only to pick the shot-timer frame, so its cycle starts
     * together with the shoot schedule.
     */
    float stateTimer;
    float missedTime;
    float movingTime = 0;
    float appearTime = 0;
    float shotTime = 0;
    float hitTime = 0;
    float deathTime = 0;
    float lastSoundPlay = 0;
    float lastMove = 0;

    //fade-in alpha
    float alpha = 0;

    //parameters
    int health = EnemyValues.BOSS2_ENEMY_HEALTH;
    int damage = EnemyValues.BOSS2_ENEMY_DAMAGE;
    int timeMin = EnemyValues.BOSS2_ENEMY_SHOT_TIME_MIN;
    int timeMax = EnemyValues.BOSS2_ENEMY_SHOT_TIME_MAX;
    /**
     * Subtracted from the manager's avoid chance in Shoot, so a larger value lets more shots land;
     * HARD difficulty adds 4.
     */
    double hitChance = EnemyValues.BOSS2_ENEMY_HIT_CHANCE;
    boolean missed = false;
    /**
     * Passed to screen.killEnemy so the screen knows which kind of enemy died.
     */
    public int ENEMY_TYPE = GameManager.ENEMY_TYPE_BOSS;
    float netTimer = 0;
    float throwNetTime = 0;
    /**
     * Horizontal offset of the appear particle from the actor's x, applied in setPosition; the HD
     * branch doubles it to 40.
     */
    int effectFactor = 20;

    //prepare size for every animation
    //*********************************
    private int widthActionNormal = 145;
    /**
     * Normal and HD sizes; the walk and action sizes are equal, but draw switches between them
     * through setSize at each walk start and end.
     */
    private int heightActionNormal = 310;
    private int widthWalkNormal = 145;
    private int heightWalkNormal = 310;
    private int widthActionHD = 210;
    private int heightActionHD = 450;
    private int widthWalkHD = 210;
    private int heightWalkHD = 450;
    private int normalTimerSize = 48;
    private int hdTimerSize = 60;
    /**
     * Fraction of screen width where a left walk stops; on an 800 px wide screen the normal value
     * gives 50 px.
     */
    private float leftedgeNormal = 0.0625f;
    private float leftedgeHD = 0.02f;

    /**
     * Target x of a thrown net: 5.5% of screen width left of the actor, e.g. 70 px on a 1280 px
     * screen.
     */
    int netX;
    /**
     * Walk speed in pixels per second; at 60 fps the normal 250 moves about 4.2 px per frame, HD
     * uses 450.
     */
    int moveFactor = 250;


    //others
    boolean isShotSound = false;
    boolean isShooting = false;
    boolean isWalking = false;
    WesternGame game;
    GameManager manager;
    Stage parentStage;
    GameScreen screen;
    Preferences prefs;
    NetActor net;


    StarExplosionActor explosion;
    PointsActor points;

    //current state & appear effect
    int state;
    ParticleEffect effect;

    //sounds
    Sound shotSound;
    Sound enemyHit;
    Sound enemyDeath;
    Sound drop;


    //left/right movement flag
    boolean isActorMoving;

    //textures
    private Texture textureTimer;
    private Texture textureHealth;
    private Texture textureAction;
    private Texture textureHit;
    private Texture textureShot;
    private Texture textureRight;
    private Texture textureLeft;
    private Texture textureDeath;
    private Texture textureMissed;


    TextureRegion[] appearFrames;     //appear or cover animation
    TextureRegion[] actionFrames;     //standard statin animation
    TextureRegion[] hitFrames;        //hited animation
    TextureRegion[] timerFrames;      //timer shot animation to players
    /**
     * Reset to 0 on every switch into the shot or hit state; drives the main animation frames and
     * the hit and missed-sign windows.
     */
    float stateTime;

    //others animations and frames
    TextureRegion[] leftFrames;
    TextureRegion[] rightFrames;
    TextureRegion[] coverFrames;
    TextureRegion[] deathFrames;
    TextureRegion[] shotFrames;

    //Hiding, moving etc. parameters
    private int currentActionWidth;
    private int currentActionHeight;
    private int currentWalkWidth;
    private int currentWalkHeight;
    private int currentTimerSize;
    private float currentLeftEdge;



    TextureRegion currentFrame;
    TextureRegion currentTimerFrame;

    Animation appearAnim;
    Animation coverAnim;
    Animation actionAnim;
    Animation hitAnim;
    Animation shotAnim;
    Animation leftAnim;
    Animation rightAnim;
    Animation deathAnim;
    Animation timerAnim;

    //controlling shooting part
    double shootPeriod;
    /**
     * Fixed-period values for MoveLoop: the first tick after startPeriod ms, then roughly every
     * movePeriod ms.
     */
    double movePeriod;
    double startPeriod;
    /**
     * Created here, scheduled once at activation and cancelled in deActivate.
     */
    Timer timer;
    Timer moveTimer;
    InputListener inputListener;

    /**
     * Expects every texture and sound it requests to be loaded in game.loader already; isMove
     * decides whether the boss ever picks a random walk.
     */
    public Boss2Actor(WesternGame game, GameManager man, Stage parent, GameScreen parentScreen
            , boolean isMove) {

        this.game = game;
        manager = man;
        parentStage = parent;
        screen = parentScreen;

        // The same preferences file receives the "2boss" flag when the boss dies.
        prefs = Gdx.app.getPreferences("Settings");
        // On LOW quality explosion stays null and the death branch skips it.
        if (manager.getQuality() != GameManager.quality.LOW) {
            explosion = new StarExplosionActor(game);
        }

        if (manager.getCurrentDifficulty() == GameManager.difficulty.HARD) {
            // HARD makes the boss five hits tougher and raises its hit chance by 4.
            health += 5;
            hitChance += 4;
        }

        state = ENEMY_ACTION_STATE;
        // The particle effect reads its images from the internal "data" directory and starts now,
        // so it plays while the actor is still transparent.
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal(game.getImagesPath() + "/particle/appearParticle"),
                Gdx.files.internal("data"));
        effect.setPosition(getX(), getY());
        effect.start();

        // With sound off these stay null, and every play call below is guarded by a null check.
        if (manager.isSound()) {
            shotSound = game.loader.get("sounds/shotgun.mp3", Sound.class);
            enemyHit = game.loader.get("sounds/enemyHit.mp3", Sound.class);
            enemyDeath = game.loader.get("sounds/enemyDeath.mp3", Sound.class);
            drop = game.loader.get("sounds/drop.mp3", Sound.class);
        }

        isActorMoving = isMove;  //Flag dedicated to move actor in LEFT and RIGHT side

        this.game = game;
        textureTimer = game.loader.get(game.getImagesPath() + "/timerAnim.png", Texture.class);
        textureTimer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        textureHealth = game.loader.get(game.getImagesPath() + "/bossHealth.png",
                Texture.class);

        textureAction = game.loader.get(game.getImagesPath() + "/Boss2/actionAnim.png",
                Texture.class);
        textureHit = game.loader.get(game.getImagesPath() + "/Boss2/hitAnim.png",
                Texture.class);
        textureShot = game.loader.get(game.getImagesPath() + "/Boss2/shotAnim.png",
                Texture.class);
        textureLeft = game.loader.get(game.getImagesPath() + "/Boss2/walkAnim.png",
                Texture.class);

        textureDeath = game.loader.get(game.getImagesPath() + "/Boss2/deathAnim.png",
                Texture.class);
        textureMissed = game.loader.get(game.getImagesPath() + "/missed.png", Texture.class);

        //prepare animation

        actionFrames = prepareAnimation(textureAction, 3, 1);
        hitFrames = prepareAnimation(textureHit, 3, 1);
        // The shot-timer sheet is a 2 by 5 grid, giving 10 frames in reading order.
        timerFrames = prepareAnimation(textureTimer, 2, 5);
        stateTime = 0f;

        // Low and normal resolutions use sheets with a different layout: walk 10 by 1, death 3 by
        // 3 and shot 11 by 1.
        if (game.getCurrentResolution() == WesternGame.res.NORMAL ||
                game.getCurrentResolution() == WesternGame.res.LOW ||
                game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL ||
                game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW) {

            setWidth(widthActionNormal);
            setHeight(heightActionNormal);

            leftFrames = prepareAnimation(textureLeft, 10, 1);
            rightFrames = prepareAnimation(textureLeft, 10, 1);
            deathFrames = prepareAnimation(textureDeath, 3, 3);
            shotFrames = prepareAnimation(textureShot, 11, 1);
            currentActionWidth = widthActionNormal;
            currentActionHeight = heightActionNormal;
            currentWalkWidth = widthWalkNormal;
            currentWalkHeight = heightWalkNormal;
            currentTimerSize = normalTimerSize;
            currentLeftEdge = leftedgeNormal;
        }

        // HD sheets are laid out as walk 4 by 2, death 9 by 1 and shot 4 by 3.
        if (game.getCurrentResolution() == WesternGame.res.HD ||
                game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {

            setWidth(widthActionHD);
            setHeight(heightActionHD);
            effectFactor = 40;
            leftFrames = prepareAnimation(textureLeft, 4, 2);
            rightFrames = prepareAnimation(textureLeft, 4, 2);
            deathFrames = prepareAnimation(textureDeath, 9, 1);
            shotFrames = prepareAnimation(textureShot, 4, 3);
            currentActionWidth = widthActionHD;
            currentActionHeight = heightActionHD;
            currentWalkWidth = widthWalkHD;
            currentWalkHeight = heightWalkHD;
            moveFactor = 450;
            currentTimerSize = hdTimerSize;
            currentLeftEdge = leftedgeHD;
        }

        setVisible(true);

        //Prepare shooting parameters - period, time etc.
        shootPeriod = timeMin + (Math.random() * (timeMax - timeMin));
        // Dividing milliseconds by 10000 gives the per-frame time of the 10-frame timer, so one
        // cycle lasts one shoot period: 3000 ms gives 0.3 s frames and a 3 s cycle.
        float shootPeriodFloat = (float) (shootPeriod / 10000);
        // Random MoveLoop period between 1000 and 4000 ms.
        movePeriod = 1000 + (Math.random() * (4000 - 1000));
        // Random delay of 500 to 2500 ms before the first MoveLoop tick.
        startPeriod = 500 + (Math.random() * (2500 - 500));
        timer = new Timer();

        //flip only rigth animation & define animation speed
        for (TextureRegion region : rightFrames) region.flip(true, false);

        // rightFrames come from their own split of the walk sheet, so the flip above mirrors only
        // the right walk and leaves leftFrames untouched; action and shot animations ping-pong
        // instead of restarting.
        actionAnim = new Animation(0.15f, actionFrames);
        actionAnim.setPlayMode(Animation.LOOP_PINGPONG);

        hitAnim = new Animation(0.1f, hitFrames);
        shotAnim = new Animation(0.04f, shotFrames);
        shotAnim.setPlayMode(Animation.LOOP_PINGPONG);
        leftAnim = new Animation(0.08f, leftFrames);
        rightAnim = new Animation(0.08f, rightFrames);
        deathAnim = new Animation(0.05f, deathFrames);
        timerAnim = new Animation(shootPeriodFloat, timerFrames);

        //*****************//
        //****TOUCH MODE***//
        //*****************//
        //Input listener part (touch catch)
        inputListener = new InputListener() {
            // Returns true in every path, which makes scene2d deliver the matching touchUp to this
            // listener.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                fingerUp = false;

                // Touches are swallowed without damage while inactive or dead, with no bullets,
                // with the weapon not ready, with the weapon named "Gatling Gun", or while the
                // screen's handle is pressed.
                if (!isActive || !isAlive || manager.getBullets() <= 0 ||
                        manager.isWeaponReady() == false ||
                        manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun") ||
                        screen.isHandlePressed()) {

                    return true;
                }

                // Health may drop to zero or below here; draw notices it on its next frame and
                // switches to the death state.
                health = health - manager.equipment.getWeapon().getDamage();

                // The hit animation is only started from idle, so it never cuts into a shot or a
                // walk; hitTime becomes 0 because stateTime was just reset.
                if (!isShooting && !isMoving) {
                    state = ENEMY_HIT_STATE;
                    stateTime = 0;
                    hitTime = stateTime;
                }

                //Prevent play hit sound more often than every 0.8 sec.

                if (health >= 1 && (lastSoundPlay + 0.8f) < stageTimer) {

                    // Plays at most once per 0.8 s of stageTimer, and only while health is still
                    // at least 1, so a killing hit leaves the sound to kill's death sound.
                    if (enemyHit != null) {
                        enemyHit.play(0.5f);
                        lastSoundPlay = stageTimer;
                    }

                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                fingerUp = true;
            }


            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
            }

        };
        addListener(inputListener);
    }

    //PREPARE ANIMATION METHOD
    private TextureRegion[] prepareAnimation(Texture tex, int frame_cols,
                                             int frame_rows) {

        // Cell size uses integer division, so leftover pixels at the right or bottom edge are
        // dropped; a 435 px wide sheet split into 3 columns gives 145 px frames.
        TextureRegion[][] tmp = TextureRegion.split(tex, tex.getWidth() / frame_cols,
                tex.getHeight() / frame_rows);
        TextureRegion[] frames = new TextureRegion[frame_cols * frame_rows];
        int index = 0;

        for (int i = 0; i < frame_rows; i++) {
            for (int j = 0; j < frame_cols; j++) {

                // Frames are flattened row by row, left to right, which is the playback order.
                frames[index++] = tmp[i][j];

            }
        }
        return frames;
    }

    //GETTERS & SETTERS
    public void setHealth(int num) {

        health = num;

    }


    //DROP METHOD
    private void dropItem() {

        // A roll of 0 to 34 drops a LegActor (35%), anything else a CigarActor.
        Random r = new Random();
        int pic = r.nextInt(100);
        Actor item;
        if (pic < 35) item = new LegActor(game, getX(), getY(), manager, true);
        else item = new CigarActor(game, getX(), getY(), manager, true);
        parentStage.addActor(item);
        // The item starts at the boss's position and bounces 15 px down over 0.7 s.
        item.addAction(Actions.parallel(Actions.moveTo(getX(), getY() - 15, 0.7f, Interpolation.bounceOut)));
        if (drop != null) drop.play(0.5f);
    }


    //KILL METHOD
    private void kill() {
        // The net is removed first so the manager's net flag is restored, and the listener is
        // removed so no later touch changes health.
        removeNet();
        removeListener(inputListener);
        deActivate();
        manager.addPoints(EnemyValues.POINTS_BOSS_ENEMY);
        manager.setGameState(GameManager.PLAYER_SCORED_STATE);
        points = new PointsActor(game, this, manager);
        parentStage.addActor(points);
        screen.killEnemy(this, ENEMY_TYPE);

        Random r = new Random();
        // Only rolls 26 to 31 drop an item, 6 chances in 100.
        int pic = r.nextInt(100);
        if (pic > 25 && pic < 32) dropItem();
        if (enemyDeath != null) enemyDeath.play(0.8f);

    }


    /**
     * Cancels the shooting timer and moveTimer.
     */
    public void deActivate() {
        // Clearing isAlive makes a Shoot run that is already sleeping skip its sound and damage.
        timer.cancel();
        if (moveTimer != null) moveTimer.cancel();
        isAlive = false;
        isActive = false;
    }


    //DRAW ACTOR METHOD
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {

        // Each frame advances the clocks, fades in, activates, runs the state switch, draws the
        // frame, particle and net, then the HUD and the death, pause and net checks.
        Color color = getColor();
        stateTime += Gdx.graphics.getDeltaTime();
        stateTimer += Gdx.graphics.getDeltaTime();
        stageTimer += Gdx.graphics.getDeltaTime();
        // The batch tint carries the fade alpha for the boss frame; the HUD helpers below replace
        // it with the plain parent alpha.
        batch.setColor(color.r, color.g, color.b, color.a * alpha);

        //Fade the actor in once the appearing particle has been running for a while

        if (stageTimer > 5.2 && alpha < 1) {

            // After 5.2 s alpha rises by 0.05 per frame, reaching full opacity in 20 frames, and
            // is clamped at 1.
            alpha = (float) (alpha + 0.05);
            System.out.println(alpha);
            if (alpha > 1) alpha = 1;
            if (effect.isComplete()) effect.dispose();
        }

        //Start Action Gameplay when game will start
        if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {

            // Runs once: isActive blocks re-entry, and clearing isMoving enables hit reactions and
            // walking.
            isActive = true;
            isMoving = false;
            Shoot fire = new Shoot();
            stateTimer = 0;
            appearTime = stageTimer;
            // shootPeriod is both the first delay and the repeat interval, so the first shot lands
            // as the first timer cycle ends.
            timer.schedule(fire, (int) shootPeriod, (int) shootPeriod);
            state = ENEMY_ACTION_STATE;
            moveTimer = new Timer();
            moveTimer.schedule(new MoveLoop(), (long) startPeriod, (long) movePeriod);

        }

        //Draw actor
        switch (state) {

            case ENEMY_COVER_STATE:
                currentFrame = coverAnim.getKeyFrame(stateTime, true);
                break;

            case ENEMY_APPEAR_STATE:
                if ((appearTime + 0.5f) > stageTimer) {
                    currentFrame = appearAnim.getKeyFrame(stateTime, true);
                } else {

                    stateTime = 0;
                    state = ENEMY_ACTION_STATE;
                }
                break;

            case ENEMY_ACTION_STATE:
                currentFrame = actionAnim.getKeyFrame(stateTime, true);

                //Prevent actor for moving right or left too often
                if (isActorMoving && (lastMove + 2 < stageTimer) && !isMoving) {
                    // A new walk may start only if walking is enabled and at least 2 s have passed
                    // since the last walk ended (lastMove).
                    moveEnemy();
                }
                break;

            case ENEMY_SHOT_STATE:
                // The shot animation runs for 0.9 s of stageTimer from shotTime, e.g. from 10.0 to
                // 10.9, then the idle size and state return.
                if ((shotTime + 0.9f) > stageTimer) {
                    isShooting = true;
                    currentFrame = shotAnim.getKeyFrame(stateTime, true);
                }
                else {
                    setSize(currentActionWidth, currentActionHeight);
                    isShooting = false;
                    state = ENEMY_ACTION_STATE;
                }

                // A shot ends any walk in progress, so a later walk can start.
                if (isMoving) isMoving = false;
                break;

            case ENEMY_DEATH_STATE:
                // The death animation is not looped, so it holds its last frame.
                currentFrame = deathAnim.getKeyFrame(stateTime, false);
                // kill clears isAlive through deActivate, so this block runs once however many
                // frames stay in the death state.
                if (isAlive) {
                    kill();
                    // With 0.05 s frames, starting at 0.09 shows the second death frame at once.
                    stateTime = 0.09f;
                    setTouchable(Touchable.disabled);
                    if (explosion != null) {

                        explosion.setPosition(getX() + (getWidth() / 2),
                                getY() + (getHeight() / 2));
                        parentStage.addActor(explosion);
                    }
                    //save flag to preference file - boss was killed
                    prefs.putBoolean("2boss", true);
                    // Persists the kill flag written just above immediately.
                    prefs.flush();
                }
                break;

            case ENEMY_MOVE_LEFT_STATE:
                // A left walk lasts at most 1 s from movingTime and ends early at the left edge;
                // both endings set lastMove for the 2 s cooldown.
                if ((movingTime + 1.0f) > stageTimer) {

                    setSize(currentWalkWidth, currentWalkHeight);
                    currentFrame = leftAnim.getKeyFrame(stateTime, true);
                    if (getX() > (Gdx.graphics.getWidth() * currentLeftEdge)) {
                        moveLeft(getX());
                    } else {
                        isMoving = false;
                        lastMove = stageTimer;
                        setSize(currentActionWidth, currentActionHeight);
                        state = ENEMY_ACTION_STATE;
                    }

                } else {

                    isMoving = false;
                    lastMove = stageTimer;
                    setSize(currentActionWidth, currentActionHeight);
                    state = ENEMY_ACTION_STATE;
                }
                break;

            case ENEMY_MOVE_RIGHT_STATE:
                if ((movingTime + 1.0f) > stageTimer) {

                    setSize(currentWalkWidth, currentWalkHeight);
                    currentFrame = rightAnim.getKeyFrame(stateTime, true);
                    // Right walks stop at 85% of screen width, although moveEnemy only starts one
                    // below 75%.
                    if (getX() < (Gdx.graphics.getWidth() * 0.85f)) {

                        moveRight(getX());
                    } else {

                        isMoving = false;
                        lastMove = stageTimer;
                        setSize(currentActionWidth, currentActionHeight);
                        state = ENEMY_ACTION_STATE;
                    }
                } else {

                    isMoving = false;
                    lastMove = stageTimer;
                    setSize(currentActionWidth, currentActionHeight);
                    state = ENEMY_ACTION_STATE;
                }
                break;

            case ENEMY_HIT_STATE:
                // hitTime is 0, so the hit frames show for the first 0.35 s after the touch, about
                // 3.5 frames at 0.1 s each.
                if ((hitTime + 0.35f) > stateTime) {
                    currentFrame = hitAnim.getKeyFrame(stateTime, true);
                } else {

                    state = ENEMY_ACTION_STATE;
                }
                break;

        }

        batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
                getScaleY(), getRotation());

        // The appear particle is drawn every frame with the frame delta as its update time.
        effect.draw(batch, Gdx.graphics.getDeltaTime());
        //Render net if enemy uses it
        if (net != null) {

            // The net is never added to the stage, so this actor runs its actions and draws it.
            netTimer = Gdx.graphics.getDeltaTime();
            net.act(netTimer);
            net.draw(batch, parentAlpha);
        }

        //Render timer and health
        if (health > 0) {
            // Health bars show only while active; the shot timer is hidden during walks and while
            // the net is out.
            if (isActive) {
                renderHealth(batch, parentAlpha);
                //Prevent render timer when the actor is moving or invoking the net
                if (state != ENEMY_MOVE_LEFT_STATE && state != ENEMY_MOVE_RIGHT_STATE &&
                        !isNet) {
                    renderTimer(batch, parentAlpha);
                }
            }
        }

        //Turn enemy die
        else {
            // The death frames begin on the next frame, when the switch sees this state.
            state = ENEMY_DEATH_STATE;
        }

        //Invoke missed sign after missed hit from enemy
        if (missed && isActive) {
            // renderMissed uses currentTimerFrame for its height, so it needs renderTimer to have
            // run at least once.
            renderMissed(batch, parentAlpha);
            // The miss sign stays for 0.7 s of stateTime after missedTime.
            if ((missedTime + 0.7f) < stateTime) {
                missed = false;
            }
        }

        //Deactivate the enemy in game states 3 and 1
        if (isActive) {

            // Pause or the killed game state stops both timers and marks the boss inactive and
            // dead.
            if (manager.getGameState() == GameManager.GAME_KILLED_STATE || manager.getGameState() ==
                    GameManager.GAME_PAUSE_STATE) {

                deActivate();
            }
        }

        //Invoke remove net action after 0.7 sec after the enemy throws it
        if (isNet && (throwNetTime + 0.7f) < stageTimer) {
            // Positions are cut to int before comparing, so the net is removed 0.7 s after the
            // throw only if its x differs from the throw target.
            if ((int) net.getX() != ((int) getX() - (int) (Gdx.graphics.getWidth() * 0.055f))) {

                removeNet();
            }
        }
    }

    //Method perform to move the enemy to the left
    private void moveLeft(float posX) {

        // Step size is frame delta times moveFactor, so speed does not depend on frame rate.
        isMoving = true;
        setX(posX - (Gdx.graphics.getDeltaTime() * moveFactor));
    }

    //Method perform to move the enemy to the right
    private void moveRight(float posX) {

        isMoving = true;
        setX(posX + (Gdx.graphics.getDeltaTime() * moveFactor));
    }

    //Render shooting timer
    private void renderTimer(SpriteBatch batch, float parentAlpha) {

        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Indexed by stateTimer, so the 10-frame cycle restarts at activation and completes
        // exactly as each shot is scheduled.
        currentTimerFrame = timerAnim.getKeyFrame(stateTimer, true);
        // Centered using the region's own width but drawn at currentTimerSize square, half a
        // region height above the actor's top.
        batch.draw(currentTimerFrame, (int) getX() + (int) (getWidth() / 2) -
                        currentTimerFrame.getRegionWidth() / 2,
                getY() + getHeight() + currentTimerFrame.getRegionHeight() / 2,
                getOriginX(), getOriginY(), currentTimerSize, currentTimerSize, getScaleX(),
                getScaleY(), getRotation());


    }

    //Render missed hit from enemy when resulting is positive
    private void renderMissed(SpriteBatch batch, float parentAlpha) {

        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Works out to the actor's top plus half the timer height plus half the sign's height,
        // centered over the boss.
        batch.draw(textureMissed, (int) getX() + (int) (getWidth() / 2) -
                textureMissed.getWidth() / 2, getY() + getHeight() +
                currentTimerFrame.getRegionHeight() / 2 - (textureMissed.getHeight() / 2)
                + textureMissed.getHeight());

    }


    //Render health boss actor
    private void renderHealth(SpriteBatch batch, float parentAlpha) {

        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // One 6 by 32 pixel piece of the health texture per point, stepping 5 px from 10 px in, so
        // strips overlap by 1 px; 3 health draws at x+10, x+15 and x+20.
        int posX = 10;
        for (int i = 0; i < health; i++) {

            batch.draw(textureHealth, posX + getX(), getY() + getHeight(), 0, 0, 6, 32);
            posX = posX + 5;

        }
    }

    //Metod perform to move enemy to the left or right side
    private void moveEnemy() {

        //Prevent enemy to move while reilizing making net action
        if (!isNet) {

            //Randomizing move action of enemy
            Random r = new Random();
            // Rolls 0 to 19 try a left walk, 20 to 39 a right walk, and 40 to 99 leave the boss
            // idle, so 60% of calls change nothing.
            int isMove = r.nextInt(100);

            if (isMove >= 0 && isMove < 20) {

                // Left walks start only beyond 12.5% of screen width; right walks only below 75%.
                if (getX() > (Gdx.graphics.getWidth() * 0.125)) {

                    state = ENEMY_MOVE_LEFT_STATE;
                    movingTime = stageTimer;
                }
            } else if (isMove >= 20 && isMove < 40) {

                if (getX() < (Gdx.graphics.getWidth() * 0.75)) {

                    state = ENEMY_MOVE_RIGHT_STATE;
                    movingTime = stageTimer;
                }
            }
        }
    }

    //Perform to reduce health when player make hit to enemy
    @Override
    public void makeDamage(int dmg) {

        // Only lowers health; death follows from draw's health check on the next frame.
        health -= dmg;

    }

    //Perform to throw the net by the enemy to prevent player making hits
    @Override
    public void throwNet(float sec) {

        //Define flag to inform you that enemy usesnet and is not ready to make next one

        isNetReady = false;
        // Spawned at the boss's position and driven only by draw, not by the stage.
        net = new NetActor(game, manager, getX(), getY());
        netTimer = 0;
        throwNetTime = stageTimer;
        netX = (int) getX() - (int) (Gdx.graphics.getWidth() * 0.055f);
        // Over 0.5 s the net scales to full size and slides to netX while fading in over 0.9 s.
        net.addAction(Actions.parallel(Actions.scaleTo(1.00f, 1.00f, 0.5f),
                Actions.fadeIn(0.9f), Actions.moveTo(netX, getY(), 0.5f)));

        //Count the time during which player can't make hits
        com.badlogic.gdx.utils.Timer.schedule(new netTimerClass(), 3);
        // The libGDX Timer task scheduled just above removes the net after 3 s if nothing else
        // has; clearing the manager's flag tells the rest of the game a net is out.
        isNet = true;
        manager.isNetReady = false;

    }

    //Set start position to effect on appear
    //with given data.
    @Override
    public void setPosition(float x, float y) {

        super.setPosition(x, y);
        // The particle is placed effectFactor px right and 20 px above the actor's position, so
        // callers must position the actor for the appear effect to line up.
        effect.setPosition(effectFactor + x, 20 + y);
    }

    //Method performing to remove net
    private void removeNet() {

        // A null net does nothing, so kill can call this when no net was ever thrown.
        if (net != null) {

            isNet = false;
            netTimer = 0;
            // The net fades for 0.3 s before it is removed from its parent.
            net.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
            isNetReady = true;
            manager.isNetReady = true;
        }
    }

    //Class Shoot
    private class Shoot extends TimerTask {

        /**
         * Runs on the java.util.Timer thread, not the render thread, so its writes to state,
         * stateTime, shotTime and missed are posted to the render thread and picked up by draw on
         * a later frame.
         */
        @Override
        public void run() {

            //Prevent make a shot when enemy uses the net
            if (!isNet && manager.getGameState() !=
                    GameManager.GAME_PAUSE_STATE && manager.getGameState()
                    != GameManager.GAME_KILLED_STATE) {

                // The hit roll, 0 to 99, is drawn before the delay, so the outcome is fixed when
                // the shot starts.
                Random r = new Random();
                int isHit = r.nextInt(100);
                Gdx.app.postRunnable(new Runnable() {
                    public void run() {
                        shotTime = stageTimer;
                        stateTime = 0;
                        state = ENEMY_SHOT_STATE;
                    }
                });
                try {
                    // The 500 ms pause lets the shot animation start before the sound and damage.
                    Thread.sleep(500);
                } catch (InterruptedException e) {

                    e.printStackTrace();
                }

                // Rechecked after the pause because the boss may have been killed or deactivated
                // meanwhile.
                if (isAlive && isActive) {

                    if (shotSound != null) shotSound.play(0.4f);
                    // With an avoid chance of 30 and hitChance 10, rolls 21 to 99 hit: 79 in 100.
                    if (isHit > (manager.getAvoidHitChance() - hitChance)) {

                        manager.makeDamageToPlayer(damage);
                    } else {

                        Gdx.app.postRunnable(new Runnable() {
                            public void run() {
                                missed = true;
                                missedTime = stateTime;
                            }
                        });
                    }
                }
                if (manager.getGameState() == GameManager.GAME_KILLED_STATE) deActivate();
            }
        }
    }

    //Periodically allow the enemy to move to the left or right side again
    private class MoveLoop extends TimerTask {

        /**
         * A tick during pause changes nothing, not even its own cancellation.
         */
        @Override
        public void run() {
            // Only while idle in the action state does this clear isMoving. It cancels its own
            // timer at game state 3.
            if (manager.getGameState() != GameManager.GAME_PAUSE_STATE) {

                if (isActive && isAlive && state == ENEMY_ACTION_STATE) {

                    isMoving = false;
                    movePeriod = 1000 + (Math.random() * (4000 - 1000));
                }
                if (manager.getGameState() == GameManager.GAME_KILLED_STATE) moveTimer.cancel();
            }
        }
    }

    //Class NetTimerClass
    class netTimerClass extends com.badlogic.gdx.utils.Timer.Task {

        @Override
        public void run() {

            // Runs three seconds after throwNet; if draw or kill already removed the net, isNet is
            // false and nothing happens.
            if (isNet) {

                removeNet();
            }
            cancel();
        }
    }

}
