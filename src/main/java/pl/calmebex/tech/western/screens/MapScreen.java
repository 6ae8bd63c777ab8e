/*
 * Runs the map screen shown between levels. show() loads the level's assets and builds fonts,
 * labels, buttons and actors, and setUpGame() places the character and an optional bird according
 * to the level's band of ten. The first render() call adds all of them to the stage through
 * initialize() and starts a shutter actor. After that, render() polls each button's pressed state
 * every frame and opens or closes the menu, items, equip and shop windows; windows slide in from
 * above the stage and fade out while sliding back up. Boolean flags shared by render(), the hide
 * helpers and the item touch listeners stop a window from being rebuilt while its button is held.
 * Taps outside any window fire a shot that waits on the weapon's reload time, the save button
 * writes the game manager as Base64-encoded JSON, and the start and yes buttons switch to another
 * screen and dispose this one.
 */
package pl.calmebex.tech.western.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import pl.calmebex.tech.western.actors.MapBirdsActor;
import pl.calmebex.tech.western.actors.MapCharacterActor;
import pl.calmebex.tech.western.actors.PathActor;
import pl.calmebex.tech.western.actors.PointsActor;
import pl.calmebex.tech.western.actors.ShotActor;
import pl.calmebex.tech.western.actors.ShutterActorNew;
import pl.calmebex.tech.western.actors.items.Armor;
import pl.calmebex.tech.western.actors.items.Cigar;
import pl.calmebex.tech.western.actors.items.Head;
import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.actors.items.Leg;
import pl.calmebex.tech.western.actors.items.Weapon;
import pl.calmebex.tech.western.actors.items.Whiskey;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.MusicManager;
import pl.calmebex.tech.western.game.WesternGame;

/**
 * Acts as both the screen and an input processor. It sits in the multiplexer ahead of the stage,
 * so keyDown sees keys first; every input callback returns false, so each event still reaches the
 * stage afterwards.
 */
public class MapScreen implements Screen, InputProcessor {
    /**
     * Holds one heart image per remaining life. setLife() fills the list, and the images are only
     * put on the stage in initialize().
     */
    ArrayList<Image> lifes = new ArrayList<Image>();
    BitmapFont defaultFont = new BitmapFont();
    /**
     * Each window is built fresh by its render method every time it is opened. Each stays null
     * until first opened, which is why render() and the hide helpers check for null.
     */
    Window menuWindow, itemsWindow, equipWindow, shopWindow, shopDetailWindow;
    /**
     * The back buttons are created with their windows and stay null until then. The other buttons
     * are created in show().
     */
    Button menu, items, shop, equip, saveButton, backShopWindow, backShopDetailWindow, startLevel, backEquipWindow, backItemsWindow;
    /**
     * Each isXWindow flag is true while that window is open. isShopDetailWindowRender is a request
     * raised by a shop item's touch listener; render() consumes it by building the detail window
     * on the next frame.
     */
    boolean isMenuWindow = false, isItemsWindow = false, isShopWindow = false, isEquipWindow = false, isShopDetailWindow = false, isShopDetailWindowRender = false;
    /**
     * Set once the shutter has reported done and been removed, so the removal runs a single time.
     */
    boolean isShutterEnd = false;
    /**
     * Guards initialize(), which runs on the first render() frame rather than in show().
     */
    boolean isInitialized = false;
    /**
     * stageTime sums frame deltas. weaponReadyTime holds the stageTime of the last shot, and
     * saveTime holds the stageTime of the last save; both are compared against stageTime for the
     * reload and save cooldowns.
     */
    float stageTime, weaponReadyTime, saveTime;
    Image pointsBack, backImage;
    BitmapFont fontSmall, fontSmall2;
    Texture background;
    Skin skins;
    Label points, hp;
    /**
     * The item last tapped in the items or shop window. The use and buy branches of render() act
     * on it; every hide helper clears it, and so does a purchase.
     */
    Item selectedItem;
    /**
     * The YES and NO buttons come from the menu window, USE from the items window and BUY from the
     * shop detail window. Each stays null until its window is built, hence the null checks in
     * render().
     */
    TextButton yesButton, noButton, useButton, buyButton;
    /**
     * Routes input to this screen first and then to the stage.
     */
    InputMultiplexer inputMulti;
    /**
     * Set by initialize() when the shutter is added. render() reads it to add the background and
     * to remove the finished shutter.
     */
    boolean isShutter = false;
    /**
     * Ensures the background image is added to the stage only once.
     */
    boolean isBackImage = false;
    /**
     * Blocks repeated saves while the save button is held; it is cleared two seconds of stage time
     * after a save.
     */
    boolean isSaving = false;
    WesternGame game;
    GameManager gameManager;
    Stage stage;
    MapBirdsActor bird;
    ShutterActorNew shutter;
    MapCharacterActor character;
    PathActor path;
    PointsActor pointsActor;

    /**
     * Only stores the references. The stage, fonts and actors are built in show().
     */
    public MapScreen(WesternGame game, GameManager gameManager) {
        this.game = game;
        this.gameManager = gameManager;
    }

    /**
     * Called at the end of show(), once skins and character exist. setLife() and setPoints() read
     * drawables from skins, and setLevel() positions character.
     */
    private void setUpGame() {
        setSound(gameManager.isSound());
        setMusic(gameManager.isMusic());
        setLevel(gameManager.getLevel());
        setLife(gameManager.getLife());
        setPoints(gameManager.getPoints());

    }

    /**
     * Maps levels to bands of ten up to 50. Each band has a destination for the character, given
     * as fractions of screen size. On entering bands two to five, when gameManager reports moving
     * for the band index 1 to 4, the character starts at the previous band's spot and walks there
     * over 2 s. The flag is then cleared so the walk plays once, and the shop is restocked.
     * Example on 800x480, level 15: the character walks from (660, 80) to (432, 90). Levels above
     * 50 match no band, so the character is left where it was constructed.
     */
    private void setLevel(int level) {
        // This first band covers every level up to 10, including zero and negative values. The
        // character is always placed directly here, with no walk and no restock.
        if (level <= 10) {
            character.setPosition(Gdx.graphics.getWidth() * 0.825f, Gdx.graphics.getHeight() * 0.175f);
            // bird exists only when gameManager.isEagle() was true for the level in show().
            if (bird != null) {
                // The bird starts just off the bottom-left corner, rotated -45 degrees, and
                // crosses the screen in 25 s to just above the top-right corner. Bands alternate
                // this direction with the mirrored one.
                bird.setPosition(-Gdx.graphics.getWidth() * 0.0125f, -Gdx.graphics.getHeight() * 0.0625f);
                bird.setRotation(-45f);
                MoveToAction action = new MoveToAction();
                action.setDuration(25f);
                action.setPosition(Gdx.graphics.getWidth(), Gdx.graphics.getHeight() * 1.05f);
                bird.addAction(action);
            }
        }
        if (level > 10 && level <= 20) {
            // Bands two to five all follow this pattern. The flag is cleared right away, so if the
            // screen is shown again for the same band the else branch places the character at the
            // destination without walking.
            if (gameManager.isCharMoving(1)) {
                character.setPosition(Gdx.graphics.getWidth() * 0.825f, Gdx.graphics.getHeight() * 0.1666f);
                MoveToAction actionChar = new MoveToAction();
                actionChar.setDuration(2f);
                actionChar.setPosition(Gdx.graphics.getWidth() * 0.54f, Gdx.graphics.getHeight() * 0.1875f);
                character.addAction(actionChar);
                gameManager.setCharMoving(1, false);
                // Walking to a new band tops up the shop's consumables.
                suplyShop();
            } else
                character.setPosition(Gdx.graphics.getWidth() * 0.54f, Gdx.graphics.getHeight() * 0.1875f);

            if (bird != null) {
                // Mirrored flight: the bird starts just off the bottom-right corner, rotated 45
                // degrees, and ends just above the top-left corner.
                bird.setPosition(Gdx.graphics.getWidth() * 1.02f, -Gdx.graphics.getHeight() * 0.0625f);
                bird.setRotation(45f);
                MoveToAction action = new MoveToAction();
                action.setDuration(25f);
                action.setPosition(-Gdx.graphics.getWidth() * 0.0125f, Gdx.graphics.getHeight() * 1.05f);
                bird.addAction(action);
            }
        }
        if (level > 20 && level <= 30) {
            if (gameManager.isCharMoving(2)) {
                character.setPosition(Gdx.graphics.getWidth() * 0.54f, Gdx.graphics.getHeight() * 0.1875f);
                MoveToAction actionChar = new MoveToAction();
                actionChar.setDuration(2f);
                actionChar.setPosition(Gdx.graphics.getWidth() * 0.22f, Gdx.graphics.getHeight() * 0.19f);
                character.addAction(actionChar);
                gameManager.setCharMoving(2, false);
                suplyShop();
            } else
                character.setPosition(Gdx.graphics.getWidth() * 0.22f, Gdx.graphics.getHeight() * 0.19f);

            if (bird != null) {
                bird.setPosition(-Gdx.graphics.getWidth() * 0.0125f, -Gdx.graphics.getHeight() * 0.0625f);
                bird.setRotation(-45);
                MoveToAction action = new MoveToAction();
                action.setDuration(25f);
                action.setPosition(Gdx.graphics.getWidth(), Gdx.graphics.getHeight() * 1.05f);
                bird.addAction(action);
            }
        }
        if (level > 30 && level <= 40) {
            if (gameManager.isCharMoving(3)) {
                character.setPosition(Gdx.graphics.getWidth() * 0.22f, Gdx.graphics.getHeight() * 0.19f);
                MoveToAction actionChar = new MoveToAction();
                actionChar.setDuration(2f);
                // Band four's destination is the screen centre, (400, 240) on 800x480. Band five
                // then walks from there to (0.22w, 0.5h).
                actionChar.setPosition(Gdx.graphics.getWidth() * 0.50f, Gdx.graphics.getHeight() * 0.50f);
                character.addAction(actionChar);
                gameManager.setCharMoving(3, false);
                suplyShop();
            } else
                character.setPosition(Gdx.graphics.getWidth() * 0.50f, Gdx.graphics.getHeight() * 0.50f);

            if (bird != null) {
                bird.setPosition(Gdx.graphics.getWidth() * 1.02f, -Gdx.graphics.getHeight() * 0.0625f);
                bird.setRotation(45);
                MoveToAction action = new MoveToAction();
                action.setDuration(25f);
                action.setPosition(-Gdx.graphics.getWidth() * 0.0125f, Gdx.graphics.getHeight() * 1.05f);
                bird.addAction(action);
            }
        }
        if (level > 40 && level <= 50) {
            if (gameManager.isCharMoving(4)) {
                character.setPosition(Gdx.graphics.getWidth() * 0.50f, Gdx.graphics.getHeight() * 0.50f);
                MoveToAction actionChar = new MoveToAction();
                actionChar.setDuration(2f);
                actionChar.setPosition(Gdx.graphics.getWidth() * 0.22f, Gdx.graphics.getHeight() * 0.50f);
                character.addAction(actionChar);
                gameManager.setCharMoving(4, false);
                suplyShop();
            } else
                character.setPosition(Gdx.graphics.getWidth() * 0.22f, Gdx.graphics.getHeight() * 0.50f);

            if (bird != null) {
                bird.setPosition(Gdx.graphics.getWidth() * 1.02f, -Gdx.graphics.getHeight() * 0.0625f);
                bird.setRotation(45);
                MoveToAction action = new MoveToAction();
                action.setDuration(25f);
                action.setPosition(-Gdx.graphics.getWidth() * 0.0125f, Gdx.graphics.getHeight() * 1.05f);
                bird.addAction(action);
            }
        }


    }

    /**
     * Counts the shop's Whiskey, Cigar and Chicken leg entries by case-insensitive name and adds
     * one new instance of each kind that has none. A call therefore adds at most three items and
     * leaves stocked kinds untouched. Example: a shop with two Whiskey and one Cigar gets only a
     * new Leg.
     */
    private void suplyShop() {
        int whiskey = 0;
        int cigar = 0;
        int chicken = 0;
        for (Item item : gameManager.getShopItems()) {
            if (item.getItemName().equalsIgnoreCase("Whiskey"))
                whiskey++;
            if (item.getItemName().equalsIgnoreCase("Cigar"))
                cigar++;
            if (item.getItemName().equalsIgnoreCase("Chicken leg"))
                chicken++;
        }
        if (whiskey == 0)
            gameManager.addItemToShop(new Whiskey(game, gameManager));
        if (chicken == 0)
            gameManager.addItemToShop(new Leg(game, gameManager));
        if (cigar == 0)
            gameManager.addItemToShop(new Cigar(game, gameManager));

    }

    /**
     * Lays out one heart per life from right to left. The first sits at 0.9375 of the width, and
     * each next one moves left by the image width plus 2 px. Example at 800 wide with 24 px
     * hearts: x = 750, 724, 698. A life of zero or below creates no hearts.
     */
    private void setLife(int life) {
        int xPos = (int) (Gdx.graphics.getWidth() * 0.9375f);
        for (int count = 0; life > count; count++) {
            Image lifeImage = new Image(skins.getDrawable("life"));
            lifeImage.setPosition(xPos, Gdx.graphics.getHeight() * 0.90625f);
            lifes.add(lifeImage);
            xPos -= lifeImage.getWidth() + 2;
        }
    }

    /**
     * Places the points background image flush with the right edge at 0.76 of the height. The
     * points text label itself is built and positioned in show().
     */
    private void setPoints(int points) {
        pointsBack = new Image(skins.getDrawable("points"));
        pointsBack.setPosition(Gdx.graphics.getWidth() - pointsBack.getWidth(), Gdx.graphics.getHeight() * 0.76f);
    }

    private void setSound(boolean isSound) {
    }

    /**
     * With music enabled, this starts the game track when nothing is playing, or switches to it
     * when another track is current. With music disabled, nothing is changed here.
     */
    private void setMusic(boolean isMusic) {
        if (isMusic) {
            if (!MusicManager.isPlaying())
                MusicManager.startMusic(game, MusicManager.music.GAME);
            else if (MusicManager.currentType != MusicManager.music.GAME)
                MusicManager.changeMusic(MusicManager.music.GAME);
        }
    }

    /**
     * Input gives screen coordinates with the origin at the top-left. game.camera.unproject turns
     * them into world coordinates with y pointing up before the ShotActor is placed, so the shot
     * appears under the finger.
     */
    private void shotEffect(float x, float y) {

        Vector3 pos = new Vector3(x, y, 0);
        game.camera.unproject(pos);
        ShotActor shot = new ShotActor(game, pos.x, pos.y, gameManager);
        stage.addActor(shot);
    }

    /**
     * Each frame acts and draws the stage and advances stageTime, then handles every button by
     * polling isPressed. Polling fires on every frame the button is held, so the window flags are
     * what stop a window from being built once per frame.
     */
    @Override
    public void render(float delta) {
        game.loader.update();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        stageTime += Gdx.graphics.getDeltaTime();
        game.showAdmob();
        // shutter is only assigned inside initialize(), later in the first frame. isShutter is
        // false until then, so the short-circuit keeps shutter from being read before it exists.
        if (!isShutterEnd && isShutter && shutter.isDone()) {
            shutter.remove();
            isShutterEnd = true;
        }
        // isShutter is still false at this point on the first frame, so the background is added on
        // the second frame. toBack() keeps it behind every actor added earlier.
        if (isShutter && !isBackImage) {
            isBackImage = true;
            stage.addActor(backImage);
            backImage.toBack();
        }

        // Runs once, after the first stage draw. shutter.toFront() raises the shutter above
        // everything initialize() just added.
        if (!isInitialized) {
            initialize();
            shutter.toFront();

        }

        // Menu button
        if (menu.isPressed() && !isMenuWindow) {
            // The flag is set before the window is built, so a held button or the back key cannot
            // open a second confirm window.
            isMenuWindow = true;
            renderMenuWindow();
        }
        // Items button
        if (items.isPressed() && !isItemsWindow) {
            // Opening the items window closes shop and equip, so only one of the three panels is
            // shown at a time. Each hide helper does nothing while its window is still null.
            renderItemsWindow();
            isItemsWindow = true;
            hideShopWindow();
            hideEquipWindow();
        }
        // Back buttons are null until their window has been built once, so they are checked first.
        if (backItemsWindow != null && backItemsWindow.isPressed() && isItemsWindow) {
            hideItemsWindow();
        }
        // Equip button
        if (equip.isPressed() && !isEquipWindow) {
            renderEquipWindow();
            isEquipWindow = true;
            hideItemsWindow();
            hideShopWindow();
        }
        if (backEquipWindow != null && backEquipWindow.isPressed() && isEquipWindow) {
            hideEquipWindow();
        }
        // Shop button
        if (shop.isPressed() && !isShopWindow) {
            renderShopWindow();
            // Clears any leftover detail request so that reopening the shop does not immediately
            // bring back the old detail window.
            isShopDetailWindowRender = false;
            isShopWindow = true;
            hideEquipWindow();
            hideItemsWindow();
        }
        if (backShopWindow != null && backShopWindow.isPressed() && isShopWindow) {
            hideShopWindow();
        }
        // ShopDetail
        if (isShopDetailWindowRender && !isShopDetailWindow && isShopWindow) {
            renderShopDetailWindow();
            isShopDetailWindow = true;
        }
        // Save button
        if (saveButton.isPressed() && !isSaving) {
            // Example: a save at stageTime 10.0 blocks new saves until stageTime passes 12.0, even
            // while the button stays held.
            isSaving = true;
            saveTime = stageTime;
            saveGame();
            game.showToast("Saving game...", 1);
        }
        if (isSaving && saveTime + 2f < stageTime) {
            isSaving = false;
        }
        //Start button
        if (startLevel.isPressed()) {
            if (bird != null)
                bird.birdFadeOut();
            // Starts the current level on a new GameScreen and disposes this screen. The remaining
            // checks in this frame still run after this.
            game.setScreen(new GameScreen(this.game, this.gameManager, gameManager.getLevel()));
            this.dispose();
        }
        // A tap fires a shot only in the running state, with no window open, with none of the
        // menu, start or save buttons pressed, and with the weapon ready.
        if (Gdx.input.justTouched() && gameManager.getGameState() == GameManager.GAME_RUNNING_STATE) {
            boolean noWindows = !isEquipWindow & !isShopWindow & !isItemsWindow & !isMenuWindow;
            if (noWindows & !menu.isPressed() & !startLevel.isPressed() & !saveButton.isPressed() && gameManager.isWeaponReady()) {
                shotEffect(Gdx.input.getX(), Gdx.input.getY());
                // Records the shot time; the reload check below compares against it.
                weaponReadyTime = stageTime;
                gameManager.setWeaponReady(false);
            }
        }

        // Reload: the weapon is ready again once stageTime passes the shot time plus the equipped
        // weapon's reload time. Example: a shot at 5.0 with a 1.5 s reload becomes ready on the
        // first frame after 6.5.
        if (!gameManager.isWeaponReady() && weaponReadyTime + gameManager.equipment.getWeapon().getReloadTime() < stageTime) {
            gameManager.setWeaponReady(true);
        }

        // The scored state acts as a one-shot signal: the points label is refreshed and the state
        // is returned to running, so the refresh happens once per score.
        if (gameManager.getGameState() == GameManager.PLAYER_SCORED_STATE) {
            gameManager.setGameState(GameManager.GAME_RUNNING_STATE);
            points.setText("$ " + gameManager.getPoints());

        }
        if (noButton != null && noButton.isPressed() && isMenuWindow) {
            isMenuWindow = false;
            // Fade-out (1 s) and the slide above the stage (0.7 s) run together. The separate
            // sequence removes the window after 1 s, once the fade has finished.
            menuWindow.addAction(parallel(fadeOut(1.0f),
                    moveTo(stage.getWidth() / 2 - menuWindow.getWidth() / 2,
                            stage.getHeight() + 20,
                            0.7f, Interpolation.bounceOut)));
            menuWindow.addAction(sequence(delay(1.0f), removeActor()));
        }
        // Leaving for the menu pauses the game state and disposes this screen.
        if (yesButton != null && yesButton.isPressed() && isMenuWindow) {
            isMenuWindow = false;
            game.setScreen(new MenuScreen(this.game));
            gameManager.setGameState(GameManager.GAME_PAUSE_STATE);
            this.dispose();

        }
        if (selectedItem != null) {
            if (useButton != null && useButton.isPressed()) {
                // The item applies its own effect, and the HP label is then re-read from
                // gameManager. Closing the items window clears selectedItem, so a held USE button
                // cannot apply the item again.
                selectedItem.useItem();
                hp.setText(gameManager.getHealth() + " HP");

                hideItemsWindow();
            }
            // A purchase needs a price no higher than the current points. Example: with 120
            // points, a 50 item leaves 70; a 150 item ignores the press. The price is subtracted
            // after buyItem(), and closing the shop clears the selection.
            if (buyButton != null && buyButton.isPressed() && (selectedItem != null && selectedItem.getItemPrice() <= gameManager.getPoints())) {
                selectedItem.buyItem();
                gameManager.takePoints(selectedItem.getItemPrice());
                points.setText("$ " + gameManager.getPoints());
                selectedItem = null;
                hideShopWindow();

            }
        }

    }

    /**
     * The hide helpers share one animation: fade out over 1 s while sliding above the stage, then
     * removal after 1 s. The open flag is cleared at once, so the button can reopen a fresh window
     * while the old one is still animating out. Each helper also clears selectedItem.
     */
    private void hideItemsWindow() {
        if (itemsWindow != null) {
            itemsWindow.addAction(parallel(fadeOut(1.0f),
                    moveTo(stage.getWidth() / 2 - itemsWindow.getWidth() / 2,
                            stage.getHeight() + 20,
                            0.7f, Interpolation.bounceOut)));
            itemsWindow.addAction(sequence(delay(1.0f), removeActor()));
            isItemsWindow = false;
            selectedItem = null;
        }
    }

    private void hideEquipWindow() {
        if (equipWindow != null) {
            equipWindow.addAction(parallel(fadeOut(1.0f),
                    moveTo(stage.getWidth() / 2 - equipWindow.getWidth() / 2,
                            stage.getHeight() + 20,
                            0.7f, Interpolation.bounceOut)));
            equipWindow.addAction(sequence(delay(1.0f), removeActor()));
            isEquipWindow = false;
            selectedItem = null;
        }
    }

    /**
     * Also hides the shop detail window, sliding it up at its own right-shifted x offset.
     * isShopDetailWindow is cleared whether or not a detail window was open.
     */
    private void hideShopWindow() {
        if (shopWindow != null) {
            shopWindow.addAction(parallel(fadeOut(1.0f),
                    moveTo(stage.getWidth() / 2 - shopWindow.getWidth() / 2,
                            stage.getHeight() + 20,
                            0.7f, Interpolation.bounceOut)));
            shopWindow.addAction(sequence(delay(1.0f), removeActor()));
            isShopWindow = false;
            if (shopDetailWindow != null && isShopDetailWindow) {
                shopDetailWindow.addAction(parallel(fadeOut(1.0f),
                        moveTo(stage.getWidth() / 2 - shopDetailWindow.getWidth() / 2 + stage.getWidth() * 0.38125f,
                                stage.getHeight() + 20,
                                0.7f, Interpolation.bounceOut)));
                shopDetailWindow.addAction(sequence(delay(1.0f), removeActor()));
                // The pending detail request is dropped only when a detail window was actually
                // open.
                isShopDetailWindowRender = false;
            }
            isShopDetailWindow = false;
            selectedItem = null;
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    /**
     * Serialises the whole gameManager with libGDX Json, Base64-encodes the text and overwrites
     * the local profile file. mkdirs() creates the parent folder first, so the write does not fail
     * on the first save.
     */
    private void saveGame() {
        FileHandle gameSaveDataFile = Gdx.files.local(GameManager.PROFILE_DATA_FILE);
        gameSaveDataFile.parent().mkdirs();
        Json json = new Json();
        String profileAsText = json.toJson(gameManager);
        profileAsText = Base64Coder.encodeString(profileAsText);
        gameSaveDataFile.writeString(profileAsText, false);
    }

    @Override
    public void show() {
        // finishLoading() blocks until the level's assets are loaded, so every loader.get() below
        // can find them.
        game.loader.LoadLevel(gameManager.getLevel());
        game.loader.finishLoading();
        gameManager.clearTempItemList();
        gameManager.setGameState(GameManager.GAME_RUNNING_STATE);
        // With pedantic off, libGDX does not throw when a shader is given a uniform or attribute
        // it does not have.
        ShaderProgram.pedantic = false;
        stage = new Stage();
        // The bird is created only for levels where gameManager.isEagle() is true; every later use
        // checks for null.
        if (gameManager.isEagle(gameManager.getLevel()))
            bird = new MapBirdsActor(game, gameManager, stage);
        inputMulti = new InputMultiplexer();
        // Catches the Android back key so that keyDown() opens the confirm window instead of the
        // app closing.
        Gdx.input.setCatchBackKey(true);
        // This screen comes first, and keyDown() returns false, so key and touch events still
        // reach the stage's buttons and listeners.
        inputMulti.addProcessor(this);
        inputMulti.addProcessor(stage);
        Gdx.input.setInputProcessor(inputMulti);
        // Normal and low resolutions use the small font for both styles. HD resolutions use the
        // mid font for fontSmall, the full-size font for fontSmall2, and scale the bird by 1.5.
        if (game.getCurrentResolution() == WesternGame.res.NORMAL || game.getCurrentResolution() == WesternGame.res.LOW || game.getCurrentResolution() == WesternGame.res.UNKNOWN_NORMAL || game.getCurrentResolution() == WesternGame.res.UNKNOWN_LOW) {
            fontSmall = game.loader.get(game.getFontsPath() + "/small/WesternFontSmall.fnt", BitmapFont.class);
            fontSmall.setScale(1f);
            fontSmall.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            fontSmall2 = game.loader.get(game.getFontsPath() + "/small/WesternFontSmall.fnt", BitmapFont.class);
            fontSmall2.setScale(1f);
            fontSmall2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        if (game.getCurrentResolution() == WesternGame.res.HD || game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
            fontSmall = game.loader.get(game.getFontsPath() + "/mid/WesternFontMid.fnt", BitmapFont.class);
            fontSmall.setScale(1f);
            fontSmall.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            fontSmall2 = game.loader.get(game.getFontsPath() + "/WesternFont.fnt", BitmapFont.class);
            fontSmall2.setScale(1f);
            fontSmall2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            if (bird != null)
                bird.setScale(1.5f);
        }

        // Both styles share the same brown colour. style is for the points label and style2 for
        // the HP label.
        Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(0.5f, 0.2f, 0.1f, 1.0f));
        Label.LabelStyle style2 = new Label.LabelStyle(fontSmall2, new Color(0.5f, 0.2f, 0.1f, 1.0f));
        points = new Label("$ " + 0, style);
        points.setPosition(Gdx.graphics.getWidth() * 0.8625f, Gdx.graphics.getHeight() * 0.8125f);
        points.setText("$ " + gameManager.getPoints());
        hp = new Label(Integer.toString(gameManager.getHealth()) + " HP", style2);
        hp.setPosition(Gdx.graphics.getWidth() * 0.6875f, Gdx.graphics.getHeight() * 0.90625f);
        // On UNKNOW_HD only, the HP label moves further left, to 0.635 of the width.
        if (game.getCurrentResolution() == WesternGame.res.UNKNOW_HD)
            hp.setPosition(Gdx.graphics.getWidth() * 0.635f, Gdx.graphics.getHeight() * 0.90625f);
        background = game.loader.get(game.getImagesPath() + "/map.jpg", Texture.class);
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The map background is stretched to the full screen size.
        backImage = new Image(background);
        backImage.setHeight(Gdx.graphics.getHeight());
        backImage.setWidth(Gdx.graphics.getWidth());
        TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/mapGui.pack", TextureAtlas.class);
        // The drawables and regions below are looked up by name in the mapGui atlas.
        skins = new Skin(atlas);
        character = new MapCharacterActor(game, skins.getRegion("character"));
        path = new PathActor(game, gameManager, stage, skins.getRegion("x"), skins.getRegion("path"));
        startLevel = new Button(skins.getDrawable("startLevel"));
        menu = new Button(skins.getDrawable("backToMenu"));
        items = new Button(skins.getDrawable("bag"));
        shop = new Button(skins.getDrawable("shop"));
        equip = new Button(skins.getDrawable("equip"));
        saveButton = new Button(skins.getDrawable("save"));
        // Start and menu sit side by side at the bottom, 10 px below the screen edge. Start's left
        // edge and menu's right edge both meet the horizontal centre.
        startLevel.setPosition(Gdx.graphics.getWidth() / 2, -10);
        menu.setPosition(Gdx.graphics.getWidth() / 2 - menu.getWidth(), -10);
        items.setPosition(Gdx.graphics.getWidth() * 0.8875f, Gdx.graphics.getHeight() * 0.6458f);
        shop.setPosition(Gdx.graphics.getWidth() * 0.9f, Gdx.graphics.getHeight() * 0.50f);
        equip.setPosition(Gdx.graphics.getWidth() * 0.80625f, Gdx.graphics.getHeight() * 0.6458f);
        saveButton.setPosition(Gdx.graphics.getWidth() * 0.9f, Gdx.graphics.getHeight() * 0.05f);
        // Must follow the creation of skins and character, both of which it uses.
        setUpGame();
        backImage.toBack();

    }

    /**
     * Later actors draw on top, so the hearts and path sit lowest and the character and bird draw
     * above the buttons. The shutter is then added and started once, guarded by isShutter.
     */
    private void initialize() {
        isInitialized = true;
        for (Image life : lifes) {
            stage.addActor(life);
        }
        stage.addActor(path);
        stage.addActor(pointsBack);
        stage.addActor(points);
        stage.addActor(hp);
        stage.addActor(menu);
        stage.addActor(items);
        stage.addActor(shop);
        stage.addActor(equip);
        stage.addActor(saveButton);
        stage.addActor(startLevel);
        stage.addActor(character);
        if (bird != null)
            stage.addActor(bird);
        shutter = new ShutterActorNew(game, true, stage);
        if (!isShutter) {
            isShutter = true;
            stage.addActor(shutter);
            shutter.start();
        }
    }

    /**
     * Builds a new shop window each time it opens: 500x400, or 833x666 on HD. It starts 20 px
     * above the stage and drops in with a bounce. Each shop item actor is reused across openings;
     * clearListeners() drops the previous opening's listener so the item keeps exactly one.
     */
    private void renderShopWindow() {
        Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK, skins.getDrawable("shopBack"));
        shopWindow = new Window("", winstyle);
        shopWindow.setSize(500, 400);
        TextButton.TextButtonStyle textStyle = new TextButton.TextButtonStyle();
        textStyle.font = fontSmall;
        textStyle.fontColor = new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f);
        Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f));
        if (game.getCurrentResolution() == WesternGame.res.HD || game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
            shopWindow.setSize(833, 666);
            style = new Label.LabelStyle(fontSmall2, new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f));

        }
        backShopWindow = new Button(skins.getDrawable("back"));
        backShopWindow.setPosition(shopWindow.getWidth() - shopWindow.getWidth() * 0.30f, shopWindow.getHeight() * 0.045f);
        shopWindow.addActor(backShopWindow);
        shopWindow.setPosition(stage.getWidth() / 2 - shopWindow.getWidth() / 2, stage.getHeight() + 20);
        shopWindow.addAction(parallel(fadeIn(1.0f),
                moveTo(stage.getWidth() / 2 - shopWindow.getWidth() / 2,
                        stage.getHeight() / 2 - stage.getHeight() * 0.333f,
                        0.7f, Interpolation.bounceOut)));

        Table table = new Table();
        // Fixes the name column at 40% of the window width.
        table.columnDefaults(0).width(shopWindow.getWidth() * 0.4f);
        LinkedList<Item> list = gameManager.getShopItems();
        Iterator<Item> it = list.iterator();
        while (it.hasNext()) {
            final Item item = it.next();
            item.setScreen(this);
            item.clearListeners();
            // Tapping an item while a detail window is open removes that window at once and clears
            // its flags. The tap then selects the new item and raises the request that render()
            // turns into a fresh detail window on the next frame. Returning true keeps the touch
            // on the item.
            item.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (isShopDetailWindow) {
                        shopDetailWindow.addAction(removeActor());
                        isShopDetailWindow = false;
                        isShopDetailWindowRender = false;
                        selectedItem = null;
                    }

                    selectedItem = item;
                    isShopDetailWindowRender = true;

                    return true;
                }
            });
            // Each item row is followed by a separator row, with one separator per column.
            final Image sep = new Image(skins.getDrawable("sep"));
            final Image sep2 = new Image(skins.getDrawable("sep"));
            final Label labelName = new Label(item.getItemName() + "\n" + "Price - " + item.getItemPrice() + " $", style);

            table.add(labelName).expandX();
            table.add(item).expandX();
            table.row();
            table.add(sep).left().fillX().width(shopWindow.getWidth() * 0.4f);
            // The second separator has a fixed width of 170 px.
            table.add(sep2).width(170);
            table.row();

        }
        ScrollPane scroll = new ScrollPane(table);
        // Example for a 500x400 window: the scroll pane sits at (80, 70) and measures 370x270.
        scroll.setPosition(shopWindow.getWidth() * 0.16f, shopWindow.getHeight() * 0.175f);
        scroll.setSize(shopWindow.getWidth() * 0.74f, shopWindow.getHeight() * 0.675f);
        shopWindow.setKeepWithinStage(false);
        shopWindow.addActor(scroll);
        stage.addActor(shopWindow);
    }

    /**
     * Needs selectedItem set, which the shop listener does before requesting this window. Labels
     * are placed at fixed offsets from the top with a 20 px left margin: stat lines at -80, -100
     * and -120, the description at -155, the separator at -170 and the price at -190. Extra stat
     * lines appear only for weapon, armor and head items, each cast to the class matching its
     * reported type.
     */
    private void renderShopDetailWindow() {
        Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK, skins.getDrawable("ItemsDetailBack"));
        shopDetailWindow = new Window("", winstyle);
        shopDetailWindow.setSize(208, 256);
        TextButton.TextButtonStyle textStyle = new TextButton.TextButtonStyle();
        textStyle.font = fontSmall;
        textStyle.fontColor = new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f);
        // Detail text uses a separate Arial font from the loader, with linear filtering, in black.
        BitmapFont font = game.loader.get(game.getFontsPath() + "/small/Arial_22.fnt", BitmapFont.class);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Label.LabelStyle style = new Label.LabelStyle(font, Color.BLACK);
        final Label itemName = new Label(selectedItem.getItemName(), style);
        itemName.setPosition(shopDetailWindow.getWidth() / 2 - itemName.getWidth() / 2, shopDetailWindow.getHeight() - 55);
        if (selectedItem.getType().equals(GameManager.ItemType.weapon)) {
            Weapon weapon = (Weapon) selectedItem;
            final Label damage = new Label(weapon.getProperties(), style);
            damage.setPosition(20, shopDetailWindow.getHeight() - 80);
            shopDetailWindow.addActor(damage);
            final Label bullets = new Label("Bullets - " + weapon.getBullets(), style);
            bullets.setPosition(20, shopDetailWindow.getHeight() - 100);
            shopDetailWindow.addActor(bullets);
            final Label time = new Label("Reload time - " + weapon.getReloadTime() + " s", style);
            time.setPosition(20, shopDetailWindow.getHeight() - 120);
            shopDetailWindow.addActor(time);
        }
        if (selectedItem.getType().equals(GameManager.ItemType.armor)) {
            Armor armor = (Armor) selectedItem;
            final Label armorLab = new Label(armor.getProperties(), style);
            armorLab.setPosition(20, shopDetailWindow.getHeight() - 80);
            shopDetailWindow.addActor(armorLab);
        }
        if (selectedItem.getType().equals(GameManager.ItemType.head)) {
            Head head = (Head) selectedItem;
            final Label headLab = new Label(head.getProperties(), style);
            headLab.setPosition(20, shopDetailWindow.getHeight() - 80);
            shopDetailWindow.addActor(headLab);
        }
        shopDetailWindow.addActor(itemName);
        final Label desc = new Label(selectedItem.getDescription(), style);
        desc.setPosition(20, shopDetailWindow.getHeight() - 155);
        shopDetailWindow.addActor(desc);
        Label separator = new Label("---", style);
        separator.setPosition(20, shopDetailWindow.getHeight() - 170);
        final Label itemPrice = new Label("Price - " + Integer.toString(selectedItem.getItemPrice()) + " $", style);
        itemPrice.setPosition(20, shopDetailWindow.getHeight() - 190);
        // buyButton is replaced on each build; render() polls the newest one.
        buyButton = new TextButton("BUY", textStyle);
        buyButton.setPosition(shopDetailWindow.getWidth() / 2 - 28, 30);
        shopDetailWindow.addActor(separator);
        shopDetailWindow.addActor(itemPrice);
        shopDetailWindow.addActor(buyButton);

        shopDetailWindow.pack();
        // Sits right of centre by 0.38125 of the stage width. Example: a 208-wide window on an
        // 800-wide stage gets x = 400 - 104 + 305 = 601.
        shopDetailWindow.setPosition(stage.getWidth() / 2 - shopDetailWindow.getWidth() / 2 + stage.getWidth() * 0.38125f, stage.getHeight() + 20);
        shopDetailWindow.setKeepWithinStage(false);

        stage.addActor(shopDetailWindow);
        shopDetailWindow.addAction(parallel(fadeIn(1.0f),
                moveTo(stage.getWidth() / 2 - shopDetailWindow.getWidth() / 2 + stage.getWidth() * 0.38125f, stage.getHeight() / 2 - 55,
                        0.7f, Interpolation.bounceOut)));

    }

    /**
     * Builds the back-to-menu confirm window: a title cell followed by YES and NO side by side in
     * the window's table. HD uses the larger size and fontSmall2. pack() sizes the window to its
     * content before it is centred.
     */
    private void renderMenuWindow() {
        Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK, skins.getDrawable("windowBack"));
        menuWindow = new Window("", winstyle);
        menuWindow.setSize(208, 256);
        BitmapFont fontMid = game.loader.get(game.getFontsPath() + "/mid/WesternFontMid.fnt", BitmapFont.class);
        TextButton.TextButtonStyle styleText = new TextButton.TextButtonStyle();
        styleText.font = fontSmall;
        styleText.fontColor = new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f);
        Label.LabelStyle styleTitle = new Label.LabelStyle(fontMid, new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f));
        if (game.getCurrentResolution() == WesternGame.res.HD || game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
            menuWindow.setSize(346, 426);
            styleText.font = fontSmall2;
            styleTitle = new Label.LabelStyle(fontSmall2, new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f));

        }
        Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f));
        Label loose = new Label("Back\nto Menu?", styleTitle);
        menuWindow.add(loose);
        menuWindow.row();
        menuWindow.row();
        menuWindow.row();
        menuWindow.row();
        // render() polls these buttons only while isMenuWindow is true.
        yesButton = new TextButton("YES", styleText);
        noButton = new TextButton("NO", styleText);
        menuWindow.add(yesButton);
        menuWindow.add(noButton);

        menuWindow.pack();
        menuWindow.setPosition(stage.getWidth() / 2 - menuWindow.getWidth() / 2, stage.getHeight() + 20);
        menuWindow.setKeepWithinStage(false);

        stage.addActor(menuWindow);
        menuWindow.addAction(parallel(fadeIn(1.0f),
                moveTo(stage.getWidth() / 2 - menuWindow.getWidth() / 2, stage.getHeight() / 2 - stage.getHeight() * 0.0625f,
                        0.7f, Interpolation.bounceOut)));

    }

    /**
     * Shows damage, armor and distraction of the current equipment along with the equipped actors
     * themselves. Tapping an actor writes its stat into the info label at 17.5% of the window
     * height. Each equipped actor is reused, so clearListeners() keeps exactly one listener on it.
     */
    private void renderEquipWindow() {
        Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK, skins.getDrawable("equipBack"));
        equipWindow = new Window("", winstyle);
        equipWindow.setSize(500, 400);
        Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f));
        TextButton.TextButtonStyle textStyle = new TextButton.TextButtonStyle();
        if (game.getCurrentResolution() == WesternGame.res.HD || game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
            equipWindow.setSize(833, 666);
            style = new Label.LabelStyle(fontSmall2, new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f));

        }
        backEquipWindow = new Button(skins.getDrawable("back"));
        textStyle.font = fontSmall;
        textStyle.fontColor = new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f);
        final Label damageLab = new Label("Damage - " + String.valueOf(gameManager.equipment.getWeapon().getDamage()), style);
        damageLab.setPosition(equipWindow.getWidth() * 0.10f, equipWindow.getHeight() * 0.5375f);
        final Label armorLab = new Label("Armor - " + String.valueOf(gameManager.equipment.getArmor().getArmor()), style);
        armorLab.setPosition(equipWindow.getWidth() * 0.10f, equipWindow.getHeight() * 0.425f);
        final Label distractionLab = new Label("Distraction - " + String.valueOf(gameManager.equipment.getHead().getDistraction()) + " %", style);
        distractionLab.setPosition(equipWindow.getWidth() * 0.10f, equipWindow.getHeight() * 0.3125f);
        final Label stats = new Label("Equipment stats", style);
        stats.setPosition(equipWindow.getWidth() * 0.09f, equipWindow.getHeight() * 0.75f);
        // Starts empty and is filled by the equipment listeners; pack() resizes it to the new
        // text.
        final Label info = new Label("", style);
        if (gameManager.equipment.getWeapon() != null) {
            final Weapon weapon = gameManager.equipment.getWeapon();
            weapon.setPosition(equipWindow.getWidth() * 0.47f, equipWindow.getHeight() * 0.4625f);
            weapon.clearListeners();
            weapon.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    info.setText("Power - " + String.valueOf(gameManager.equipment.getWeapon().getDamage()) + " dmg");
                    info.setPosition(equipWindow.getWidth() * 0.10f, equipWindow.getHeight() * 0.175f);
                    info.pack();
                    return true;
                }
            });
            equipWindow.addActor(weapon);
        }
        if (gameManager.equipment.getArmor() != null) {
            final Armor armor = gameManager.equipment.getArmor();
            armor.setPosition(equipWindow.getWidth() * 0.70f, equipWindow.getHeight() * 0.35f);
            armor.clearListeners();
            armor.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    info.setText("Armor - " + String.valueOf(gameManager.equipment.getArmor().getArmor()));
                    info.setPosition(equipWindow.getWidth() * 0.10f, equipWindow.getHeight() * 0.175f);
                    info.pack();
                    return true;
                }
            });
            equipWindow.addActor(armor);
        }
        if (gameManager.equipment.getHead() != null) {
            final Head head = gameManager.equipment.getHead();
            head.setPosition(equipWindow.getWidth() * 0.7f, equipWindow.getHeight() * 0.625f);
            head.clearListeners();
            head.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    info.setText("Distraction - " + String.valueOf(gameManager.equipment.getHead().getDistraction()) + " %");
                    info.setPosition(equipWindow.getWidth() * 0.10f, equipWindow.getHeight() * 0.175f);
                    info.pack();
                    return true;
                }
            });
            equipWindow.addActor(head);
        }
        backEquipWindow.setPosition(equipWindow.getWidth() - equipWindow.getWidth() * 0.30f, equipWindow.getHeight() * 0.045f);
        equipWindow.addActor(backEquipWindow);
        equipWindow.addActor(damageLab);
        equipWindow.addActor(stats);
        equipWindow.addActor(armorLab);
        equipWindow.addActor(distractionLab);
        equipWindow.addActor(info);

        // The window starts above the stage by 5% of its own height and drops to one third of the
        // stage height below centre.
        equipWindow.setPosition(stage.getWidth() / 2 - equipWindow.getWidth() / 2, stage.getHeight() + equipWindow.getHeight() * 0.05f);
        equipWindow.setKeepWithinStage(false);
        stage.addActor(equipWindow);
        equipWindow.addAction(parallel(fadeIn(1.0f),
                moveTo(stage.getWidth() / 2 - equipWindow.getWidth() / 2, stage.getHeight() / 2 - stage.getHeight() * 0.3333f,
                        0.7f, Interpolation.bounceOut)));


    }

    /**
     * Lists the player's items in a single-row table inside a scroll pane. Tapping an item shows
     * its description in the centre label and makes it selectedItem, which the USE button applies
     * in render(). The window is 383x256, or 637x426 on HD.
     */
    private void renderItemsWindow() {
        Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK, skins.getDrawable("itemsBack"));
        itemsWindow = new Window("", winstyle);
        itemsWindow.setSize(383, 256);
        TextButton.TextButtonStyle textStyle = new TextButton.TextButtonStyle();
        textStyle.font = fontSmall;
        textStyle.fontColor = new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f);
        Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f));
        if (game.getCurrentResolution() == WesternGame.res.HD || game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
            itemsWindow.setSize(637, 426);
            textStyle.font = fontSmall2;
            style = new Label.LabelStyle(fontSmall2, new Color(0.26666668f, 0.15686275f, 0.0f, 1.0f));

        }
        backItemsWindow = new Button(skins.getDrawable("back"));
        useButton = new TextButton("USE", textStyle);
        useButton.setPosition(itemsWindow.getWidth() * 0.07832f, itemsWindow.getHeight() * 0.12f);
        final Label label = new Label("Your Items", style);
        Table table = new Table();

        table.setPosition(itemsWindow.getWidth() * 0.10440f, itemsWindow.getHeight() - itemsWindow.getHeight() * 0.46875f);
        table.setSize(itemsWindow.getWidth() * 0.78328f, itemsWindow.getHeight() * 0.44921f);
        LinkedList<Item> list = gameManager.getItems();
        Iterator<Item> it = list.iterator();
        float posX = itemsWindow.getWidth() * 0.10443f;
        float listTop = itemsWindow.getHeight() - itemsWindow.getHeight() * 0.44921f;
        int index = 0;
        while (it.hasNext()) {
            final Item item = it.next();
            item.setScreen(this);
            item.clearListeners();
            // The listener re-centres the label after pack(), because the description changes the
            // label's width.
            item.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    label.setText(item.getDescription());
                    selectedItem = item;
                    label.pack();
                    label.setPosition(itemsWindow.getWidth() / 2 - label.getWidth() / 2, itemsWindow.getHeight() * 0.27343f);
                    return true;
                }
            });
            // Every item goes into the same table row, so items line up horizontally and scroll
            // sideways. Each has right padding of 2.61% of the window width.
            table.add(item).expandX().padRight(itemsWindow.getWidth() * 0.0261f);
            posX += itemsWindow.getWidth() * 0.20887f;
            index++;
        }
        ScrollPane scroll = new ScrollPane(table);

        scroll.setPosition(itemsWindow.getWidth() * 0.05221f, (itemsWindow.getHeight() - itemsWindow.getHeight() * 0.54687f));
        scroll.setSize(itemsWindow.getWidth() * 0.88772f, itemsWindow.getHeight() * 0.390625f);
        itemsWindow.addActor(scroll);
        label.pack();
        // Centres the title horizontally at 27.3% of the window height, the spot the listener
        // reuses for descriptions.
        label.setPosition(itemsWindow.getWidth() / 2 - label.getWidth() / 2, itemsWindow.getHeight() * 0.27343f);
        itemsWindow.addActor(label);
        backItemsWindow.setPosition(itemsWindow.getWidth() - itemsWindow.getWidth() * 0.33942f, itemsWindow.getHeight() * 0.11718f);
        itemsWindow.addActor(backItemsWindow);
        itemsWindow.addActor(useButton);

        // The window starts above the stage by 7.8% of its height and drops to 10% of the stage
        // height below centre.
        itemsWindow.setPosition(stage.getWidth() / 2 - itemsWindow.getWidth() / 2, stage.getHeight() + itemsWindow.getHeight() * 0.078125f);
        itemsWindow.setKeepWithinStage(false);
        stage.addActor(itemsWindow);
        itemsWindow.addAction(parallel(fadeIn(1.0f),
                moveTo(stage.getWidth() / 2 - itemsWindow.getWidth() / 2, stage.getHeight() / 2 - stage.getHeight() * 0.1f,
                        0.7f, Interpolation.bounceOut)));
    }

    @Override
    public void hide() {
        // Fades the bird out when the screen is hidden.
        if (bird != null)
            bird.birdFadeOut();
    }

    @Override
    public void pause() {

        // Platform pause and resume map onto the game manager's pause and running states.
        gameManager.setGameState(GameManager.GAME_PAUSE_STATE);
    }

    @Override
    public void resume() {

        gameManager.setGameState(GameManager.GAME_RUNNING_STATE);
    }

    @Override
    public void dispose() {
        // Clears the actors, then disposes the stage and the font created by this screen. Textures
        // and fonts fetched from game.loader are not disposed here.
        stage.getActors().clear();
        stage.dispose();
        defaultFont.dispose();


    }

    @Override
    public boolean keyDown(int keycode) {
        // Back, Escape and Menu open the same confirm window as the menu button. The flag blocks a
        // second window, and returning false lets the stage see the key as well.
        if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE || keycode == Input.Keys.MENU) & !isMenuWindow) {
            isMenuWindow = true;
            renderMenuWindow();
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * Touches pass straight on to the stage, because render() handles taps by polling Gdx.input
     * rather than through this callback.
     */
    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
