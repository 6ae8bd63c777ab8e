/*
 * Shows the "new game" menu with buttons for resuming a saved profile, starting the campaign, the
 * duck range, how-to-play, going back and a bonus shop. show builds the widgets on a fresh Stage
 * each time the screen appears, and hide disposes it. render polls button states every frame and
 * switches screens from there, rather than through listeners. The shop is driven by a few boolean
 * flags that render checks in order: opening the list window, building the detail window for a
 * clicked item, and buying. loadGame reads the profile file into a GameManager, falling back to a
 * new one.
 */
package pl.calmebex.tech.western.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.SerializationException;

import java.util.LinkedList;

import pl.calmebex.tech.western.actors.items.Armor;
import pl.calmebex.tech.western.actors.items.Head;
import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.actors.items.Weapon;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.ShopManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.game.WesternGame.res;

/**
 * Also registered as the first InputProcessor in the multiplexer, so it sees key events before the
 * stage.
 */
public class MenuNewGameScreen implements Screen, InputProcessor {

	MenuScreen parent;
	WesternGame game;
	Texture background;
	Stage stage;
	InputMultiplexer inputMulti;
	Skin skins;
	
	BitmapFont fontSmall;
	Sound cash;
	
	Button campaign, resume, duckRange, howToPlayB, back, shop, backShopWindow, buyButton;
	
	Texture skin;
	
	/**
	 * Only isLoading is written here, by the three branches that start a game mode.
	 */
	boolean fired = false,
			isLoading = false;

	/**
	 * Set to whichever screen render hands to game.setScreen.
	 */
	Screen screenToRun = null;

	/**
	 * Local file holding the saved profile; show locks the resume button when it does not exist.
	 */
	FileHandle profileDataFile = Gdx.files.local(GameManager.PROFILE_DATA_FILE);

	GameManager gameManager;
	Preferences prefs;
	
	Window shopWindow;
	Window shopDetailWindow;
	
	/**
	 * Shop state flags: isShopWindow guards against opening the list twice,
	 * isShopDetailWindowRender requests a detail window for the next frame, and isShopDetailWindow
	 * records that one is on stage.
	 */
	boolean isShopWindow = false;
	boolean isShopDetailWindow = false;
	boolean isShopDetailWindowRender = false;
	boolean isScreenRun = false;

	ShopManager shopManager;
	/**
	 * Item clicked in the shop list; cleared after a purchase and whenever the shop is hidden.
	 */
	Item selectedItem;
	
	public MenuNewGameScreen(MenuScreen parent, WesternGame game) {
		this.parent = parent;
		this.game = game;
		// Created once per menu instance, so the same item list and point balance back every
		// opening of the shop.
		this.shopManager = new ShopManager(this.game);
	}

	@Override
	public void render(float delta) {
		// The background is drawn with the game batch before the stage, so every widget is painted
		// over it.
		game.batch.begin();
		game.batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		game.batch.end();

		// Advances asset loading a step per frame.
		game.loader.update();

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		// isPressed is polled every frame, so this fires as long as the button is held, not once
		// per click.
		if (back.isPressed()) {
			game.setScreen(parent);
		}
		
		// Resume and campaign queue map and game assets without calling finishLoading, while the
		// duck range branch below blocks until its assets are loaded.
		if(resume.isChecked()) {
			isLoading = true;
			game.loader.LoadMapScreen();
			game.loader.LoadGameAssets();
			// loadGame runs before the MapScreen is built, so the restored profile is passed in on
			// construction.
			MapScreen mapScreen = new MapScreen(game, loadGame());
			screenToRun = mapScreen;
			game.setScreen(mapScreen);
		}
		
		if(campaign.isChecked()) {
			isLoading = true;
			game.loader.LoadMapScreen();
			game.loader.LoadGameAssets();
			IntroScreen intro = new IntroScreen(this, game);
			screenToRun = intro;
			game.setScreen(intro);
		}
		
		if(duckRange.isChecked()) {
			isLoading = true;
			game.loader.loadDuckRange();
			game.loader.finishLoading();
			// The duck range always gets a fresh GameManager instead of the saved profile.
			DuckRangeScreen rangeScreen = new DuckRangeScreen(game, new GameManager(game));
			screenToRun = rangeScreen;
			game.setScreen(rangeScreen);
		}
		
		if(howToPlayB.isChecked()) {
			HowToPlayScreen howToPlayScreen = new HowToPlayScreen(this, game);
			screenToRun = howToPlayScreen;
			game.setScreen(howToPlayScreen);
		}
		
		// The isShopWindow check keeps a held shop button from stacking a second window on later
		// frames.
		if(shop.isPressed() && !isShopWindow) {
			renderShopWindow();
			isShopDetailWindowRender = false;
			isShopWindow = true;
		}
		
		// backShopWindow is null until the shop has been opened once.
		if(backShopWindow != null && backShopWindow.isPressed() && isShopWindow) {			
			hideShopWindow();			
		}
		
		// Built one frame after the item click that set isShopDetailWindowRender, and only while
		// the list window is open.
		if(isShopDetailWindowRender && !isShopDetailWindow && isShopWindow) {
			renderShopDetailWindow();
			isShopDetailWindow = true;
		}
		
		// If the price is above shopManager.getPoints(), nothing happens and the detail window
		// stays open. Example: price 300 with 250 points is ignored; with 300 points the item is
		// bought and the balance drops to 0.
		if(buyButton != null && buyButton.isPressed() && selectedItem != null) {
			if(selectedItem.getItemPrice() <= shopManager.getPoints()) {
				selectedItem.buyItem();
				shopManager.takePoints(selectedItem.getItemPrice());
				selectedItem = null;
				if(cash != null) {
					cash.play(0.5f);
				}
				// Closing the shop after a purchase means the cash label is rebuilt with the new
				// balance when the shop is next opened.
				hideShopWindow();
			} 
		}
	}
	
	/**
	 * Slides the windows back above the top of the stage while fading them, then removes them once
	 * the one-second delay ends. Flags are cleared at once, so the shop can be reopened while the
	 * old window is still animating out.
	 */
	private void hideShopWindow() {
		if(shopWindow != null) {
			shopWindow.addAction(parallel(fadeOut(1f), moveTo(stage.getWidth() / 2 - shopWindow.getWidth() / 2, stage.getHeight() + 20, 0.7f, Interpolation.bounceOut)));
			shopWindow.addAction(sequence(Actions.delay(1f), Actions.removeActor()));
			isShopWindow = false;
			
			if(shopDetailWindow != null && isShopDetailWindow) {
				// Uses the same right-shifted x as renderShopDetailWindow, so the detail window
				// leaves straight upward.
				shopDetailWindow.addAction(parallel(fadeOut(1f), moveTo(stage.getWidth() / 2 - shopDetailWindow.getWidth() / 2 + stage.getWidth() * 0.38125f, stage.getHeight() + 20, 0.7f, Interpolation.bounceOut)));
				shopDetailWindow.addAction(sequence(Actions.delay(1f), Actions.removeActor()));
				isShopDetailWindowRender = false;			
			}
			
			isShopDetailWindow = false;
			selectedItem = null;
		}
	}

	/**
	 * Returns the profile from the local file, or a fresh GameManager when the file is missing or
	 * empty. The result is also kept in the gameManager field.
	 */
	private GameManager loadGame() {
		Json json = new Json();

		if (profileDataFile.exists() && profileDataFile.length() > 0) {
			try {
				String profileAsText = profileDataFile.readString().trim();
				// Text made only of Base64 characters is decoded before parsing. JSON text
				// contains braces or quotes, so it fails the match and is parsed as is.
				if (profileAsText.matches("^[A-Za-z0-9/+=]+$")) {
					profileAsText = Base64Coder.decodeString(profileAsText);
				}
				gameManager = json.fromJson(GameManager.class, profileAsText);
				// A deserialized manager gets its game reference through initAfterLoad, since Json
				// only fills fields.
				gameManager.initAfterLoad(game);
			} catch (SerializationException e) {
				System.out.println("Błąd odczytu serializacji");
				e.printStackTrace();
				gameManager = new GameManager(game);
			}
		} else {
			gameManager = new GameManager(game);
		}

		return gameManager;
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Read on every show, so settings changed elsewhere apply when the menu reappears.
		prefs = Gdx.app.getPreferences("Settings");
		background = game.loader.get(game.getImagesPath() + "/menu_back.jpg", Texture.class);
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// A new Stage is built on each show because hide disposes the previous one.
		stage = new Stage();
		// Routes the Android back key to keyDown instead of letting the system close the app.
		Gdx.input.setCatchBackKey(true);

		inputMulti = new InputMultiplexer();
		// Order matters: this screen sees key events first. keyDown returns false, so the stage
		// still receives them.
		inputMulti.addProcessor(this);
		inputMulti.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMulti);

		Table table = new Table();
		table.setFillParent(true);
		stage.addActor(table);
		
		// The sound setting defaults to on. When it is off, cash stays null and render skips
		// playing it.
		if (prefs.getBoolean("sound", true))
			cash = game.loader.get("sounds/cash.mp3", Sound.class);
		
		fontSmall = game.loader.get(game.getFontsPath() + "/small/WesternFontSmall.fnt", BitmapFont.class);

		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/newGame.pack", TextureAtlas.class);
        this.skins = new Skin(atlas);
        
		TextureRegion resumeUpRegion = new TextureRegion(skins.getRegion("resumeUp"));
	    TextureRegion resumeDownRegion = new TextureRegion(skins.getRegion("resumeDown"));	    
	    TextureRegion resumeLockedRegion = new TextureRegion(skins.getRegion("resumeLocked"));

	    TextureRegion campUpRegion = new TextureRegion(skins.getRegion("campUp"));
	    TextureRegion campDownRegion = new TextureRegion(skins.getRegion("campDown"));
	    
	    TextureRegion duckUpRegion = new TextureRegion(skins.getRegion("duckUp"));
	    TextureRegion duckDownRegion = new TextureRegion(skins.getRegion("duckDown"));	    
	    TextureRegion duckLockedRegion = new TextureRegion(skins.getRegion("duckLocked"));

	    TextButtonStyle styleResume = new TextButtonStyle();
		styleResume.up = new TextureRegionDrawable(resumeUpRegion);
		styleResume.down = new TextureRegionDrawable(resumeDownRegion);
		
	    TextButtonStyle styleResumeLocked = new TextButtonStyle();		
		styleResumeLocked.up = new TextureRegionDrawable(resumeLockedRegion);
		styleResumeLocked.down = new TextureRegionDrawable(resumeLockedRegion);
		
		TextButtonStyle style = new TextButtonStyle();
		style.up = new TextureRegionDrawable(campUpRegion);
		style.down = new TextureRegionDrawable(campDownRegion);

		TextButtonStyle duckStyle = new TextButtonStyle();
		duckStyle.up = new TextureRegionDrawable(duckUpRegion);
		duckStyle.down = new TextureRegionDrawable(duckDownRegion);
		
		TextButtonStyle duckLockedStyle = new TextButtonStyle();
		duckLockedStyle.up = new TextureRegionDrawable(duckLockedRegion);
		duckLockedStyle.down = new TextureRegionDrawable(duckLockedRegion);

		campaign = new Button(style);
		
		// Only existence is checked here, while loadGame also treats an empty file as no profile.
		if(profileDataFile.exists()) {			
			resume = new Button(styleResume);			
		} else {
			resume = new Button(styleResumeLocked);
			// Locked buttons use the same region for up and down, and are disabled so they cannot
			// be checked.
			resume.setDisabled(true);
		}
		
		// The duck range stays locked until the "duckRange" preference is set to true; it defaults
		// to false.
		if(prefs.getBoolean("duckRange", false)) {
			duckRange = new Button(duckStyle);			
		} else {
			duckRange = new Button(duckLockedStyle);
			duckRange.setDisabled(true);
		}
		
		back = new Button(skins.getDrawable("return"));
		// Positions are fractions of the window size. On an 800x480 window, back sits at (640,
		// 4.8) and shop at (16, 4.8).
		back.setPosition(Gdx.graphics.getWidth() * 0.8f, Gdx.graphics.getHeight() * 0.01f);
		
		shop = new Button(skins.getDrawable("shop"));
		shop.setPosition(Gdx.graphics.getWidth() * 0.02f, Gdx.graphics.getHeight() * 0.01f);
		
		howToPlayB = new Button(skins.getDrawable("how"));
		howToPlayB.setPosition(Gdx.graphics.getWidth() * 0.02f, Gdx.graphics.getHeight() * 0.15f);
		
		// The three mode buttons are stacked one per row in a table that fills the stage.
		table.add(resume);
		table.row();
		table.add(campaign);
		table.row();
		table.add(duckRange);
		table.row();
		stage.addActor(back);
		stage.addActor(shop);
		stage.addActor(howToPlayB);
	}

	@Override
	public void hide() {
		stage.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		
	}

	@Override
	public boolean keyDown(int keycode) {
		// Back, Escape and Menu all return to the parent menu, the same as the back button.
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE || keycode == Keys.MENU) {
			game.setScreen(parent);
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

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
	
	/**
	 * Builds the shop list window off-screen above the stage and animates it down into view. Each
	 * item actor gets a listener that records the selection for render to act on.
	 */
	private void renderShopWindow() {
		// Shop window listing the items with their prices and the player's cash
		WindowStyle winstyle = new WindowStyle(fontSmall, Color.BLACK, skins.getDrawable("shopBack"));
		shopWindow = new Window("", winstyle);
		shopWindow.setSize(500f, 400f);
		
		TextButtonStyle textStyle = new TextButtonStyle();
		textStyle.font = fontSmall;
		textStyle.fontColor = new Color(0.26666668f, 0.15686275f, 0.0f, 1f);

		Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(0.26666668f, 0.15686275f, 0.0f, 1f));
		// For HD resolution
		if(game.getCurrentResolution() == res.HD || game.getCurrentResolution() == res.UNKNOW_HD) {
			// HD resolutions use a larger window and the larger font. The local fontSmall shadows
			// the field only inside this block.
			shopWindow.setSize(833f, 666f);
			
			BitmapFont fontSmall = game.loader.get(game.getFontsPath() + "/WesternFont.fnt", BitmapFont.class);
			textStyle.font = fontSmall;
			
			style = new Label.LabelStyle(fontSmall, new Color(0.26666668f, 0.15686275f, 0.0f, 1f));
		} 
		
		backShopWindow = new Button(skins.getDrawable("back"));
		// The back button sits at 70% of the window width. For 500x400 that is (350, 18).
		backShopWindow.setPosition(shopWindow.getWidth() - (shopWindow.getWidth() * 0.3f), shopWindow.getHeight() * 0.045f);
		shopWindow.addActor(backShopWindow);
		shopWindow.setPosition(stage.getWidth() / 2 - shopWindow.getWidth() / 2, stage.getHeight() + 20);
		shopWindow.addAction(parallel(fadeIn(1f), moveTo(stage.getWidth() / 2 - shopWindow.getWidth() / 2, stage.getHeight() / 2 - stage.getHeight() * 0.333f, 0.7f, Interpolation.bounceOut)));
		Table table = new Table();
		// The first column, with the names and prices, takes 40% of the window width, 200 px at
		// the default size.
		table.columnDefaults(0).width(shopWindow.getWidth() * 0.4f);
		
		LinkedList<Item> list = shopManager.getShopItems();
		for(final Item item : list) {
			// Gives each item a reference back to this screen.
			item.setScreen(this);
			
			item.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// An open detail window is removed at once, without the animation, so render
					// can build one for the new item on the next frame.
					if(isShopDetailWindow) {
						shopDetailWindow.addAction(Actions.removeActor());
						isShopDetailWindow = false;
						isShopDetailWindowRender = false;
						selectedItem = null;
					}
					
					selectedItem = item;
					isShopDetailWindowRender = true;
					// Returning true claims the touch so the stage delivers the matching touchUp
					// to this listener.
					return true;
				}
			});
						
			Image sep = new Image(skins.getDrawable("sep"));
			Image sep2 = new Image(skins.getDrawable("sep"));
			
			Label labelName = new Label(item.getItemName() + "\n" + "Price - " + item.getItemPrice() + " $", style);			
			table.add(labelName).expandX();
			table.add(item).expandX();
			table.row();
			table.add(sep).left().fillX().width(shopWindow.getWidth() * 0.4f);
			table.add(sep2).width(170);
			table.row();				
		}
		
		ScrollPane scroll = new ScrollPane(table);
		// The scroll area is placed and sized from window fractions. For 500x400 it starts at (80,
		// 70) and measures 370x270.
		scroll.setPosition(shopWindow.getWidth() * 0.16f, shopWindow.getHeight() * 0.175f);
		scroll.setSize(shopWindow.getWidth() * 0.74f, shopWindow.getHeight() * 0.675f);
		
		// Off so the window can start above the stage and slide in.
		shopWindow.setKeepWithinStage(false);
		shopWindow.addActor(scroll);
				
		BitmapFont font = game.loader.get(game.getFontsPath() + "/small/Arial_22.fnt", BitmapFont.class);
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Label.LabelStyle labStyle = new Label.LabelStyle(font, Color.BLACK);			
		
		Label title = new Label("Bonus shop", labStyle);
		title.setPosition(shopWindow.getWidth() * 0.08f, shopWindow.getHeight() - shopWindow.getHeight() * 0.125f);
		
		// The balance is read once here, so it only changes when the window is rebuilt.
		Label points = new Label("Cash - " + Integer.toString(shopManager.getPoints()) + " $", labStyle);
		points.setPosition(shopWindow.getWidth() * 0.09f, shopWindow.getHeight() * 0.0925f);
		
		shopWindow.addActor(points);
		shopWindow.addActor(title);
		
		stage.addActor(shopWindow);
	}
	
	/**
	 * Builds the detail panel for selectedItem with type-specific property lines, price and an
	 * unlock button. It then slides the panel in to the right of the list. render calls it only
	 * after an item listener has set selectedItem.
	 */
	private void renderShopDetailWindow() {
		// Shows details of selected element and price and button to unlock bonus
		WindowStyle winstyle = new WindowStyle(fontSmall, Color.BLACK, skins.getDrawable("ItemsDetailBack"));
		shopDetailWindow = new Window("", winstyle);
		shopDetailWindow.setSize(208f, 256f);
		
		TextButtonStyle textStyle = new TextButtonStyle();
		textStyle.font = fontSmall;
		textStyle.fontColor = new Color(0.26666668f, 0.15686275f, 0.0f, 1f);		
		
		BitmapFont font = game.loader.get(game.getFontsPath() + "/small/Arial_22.fnt", BitmapFont.class);
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Label.LabelStyle style = new Label.LabelStyle(font, Color.BLACK);			

		Label itemName = new Label(selectedItem.getItemName(), style);
		itemName.setPosition(shopDetailWindow.getWidth() / 2 - itemName.getWidth() / 2, shopDetailWindow.getHeight() - 55f);
		
		// At most one of these branches matches; the casts rely on the item type matching the
		// subclass.
		if(selectedItem.getType().equals(GameManager.ItemType.weapon)) {
			Weapon weapon = (Weapon)selectedItem;
			
			Label damage = new Label(weapon.getProperties(), style);
			damage.setPosition(20f, shopDetailWindow.getHeight() - 80f); 
			shopDetailWindow.addActor(damage);
			
			Label bullets = new Label("Bullets - " + weapon.getBullets(), style);
			bullets.setPosition(20f, shopDetailWindow.getHeight() - 100f);
			shopDetailWindow.addActor(bullets);
			
			Label time = new Label("Reload time - " + weapon.getReloadTime() + " s", style);
			time.setPosition(20f, shopDetailWindow.getHeight() - 120f);
			shopDetailWindow.addActor(time);
		}
		
		if(selectedItem.getType().equals(GameManager.ItemType.armor)) {
			Armor armor = (Armor)selectedItem;
			
			Label armorLab = new Label(armor.getProperties(), style);
			armorLab.setPosition(20f, shopDetailWindow.getHeight() - 80f);
			shopDetailWindow.addActor(armorLab);
		}
		
		if(selectedItem.getType().equals(GameManager.ItemType.head)) {
			Head head = (Head)selectedItem;
			
			Label headLab = new Label(head.getProperties(), style);
			headLab.setPosition(20f, shopDetailWindow.getHeight() - 80f);
			shopDetailWindow.addActor(headLab);
		}
		
		shopDetailWindow.addActor(itemName);
		
		Label desc = new Label(selectedItem.getDescription(), style);
		desc.setPosition(20f, shopDetailWindow.getHeight() - 155f);
		shopDetailWindow.addActor(desc);
		
		Label separator = new Label("---", style);
		separator.setPosition(20f, shopDetailWindow.getHeight() - 170f);
		
		Label itemPrice = new Label("Price - " + Integer.toString(selectedItem.getItemPrice()) + " $", style);		
		itemPrice.setPosition(20f, shopDetailWindow.getHeight() - 190f);
		
		textStyle.font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);		
		// render polls this button for purchases. It stays set after the window is removed, but
		// render's selectedItem check blocks buying while nothing is selected.
		buyButton = new TextButton("UNLOCK", textStyle);
		buyButton.setPosition(shopDetailWindow.getWidth() / 2 - buyButton.getWidth() / 2, 30f);
		
		shopDetailWindow.addActor(separator);
		shopDetailWindow.addActor(itemPrice);
		shopDetailWindow.addActor(buyButton);
		
		// pack runs before positioning, so the centering below uses the packed width.
		shopDetailWindow.pack();
		// Shifted right of center by 38.125% of the stage width, which is 305 px on an 800 px
		// stage. It starts 20 px above the top edge.
		shopDetailWindow.setPosition(stage.getWidth() / 2 - shopDetailWindow.getWidth() / 2 + stage.getWidth() * 0.38125f, stage.getHeight() + 20);
		shopDetailWindow.setKeepWithinStage(false);
		
		stage.addActor(shopDetailWindow);
		// Drops the panel to 55 px below the stage's vertical center, fading in over one second.
		shopDetailWindow.addAction(parallel(fadeIn(1f), moveTo(stage.getWidth() / 2 - shopDetailWindow.getWidth() / 2 + stage.getWidth() * 0.38125f, stage.getHeight() / 2 - 55f, 0.7f, Interpolation.bounceOut)));
	}
}
