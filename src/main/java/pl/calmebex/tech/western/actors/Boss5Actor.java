/*
 * Runs a boss enemy on a scene2d stage as an integer state machine that draw advances once per
 * frame. Each frame, draw accumulates its clocks, fades the boss in and arms two java.util.Timer
 * schedules the first time the game reaches the action state. It then picks an animation frame for
 * the current state and draws health, timer, missed label and net. The Shoot task fires on the
 * timer thread, switches to the shot animation through postRunnable, then damages the player or
 * flags a miss, while touches subtract weapon damage from health. Health at or below zero drives
 * the death state, where kill scores and persists unlock flags.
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

public class Boss5Actor extends Enemy {

    /**
     * Values of state; draw's switch maps each one to an animation and to the timing rule that
     * returns it to ENEMY_ACTION_STATE.
     */
    public static final int ENEMY_COVER_STATE = 0;
    public static final int ENEMY_APPEAR_STATE = 1;
    public static final int ENEMY_ACTION_STATE = 2;
    public static final int ENEMY_SHOT_STATE = 3;
    public static final int ENEMY_DEATH_STATE = 4;
    public static final int ENEMY_MOVE_LEFT_STATE = 5;
    public static final int ENEMY_MOVE_RIGHT_STATE = 6;
    public static final int ENEMY_HIT_STATE = 7;

    /**
     * Passed to screen.killEnemy when the boss dies.
     */
    public int ENEMY_TYPE = GameManager.ENEMY_TYPE_BOSS;
    boolean isAlive = true;
    boolean isActive = false;
    /**
     * Starts true and is cleared when draw activates the boss; while true, a touch will not start
     * the hit animation and the action state will not start a new walk.
     */
    boolean isMoving = true;
    boolean fingerUp = false;
    boolean isReady = false;
    boolean isNet = false;
    boolean isNetReady = true;
    /**
     * Set to the frame delta each frame and passed to net.act, so the net's actions advance only
     * while this actor draws it.
     */
    float netTimer;
    /**
     * stageTimer when the net was thrown; draw uses it to remove the net 0.7 s later if the net is
     * not at its target x.
     */
    float throwNetTime = 0;
    /**
     * Seconds since construction, accumulated in draw and never reset; the clock for the fade-in,
     * hit-sound throttle, shot, walk and net windows.
     */
    float stageTimer = 0;
    float movingTime = 0;
    float appearTime = 0;
    float shotTime = 0;
    float hitTime = 0;
    float deathTime = 0;
    /**
     * stageTimer of the last hit sound; the listener plays another only 0.8 s later.
     */
    float lastSoundPlay = 0;
    /**
     * stageTimer when the last walk ended; the action state waits 2 s past it before calling
     * moveEnemy.
     */
    float lastMove = 0;
    float lastTime;
    /**
     * Fade-in multiplier applied to the batch alpha; starts at 0, so the boss stays invisible
     * until stageTimer passes 5.2 s.
     */
    float alpha = 0;
    private Texture textureTimer;
    private Texture textureHealth;
    private Texture textureAction;
    private Texture textureHit;
    private Texture textureShot;
    private Texture textureRight;

    private Texture textureLeft;
    private Texture textureDeath;
    TextureRegion[] appearFrames;
    TextureRegion[] coverFrames;
    TextureRegion[] actionFrames;
    TextureRegion[] hitFrames;
    TextureRegion[] timerFrames;
    TextureRegion[] leftFrames;
    TextureRegion[] rightFrames;
    TextureRegion[] deathFrames;
    TextureRegion[] shotFrames;

    Animation appearAnim;
    Animation coverAnim;
    Animation actionAnim;
    Animation hitAnim;
    Animation shotAnim;
    Animation leftAnim;
    Animation rightAnim;
    Animation deathAnim;
    Animation timerAnim;

    /**
     * Pixel sizes for the normal and HD layouts; the constructor copies one set into the current*
     * fields by resolution.
     */
    private int widthActionNormal = 141;
    private int heightActionNormal = 310;
    private int widthWalkNormal = 141;
    private int heightWalkNormal = 310;

    private int widthActionHD = 205;
    private int heightActionHD = 450;
    private int widthWalkHD = 205;
    private int heightWalkHD = 450;

    private int normalTimerSize = 48;
    private int hdTimerSize = 60;

    /**
     * Fraction of screen width where a left walk stops; on an 800 px screen the normal value gives
     * 50 px.
     */
    private float leftedgeNormal = .0625f;
    private float leftedgeHD = .02f;

    private int currentActionWidth;
    private int currentActionHeight;
    private int currentWalkWidth;
    private int currentWalkHeight;
    private int currentTimerSize;
    private float currentLeftEdge;

    boolean isActorMoving;
    /**
     * Seconds into the current animation, reset on state changes and used for key frames, the hit
     * window and the missed-label window.
     */
    float stateTime;
    /**
     * Reset at activation and used only for the countdown animation, so its cycle starts together
     * with the first shot period.
     */
    float stateTimer;
    /**
     * Milliseconds between shots, drawn once per boss in [timeMin, timeMax) and used as both first
     * delay and period.
     */
    double shootPeriod;
    /**
     * Milliseconds: movePeriod is drawn in [1000, 4000) and startPeriod in [500, 2500), the
     * MoveLoop period and first delay.
     */
    double movePeriod;
    double startPeriod;
    /**
     * Created in the constructor, scheduled with Shoot at activation and cancelled by deActivate;
     * moveTimer is only created at activation, hence its null check there.
     */
    Timer timer;
    Timer moveTimer;
    TextureRegion currentFrame;
    InputListener inputListener;
    PointsActor points;
    NetActor net;
    /**
     * Target x of a thrown net: the boss x minus 5.5 % of screen width, 44 px to the left on an
     * 800 px screen.
     */
    int netX;
    StarExplosionActor explosion;
    /**
     * Can go below zero from touches or makeDamage; draw turns any value at or below zero into the
     * death state.
     */
    int health = EnemyValues.BOSS5_ENEMY_HEALTH;
    int damage = EnemyValues.BOSS5_ENEMY_DAMAGE;
    int timeMin = EnemyValues.BOSS5_ENEMY_SHOT_TIME_MIN;
    int timeMax = EnemyValues.BOSS5_ENEMY_SHOT_TIME_MAX;
    /**
     * Subtracted from the player's avoid chance in Shoot, so a higher value makes hits on the
     * player more likely.
     */
    double hitChance = EnemyValues.BOSS5_ENEMY_HIT_CHANCE;
    boolean missed = false;
    float missedTime;

    TextureRegion currentTimerFrame;

    /**
     * X offset of the particle effect from the actor, applied in setPosition; 20 for normal
     * layouts and 40 for HD.
     */
    int effectFactor = 20;

    GameManager manager;
    WesternGame game;
    GameScreen screen;
    Stage parentStage;
    Preferences prefs;

    int state;

    ParticleEffect effect;
    Sound shotSound;
    Sound enemyHit;
    Sound enemyDeath;
    Sound drop;

    /**
     * Walk speed in pixels per second; at a 0.016 s frame, 300 moves 4.8 px and the HD value 500
     * moves 8 px.
     */
    int moveFactor = 300;
    boolean isShotSound = false;
    boolean isShooting = false;
    boolean isWalking = false;

    /**
     * Loads already-queued assets from game.loader, sizes the actor and slices sheets by
     * resolution, builds the animations and attaches the touch listener; isMove decides whether
     * the action state may start walks.
     */
    public Boss5Actor(final WesternGame game, GameManager man, final Stage parentStage, final GameScreen parentScreen, boolean isMove) {
        this.game = game;
        this.manager = man;
        this.parentStage = parentStage;
        this.screen = parentScreen;
        prefs = Gdx.app.getPreferences("Settings");

        // No explosion on LOW quality; the death step checks it for null before adding it.
        if(manager.getQuality()!= GameManager.quality.LOW) explosion = new StarExplosionActor(game);

        // Hard difficulty adds 10 health points and raises hitChance by 2, which widens the hit
        // range in Shoot by two values.
        if(manager.getCurrentDifficulty()== GameManager.difficulty.HARD){
            health+=10;
            hitChance+=2;
        }

        state = ENEMY_ACTION_STATE;

        // The appear effect starts at once; setPosition keeps it offset from the actor, and draw
        // disposes of it once it completes after the fade-in begins.
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal(game.getImagesPath() + "/particle/appearParticle"), Gdx.files.internal("data"));
        effect.setPosition(getX(), getY());
        effect.start();

        // Sounds are fetched only with sound enabled, so every play call below checks for null
        // first.
        if(manager.isSound()) {
            shotSound = game.loader.get("sounds/shotgun_shot.mp3", Sound.class);
            enemyHit = game.loader.get("sounds/enemyHit.mp3", Sound.class);
            enemyDeath = game.loader.get("sounds/enemyDeath.mp3", Sound.class);
            drop = game.loader.get("sounds/drop.mp3", Sound.class);
        }
        isActorMoving = isMove;

        this.game = game;

        textureTimer = game.loader.get(game.getImagesPath() + "/timerAnim.png", Texture.class);
        textureTimer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textureHealth = game.loader.get(game.getImagesPath() + "/bossHealth.png", Texture.class);
        textureAction = game.loader.get(game.getImagesPath() + "/Boss5/actionAnim.png", Texture.class);
        textureHit = game.loader.get(game.getImagesPath() + "/Boss5/hitAnim.png", Texture.class);
        textureShot = game.loader.get(game.getImagesPath() + "/Boss5/shotAnim.png", Texture.class);
        textureLeft = game.loader.get(game.getImagesPath() + "/Boss5/walkAnim.png", Texture.class);
        textureDeath = game.loader.get(game.getImagesPath() + "/Boss5/deathAnim.png", Texture.class);
        textureMissed = game.loader.get(game.getImagesPath() + "/missed.png", Texture.class);


        // Action and hit sheets hold 3 × 1 frames; the timer sheet holds 2 × 5, ten countdown
        // frames.
        actionFrames = prepareAnimation(textureAction, 3, 1);
        hitFrames = prepareAnimation(textureHit, 3, 1);
        timerFrames = prepareAnimation(textureTimer, 2, 5);

        stateTime = 0;

        // Normal and low layouts use 3 × 3 walk and death sheets and a 7 × 1 shot sheet, while HD
        // sheets are 4 × 2, eight frames each.
        if (game.getCurrentResolution()== WesternGame.res.NORMAL || game.getCurrentResolution()== WesternGame.res.LOW  || game.getCurrentResolution()== WesternGame.res.UNKNOWN_NORMAL|| game.getCurrentResolution()== WesternGame.res.UNKNOWN_LOW) {

            setWidth(widthActionNormal);
            setHeight(heightActionNormal);

            leftFrames = prepareAnimation(textureLeft, 3, 3);
            // Split again from the same walk sheet so the flip below applies to a separate set of
            // regions and leaves leftFrames unflipped.
            rightFrames = prepareAnimation(textureLeft, 3, 3);
            deathFrames = prepareAnimation(textureDeath, 3, 3);
            shotFrames = prepareAnimation(textureShot, 7, 1);

            currentActionWidth = widthActionNormal;
            currentActionHeight = heightActionNormal;
            currentWalkWidth = widthWalkNormal;
            currentWalkHeight = heightWalkNormal;
            currentTimerSize = normalTimerSize;
            currentLeftEdge = leftedgeNormal;
        }

        if (game.getCurrentResolution()== WesternGame.res.HD || game.getCurrentResolution()== WesternGame.res.UNKNOW_HD) {
            setWidth(widthActionHD);
            setHeight(heightActionHD);

            effectFactor=40;

            leftFrames = prepareAnimation(textureLeft, 4, 2);
            rightFrames = prepareAnimation(textureLeft, 4, 2);
            deathFrames = prepareAnimation(textureDeath, 4, 2);
            shotFrames = prepareAnimation(textureShot, 4, 2);

            currentActionWidth = widthActionHD;
            currentActionHeight = heightActionHD;
            currentWalkWidth = widthWalkHD;
            currentWalkHeight = heightWalkHD;

            moveFactor = 500;

            currentTimerSize = hdTimerSize;
            currentLeftEdge = leftedgeHD;
        }

        setVisible(true);

        // Example: with bounds 2000 and 4000 and a random of 0.5, shootPeriod is 3000 ms.
        shootPeriod = timeMin + (Math.random() * (timeMax - timeMin));
        // Used as the timer animation's frame duration: ten frames of shootPeriod/10000 s last
        // shootPeriod/1000 s, so 3000 ms gives 0.3 s frames and one 3 s cycle per shot.
        float shootPeriodFloat = (float)(shootPeriod / 10000);

        movePeriod = 1000 + (Math.random() * (3000));
        startPeriod = 500 + (Math.random() * (2000));

        timer = new Timer();

        // Mirrors the walk frames horizontally so rightAnim faces the other way.
        for(TextureRegion frame : rightFrames){
            frame.flip(true, false);
        }

        // Action and shot loops ping-pong; hit, walk and death use the default mode, and death is
        // read without looping.
        actionAnim = new Animation(0.15f, actionFrames);
        actionAnim.setPlayMode(Animation.LOOP_PINGPONG);
        hitAnim = new Animation(0.1f, hitFrames);
        shotAnim = new Animation(0.055f, shotFrames);
        shotAnim.setPlayMode(Animation.LOOP_PINGPONG);
        leftAnim = new Animation(0.08f, leftFrames);
        rightAnim = new Animation(0.08f, rightFrames);
        deathAnim = new Animation(0.045f, deathFrames);
        timerAnim = new Animation(shootPeriodFloat, timerFrames);

        // Damage applies only while active and alive, with bullets, a ready weapon not named
        // "Gatling Gun" (any case) and the screen handle released; returning true makes scene2d
        // send touchUp here.
        inputListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                fingerUp = false;

                if (isActive && isAlive && manager.getBullets()>0 && manager.isWeaponReady()&& !manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun") && !screen.isHandlePressed()) {
                    health -= manager.equipment.getWeapon().getDamage();
                    // A hit during a shot or a walk still costs health but keeps the current
                    // animation.
                    if (!isShooting && !isMoving) {
                        state = ENEMY_HIT_STATE;

                        stateTime = 0;
                        // Both are 0 here, so the hit state lasts until stateTime passes 0.35 s.
                        hitTime = stateTime;
                    }
                    // Only a surviving boss plays the hit sound; the death sound comes from kill.
                    if (health >= 1) {

                        if (lastSoundPlay + 0.8f < stageTimer && enemyHit != null) {
                            enemyHit.play(0.5f);
                            lastSoundPlay = stageTimer;
                        }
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
        this.addListener(inputListener);
    }


    /**
     * Cuts the sheet into equal cells by integer division and flattens them row by row; a 423 px
     * wide sheet with 3 columns gives 141 px cells, and any leftover pixels are dropped.
     */
    private TextureRegion[] prepareAnimation(Texture sheet, int frame_cols, int frame_rows) {
        TextureRegion[][] tmp = TextureRegion.split(sheet,
                sheet.getWidth() / frame_cols,
                sheet.getHeight() / frame_rows);

        TextureRegion[] frames = new TextureRegion[frame_cols * frame_rows];
        int index = 0;
        for (int i = 0; i < frame_rows; i++) {
            for (int j = 0; j < frame_cols; j++) {
                frames[index++] = tmp[i][j];
            }
        }
        return frames;
    }

    public void setHealth(int num) {
        this.health = num;
    }

    /**
     * Spawns a leg item on rolls 0–34 (35 %) or a cigar otherwise at the boss position, then
     * bounces it 15 px down over 0.7 s.
     */
    private void dropItem() {
        Actor item;

        Random r = new Random();
        int res = r.nextInt(100);
        if (res < 35) {
            item = new LegActor(game, getX(), getY(), manager, true);
        } else {
            item = new CigarActor(game, getX(), getY(), manager, true);
        }
        parentStage.addActor(item);
        item.addAction(Actions.parallel(Actions.moveTo(getX(), getY() - 15, 0.7f, Interpolation.bounceOut)));
        if (drop != null) {
            drop.play(0.5f);
        }
    }


    /**
     * The touch listener is removed before scoring, so no further hits register. deActivate stops
     * the shoot and move timers.
     */
    private void kill() {
        removeNet();
        this.removeListener(inputListener);
        deActivate();
        manager.addPoints(EnemyValues.POINTS_BOSS_ENEMY);
        manager.setGameState(GameManager.PLAYER_SCORED_STATE);
        points = new PointsActor(game, this, manager);
        parentStage.addActor(points);
        screen.killEnemy(this,ENEMY_TYPE);

        // Only rolls 26 to 31 drop an item, six of the hundred values, so 6 %.
        Random r = new Random();
        int res = r.nextInt(100);
        if (res > 25 && res < 32) {
            dropItem();
        }
        if (enemyDeath != null) {
            enemyDeath.play(0.8f);
        }
    }

    /**
     * Clearing isAlive and isActive stops touch damage, Shoot's damage and the health and timer
     * overlays; the timers cannot fire again after cancel.
     */
    public void deActivate() {
        timer.cancel();
        if (moveTimer != null) moveTimer.cancel();
        isAlive = false;
        isActive = false;
    }

    float delta;
    private Texture textureMissed;

    /**
     * All per-frame logic lives here, using Gdx's frame delta rather than an act delta, so the
     * boss advances only while it is drawn.
     */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = this.getColor();
        delta = Gdx.graphics.getDeltaTime();

        stateTime += delta;
        stateTimer += delta;
        stageTimer += delta;

        batch.setColor(color.r, color.g, color.b, color.a * alpha);

        // After 5.2 s alpha rises 0.05 per frame, reaching 1 after about twenty frames, then is
        // clamped.
        if (stageTimer > 5.2 && alpha < 1) {
            alpha += .05;
            System.out.println(alpha);
            if (alpha > 1) {
                alpha = 1;
            }
            if (effect.isComplete()) {
                effect.dispose();
            }
        }
        // Runs once per activation when the game enters the action state: Shoot fires every
        // shootPeriod ms after an equal delay, and MoveLoop starts after startPeriod.
        if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {
            isActive = true;
            isMoving = false;
            Shoot fire = new Shoot();
            stateTimer = 0;
            appearTime = stageTimer;
            timer.schedule(fire, (int) shootPeriod, (int) shootPeriod);
            state = ENEMY_ACTION_STATE;
            moveTimer = new Timer();

            moveTimer.schedule(new MoveLoop(), ((long) startPeriod), ((long) movePeriod));
        }

        switch (state) {
            case ENEMY_COVER_STATE:
                currentFrame = coverAnim.getKeyFrame(stateTime, true);
                break;
            case ENEMY_APPEAR_STATE:
                if (appearTime + 0.5f > stageTimer) {
                    currentFrame = appearAnim.getKeyFrame(stateTime, true);
                } else {
                    stateTime = 0;
                    state = ENEMY_ACTION_STATE;
                }
                break;
            case ENEMY_ACTION_STATE:
                currentFrame = actionAnim.getKeyFrame(stateTime, true);

                // Walks start only for a moving boss, 2 s after the last walk ended and while not
                // already walking.
                if(isActorMoving&& lastMove + 2f < stageTimer&&!isMoving) {
                    moveEnemy();
                }
                break;
            case ENEMY_DEATH_STATE:

                // Read without looping, so the death animation holds its last frame.
                currentFrame = deathAnim.getKeyFrame(stateTime, false);

                // isAlive is cleared by kill through deActivate, so this block runs once;
                // stateTime 0.09 skips two 0.045 s frames.
                if (isAlive) {
                    kill();
                    stateTime = 0.09f;
                    setTouchable(Touchable.disabled);
                    if (explosion != null) {
                        explosion.setPosition(getX() + getWidth() / 2, getY() + getHeight() / 2);
                        parentStage.addActor(explosion);
                    }



                    // Persists three unlock flags in the "Settings" preferences and flushes them
                    // before showing the two toasts.
                    prefs.putBoolean("5boss", true);
                    prefs.putBoolean("nativeHat", true);
                    prefs.putBoolean("hard", true);
                    prefs.flush();
                    game.showToast("You won native hat!", 1);
                    game.showToast("You have unlocked hard difficulty level", 1);
                }
                break;
            case ENEMY_SHOT_STATE:
                // The shot animation lasts 0.8 s from the shotTime that Shoot sets, then the
                // action size and state return.
                if (shotTime + 0.8f > stageTimer) {
                    isShooting = true;
                    currentFrame = shotAnim.getKeyFrame(stateTime, true);
                } else {
                    this.setSize(currentActionWidth, currentActionHeight);

                    isShooting = false;

                    state = ENEMY_ACTION_STATE;
                }
                if (isMoving) {
                    isMoving = false;
                }
                break;
            case ENEMY_MOVE_LEFT_STATE:
                // A left walk lasts at most 1 s, up to 300 px at the normal speed, and ends early
                // at the left edge, recording lastMove and restoring the action size.
                if (movingTime + 1 > stageTimer) {

                    this.setSize(currentWalkWidth, currentWalkHeight);

                    currentFrame = leftAnim.getKeyFrame(stateTime, true);
                    if (getX() > Gdx.graphics.getWidth() * currentLeftEdge) {
                        moveLeft(getX());
                    } else {
                        isMoving = false;
                        lastMove = stageTimer;

                        this.setSize(currentActionWidth, currentActionHeight);
                        state = ENEMY_ACTION_STATE;
                    }
                } else {
                    isMoving = false;
                    lastMove = stageTimer;

                    this.setSize(currentActionWidth, currentActionHeight);
                    state = ENEMY_ACTION_STATE;
                }
                break;
            case ENEMY_MOVE_RIGHT_STATE:
                if (movingTime + 1 > stageTimer) {

                    this.setSize(currentWalkWidth, currentWalkHeight);

                    currentFrame = rightAnim.getKeyFrame(stateTime, true);
                    // The right walk stops at 85 % of screen width or after 1 s, with the same
                    // ending steps as the left walk.
                    if (getX() < Gdx.graphics.getWidth() * .85f) {
                        moveRight(getX());
                    } else {
                        isMoving = false;
                        lastMove = stageTimer;
                        this.setSize(currentActionWidth, currentActionHeight);
                        state = ENEMY_ACTION_STATE;
                    }
                } else {
                    isMoving = false;
                    lastMove = stageTimer;
                    this.setSize(currentActionWidth, currentActionHeight);
                    state = ENEMY_ACTION_STATE;
                }
                break;
            case ENEMY_HIT_STATE:
                // Compares against stateTime, which entered this state at 0, so the hit frames
                // show for 0.35 s.
                if (hitTime + .35f > stateTime) {
                    currentFrame = hitAnim.getKeyFrame(stateTime, true);
                } else {
                    state = ENEMY_ACTION_STATE;
                }
                break;
            default:
                break;
        }
        // The frame is stretched to the actor's current size, which walks and shots switch between
        // the walk and action dimensions.
        batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        effect.draw(batch, delta);
        // The net is acted and drawn by this actor, inside its batch and after the boss.
        if(net!=null) {
            netTimer = Gdx.graphics.getDeltaTime();
            net.act(netTimer);
            net.draw(batch,parentAlpha);
        }
        // Overlays show only while active; the countdown is hidden during walks and while a net
        // holds the boss, and zero health switches to death on the next frame.
        if (health > 0) {
            if(isActive) {
                renderHealth(batch, parentAlpha);
                if((state!=ENEMY_MOVE_LEFT_STATE&&state!=ENEMY_MOVE_RIGHT_STATE)&&!isNet) {
                    renderTimer(batch, parentAlpha);
                }
            }
        } else {
            state = ENEMY_DEATH_STATE;
        }
        // The missed label stays 0.7 s, measured against stateTime from when Shoot flagged the
        // miss.
        if (missed && isActive) {
            renderMissed(batch, parentAlpha);
            if (missedTime + 0.7f < stateTime) {
                missed = false;
            }
        }
        if (isActive && (manager.getGameState() == GameManager.GAME_KILLED_STATE || manager.getGameState() == GameManager.GAME_PAUSE_STATE)) {
            deActivate();
        }
        // 0.7 s after a throw the net is removed if its integer x differs from the recomputed
        // target x.
        if(isNet &&throwNetTime + 0.7f<(stageTimer)&&((int)net.getX()!=(int)this.getX()-(int)(Gdx.graphics.getWidth()*0.055f))) {
            removeNet();
        }
    }

    /**
     * Moves by frame delta × moveFactor and marks the boss as walking.
     */
    private void moveLeft(float posX) {
        isMoving = true;
        setX(posX - Gdx.graphics.getDeltaTime() * moveFactor);
    }

    private void moveRight(float posX) {
        isMoving = true;
        setX((Gdx.graphics.getDeltaTime() * moveFactor) + posX);
    }

    /**
     * Centres the countdown frame above the actor's head and reads it from stateTimer so its cycle
     * lines up with the shot period.
     */
    private void renderTimer(SpriteBatch batch, float parentAlpha) {
        Color color = this.getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        currentTimerFrame = timerAnim.getKeyFrame(stateTimer, true);
        float x = (int) getX() + ((int) (getWidth() / 2)) - (currentTimerFrame.getRegionWidth() / 2);
        float y = getY() + getHeight();
        batch.draw(currentTimerFrame, x, y + (currentTimerFrame.getRegionHeight() / 2), getOriginX(), getOriginY(), currentTimerSize, currentTimerSize, getScaleX(), getScaleY(), getRotation());
    }

    /**
     * Placed from currentTimerFrame's height, which renderTimer assigns, and centred above the
     * actor.
     */
    private void renderMissed(SpriteBatch batch, float parentAlpha) {
        Color color = this.getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float x = (int) getX() + ((int) (getWidth() / 2)) - (textureMissed.getWidth() / 2);
        float y = getY() + getHeight() + (currentTimerFrame.getRegionHeight() / 2) - (textureMissed.getHeight() / 2);
        batch.draw(textureMissed, x, y + textureMissed.getHeight());
    }

    /**
     * Draws one 6 × 32 slice per health point, 5 px apart from 10 px right of the actor's x along
     * its top; 30 health ends at x + 155.
     */
    private void renderHealth(SpriteBatch batch, float parentAlpha) {
        Color color = this.getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        int posX = 10;
        for (int j = 0; j < health; j++) {
            batch.draw(textureHealth, posX + getX(), getHeight() + getY(), 0, 0, 6, 32);

            posX += 5;
        }
    }

    /**
     * Starts a left walk on rolls 0–19 if x is past 12.5 % of the width, or a right walk on 20–39
     * if x is below 75 %; otherwise nothing changes and lastMove stays, so the action state rolls
     * again next frame.
     */
    private void moveEnemy() {
        if(!isNet) {
            Random r = new Random();
            int res = r.nextInt(100);
            if (res < 20 && getX() > Gdx.graphics.getWidth() * 0.125) {
                state = ENEMY_MOVE_LEFT_STATE;
                movingTime = stageTimer;
            } else if (res >= 20 && res < 40 && getX() < Gdx.graphics.getWidth() * 0.75) {
                state = ENEMY_MOVE_RIGHT_STATE;
                movingTime = stageTimer;
            }
        }
    }

    /**
     * Health lost here is turned into the death state by draw like touch damage.
     */
    @Override
    public void makeDamage(int dmg) {
        health -= dmg;
    }

    /**
     * Creates a net at the boss, scales, fades and slides it to netX over 0.5 s, and schedules its
     * removal after 3 s; isNet blocks walks, shots and the countdown meanwhile.
     */
    @Override
    public void throwNet(float sec) {
        isNetReady=false;
        net = new NetActor(game, manager,  getX(), getY());
        netTimer =0;
        throwNetTime=stageTimer;
        netX=((int)this.getX()-(int)(Gdx.graphics.getWidth()*0.055f));
        net.addAction(Actions.parallel(Actions.scaleTo(1f,1f,0.5f),Actions.fadeIn(0.9f),Actions.moveTo(netX,this.getY(),0.5f)));
        com.badlogic.gdx.utils.Timer.schedule(new netTimerClass(), 3);
        isNet=true;
        manager.isNetReady = false;
    }

    /**
     * Keeps the particle effect at its offset whenever the actor is placed.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);

        effect.setPosition(effectFactor + x, 20 +y);
    }

    /**
     * Removes the net when the 3 s delay passes if it is still out, then cancels itself.
     */
    class netTimerClass extends com.badlogic.gdx.utils.Timer.Task{
        @Override
        public void run() {
            if(isNet){
                removeNet();
            }
            cancel();
        }
    }

    /**
     * Fades the net over 0.3 s before removing it and marks the net ready again here and on the
     * manager; the reference stays set, so draw keeps drawing it during the fade.
     */
    private void removeNet() {
        if(net!=null) {
            isNet=false;
            netTimer=0;
            net.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
            isNetReady=true;
            manager.isNetReady=true;
        }
    }


    /**
     * Runs on the moveTimer thread and only resets isMoving and redraws movePeriod; walks
     * themselves start from draw.
     */
    private class MoveLoop extends TimerTask {

        @Override
        public void run() {
            // Game state 1 skips the loop, and game state 3 stops it.
            if (manager.getGameState() != GameManager.GAME_PAUSE_STATE) {
                if (isActive && isAlive&&state==ENEMY_ACTION_STATE) {
                    isMoving=false;
                    movePeriod = 1000 + (Math.random() * (3000));
                }
                if (manager.getGameState() == GameManager.GAME_KILLED_STATE) {
                    moveTimer.cancel();
                }
            }
        }
    }

    /**
     * Runs on the timer thread: the state change is posted to the render thread, and the 500 ms
     * sleep puts the sound and damage midway through the 0.8 s shot animation.
     */
    private class Shoot extends TimerTask {

        @Override
        public void run() {
        // No shot is taken while a net holds the boss.
        if(!isNet) {
            if (manager.getGameState() != GameManager.GAME_PAUSE_STATE && manager.getGameState() != GameManager.GAME_KILLED_STATE) {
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
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (isAlive && isActive) {
                    if (shotSound != null) {
                        shotSound.play(0.4f);
                    }

                    // A roll of 0–99 hits when above the avoid chance minus hitChance; with 70 and
                    // 10, rolls 61–99 hit, 39 %.
                    if(isHit > manager.getAvoidHitChance() - hitChance) {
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
                // A game killed during the sleep deactivates the boss and stops both timers.
                if(manager.getGameState()== GameManager.GAME_KILLED_STATE){
                    deActivate();
                }
            }
        }
        }
    }
}
