/*
 * Runs one tougher enemy on a scene2d stage: it fades in, idles in an action loop, walks left or
 * right at random, shoots the player on a random period, flinches when tapped, and dies with
 * points and a possible item drop. What is visible is decided in draw(), which advances three
 * clocks each frame and then switches on the state field; the shot and move tasks only change
 * flags and state from outside that loop. Activation happens inside draw() once the manager
 * reports the action game state, so nothing shoots or walks before that. Health reaching zero in
 * draw() leads to kill(), which cancels the timers through deActivate() and hands the enemy to the
 * screen.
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
import java.util.Timer;
import java.util.TimerTask;

import pl.calmebex.tech.western.data.EnemyValues;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.screens.GameScreen;

/**
 * Hard enemy driven by an int state machine advanced in draw(). Shooting and move timing come from
 * java.util.Timer tasks, which run on their own threads; the shot task posts its state, stateTime
 * and shotTime writes to the render thread.
 */
public class HardEnemyActor extends Enemy{

    WesternGame game;
    GameManager manager;
    Stage parentStage;
    GameScreen screen;

    StarExplosionActor explosion;
    NetActor net;
    netTimerClass netTask;

    /**
     * Holds one of the ENEMY_*_STATE constants below; draw() switches on it, and the touch
     * listener, moveEnemy() and the Shoot task overwrite it.
     */
    int state; // State machine

    public static final int ENEMY_COVER_STATE = 0;
    public static final int ENEMY_APPEAR_STATE = 1;
    public static final int ENEMY_ACTION_STATE = 2;
    public static final int ENEMY_SHOT_STATE = 3;
    public static final int ENEMY_DEATH_STATE = 4;
    public static final int ENEMY_MOVE_LEFT_STATE = 5;
    public static final int ENEMY_MOVE_RIGHT_STATE = 6;
    public static final int ENEMY_HIT_STATE = 7;

    boolean isAlive = true;
    boolean isActive = false;
    /**
     * Starts true, so draw() picks no walk until MoveLoop first clears it while the enemy is in
     * the action state.
     */
    boolean isMoving = true;
    boolean isShooting = false;
    boolean fingerUp = false;
    boolean isReady = false;
    boolean isNet = false;
    /**
     * isNet is true while a thrown net is out; it blocks shots, new walks and the countdown icon.
     */
    boolean isNetReady = true;

    /**
     * netTimer carries this frame's delta into net.act(); throwNetTime is the stageTimer value at
     * the throw.
     */
    float netTimer, throwNetTime;
    /**
     * Horizontal offset of the particle effect from the actor's x, raised to 40 for HD.
     */
    int effectFactor = 20;

    /**
     * Seconds since the first draw and never reset; durations are measured by comparing it with
     * stored start times such as appearTime, shotTime, movingTime, lastMove, throwNetTime and
     * lastSoundPlay.
     */
    float stageTimer = 0;
    float movingTime = 0;
    float appearTime = 0;
    float shotTime = 0;
    float hitTime = 0;
    float deathTime = 0;
    float lastSoundPlay = 0;
    float lastMove = 0;
    /**
     * Fade multiplier applied to the batch colour; starting at 0 keeps the enemy invisible until
     * the fade-in in draw().
     */
    float alpha = 0;

    /**
     * Base values come from EnemyValues; the constructor raises health, hitChance and damage on
     * HARD difficulty.
     */
    int health = EnemyValues.HARD_ENEMY_HEALTH;
    int damage = EnemyValues.HARD_ENEMY_DAMAGE;
    int timeMin = EnemyValues.HARD_ENEMY_SHOT_TIME_MIN;
    int timeMax = EnemyValues.HARD_ENEMY_SHOT_TIME_MAX;
    double hitChance = EnemyValues.HARD_ENEMY_HIT_CHANCE;
    boolean missed = false;

    /**
     * Passed to screen.killEnemy() when this enemy dies.
     */
    public int ENEMY_TYPE = GameManager.ENEMY_TYPE_HARD;

    private Texture textureTimer, textureHealth, textureAction, textureHit, textureShot, textureLeft, textureDeath,textureMissed;
    TextureRegion[] actionFrames, hitFrames, timerFrames, leftFrames, rightFrames, deathFrames, shotFrames;
    TextureRegion currentFrame, currentTimerFrame;

    private int widthActionNormal, heightActionNormal, widthActionHD, heightActionHD, normalTimerSize, hdTimerSize;
    private int widthWalkNormal, heightWalkNormal, widthWalkHD, heightWalkHD, currentActionWidth, currentActionHeight, currentWalkWidth, currentWalkHeight,currentTimerSize;
    private float leftedgeNormal, leftedgeHD, currentLeftEdge;

    /**
     * All three are milliseconds, because they are handed to java.util.Timer.schedule().
     */
    double shootPeriod, movePeriod, startPeriod;
    Timer timer, moveTimer;

    /**
     * stateTime counts seconds within the current animation and is reset when a shot or hit
     * starts; stateTimer counts from activation and drives the countdown animation.
     */
    float stateTime, stateTimer, lastTime, missedTime;
    /**
     * Walking speed in pixels per second, doubled to 400 in HD.
     */
    int moveFactor = 200;
    boolean isShotSound = false;
    Animation appearAnim, coverAnim, actionAnim, hitAnim, shotAnim, leftAnim, rightAnim, deathAnim, timerAnim;
    Sound shotSound, enemyHit, enemyDeath,drop;

    PointsActor points;
    ParticleEffect effect;

    public HardEnemyActor(WesternGame game, GameManager man, Stage parentStage, GameScreen parentScreen, boolean isMoving) {
        this.widthActionNormal = 138;
        this.heightActionNormal = 310;
        this.widthWalkNormal = 138;
        this.heightWalkNormal = 310;
        this.normalTimerSize = 48;

        this.widthActionHD = 201;
        this.heightActionHD = 450;
        this.widthWalkHD = 201;
        this.heightWalkHD = 450;
        this.hdTimerSize = 60;

        this.leftedgeNormal = 0.0625f;
        this.leftedgeHD = 0.02f;

        this.game = game;
        this.manager = man;
        this.parentStage = parentStage;
        this.screen = parentScreen;
        // The explosion is only built above LOW quality; the death branch in draw() checks it for
        // null.
        if (manager.getQuality() != GameManager.quality.LOW) {
            explosion = new StarExplosionActor(game);
        }
        // On HARD each tap needs more damage, and the shot hit threshold drops by 2, so one more
        // of the 100 rolls hurts the player.
        if(manager.getCurrentDifficulty() == GameManager.difficulty.HARD){
            this.health += 2;
            this.hitChance += 2;
            this.damage += 5;
        }

        this.state = ENEMY_ACTION_STATE;

//      Particles
        effect = new ParticleEffect();
        // getX() and getY() are still 0 here; setPosition() moves the effect to the real spot
        // later.
        effect.load(Gdx.files.internal(game.getImagesPath() + "/particle/appearParticle"), Gdx.files.internal("data"));
        effect.setPosition(this.getX(), this.getY());
        effect.start();

        // With sound off these stay null, and every play site checks for null before playing.
        if (manager.isSound()) {
            shotSound = game.loader.get("sounds/enemyGun.mp3", Sound.class);
            enemyHit = game.loader.get("sounds/enemyHit.mp3", Sound.class);
            enemyDeath = game.loader.get("sounds/enemyDeath.mp3", Sound.class);
            drop = game.loader.get("sounds/drop.mp3", Sound.class);
        }

        this.isActorMoving = isMoving;

        this.game = game;
        textureTimer = game.loader.get((game.getImagesPath() + "/timerAnim.png"), Texture.class);
        textureTimer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textureHealth = game.loader.get((game.getImagesPath() + "/health.png"), Texture.class);
        textureAction = game.loader.get((game.getImagesPath() + "/HardEnemy" + "/actionAnim.png"), Texture.class);
        textureHit = game.loader.get((game.getImagesPath() + "/HardEnemy" + "/hitAnim.png"), Texture.class);
        textureShot = game.loader.get((game.getImagesPath() + "/HardEnemy" + "/shotAnim.png"), Texture.class);
        textureLeft = game.loader.get((game.getImagesPath() + "/HardEnemy" + "/walkAnim.png"), Texture.class);
        textureDeath = game.loader.get((game.getImagesPath() + "/HardEnemy" + "/deathAnim.png"), Texture.class);
        this.textureMissed = game.loader.get((game.getImagesPath() + "/missed.png"), Texture.class);

        // 3 columns by 1 row gives 3 frames for the idle loop and 3 for the hit flinch.
        actionFrames = prepareAnimation(textureAction, 3, 1); //frames
        hitFrames = prepareAnimation(textureHit, 3, 1); //frames
        // 2 columns by 5 rows gives the 10 frames of the shot countdown icon.
        timerFrames = prepareAnimation(textureTimer, 2, 5);

        stateTime = 0;
        // All normal and low resolutions share the smaller frame sizes and sheet layouts; the HD
        // branch below uses other grid shapes for the same sheets.
        if (game.getCurrentResolution() == WesternGame.res.NORMAL || game.getCurrentResolution() == WesternGame.res.LOW || game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL || game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW) {
            this.setWidth(widthActionNormal);
            this.setHeight(heightActionNormal);
            leftFrames = prepareAnimation(textureLeft, 7, 3); //lefts
            rightFrames = prepareAnimation(textureLeft, 7, 3); //right
            deathFrames = prepareAnimation(textureDeath, 7, 2); //death
            shotFrames = prepareAnimation(textureShot, 7, 1);

            currentActionWidth = widthActionNormal;
            currentActionHeight = heightActionNormal;
            currentWalkWidth = widthWalkNormal;
            currentWalkHeight = heightWalkNormal;
            currentTimerSize = normalTimerSize;
            currentLeftEdge = leftedgeNormal;
        }
        if (game.getCurrentResolution() == WesternGame.res.HD || game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
            this.setWidth(widthActionHD);
            this.setHeight(heightActionHD);
            this.effectFactor = 40;
            leftFrames = prepareAnimation(textureLeft, 5, 4); //lefts
            rightFrames = prepareAnimation(textureLeft, 5, 4); //right
            deathFrames = prepareAnimation(textureDeath, 5, 3); //death

            shotFrames = prepareAnimation(textureShot, 7, 1);

            currentActionWidth = widthActionHD;
            currentActionHeight = heightActionHD;
            currentWalkWidth = widthWalkHD;
            currentWalkHeight = heightWalkHD;
            moveFactor = 400;
            currentTimerSize = hdTimerSize;
            currentLeftEdge = leftedgeHD;
        }

        this.setVisible(true);

        // A uniform random value between timeMin and timeMax milliseconds, fixed for this enemy's
        // life.
        shootPeriod = timeMin + (Math.random() * ((timeMax - timeMin)));
        // Frame time for the 10-frame countdown, so a full cycle equals one shot period:
        // shootPeriod 3000 ms gives 0.3 s per frame and 3 s for all 10.
        float shootPeriodFloat = (float) (shootPeriod / 10000);
        // movePeriod falls between 1000 and 4000 ms and startPeriod between 500 and 2500 ms.
        movePeriod = 1000 + (Math.random() * 3000);
        startPeriod = 500 + (Math.random() * 2000);

        timer = new Timer();

        // rightFrames came from a separate split of the walk sheet, so flipping them mirrors the
        // right walk without touching leftFrames.
        for (TextureRegion element : rightFrames) {
            element.flip(true, false);
        }

        actionAnim = new Animation(0.15f, actionFrames);
        actionAnim.setPlayMode(Animation.LOOP_PINGPONG);
        hitAnim = new Animation(0.1f, hitFrames);
        shotAnim = new Animation(0.06f, shotFrames);
        shotAnim.setPlayMode(Animation.LOOP_PINGPONG);
        leftAnim = new Animation(0.1f, leftFrames);
        rightAnim = new Animation(0.1f, rightFrames);
        deathAnim = new Animation(0.04f, deathFrames);
        timerAnim = new Animation(shootPeriodFloat,timerFrames);
        inputListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                fingerUp = false;
                // A tap only hurts an active, living enemy when the player has bullets, the weapon
                // is ready, the weapon is not the Gatling Gun and the screen handle is not
                // pressed.
                if (isActive && isAlive && manager.getBullets() > 0 && manager.isWeaponReady() && !manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun") && !screen.isHandlePressed()) {
                    health -= manager.equipment.getWeapon().getDamage();
                    // A tap during the shot animation still costs health but does not interrupt
                    // the shot with the hit state.
                    if (!isShooting) {
                        state = ENEMY_HIT_STATE;
                        stateTime = 0;
                        hitTime = stateTime;
                    }
                    // Hit sound plays at most once per 0.8 s of stageTimer and not on the killing
                    // tap, since health must still be at least 1.
                    if (health >= 1 && (lastSoundPlay + 0.8f) < stageTimer) {
                        if(enemyHit != null){
                            enemyHit.play(0.5f);
                            lastSoundPlay = stageTimer;
                        }
                    }
                }
                // Returning true makes scene2d send the matching touchUp to this listener.
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
               fingerUp = true;
            }
        };
        this.addListener(inputListener);
    }

    private TextureRegion[] prepareAnimation(Texture texture, int frame_cols, int frame_rows) {
        // Frame size is the sheet size divided by the grid with integer division; regions are
        // copied row by row, so a 7 by 3 sheet yields 21 frames with index 7 starting the second
        // row.
        TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / frame_cols, texture.getHeight() / frame_rows); // Rozmiar klatki
// Place the regions into a 1D array in the correct order, starting from the top
// left, going across first. The Animation constructor requires a 1D array.
        TextureRegion[] frames = new TextureRegion[frame_cols * frame_rows];
        int index = 0;
        for (int i = 0; i < frame_rows; i++) {
            for (int j = 0; j < frame_cols; j++) {
                frames[index++] = tmp[i][j];
            }
        }
        return frames;
    }

    /**
     * renderHealth() only draws icons for values 1 through 7.
     */
    public void setHealth(int num) {
        this.health = num;
    }

    /**
     * One roll from 0 to 99 picks the drop: 0-34 a leg (35%), 35-69 dollars (35%), 70-99 a cigar
     * (30%).
     */
    private void dropItem(){
        Actor item;
        Random r = new Random();
        int res = r.nextInt(100);
        if(res < 35) {
            item = new LegActor(game, this.getX(), this.getY(), manager, true);
        }else if (res >= 35 && res < 70){
            item = new DollarsActor(game, this.getX(), this.getY(), manager, true, screen);
        }else{
            item = new CigarActor(game, this.getX(), this.getY(), manager, true);
        }
        parentStage.addActor(item);
        // The item starts at the enemy's position and bounces 15 units down over 0.7 s.
        item.addAction(Actions.parallel(Actions.moveTo(this.getX(), this.getY() - 15, 0.7f, Interpolation.bounceOut)));
        if(drop != null) {
            drop.play(0.5f);
        }
    }

    /**
     * removeNet() runs first so the manager's net flag is freed; removing the listener stops
     * further taps from hurting the corpse; deActivate() clears isAlive, so the death branch in
     * draw() calls this only once.
     */
    private void kill(){
        removeNet();
        this.removeListener(inputListener);
        deActivate();
        manager.addPoints(EnemyValues.POINTS_HARD_ENEMY);
        manager.setGameState(GameManager.PLAYER_SCORED_STATE);
        points = new PointsActor(game, this, manager);
        parentStage.addActor(points);
        screen.killEnemy(this,this.ENEMY_TYPE);
        Random r = new Random();
        int res = r.nextInt(100);
        // Only rolls 26 to 31 qualify, a 6 in 100 chance of a drop.
        if(res>25 && res<32) {
            dropItem();
        }
        if(enemyDeath != null){
            enemyDeath.play(0.8f);
        }
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again; activation builds a new move timer.
     */
    public void deActivate(){
        // Stops further Shoot runs; the shot timer is built only in the constructor.
        timer.cancel();
        if(moveTimer != null) moveTimer.cancel();
        this.isAlive = false;
        this.isActive = false;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // All three clocks advance by the same frame delta; stateTime and stateTimer are reset
        // elsewhere while stageTimer never is.
        Color color = getColor();
        stateTime += Gdx.graphics.getDeltaTime();
        stateTimer += Gdx.graphics.getDeltaTime();
        stageTimer += Gdx.graphics.getDeltaTime();
        // The colour uses this frame's alpha before the fade-in step below raises it.
        batch.setColor(color.r, color.g, color.b, color.a * alpha);
        // After 5.2 s the alpha rises by 0.05 per frame, so the enemy is fully opaque about 20
        // frames later.
        if(stageTimer > 5.2 && alpha < 1){
            alpha += 0.05;
            System.out.println(alpha);
            if(alpha > 1) alpha = 1;
            if(effect.isComplete()){
                effect.dispose();
            }
        }
        // One-time activation, guarded by isActive; it resets stateTimer so the countdown icon
        // starts with the shot timer.
        if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {
            isActive = true;
            Shoot fire = new Shoot();
            stateTimer = 0;
            appearTime = stageTimer;
            // Delay and period are both shootPeriod, so the first shot comes after one full
            // countdown cycle.
            timer.schedule(fire, (int) shootPeriod, (int) shootPeriod);
            state = ENEMY_ACTION_STATE;
            moveTimer = new Timer();
            // The move timer is built fresh here, because deActivate() may have cancelled an
            // earlier one.
            moveTimer.schedule(new MoveLoop(), (long) startPeriod, (long) movePeriod);
        }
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
                // Once MoveLoop has cleared isMoving and at least 2 s have passed since the last
                // walk ended, moveEnemy() rolls again every frame until it picks a direction.
                if(isActorMoving){
                    if((lastMove + 2) < stageTimer && !isMoving) {
                        moveEnemy();
                    }
                }
                break;
            case ENEMY_SHOT_STATE:
                // The shot pose lasts 0.8 s of stageTimer from shotTime; isShooting stays true
                // meanwhile so taps do not switch to the hit state.
                if ((shotTime + 0.8f) > stageTimer) {
                    isShooting = true;
                    currentFrame = shotAnim.getKeyFrame(stateTime, true);
                } else {
                    this.setSize(currentActionWidth, currentActionHeight);
                    isShooting = false;
                    state = ENEMY_ACTION_STATE;
                }
                break;
            case ENEMY_DEATH_STATE:
                // Death does not loop, so its last frame stays on screen after the animation ends.
                currentFrame = deathAnim.getKeyFrame(stateTime, false);
                // isAlive is still true only on the first death frame; kill() clears it through
                // deActivate().
                if (isAlive) {
                    kill();
                    // Skipping to 0.09 s with 0.04 s frames starts the death animation at frame
                    // index 2.
                    stateTime = 0.09f;
                    setTouchable(Touchable.disabled);
                    if (explosion != null) {
                        explosion.setPosition(getX()+getWidth()/2, getY()+getHeight()/2);
                        parentStage.addActor(explosion);
                    }
                }
                break;
            case ENEMY_MOVE_LEFT_STATE:
                // A walk lasts at most 1 s of stageTimer; at the HD speed of 400 px/s that is up
                // to about 400 pixels.
                if((movingTime + 1) > stageTimer) {
                    this.setSize(currentWalkWidth, currentWalkHeight);
                    currentFrame = leftAnim.getKeyFrame(stateTime, true);
                    // Stops early once x reaches the left edge fraction of the screen width, 6.25%
                    // in normal and 2% in HD.
                    if (this.getX() > Gdx.graphics.getWidth()*currentLeftEdge) {
                        moveLeft(this.getX());
                    } else {
                        isMoving = false;
                        lastMove = stageTimer;
                        this.setSize(currentActionWidth, currentActionHeight);
                        state = ENEMY_ACTION_STATE;
                    }
                }else{
                    isMoving = false;
                    lastMove = stageTimer;
                    this.setSize(currentActionWidth, currentActionHeight);
                    state = ENEMY_ACTION_STATE;
                }
                break;
            case ENEMY_MOVE_RIGHT_STATE:
                if((movingTime + 1) > stageTimer) {
                    this.setSize(currentWalkWidth, currentWalkHeight);
                    currentFrame = rightAnim.getKeyFrame(stateTime, true);
                    // The right walk stops at 85% of the screen width.
                    if (this.getX() < Gdx.graphics.getWidth()*0.85f) {
                        moveRight(this.getX());
                    } else {
                        isMoving = false;
                        lastMove = stageTimer;
                        this.setSize(currentActionWidth, currentActionHeight);
                        state = ENEMY_ACTION_STATE;
                    }
                }else{
                    isMoving = false;
                    lastMove = stageTimer;
                    this.setSize(currentActionWidth, currentActionHeight);
                    state = ENEMY_ACTION_STATE;
                }
                break;
            case ENEMY_HIT_STATE:
                // hitTime and stateTime are both 0 when the hit starts, so the flinch lasts 0.35
                // s.
                if ((hitTime + 0.35f) > stateTime) {
                    currentFrame = hitAnim.getKeyFrame(stateTime, true);
                } else {
                    state = ENEMY_ACTION_STATE;
                }
                break;
        }
        batch.draw(currentFrame, this.getX(), this.getY(), this.getOriginX(),
                this.getOriginY(), this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
        effect.draw(batch, Gdx.graphics.getDeltaTime());
        // The net is not added to the stage here, so this actor acts and draws it each frame.
        if(net != null){
            netTimer = Gdx.graphics.getDeltaTime();
            net.act(netTimer);
            net.draw(batch, parentAlpha);
        }
        // The death switch happens after this frame is drawn, so the death animation starts on the
        // next frame.
        if(health > 0) {
            if(isActive) {
                renderHealth(batch, parentAlpha);
                // The countdown icon is hidden while walking or while a net is out.
                if((state != ENEMY_MOVE_LEFT_STATE && state != ENEMY_MOVE_RIGHT_STATE) && !isNet) {
                    renderTimer(batch, parentAlpha);
                }
            }
        }else{
            state = ENEMY_DEATH_STATE;
        }
        if(missed && isActive) {
            renderMissed(batch, parentAlpha);
            // missedTime is taken from stateTime, so the "missed" sign shows for 0.7 s of that
            // clock.
            if((missedTime + 0.7f) < stateTime){
                missed = false;
            }
        }
        // Pausing or the player's death stops both timers and marks the enemy as no longer alive.
        if(isActive && (manager.getGameState() == GameManager.GAME_KILLED_STATE || manager.getGameState() == GameManager.GAME_PAUSE_STATE)){
            deActivate();
        }
        // Once the 0.5 s throw has settled, the net is removed if its x no longer matches the spot
        // in front of the enemy, as happens after a walk moves the enemy.
        if(isNet && (throwNetTime + 0.7f) < stageTimer){
            if((int)net.getX() != (int)(getX() - Gdx.graphics.getWidth()*0.055f)) {
                removeNet();
            }
        }
    }

    /**
     * Steps by moveFactor pixels per second of frame time; isMoving stays true until draw() ends
     * the walk.
     */
    private void moveLeft(float posX) {
        isMoving = true;
        this.setX(posX - Gdx.graphics.getDeltaTime() * moveFactor);
    }

    private void moveRight(float posX) {
        isMoving = true;
        this.setX(Gdx.graphics.getDeltaTime() * moveFactor + posX);
    }

    /**
     * The icon is drawn 32 units above the actor's top, shifted 30 units left of centre, and sized
     * currentTimerSize square.
     */
    private void renderTimer(SpriteBatch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        currentTimerFrame = timerAnim.getKeyFrame(stateTimer, true);
        batch.draw(currentTimerFrame, (int) this.getX() + (int) (this.getWidth() / 2) - 30, 32 + (this.getY() + this.getHeight()),
                this.getOriginX(), this.getOriginY(), currentTimerSize, currentTimerSize, this.getScaleX(), this.getScaleY(),
                this.getRotation());
    }

    /**
     * Relies on currentTimerFrame having been set by renderTimer() on an earlier frame, since its
     * height places the sign.
     */
    private void renderMissed(SpriteBatch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(textureMissed, (int) this.getX() + (int) (this.getWidth() / 2) - textureMissed.getWidth() / 2,
                this.getY() + this.getHeight() + (currentTimerFrame.getRegionHeight() / 2) - textureMissed.getHeight() / 2 + textureMissed.getHeight());
    }

    /**
     * Draws one 32 by 32 icon per health point, spaced 30 units apart around the centre, at
     * offsets -110, -80, -50, -20, +10, +40 and +70; other values draw nothing.
     */
    private void renderHealth(SpriteBatch batch, float parentAlpha){
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        switch (health) {
            case 1:
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32, 32);
                break;
            case 2:
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 50, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32, 32);
                break;
            case 3:
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 50, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, 10 + this.getX() + this.getWidth() / 2, this.getY() + this.getHeight(), 0 , 0, 32, 32);
                break;
            case 4:
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 80, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 50, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, 10 + this.getX() + this.getWidth() / 2, this.getY() + this.getHeight(), 0, 0, 32, 32);
                break;
            case 5:
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 80, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 50, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, 10 + this.getX() + this.getWidth() / 2, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, 40 + this.getX() + this.getWidth() / 2, this.getY() + this.getHeight(), 0, 0, 32, 32);
                break;
            case 6:
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 80, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 50, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, 10 + this.getX() + this.getWidth() / 2, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, 40 + this.getX() + this.getWidth() / 2, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, 70 + this.getX() + this.getWidth() / 2, this.getY() + this.getHeight(), 0, 0, 32, 32);
                break;
            case 7:
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 110, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 80, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 50, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, this.getX() + this.getWidth() / 2 - 20, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, 10 + this.getX() + this.getWidth() / 2, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, 40 + this.getX() + this.getWidth() / 2, this.getY() + this.getHeight(), 0, 0, 32, 32);
                batch.draw(textureHealth, 70 + this.getX() + this.getWidth() / 2, this.getY() + this.getHeight(), 0, 0, 32, 32);
                break;
        }
    }

    /**
     * Without a net, rolls 0-19 walk left if x is beyond 12.5% of the screen, 20-39 walk right if
     * x is below 75%, and any other roll leaves the enemy idle.
     */
    private void moveEnemy(){
        if(!isNet) {
            Random r = new Random();
            int isMove = r.nextInt(100);
            if (isMove < 20 && this.getX() > Gdx.graphics.getWidth() * 0.125) {
                state = ENEMY_MOVE_LEFT_STATE;
                movingTime = stageTimer;
            } else if (isMove >= 20 && isMove < 40 && this.getX() < Gdx.graphics.getWidth() * 0.75) {
                state = ENEMY_MOVE_RIGHT_STATE;
                movingTime = stageTimer;
            }
        }
    }

    /**
     * Kept in a field so kill() can remove exactly this listener.
     */
    InputListener inputListener;

    /**
     * When false the enemy never walks; draw() skips moveEnemy() entirely.
     */
    boolean isActorMoving;

    @Override
    public void makeDamage(int dmg) {
        health -= dmg;
    }

    @Override
    public void throwNet(float sec) {
        isNetReady = false;
        net = new NetActor(game, manager, this.getX(), this.getY());
        netTimer = 0;
        throwNetTime = stageTimer;
        net.addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f), Actions.fadeIn(0.9f), Actions.moveTo(this.getX() - (Gdx.graphics.getWidth() * 0.055f), this.getY(), 0.5f)));
        // A previous removal task is cancelled so an earlier throw cannot pull this new net early.
        if(netTask != null) netTask.cancel();
        netTask = new netTimerClass();
        // Schedules the net's removal 3 seconds after the throw.
        com.badlogic.gdx.utils.Timer.schedule(netTask, 3);
        isNet = true;
        manager.isNetReady = false;
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        effect.setPosition(effectFactor + x, 20 + y);
    }

    /**
     * Does nothing when no net was thrown; otherwise it starts a 0.3 s fade and clears the net
     * flags here and in the manager.
     */
    private void removeNet(){
        if(net != null) {
            netTimer = 0;
            net.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
            isNet = false;
            isNetReady = true;
            manager.isNetReady = true;
        }
    }

    /**
     * One-shot removal task for the net, run by libGDX's Timer.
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
     * Runs on the java.util.Timer thread every shootPeriod ms; it skips the shot while a net is
     * out or the game is paused or over.
     */
    private class Shoot extends TimerTask {
        @Override
        public void run() {
            if (!isNet && manager.getGameState() != GameManager.GAME_PAUSE_STATE && manager.getGameState() != GameManager.GAME_KILLED_STATE) {
                Random r = new Random();
                // The hit roll is taken before the shot animation is posted, giving a value from 0
                // to 99.
                int isHit = r.nextInt(100);
                Gdx.app.postRunnable(new Runnable() { public void run() {
                    shotTime = stageTimer;
                    stateTime = 0;
                    state = ENEMY_SHOT_STATE;
                } });
                try {
                    // The half-second sleep lets the sound and damage land partway into the 0.8 s
                    // shot pose; the enemy may die or deactivate meanwhile, which the next check
                    // catches.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (isAlive && isActive) {
                    if(shotSound != null) {
                        shotSound.play(0.4F);
                    }
                    // The player is hurt when the roll beats avoidHitChance minus hitChance; with
                    // 60 and 20 the threshold is 40, so rolls 41-99 hit, 59 in 100.
                    if (isHit > (manager.getAvoidHitChance() - hitChance)) {
                        manager.makeDamageToPlayer(damage);
                    } else {
                        // A miss only flags the sign; the flag and its start time are written on
                        // the render thread.
                        Gdx.app.postRunnable(new Runnable() { public void run() {
                            missed = true;
                            missedTime = stateTime;
                        } });
                    }
                }
                if (manager.getGameState() == GameManager.GAME_KILLED_STATE) {
                    deActivate();
                }
            }
        }
    }

    /**
     * Runs every movePeriod ms after startPeriod and only re-arms walking by clearing isMoving
     * while the enemy idles in the action state; draw() decides whether to walk.
     */
    private class MoveLoop extends TimerTask {
        @Override
        public void run() {
            if (manager.getGameState() != GameManager.GAME_PAUSE_STATE) {
                if(isActive && isAlive && state ==ENEMY_ACTION_STATE)  {
                    isMoving = false;
                    movePeriod = 1000 + (Math.random() * 3000);
                }
                if (manager.getGameState() == GameManager.GAME_KILLED_STATE) {
                    moveTimer.cancel();
                }
            }
        }
    }
}
