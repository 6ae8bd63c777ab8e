/*
 * Shows which of five bosses the player has beaten. show() reads boolean "Nboss" flags from the
 * "Settings" preferences and, for each one, picks a crossed or plain picture from the wanted
 * atlas. The pictures go into a two-row table beside a text actor. Input reaches this screen
 * first, which returns to the parent menu on the back, escape or menu key, and then reaches the
 * stage. render() also returns to the menu when the return button is pressed. The stage is rebuilt
 * in each show() and freed in hide(), so flags saved since the last visit appear.
 */
package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl.calmebex.tech.western.actors.LockHeadActor;
import pl.calmebex.tech.western.game.WesternGame;

/**
 * Wanted screen  with the names of Bosses characters that already be beaten
 *
 */
public class WantedScreen implements Screen,InputProcessor {
	/**
	 * Wraps the wanted atlas so its pictures and the return drawable can be looked up by name.
	 */
	Skin skins;
	Texture skin;
	MenuScreen parent;
	Button back;
	Stage stage;
	Image back1,back2,back3,back4,back5,back6;
	Preferences prefs;
	InputMultiplexer inputMulti;
	WesternGame game;
	Texture background;

	/**
	 * Default constructor
	 * @param game object {@link WesternGame}
	 * @param parent object {@link MenuScreen}
	 */
	public WantedScreen(WesternGame game,MenuScreen parent) {
		this.parent = parent;
		this.game = game;
	}
	@Override
	public void render(float delta) {
		game.batch.begin();
		game.batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		game.batch.end();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		// The button state is polled every frame. Switching screens calls hide(), which disposes
		// this stage.
		if(back.isPressed()){
			game.setScreen(parent);
		}
	}
	@Override
	public void resize(int width, int height) {
	}
	@Override
	public void show() {
		prefs = Gdx.app.getPreferences("Settings");
		background = game.loader.get(game.getImagesPath() + "/menu_back.jpg", Texture.class);
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		stage = new Stage();
		// Stops the Android back key from leaving the app, so that keyDown() can handle it
		// instead.
		Gdx.input.setCatchBackKey(true);
		inputMulti = new InputMultiplexer();
		// This screen is added before the stage so keyDown() sees keys first. Because it returns
		// false, the stage still gets them.
		inputMulti.addProcessor(this);
		inputMulti.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMulti);
		Table table = new Table();
		// The table spans 58.75% of the stage width, starting at 1.25%. On an 800 wide stage that
		// is 470 pixels wide at x = 10, which leaves the right side for the text actor at 60%.
		table.setSize(stage.getWidth()*0.5875f, stage.getHeight());
		table.setPosition(stage.getWidth()*0.0125f, 0);
		TextureAtlas texture_atlas = game.loader.get(game.getImagesPath() + "/wanted.pack", TextureAtlas.class);
		skins = new Skin(texture_atlas);
		LockHeadActor text = new LockHeadActor(game, null, skins.getRegion("text"));
		text.setPosition(stage.getWidth()*0.6f, stage.getHeight()*0.2f);
		stage.addActor(text);
		stage.addActor(table);
		// Flag numbers run opposite to picture numbers: "5boss" picks "1back" or "1backX", and
		// "1boss" picks "5back" or "5backX". A missing flag counts as not beaten and shows the
		// plain picture.
		if (prefs.getBoolean("5boss", false))back1 = new Image(skins.getRegion("1backX"));
		else back1 = new Image(skins.getRegion("1back"));
		if (prefs.getBoolean("4boss", false))back2 = new Image(skins.getRegion("4backX"));
		else back2 = new Image(skins.getRegion("4back"));
		if (prefs.getBoolean("3boss", false))back3 = new Image(skins.getRegion("3backX"));
		else back3 = new Image(skins.getRegion("3back"));
		if (prefs.getBoolean("2boss", false))back4 = new Image(skins.getRegion("2backX"));
		else back4 = new Image(skins.getRegion("2back"));
		if (prefs.getBoolean("1boss", false))back5 = new Image(skins.getRegion("5backX"));
		else back5 = new Image(skins.getRegion("5back"));

		// The first row holds three pictures and the second holds two. expand() shares the spare
		// space among the cells.
		table.add(back1).expand();
		table.add(back2).expand();
		table.add(back3).expand();
		table.row();
		table.add(back4).expand();
		table.add(back5).expand();

		back = new Button(skins.getDrawable("return"));
		// The return button is placed by window size, at 80% of the width and 1% of the height.
		back.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.01f);
		stage.addActor(back);
		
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
		// Releases the loader's wanted-screen assets only when the screen is disposed. Leaving
		// through hide() keeps them loaded for the next visit.
		game.loader.unloadWanted();
	}
	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE || keycode == Keys.MENU){
			game.setScreen(parent);
		}
		// This returns false even for handled keys, so the key still goes on to the stage.
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		// The other handlers consume nothing, so all touch input reaches the stage and its return
		// button.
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
