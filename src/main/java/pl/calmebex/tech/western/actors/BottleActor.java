/*
 * A shootable whiskey bottle that plays a one-shot shatter animation from a 4x4 sprite sheet when
 * tapped during play, or is collected as a Whiskey item when tapped while the game is paused. The
 * touch listener only changes the state fields bottleState, isAlive and shotTime. Each draw call
 * advances the clock, updates isActive from the GameManager state, picks the frame for the current
 * state, and moves to the broken state once the animation has run. A bottle built with the
 * four-argument constructor stays inactive until draw first sees the action state.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl.calmebex.tech.western.actors.items.Whiskey;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class BottleActor extends Actor {

    private static final int STATE_OK = 0;
    private static final int STATE_ANIM = 1;
    private static final int STATE_BROKEN = 2;

    private int currentWidth;
    private int currentHeight;
    private int FRAME_COLS;
    private int FRAME_ROWS;

    WesternGame game;

    float posX, posY;
    GameManager manager;

    Sound sound_shot;

    Texture texture;
    TextureRegion[] shotFrames;
    TextureRegion currentFrame;
    float stateTime;
    float shotTime;
    Animation shotAnim;
    int bottleState;

    boolean isAlive;
    boolean isActive;

    /**
     * The dropItem flag sets isActive directly, so this bottle can be shot or collected before
     * draw has seen the action state.
     */
    public BottleActor(final WesternGame g, float x, float y, final GameManager man, boolean dropItem) {
        this(g, x, y, man);
        isActive = dropItem;
    }

    public BottleActor(final WesternGame g, float x, float y, final GameManager man) {
        game = g;
        posX = x;
        posY = y;
        manager = man;

        this.setX(posX);
        this.setY(posY);

        FRAME_COLS = 4;
        FRAME_ROWS = 4;

        // HD sizes use the same 4x4 grid and differ only by a 1.1 scale on the drawn frame.
        if (game.getCurrentResolution() == WesternGame.res.HD
                || game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
            FRAME_COLS = 4;
            FRAME_ROWS = 4;
            this.setScale(1.1f);
        }

        // The sound is fetched only when sound is enabled; otherwise sound_shot stays null, which
        // the touch handler checks before playing.
        if (manager.isSound()) {
            sound_shot = game.loader.get("sounds/bottle.mp3", Sound.class);
        }

        texture = game.loader.get(game.getImagesPath() + "/whiskeyAnim.png",
                com.badlogic.gdx.graphics.Texture.class);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        TextureRegion[][] t = TextureRegion.split(texture, texture.getWidth() / FRAME_COLS,
                texture.getHeight() / FRAME_ROWS);

        shotFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

        int index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                shotFrames[index++] = t[i][j];
            }
        }
        stateTime = 0f;

        // Actor width and height are one cell of the sheet, not the whole texture.
        this.setWidth(texture.getWidth() / FRAME_COLS);
        this.setHeight(texture.getHeight() / FRAME_ROWS);
        this.setVisible(true);

        // 16 frames at 0.05 s each give 0.8 s of animation, and NORMAL mode holds the last frame
        // instead of looping.
        shotAnim = new Animation(0.05f, shotFrames);
        shotAnim.setPlayMode(Animation.NORMAL);
        bottleState = STATE_OK;

        isAlive = true;

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {

                // game state 1: an item is being picked instead of shooting
                if (manager.getBullets() > 0
                        && manager.getGameState() != GameManager.GAME_PAUSE_STATE && isAlive && isActive && manager.isWeaponReady()) {
                    // Clearing isAlive here keeps the pause branch below from also firing for this
                    // tap and makes later taps do nothing.
                    bottleState = STATE_ANIM;
                    isAlive = false;
                    // While the bottle is intact, draw zeroes stateTime every frame, so shotTime
                    // is 0 and the shatter starts from its first frame.
                    shotTime = stateTime;
                    if (sound_shot != null) {
                        sound_shot.play(0.7f);
                    }
                }
                if (manager.getGameState() == GameManager.GAME_PAUSE_STATE && isAlive && isActive) {
                    manager.addItemToTempList(new Whiskey(game, manager));
                    isAlive = false;
                    remove();
                }
                // Returning true claims the touch, so this listener also receives the matching
                // touchUp and touchDragged calls.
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
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = this.getColor();

        stateTime += Gdx.graphics.getDeltaTime();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // isActive is set again whenever the game is in the action state and cleared for an unshot
        // bottle in the killed state, so an intact bottle can be switched on and off more than
        // once.
        if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {
            isActive = true;
        }
        if (manager.getGameState() == GameManager.GAME_KILLED_STATE && isAlive) {
            isActive = false;
        }

        switch (bottleState) {
            case STATE_OK:
                // An intact bottle shows the first frame and holds the clock at zero, which keeps
                // shotTime at 0 for the next shot.
                currentFrame = shotAnim.getKeyFrame(0, false);
                stateTime = 0f;
                break;
            case STATE_ANIM:
                currentFrame = shotAnim.getKeyFrame(stateTime, false);
                break;
            case STATE_BROKEN:
                // Pinning stateTime at 0.75 selects frame (int)(0.75 / 0.05) = 15, the last of the
                // 16, so the broken bottle stays on its final frame.
                stateTime = 0.75f;
                currentFrame = shotAnim.getKeyFrame(stateTime, false);
                break;
        }

        batch.draw(currentFrame, this.getX(), this.getY(),
                this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(),
                this.getScaleX(), this.getScaleY(), this.getRotation());

        // With shotTime 0, this fires once stateTime passes 0.75 s of shatter animation; while
        // intact, stateTime is 0, so it cannot fire before a shot.
        if (shotTime + 0.75f < stateTime) {
            bottleState = STATE_BROKEN;
        }
    }
}
