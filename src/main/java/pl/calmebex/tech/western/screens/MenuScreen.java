/*
 * Runs the game's main menu. It draws a full-screen background under a stage that holds three
 * stacked screen buttons and three side buttons. The side buttons slide in an info window, a links
 * window and an exit-confirmation window. show builds the stage, input chain, music and banner
 * from assets the game's loader already holds. render then polls button states every frame instead
 * of using listeners, loads the next screen's assets synchronously and switches to it. Boolean
 * flags record which window is open, so a button held over several frames acts once; hide and
 * dispose release what show and the loader created.
 */
package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.MusicManager;
import pl.calmebex.tech.western.game.WesternGame;

public class MenuScreen implements Screen, InputProcessor {

	/**
	 * Rebuilt on every show and disposed on every hide, so every button and window below belongs
	 * to one show/hide cycle.
	 */
	Stage stage;

	Texture background;

	BitmapFont fontSmall;

	Skin skinsWindows;

	Button newGameButton;

	Button optionButton;

	Button wantedButton;

	/**
	 * Created only when the exit window is first built, so render null-checks it before polling.
	 */
	Button yesButton;

	Button noButton;

	Preferences prefs;

	WesternGame game;

	/**
	 * True while the info window is open; it stops a held press from building a second window each
	 * frame.
	 */
	boolean isAboutWindow = false;

	boolean isHomeWindow = false;

	/**
	 * Set just before a link is opened, so a press held across frames opens one page. show clears
	 * it and resume sets it.
	 */
	boolean isBrowser = false;

	boolean isHome = false;

	/**
	 * Set by keyDown when the exit window opens and cleared by NO. It gates YES/NO handling and
	 * blocks a second exit window.
	 */
	boolean isMenuWindow = false;

	Button about;

	/**
	 * Shared with renderHomeWindow, which places this same Image in its table.
	 */
	Image banner;

	/**
	 * Non-null only when the banner was read from the local file; it is the one banner texture
	 * this class disposes itself.
	 */
	Texture bannerTexture;

	Button facebook;

	Button home;

	Window menuWindow;

	Window aboutWindow;

	Button aboutBackButton;

	Window homeWindow;

	Button homeBackButton;

	TextButton moreGames;

	TextButton homePage;

	TextButton slideMe;

	TextButton amazon;

	TextButton quitYES;

	TextButton quitNO;

	Window quitWindow;

	Texture skin;

	/**
	 * Local-storage location of an optional banner image. When the file exists it replaces the
	 * packaged logo.
	 */
	FileHandle fileHandle = Gdx.files.local(
			GameManager.MAIN_BANNER_DIR);

	public MenuScreen(WesternGame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {

		game.batch.begin();
		game.batch.draw(background, 0.0f, 0.0f, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		game.batch.end();

		// Advances actions such as the window slide and fade animations before drawing.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		// Lets the loader make progress on queued assets each frame while the menu is idle.
		game.loader.update();

		// A Button flips its checked state on each click, so this detects a click made since show
		// built the button.
		if (optionButton.isChecked()) {
			// finishLoading blocks until the target screen's assets are ready, so its constructor
			// can fetch them.
			game.loader.loadOptions();
			game.loader.finishLoading();
			MenuOptionsScreen optionScreen = new MenuOptionsScreen(
					game.menuScreen, game);
			game.setScreen(optionScreen);
		}

		if (newGameButton.isChecked()) {
			game.loader.loadNewGame();
			game.loader.finishLoading();
			MenuNewGameScreen screen = new MenuNewGameScreen(this, game);
			game.setScreen(screen);
		}

		if (wantedButton.isChecked()) {
			game.loader.loadWanted();
			game.loader.finishLoading();
			WantedScreen wantedScreen = new WantedScreen(game, this);
			game.setScreen(wantedScreen);
		}

		// isPressed stays true for every frame the pointer is held; the flag makes one press build
		// one window.
		if (about.isPressed() && (!isAboutWindow)) {
			// Closes the links window first, so at most one panel is shown at a time.
			hideHomeWindow();
			renderAboutWindow();
			isAboutWindow = true;
		}

		if (aboutBackButton != null)
			if (aboutBackButton.isPressed() && isAboutWindow) {
				hideAboutWindow();
			}

		if (home.isPressed() && (!isHomeWindow)) {
			hideAboutWindow();
			renderHomeWindow();
			isHomeWindow = true;
		}

		if (homeBackButton != null)
			if (homeBackButton.isPressed() && isHomeWindow) {
				hideHomeWindow();
			}

		// Every link button sets isBrowser first, so after one page opens the other links stay
		// inert until show clears the flag.
		if (facebook != null)
			if (facebook.isPressed() && (!isBrowser)) {
				isBrowser = true;
				hideAboutWindow();
				game.openURL("http://www.facebook.com/pages/Redwood-Games/000000000000000");
			}

		if (moreGames != null)
			if (moreGames.isPressed() && (!isBrowser)) {
				isBrowser = true;
				hideAboutWindow();
				game.openURL("https://play.google.com/store/apps/developer?id=Redwood+Games");
			}

		if (slideMe != null)
			if (slideMe.isPressed() && (!isBrowser)) {
				isBrowser = true;
				hideAboutWindow();
				game.openURL("http://slideme.org/user/redwoodgames");
			}

		if (amazon != null)
			if (amazon.isPressed() && (!isBrowser)) {
				isBrowser = true;
				hideAboutWindow();
				game.openURL("http://www.amazon.com/gp/mas/dl/android?p=pl.calmebex.tech.western.gamefree&showAll=1");
			}

		if (homePage != null)
			if (homePage.isPressed() && (!isBrowser)) {
				isBrowser = true;
				hideAboutWindow();
				game.openURL("http://www.redwood-games.example");
			}

		// isHome is set on the first home press and nothing here clears it, so this branch runs at
		// most once per instance.
		if (home != null)
			if (home.isPressed() && (!isHome)) {
				isHome = true;
				hideAboutWindow();
			}

		if (yesButton != null)
			if (yesButton.isPressed() && isMenuWindow) {
				// Stops the music before the application exits.
				MusicManager.endMusic();
				Gdx.app.exit();
			}

		if (noButton != null)
			if (noButton.isPressed() && isMenuWindow) {
				isMenuWindow = false;
				// Slides the window back above the top edge while fading it. For a 208-wide window
				// on an 800-wide stage, x is 400 - 104 = 296.
				menuWindow.addAction(Actions.parallel(Actions.fadeOut(1.0f),
						Actions.moveTo(stage.getWidth() / 2.0f
								- menuWindow.getWidth() / 2.0f, stage
								.getHeight() + 20.0f, 0.7f, Interpolation.bounceOut)));

				// Removes the window after 1 s, which matches the fade length, so it leaves the
				// stage only once invisible.
				menuWindow.addAction(Actions.sequence(Actions.delay(1.0f),
						Actions.removeActor()));
			}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		
		// Re-enables the link buttons each time the menu is shown again.
		isBrowser = false;

		// Creates the banner's directory, so the file can later be written there.
		fileHandle.parent().mkdirs();
		
		prefs = Gdx.app.getPreferences("Settings");

		game.moveAdmobUp();
		game.showAdmob();


		InputMultiplexer inputMulti = new InputMultiplexer();
		stage = new Stage();
		// Music defaults to on. A silent player starts the menu track, and a different running
		// track is switched only if it is not already the menu one.
		if (prefs.getBoolean("music", true)) {
			if (!MusicManager.isPlaying()) {
				MusicManager.startMusic(game, MusicManager.music.MENU);
			} else {
				if (MusicManager.currentType != MusicManager.music.MENU)
					MusicManager.changeMusic(MusicManager.music.MENU);
			}
		}
		
		// Makes the Android Back key reach keyDown instead of closing the app.
		Gdx.input.setCatchBackKey(true);
		
		// This screen sits ahead of the stage in the chain; keyDown returns false, so the stage
		// still receives every event.
		inputMulti.addProcessor(this);
		inputMulti.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMulti);

		background = game.loader.get(game.getImagesPath() + "/menu_back.jpg",
				Texture.class);
		// Linear filtering smooths the background when it is stretched to the window size.
		background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		Table table = new Table();
		table.setFillParent(true);
		stage.addActor(table);

		TextureAtlas atlas = game.loader.get(game.getImagesPath()
				+ "/menu.pack", TextureAtlas.class);

		fontSmall = game.loader.get(game.getFontsPath()
				+ "/small/Arial_22.fnt", BitmapFont.class);

		// Wraps the atlas so its regions and drawables can be looked up by name.
		Skin skins = new Skin(atlas);

		TextureAtlas atlasWindows = game.loader.get(game.getImagesPath()
				+ "/mapGui.pack", TextureAtlas.class);
		skinsWindows = new Skin(atlasWindows);

		TextureRegion newGameUpRegion = new TextureRegion(
				skins.getRegion("newGame"));

		TextureRegion newGameDownRegion = new TextureRegion(
				skins.getRegion("newGameDown"));

		TextureRegion optionsUpRegion = new TextureRegion(
				skins.getRegion("options"));

		TextureRegion optionsDownRegion = new TextureRegion(
				skins.getRegion("optionsDown"));

		TextureRegion wantedUpRegion = new TextureRegion(
				skins.getRegion("wanted"));

		TextureRegion wantedDownRegion = new TextureRegion(
				skins.getRegion("wantedDown"));

		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.up = new TextureRegionDrawable(newGameUpRegion);
		style.down = new TextureRegionDrawable(newGameDownRegion);

		TextButton.TextButtonStyle styleOpt = new TextButton.TextButtonStyle();
		styleOpt.up = new TextureRegionDrawable(optionsUpRegion);
		styleOpt.down = new TextureRegionDrawable(optionsDownRegion);

		TextButton.TextButtonStyle styleWanted = new TextButton.TextButtonStyle();
		styleWanted.up = new TextureRegionDrawable(wantedUpRegion);
		styleWanted.down = new TextureRegionDrawable(wantedDownRegion);

		newGameButton = new Button(style);
		optionButton = new Button(styleOpt);
		wantedButton = new Button(styleWanted);

		home = new Button(skins.getDrawable("home"));
		// Side buttons sit at 92% of the width. On 800x480 that is x = 736, with home at y = 192,
		// about at y = 120 and the social button at y = 48.
		home.setPosition(Gdx.graphics.getWidth() * 0.92f,
				Gdx.graphics.getHeight() * 0.4f);
		stage.addActor(home);

		facebook = new Button(skins.getDrawable("facebook"));
		facebook.setPosition(Gdx.graphics.getWidth() * 0.92f,
				Gdx.graphics.getHeight() * 0.1f);
		stage.addActor(facebook);

		about = new Button(skins.getDrawable("about"));
		about.setPosition(Gdx.graphics.getWidth() * 0.92f,
				Gdx.graphics.getHeight() * 0.25f);
		stage.addActor(about);

		// Without a downloaded banner, the logo held by the loader is used, and its texture stays
		// owned by the loader.
		if (!fileHandle.exists()) {
			banner = new Image(game.loader.get(game.getImagesPath()
					+ "/logo_120.png", Texture.class));
		} else {
			bannerTexture = new Texture(fileHandle);
			banner = new Image(bannerTexture);
		}

		// The fill-parent table centres the three main buttons in one column.
		table.add(newGameButton);
		table.row();
		table.add(optionButton);
		table.row();
		table.add(wantedButton);

	}

	@Override
	public void hide() {
		// Disposing the stage frees its batch; the stage is recreated in show.
		stage.dispose();
		// Only the file-read banner is disposed here; loader textures are freed through the
		// loader.
		if (bannerTexture != null)
			bannerTexture.dispose();
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void resume() {
		
		// Leaves the link buttons inert after a return from the background, until show runs again.
		isBrowser = true;

		// Rebuilds the banner only if show has already created one, so the next links window shows
		// the file's current content.
		if (banner != null) {

			if (!fileHandle.exists()) {
				banner = new Image(game.loader.get(game.getImagesPath()
						+ "/logo_120.png", Texture.class));
			} else {
				// An open home panel still draws the old banner, so its texture is kept then.
				if (bannerTexture != null && !isHomeWindow)
					bannerTexture.dispose();
				bannerTexture = new Texture(fileHandle);
				banner = new Image(bannerTexture);
			}

		}
	}

	@Override
	public void dispose() {
		// Returns the menu's assets to the loader; the screen-owned stage is handled by hide.
		game.loader.unloadMenu();
	}

	@Override
	public boolean keyDown(int keycode) {

		// Back, Escape and Menu all open the exit window, once, until NO clears the flag.
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE || keycode == Keys.MENU)
				&& (!isMenuWindow)) {
			
			isMenuWindow = true;
			renderMenuWindow();

		}
		// Returning false lets the multiplexer pass the key on to the stage.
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

	private void renderMenuWindow() {
		// Builds the exit window, which render drives through yesButton, noButton and
		// isMenuWindow.
		Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK,
				skinsWindows.getDrawable("windowBack"));
		menuWindow = new Window("", winstyle);
		menuWindow.setSize(208f, 256f);

		BitmapFont fontMid = game.loader.get(game.getFontsPath()
				+ "/mid/WesternFontMid.fnt", BitmapFont.class);
		// RGB (68, 40, 0) on a 0-255 scale; every window here uses this text colour.
		Label.LabelStyle styleTitle = new Label.LabelStyle(fontMid, new Color(
				68.0f / 255.0f, 40.0f / 255.0f, 0.0f / 255.0f, 1.0f));

		TextButton.TextButtonStyle styleText = new TextButton.TextButtonStyle();
		styleText.font = fontMid;
		styleText.fontColor = new Color(68.0f / 255.0f, 40.0f / 255.0f,
				0.0f / 255.0f, 1.0f);

		// HD resolutions get a larger window and the full-size font in place of the mid font.
		if (game.getCurrentResolution() == WesternGame.res.HD
				|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			menuWindow.setSize(346f, 426f);

			BitmapFont fontMid1 = game.loader.get(game.getFontsPath()
					+ "/WesternFont.fnt", BitmapFont.class);

			styleTitle = new Label.LabelStyle(fontMid1, new Color(68.0f / 255.0f,
					40.0f / 255.0f, 0.0f / 255.0f, 1.0f));

			styleText.font = fontMid1;

		}

		Label loose = new Label("EXIT\nGAME?", styleTitle);
		menuWindow.add(loose);

		menuWindow.row();
		menuWindow.row();
		menuWindow.row();
		menuWindow.row();

		yesButton = new TextButton("YES", styleText);
		noButton = new TextButton("NO", styleText);

		menuWindow.add(yesButton);
		menuWindow.add(noButton);

		menuWindow.pack();
		menuWindow.setKeepWithinStage(false);

		// The window starts 20 units above the top edge. setKeepWithinStage(false) allows that
		// off-stage position.
		menuWindow.setPosition(stage.getWidth() / 2.0f - menuWindow.getWidth()
				/ 2.0f, stage.getHeight() + 20.0f);

		stage.addActor(menuWindow);

		// Slides down to y = h/2 - h/16 while fading in. For h = 480 it moves from y = 500 to 240
		// - 30 = 210.
		menuWindow.addAction(Actions.parallel(Actions.fadeIn(1.0f),
				Actions.moveTo(stage.getWidth() / 2.0f - menuWindow.getWidth()
						/ 2.0f, stage.getHeight() / 2.0f - stage.getHeight()
						* 0.0625f, 0.7f, Interpolation.bounceOut)));
	}

	/**
	 * Builds the info window: a title, a scrolling credits table and a back button, all placed by
	 * fractions of the window size.
	 */
	private void renderAboutWindow() {
		Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK,
				skinsWindows.getDrawable("backBig"));
		aboutWindow = new Window("", winstyle);
		aboutWindow.setSize(500f, 400f);
		if (game.getCurrentResolution() == WesternGame.res.HD
				|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			aboutWindow.setSize(833f, 666f);
		}

		aboutBackButton = new Button(skinsWindows.getDrawable("back"));

		TextButton.TextButtonStyle textStyle = new TextButton.TextButtonStyle();
		textStyle.font = fontSmall;
		textStyle.fontColor = new Color(68.0f / 255.0f, 40.0f / 255.0f,
				0.0f / 255.0f, 1.0f);

		Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(68.0f / 255.0f,
				40.0f / 255.0f, 0.0f / 255.0f, 1.0f));

		Label label = new Label("About Game", style);

		Table table = new Table();
		table.setSize(aboutWindow.getWidth() * 0.94f,
				aboutWindow.getHeight() * 325.0f);

		Label title = new Label("Wild Johnson's Revenge\n ", style);
		Label prop = new Label(
				"libGDX logo is property of Badlogic Games\n ", style);

		Label sT = new Label("www.redwood-games.example", style);

		Label empty = new Label("", style);

		Image logoST = new Image(game.loader.get(game.getImagesPath()
				+ "/logo_120.png", Texture.class));
		Label about = new Label(
				"Created by Redwood Games\n\n"
						+ "Lead designer and programmer\n\n"
						+ "John Doe\n\n"
						+ "Lead graphic\n\n"
						+ "Jane Doe\n\n"
						+ "Music by\n\n"
						+ "Alex Roe\n\n"
						+ "Thanks to:\n\n"
						+ "libGDX Team\nhttp://libgdx.badlogicgames.com\n\n"
						+ "libGDX forum community\nhttp://badlogicgames.com/forum/",
				style);

		// 1 = center, 8 = left
		table.add(title).align(Align.center);
		table.row();
		table.add(about).align(Align.left);
		
		table.row();
		
		Image logoLibGdx = new Image(game.loader.get(game.getImagesPath()
				+ "/libgdxLogo.png", Texture.class));
		table.add(logoLibGdx).align(Align.left);
		
		table.row();
		table.add(prop);
		table.row();
		table.add(empty);
		table.row();
		table.add(sT).align(Align.center);
		table.row();
		table.add(logoST).align(Align.center);
		table.pack();

		// The credits can exceed the window, so the table scrolls inside a pane.
		ScrollPane scroll = new ScrollPane(table);

		// The pane spans 17.5% to 83.75% of the window height. That leaves room for the heading at
		// 88.75% and the back button at 4.5%; at 400 high it covers y = 70 to 335.
		scroll.setPosition(
				0.0f,
				aboutWindow.getHeight() - aboutWindow.getHeight() * 0.825f);

		scroll.setSize(aboutWindow.getWidth() * 0.98f,
				aboutWindow.getHeight() * 0.6625f);

		aboutWindow.addActor(scroll);

		label.pack();
		label.setPosition(0.0f + aboutWindow.getWidth() / 2.0f
				- label.getWidth() / 2.0f,
				0.0f + aboutWindow.getHeight() * 0.8875f);
		aboutWindow.addActor(label);

		// At 500 wide the back button's x is 500 - 155 = 345.
		aboutBackButton.setPosition(0.0f + aboutWindow.getWidth()
				- aboutWindow.getWidth() * 0.31f, 0.0f + aboutWindow.getHeight()
				* 0.045f);
		aboutWindow.addActor(aboutBackButton);

		aboutWindow.setPosition(stage.getWidth() / 2.0f
				- aboutWindow.getWidth() / 2.0f, stage.getHeight() + 20.0f);
		aboutWindow.setKeepWithinStage(false);

		stage.addActor(aboutWindow);

		// Ends at y = h/2 - 0.333h; for h = 480 that is about 80.2.
		aboutWindow.addAction(Actions.parallel(Actions.fadeIn(1.0f),
				Actions.moveTo(stage.getWidth() / 2.0f - aboutWindow.getWidth()
						/ 2.0f, stage.getHeight() / 2.0f - stage.getHeight()
						* 0.333f, 0.7f, Interpolation.bounceOut)));

	}

	/**
	 * Does nothing when the window was never built. The flag is cleared at once, so the window can
	 * be reopened while the old one is still animating out.
	 */
	private void hideAboutWindow() {
		if (aboutWindow != null) {
			aboutWindow.addAction(Actions.parallel(Actions.fadeOut(1.0f),
					Actions.moveTo(stage.getWidth() / 2.0f
							- aboutWindow.getWidth() / 2.0f, stage.getHeight()
							+ 20.0f, 0.7f, Interpolation.bounceOut)));
			aboutWindow.addAction(Actions.sequence(Actions.delay(1.0f),
					Actions.removeActor()));
			isAboutWindow = false;
		}
	}

	/**
	 * Builds the links window. Its four text buttons are stored in fields that render polls to
	 * open pages.
	 */
	private void renderHomeWindow() {
		Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK,
				skinsWindows.getDrawable("backBig"));
		homeWindow = new Window("", winstyle);

		TextButton.TextButtonStyle textStyleButton = new TextButton.TextButtonStyle();
		textStyleButton.font = game.loader.get(game.getFontsPath()
				+ "/mid/WesternFontMid.fnt", BitmapFont.class);
		textStyleButton.fontColor = new Color(68.0f / 255.0f, 40.0f / 255.0f,
				0.0f / 255.0f, 1.0f);

		homeWindow.setSize(500f, 400f);

		if (game.getCurrentResolution() == WesternGame.res.HD
				|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			homeWindow.setSize(833f, 666f);

			// HD switches the link buttons to the full-size font.
			textStyleButton.font = game.loader.get(game.getFontsPath()
					+ "/WesternFont.fnt", BitmapFont.class);
		}

		homeBackButton = new Button(skinsWindows.getDrawable("back"));

		TextButton.TextButtonStyle textStyle = new TextButton.TextButtonStyle();
		textStyle.font = fontSmall;
		textStyle.fontColor = new Color(68.0f / 255.0f, 40.0f / 255.0f,
				0.0f / 255.0f, 1.0f);

		Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(
				68.0f / 255.0f, 40.0f / 255.0f, 0.0f / 255.0f, 1.0f));

		moreGames = new TextButton("Google Play", textStyleButton);
		slideMe = new TextButton("SlideMe.org", textStyleButton);
		amazon = new TextButton("Amazon.com", textStyleButton);
		homePage = new TextButton("Redwood Games Website", textStyleButton);

		Label label = new Label("Redwood Games", style);
		Label label2 = new Label("Redwood Games Recommends\n", style);
		Label label3 = new Label("Check out more our games", style);
		Label label4 = new Label("Visit our home page", style);

		Table table = new Table();
		table.setSize(homeWindow.getWidth() * 0.94f,
				homeWindow.getHeight() * 0.325f);

		table.add(label2).align(Align.center);
		table.row();
		// An actor has one parent, so adding the shared banner here takes it out of any earlier
		// links table.
		table.add(banner).align(Align.center);
		table.row();
		table.add(label3).align(Align.center);
		table.row();
		table.add(moreGames);
		table.row();
		table.add(slideMe);
		table.row();
		table.add(amazon);
		table.row();
		table.add(label4).align(Align.center);
		table.row();
		table.add(homePage);
		table.pack();

		ScrollPane scroll = new ScrollPane(table);

		// Uses the same fractional layout as the info window, so both panels line up.
		scroll.setPosition(
				0.0f,
				homeWindow.getHeight() - homeWindow.getHeight() * 0.825f);

		scroll.setSize(homeWindow.getWidth() * 0.98f,
				homeWindow.getHeight() * 0.6625f);

		homeWindow.addActor(scroll);

		label.pack();
		label.setPosition(0.0f + homeWindow.getWidth() / 2.0f
				- label.getWidth() / 2.0f,
				0.0f + homeWindow.getHeight() * 0.8875f);
		homeWindow.addActor(label);

		homeBackButton.setPosition(0.0f + homeWindow.getWidth()
				- homeWindow.getWidth() * 0.31f, 0.0f + homeWindow.getHeight()
				* 0.045f);
		homeWindow.addActor(homeBackButton);

		homeWindow.setPosition(stage.getWidth() / 2.0f
				- homeWindow.getWidth() / 2.0f, stage.getHeight() + 20.0f);
		homeWindow.setKeepWithinStage(false);

		stage.addActor(homeWindow);

		homeWindow.addAction(Actions.parallel(Actions.fadeIn(1.0f),
				Actions.moveTo(stage.getWidth() / 2.0f - homeWindow.getWidth()
						/ 2.0f, stage.getHeight() / 2.0f - stage.getHeight()
						* 0.333f, 0.7f, Interpolation.bounceOut)));

	}

	/**
	 * Mirrors hideAboutWindow: it slides up, fades, is removed after 1 s and clears the flag at
	 * once.
	 */
	private void hideHomeWindow() {
		if (homeWindow != null) {
			homeWindow.addAction(Actions.parallel(Actions.fadeOut(1.0f),
					Actions.moveTo(stage.getWidth() / 2.0f
							- homeWindow.getWidth() / 2.0f, stage.getHeight()
							+ 20.0f, 0.7f, Interpolation.bounceOut)));
			homeWindow.addAction(Actions.sequence(Actions.delay(1.0f),
					Actions.removeActor()));
			isHomeWindow = false;
		}
	}

}
