/*
 * Screen that draws a stretched background with one return button on a stage; show builds
 * everything from assets already in the loader, and both the button, polled each frame, and the
 * back keys lead to toMenu, which loads the menu assets to completion and switches to a new
 * MenuScreen.
 */
package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import pl.calmebex.tech.western.game.WesternGame;

/**
 * The end of the campaign, shown after level 45. The return button or back/escape/menu loads the
 * menu assets and goes to the main menu.
 */
public class EndScreen extends InputAdapter implements Screen {
	WesternGame game;
	Stage stage;
	Texture background;
	Button back;

	public EndScreen(WesternGame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		game.batch.begin();
		game.batch.draw(background, 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		game.batch.end();

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		// The button is polled after drawing rather than through a listener, so the screen switch
		// happens from inside this render call.
		if (back.isPressed()) {
			toMenu();
		}
	}

	private void toMenu() {
		game.loader.loadMenu();
		game.loader.finishLoading();
		game.setScreen(new MenuScreen(game));
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		background = game.loader.get(game.getImagesPath() + "/end.jpg", Texture.class);
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		stage = new Stage();
		// With the back key caught, Android's back press reaches keyDown instead of leaving the
		// app.
		Gdx.input.setCatchBackKey(true);
		TextureAtlas atlas = game.loader.get(game.getImagesPath()
				+ "/newGame.pack", TextureAtlas.class);
		Skin skins = new Skin(atlas);

		InputMultiplexer inputMulti = new InputMultiplexer();
		// This screen sees keys first; keyDown returns false, so the stage gets them too.
		inputMulti.addProcessor(this);
		inputMulti.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMulti);

		back = new Button(skins.getDrawable("return"));
		// On an 800x480 window the button sits at (680, 4.8), near the bottom-right corner.
		back.setPosition(Gdx.graphics.getWidth() * 0.85f,
				Gdx.graphics.getHeight() * 0.01f);
		stage.addActor(back);
	}

	@Override
	public void hide() {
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
			toMenu();
		}
		return false;
	}
}
