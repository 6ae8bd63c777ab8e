/*
 * A shootable cigar that plays a short two-frame animation from a sprite sheet when tapped during
 * play, or is added as a Cigar item when tapped while the game is paused. The touch listener only
 * changes cigarState, isAlive and shotTime. Each draw call advances the clock, updates isActive
 * from the GameManager state, picks the frame, and switches to the broken state shortly after the
 * shot. Unlike the bottle, it plays no sound and is drawn without extra scale.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl.calmebex.tech.western.actors.items.Cigar;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class CigarActor extends Actor {

    private static final int STATE_OK = 0;
    private static final int STATE_ANIM = 1;
    private static final int STATE_BROKEN = 2;

    private int FRAME_COLS;
    private int FRAME_ROWS;

    WesternGame game;

    float posX, posY;
    GameManager manager;

    Texture texture;
    TextureRegion[] shotFrames;
    TextureRegion currentFrame;
    float stateTime;
    float shotTime;
    MyAnimation shotAnim;
    int cigarState;

    boolean isAlive;
    boolean isActive;

    /**
     * The dropItem flag sets isActive directly, so this cigar can be shot or collected before draw
     * has seen the action state.
     */
    public CigarActor(final WesternGame g, float x, float y, final GameManager man, boolean dropItem) {
        this(g, x, y, man);
        isActive = dropItem;
    }

    public CigarActor(final WesternGame g, float x, float y, final GameManager man) {
        game = g;
        posX = x;
        posY = y;
        manager = man;

        this.setX(posX);
        this.setY(posY);

        // The sheet holds two frames, stacked vertically at normal sizes and side by side at HD
        // sizes; either way shotFrames ends up with two regions in row-major order.
        FRAME_COLS = 1;
        FRAME_ROWS = 2;

        if (game.getCurrentResolution() == WesternGame.res.HD
                || game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
            FRAME_COLS = 2;
            FRAME_ROWS = 1;
        }

        shotAnim = new MyAnimation(5, shotFrames);

        texture = game.loader.get(game.getImagesPath() + "/cigarAnim.png",
                com.badlogic.gdx.graphics.Texture.class);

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

        this.setWidth(texture.getWidth() / FRAME_COLS);
        this.setHeight(texture.getHeight() / FRAME_ROWS);
        this.setVisible(true);

        // The animation is built here, after shotFrames has been filled, at 0.05 s per frame.
        shotAnim = new MyAnimation(0.05f, shotFrames);
        cigarState = STATE_OK;

        isAlive = true;

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {

                // game state 1: an item is being picked instead of shooting
                if (manager.getBullets() > 0
                        && manager.getGameState() != GameManager.GAME_PAUSE_STATE && isAlive && isActive && manager.isWeaponReady()) {
                    // isAlive goes false at once, so the cigar counts as hit only once and the
                    // pause branch cannot pick it up afterwards.
                    cigarState = STATE_ANIM;
                    isAlive = false;
                    shotTime = stateTime;
                }
                // In the paused state a tap collects the cigar: a Cigar item goes into the
                // manager's temporary list and the actor removes itself from the stage.
                if (manager.getGameState() == GameManager.GAME_PAUSE_STATE && isAlive && isActive) {
                    manager.addItemToTempList(new Cigar(game, manager));
                    isAlive = false;
                    remove();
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
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = this.getColor();

        stateTime += Gdx.graphics.getDeltaTime();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // isActive turns on in the action state and off for an unshot cigar in the killed state,
        // and this can repeat.
        if (manager.getGameState() == GameManager.GAME_ACTION_STATE && !isActive) {
            isActive = true;
        }
        if (manager.getGameState() == GameManager.GAME_KILLED_STATE && isAlive) {
            isActive = false;
        }

        switch (cigarState) {
            case STATE_OK:
                // An intact cigar shows the first frame and holds the clock at zero, so the
                // shotTime recorded on a tap is 0.
                currentFrame = shotAnim.getKeyFrame(0, true);
                stateTime = 0f;
                break;
            case STATE_ANIM:
                currentFrame = shotAnim.getKeyFrame(stateTime, true);
                break;
            case STATE_BROKEN:
                // The broken state fixes the clock at 0.15 s, so the same frame is drawn on every
                // call.
                stateTime = 0.15f;
                currentFrame = shotAnim.getKeyFrame(stateTime, true);
                break;
        }

        batch.draw(currentFrame, this.getX(), this.getY(),
                this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(),
                this.getScaleX(), this.getScaleY(), this.getRotation());

        // Since shotTime is 0, the cigar is marked broken once more than 0.09 s have passed since
        // the shot.
        if (shotTime + 0.09f < stateTime) {
            cigarState = STATE_BROKEN;
        }
    }
}
