/*
 * Runs the screen where the player picks normal or hard difficulty before a new game starts.
 * show() builds a stage with the two choice buttons and a return button. render() polls those
 * buttons each frame and switches to a new MapScreen or back to the parent screen. When the game
 * reports it is offline, render() also opens a one-time window that drops in from above and slides
 * away again once its OK button is pressed. Input goes first to this screen's key handler, then to
 * the stage.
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
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.game.WesternGame.res;

public class MenuDifficultyScreen implements Screen, InputProcessor {

	WesternGame game;

	Texture background;
	Stage stage;
	BitmapFont fontSmall, fontHd;
	Texture skin;
	Skin skins;
	Button normal, hard, back, okButton;
	GameManager gameManager;
	InputMultiplexer inputMulti;
	Preferences prefs;
	boolean fired = false;
	MenuNewGameScreen parent;
	boolean isLoading = false;
	Screen screenToRun = null;
	FileHandle profileDataFile = Gdx.files
			.local(".SmartTechGames/WildJohnsonRevange/save/saveGame1.json");
	boolean isScreenRun = false;
	boolean isAdsWindow = false;
	/**
	 * Goes from 0 to 1 the first time the offline window opens and never resets, so that window
	 * appears at most once per instance of this screen, even across show() calls.
	 */
	int adsIndex = 0;
	Window adsWindow;

	public MenuDifficultyScreen(MenuNewGameScreen parent, WesternGame game) {
		this.parent = parent;
		this.game = game;
	}

	@Override
	public void render(float delta) {

		// The background is stretched over the whole screen with its own batch pass before the
		// stage draws, so every stage actor appears on top of it.
		game.batch.begin();
		game.batch.draw(background, 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		game.batch.end();
		game.loader.update();

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		if (back.isPressed()) {
			game.setScreen(parent);
		}

		// A clicked Button toggles to checked and stays checked, so the choice is acted on in the
		// next frame that polls it rather than in a listener.
		if (normal.isChecked()) {
			isLoading = true;
			MapScreen mapScreen;
			mapScreen = new MapScreen(game, new GameManager(game));

			screenToRun = mapScreen;

			game.setScreen(mapScreen);

		}

		// A disabled Button does not toggle when clicked, so this branch is reached only when
		// show() built the unlocked hard button.
		if (hard.isChecked()) {
			isLoading = true;
			GameManager manager = new GameManager(game);
			MapScreen mapScreen = new MapScreen(game, manager);
			// The difficulty is set after the MapScreen is built but before setScreen, so it is
			// already HARD when that screen is shown.
			manager.setDifficulty(GameManager.difficulty.HARD);
			screenToRun = mapScreen;

			game.setScreen(mapScreen);
		}
		

		// Opens only while no window is showing and the game is offline.
		if (adsIndex == 0 && !isAdsWindow
				&& !game.isOnline()) {
			adsIndex++;
			isAdsWindow = true;
			renderAdsWindow();
		}
		// isPressed stays true for as long as the button is held, and each such frame queues the
		// fade-out and slide back above the stage; the second action removes the window once the
		// one-second animation is over.
		if (okButton != null && okButton.isPressed()) {
			adsWindow
					.addAction(Actions
							.parallel(
									Actions.fadeOut(1),
									Actions.moveTo(
											stage.getWidth() / 2
													- adsWindow.getWidth() / 2,
											stage.getHeight() + 20, .7f,
											Interpolation.bounceOut)));
			adsWindow.addAction(Actions.sequence(Actions.delay(1),
					Actions.removeActor()));
			isAdsWindow = false;
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Reads the "hard" unlock flag further down.
		prefs = Gdx.app.getPreferences("Settings");

		// The loader's get() only returns assets that have already been loaded, so every texture,
		// atlas and font named here must have been queued and finished before this screen is
		// shown.
		background = game.loader.get(game.getImagesPath() + "/menu_back.jpg",
				Texture.class);
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// A new Stage is built on every show(), which is needed because hide() disposes the
		// previous one.
		stage = new Stage();

		// Keeps Android from closing the app on the back key, so that key reaches keyDown and
		// returns to the parent screen.
		Gdx.input.setCatchBackKey(true);

		inputMulti = new InputMultiplexer();
		// This screen is added before the stage, so key events reach keyDown first; since keyDown
		// returns false, the stage still gets them afterwards.
		inputMulti.addProcessor(this);
		inputMulti.addProcessor(stage);

		Gdx.input.setInputProcessor(inputMulti);

		Table table = new Table();
		table.setFillParent(true);
		stage.addActor(table);

		fontSmall = game.loader.get(game.getFontsPath()
				+ "/small/WesternFontSmall.fnt", BitmapFont.class);

		TextureAtlas atlas = game.loader.get(game.getImagesPath()
				+ "/newGame.pack", TextureAtlas.class);

		skins = new Skin(atlas);

		TextureRegion campUpRegion = new TextureRegion(
				skins.getRegion("normalUp"));
		TextureRegion campDownRegion = new TextureRegion(
				skins.getRegion("normalDown"));

		TextureRegion duckUpRegion = new TextureRegion(skins.getRegion("hardUp"));
		TextureRegion duckDownRegion = new TextureRegion(
				skins.getRegion("hardDown"));
		TextureRegion duckLockedRegion = new TextureRegion(
				skins.getRegion("hardLocked"));

		TextButtonStyle style = new TextButtonStyle();
		style.up = new TextureRegionDrawable(campUpRegion);
		style.down = new TextureRegionDrawable(campDownRegion);

		TextButtonStyle duckStyle = new TextButtonStyle();
		duckStyle.up = new TextureRegionDrawable(duckUpRegion);
		duckStyle.down = new TextureRegionDrawable(duckDownRegion);

		TextButtonStyle duckLockedStyle = new TextButtonStyle();
		duckLockedStyle.up = new TextureRegionDrawable(duckLockedRegion);
		duckLockedStyle.down = new TextureRegionDrawable(duckLockedRegion);

		// Each Button takes its up and down images from the atlas regions picked above. A locked
		// hard button shows the same image in both states, so pressing it gives no visible
		// feedback.
		normal = new Button(style);
		// hard difficulty stays locked until unlocked in the settings
		if (prefs.getBoolean("hard", false)) {
			hard = new Button(duckStyle);
		} else {
			hard = new Button(duckLockedStyle);
			hard.setDisabled(true);
		}

		// The return button is placed outside the table, at fixed fractions of the screen size
		// (80% across, 1% up).
		back = new Button(skins.getDrawable("return"));
		back.setPosition(Gdx.graphics.getWidth() * 0.8f,
				Gdx.graphics.getHeight() * 0.01f);

		table.add(normal);
		table.row();
		table.add(hard);
		table.row();

		stage.addActor(back);

	}

	@Override
	public void hide() {
		// fontHd is only created by the HD branch of renderAdsWindow, hence the null check.
		stage.dispose();
		if (fontHd != null)
			fontHd.dispose();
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
		// Back, Escape and Menu all act like the return button.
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
	 * Builds the offline notice and starts it just above the top edge of the stage. It then falls
	 * to the middle while fading in over one second.
	 */
	private void renderAdsWindow() {
		WindowStyle winstyle = new WindowStyle(fontSmall, Color.BLACK,
				skins.getDrawable("ItemsDetailBack"));
		adsWindow = new Window("", winstyle);
		adsWindow.setSize(208, 256);
		BitmapFont fontMid = game.loader.get(game.getFontsPath()
				+ "/small/Arial_22.fnt", BitmapFont.class);
		fontMid.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TextButtonStyle styleText = new TextButtonStyle();
		styleText.font = game.loader.get(game.getFontsPath()
				+ "/small/Arial_22.fnt", BitmapFont.class);
		styleText.fontColor = new Color(Float.NaN, Float.NaN, 0, 1);
		Label.LabelStyle styleTitle = new Label.LabelStyle(fontMid, new Color(
				0.26666666666f, 0.156862745f, 0, 1));
		// HD resolutions swap the title font for a new BitmapFont. hide() then disposes that font.
		if (game.getCurrentResolution() == res.HD
				|| game.getCurrentResolution() == res.UNKNOW_HD) {
			adsWindow.setSize(346, 426);
			styleText.font = game.loader.get(game.getFontsPath()
					+ "/small/Arial_22.fnt", BitmapFont.class);
			fontHd = new BitmapFont();
			styleTitle = new Label.LabelStyle(fontHd, new Color(
					0.26666666666f, 0.156862745f, 0, 1));
		}
		Label.LabelStyle styleTitleLabel = new Label.LabelStyle(fontSmall,
				new Color(0.26666666666f, 0.156862745f, 0, 1));
		Label loose = new Label(
				"Please make sure that\n"
						+ "you are connected\n"
						+ "to the internet\n"
						+ "and you are able to\n"
						+ "show ads.\n"
						+ "Thank you.",
				styleTitle);
		adsWindow.add(loose);
		adsWindow.row();


		adsWindow.row();


		adsWindow.row();


		adsWindow.row();
		okButton = new TextButton("\nOK I will connect,\nI promise...",
				styleText);
		adsWindow.add(okButton);
		adsWindow.pack();
		// start above the stage and slide down into view
		adsWindow.setPosition(stage.getWidth() / 2 - adsWindow.getWidth() / 2,
				stage.getHeight() + 20);
		// A Window keeps itself inside the stage by default. Turning that off lets it start above
		// the top edge and slide away out of view.
		adsWindow.setKeepWithinStage(false);
		stage.addActor(adsWindow);

		// The target y is half the stage height minus a sixteenth of it. On a 480-pixel-high stage
		// the window starts at 500 and settles at 240 − 30 = 210. The x position centres it
		// horizontally.
		adsWindow
				.addAction(Actions
						.parallel(
								Actions.fadeIn(1),
								Actions.moveTo(
										stage.getWidth() / 2
												- adsWindow.getWidth() / 2,
										stage.getHeight() / 2
												- stage.getHeight() * (1 / 16f),
										.7f, Interpolation.bounceOut)));

	}

}
