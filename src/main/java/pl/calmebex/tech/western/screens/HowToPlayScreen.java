/*
 * Shows a two-page how-to-play guide as full-screen images and returns to the parent new-game
 * menu. show builds the stage, the return and next buttons and the input chain, and picks the
 * first page. render draws the current page, advances the stage and reads the button state each
 * frame. hide disposes the stage, so show must run before render. lev tracks the page (0 first, 1
 * second), currentBack holds that page's texture, and stageTime with backTime debounces the return
 * button.
 */
package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.game.WesternGame.res;

public class HowToPlayScreen implements Screen, InputProcessor {
	WesternGame game;

	MenuNewGameScreen parent;
	Skin skins;
	Stage stage;
	Texture skin;
	Texture background;
	Texture background2;
	Texture currentBack;
	boolean fired = false;
	boolean isLoading = false;
	Preferences prefs;
	Screen screenToRun = null;
	/**
	 * Seconds summed from frame deltas in render; it is not reset in show, so it keeps growing
	 * across visits.
	 */
	float stageTime;
	float backTime = 0;
	Button next;
	Button back;
	Button normal, hard;
	int lev = 0;
	BitmapFont fontSmall;

	FileHandle profileDataFile = Gdx.files
			.local(".SmartTechGames/WildJohnsonRevange/save/saveGame1.json");

	InputMultiplexer inputMulti;
	GameManager gameManager;
	boolean isScreenRun = false;

	public HowToPlayScreen(MenuNewGameScreen parent, WesternGame game) {
		this.parent = parent;
		this.game = game;

	}

	@Override
	public void render(float delta) {

		game.batch.begin();

		game.batch.draw(currentBack, 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		game.batch.end();

		game.loader.update();
		stage.act(Gdx.graphics.getDeltaTime());

		stage.draw();
		stageTime += Gdx.graphics.getDeltaTime();

		// Return acts at most once per half second: with backTime 2.0 a press is ignored until
		// stageTime passes 2.5, so one held press cannot step back from page two and then leave
		// the screen straight after.
		if (back.isPressed() && backTime + 0.5f < stageTime) {
			System.out.println(lev);
			backTime = stageTime;
			if (lev == 0) {

				game.setScreen(parent);
			} else if (lev == 1) {
				currentBack = background;
				lev = 0;
				next.setVisible(true);

			}

		}

		// Next has no delay check; while it is held it reassigns the same page each frame, which
		// changes nothing further, and hiding it leaves only return on page two.
		if (next.isPressed()) {
			currentBack = background2;
			lev = 1;
			System.out.println(lev);
			next.setVisible(false);

		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		prefs = Gdx.app.getPreferences("Settings");
		background = game.loader
				.get(game.getImagesPath() + "/howToPlay.jpg", Texture.class);
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		background2 = game.loader
				.get(game.getImagesPath() + "/howToPlay2.jpg", Texture.class);
		background2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		currentBack = background;

		stage = new Stage();
		Gdx.input.setCatchBackKey(true);
		TextureAtlas atlas = game.loader.get(game.getImagesPath()
				+ "/newGame.pack", TextureAtlas.class);
		skins = new Skin(atlas);

		// This screen sees input before the stage; keyDown returns false so events still reach the
		// buttons.
		inputMulti = new InputMultiplexer();
		inputMulti.addProcessor(this);
		inputMulti.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMulti);

		back = new Button(skins.getDrawable("return"));
		next = new Button(skins.getDrawable("next"));

		// Buttons sit along the bottom at 1% of the height. On a 1280-wide display return lands at
		// x 896 and next at 1088; the HD branch below moves them to 1024 and 1152.
		back.setPosition(Gdx.graphics.getWidth() * 0.7f,
				Gdx.graphics.getHeight() * 0.01f);
		next.setPosition(Gdx.graphics.getWidth() * 0.85f,
				Gdx.graphics.getHeight() * 0.01f);
		if (game.getCurrentResolution() == res.HD
				|| game.getCurrentResolution() == res.UNKNOW_HD) {

			back.setPosition(Gdx.graphics.getWidth() * 0.8f,
					Gdx.graphics.getHeight() * 0.01f);
			next.setPosition(Gdx.graphics.getWidth() * 0.9f,
					Gdx.graphics.getHeight() * 0.01f);

		}
		stage.addActor(back);
		stage.addActor(next);

	}

	@Override
	public void hide() {
		// The stage is made anew in every show, so disposing it here pairs each visit with one
		// stage.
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
		// Back, Escape and Menu return to the parent from either page, bypassing the half-second
		// gate used for the return button.
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE
				|| keycode == Keys.MENU) {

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
}
