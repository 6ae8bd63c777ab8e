/*
 * Shows a two-page intro as full-screen images and then hands over to a new difficulty menu built
 * with the same parent. show loads both page textures, builds the stage with return and next
 * buttons, and routes input through this screen before the stage. render draws the current page,
 * advances the stage and reacts to the buttons, and hide disposes the stage. lev counts the pages
 * passed (0, 1, then 2 leaves). stageTime with backTime and nextTime keeps each button from acting
 * more than once per half second.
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

public class IntroScreen implements Screen, InputProcessor {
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
	float stageTime;
	float backTime = 0;
	/**
	 * stageTime of the last accepted next press on the first page; the step to lev 2 does not
	 * update it.
	 */
	float nextTime = 0;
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

	public IntroScreen(MenuNewGameScreen parent, WesternGame game) {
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

		// From page two, return goes back to page one; from page one it leaves to the parent. The
		// half-second gate stops one held press from doing both.
		if (back.isPressed() && backTime + 0.5f < stageTime) {
			backTime = stageTime;
			if (lev == 0) {

				game.setScreen(parent);
			} else if (lev == 1) {
				currentBack = background;
				lev = 0;

			}

		}

		// Trace: a press at stageTime 1.0 with nextTime 0 gives lev 1 and nextTime 1.0. Holding on
		// until 1.5 does nothing, and a press at 2.0 gives lev 2 and opens the difficulty screen.
		if (next.isPressed() && nextTime + 0.5f < stageTime) {
			lev++;
			if (lev == 1) {
				nextTime = stageTime;
				currentBack = background2;
			} else if (lev == 2) {
				MenuDifficultyScreen diffScreen = new MenuDifficultyScreen(parent, game);
				// Kept in screenToRun as well as being set as the current screen.
				screenToRun = diffScreen;
				game.setScreen(diffScreen);
			}

		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		prefs = Gdx.app.getPreferences("Settings");
		background = game.loader
				.get(game.getImagesPath() + "/intro1.jpg", Texture.class);
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		background2 = game.loader
				.get(game.getImagesPath() + "/intro2.jpg", Texture.class);
		background2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		currentBack = background;

		stage = new Stage();
		Gdx.input.setCatchBackKey(true);
		TextureAtlas atlas = game.loader.get(game.getImagesPath()
				+ "/newGame.pack", TextureAtlas.class);
		skins = new Skin(atlas);

		inputMulti = new InputMultiplexer();
		inputMulti.addProcessor(this);
		inputMulti.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMulti);

		back = new Button(skins.getDrawable("return"));
		next = new Button(skins.getDrawable("next"));

		// Same layout as the how-to screen: 70% and 85% of the width at 1% of the height, or 80%
		// and 90% for HD.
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
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE
				|| keycode == Keys.MENU) {

			// Back, Escape and Menu leave to the parent from any page; false is returned so the
			// stage also gets the key.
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
