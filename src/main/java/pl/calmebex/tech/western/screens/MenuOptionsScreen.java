/*
 * Shows the options menu: three image checkboxes for sound, music and quality over a full-screen
 * background, plus a back button, with each choice kept in the "Settings" preferences. show builds
 * the stage and sets each box from the stored values. Every frame, render draws the screen,
 * compares each box with its stored value and writes any change; a change to the music box also
 * starts or stops the menu music. The back button, or the Back, Escape or Menu key, returns to the
 * parent screen. hide frees the stage and the fonts that show created, so each show needs a
 * matching hide.
 */
package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox.CheckBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import pl.calmebex.tech.western.data.MusicManager;
import pl.calmebex.tech.western.game.WesternGame;

public class MenuOptionsScreen implements Screen, InputProcessor {

	WesternGame game;
	Button back;
	Texture background;
	
	Stage stage;
	Skin skins;
	
	CheckBox sound, music, quality;
	
	TextButton.TextButtonStyle soundStyle, musicStyle, qualityStyle;
	
	Texture skin;
	
	Preferences prefs;
	/**
	 * Screen the game switches back to from the back button or the back keys.
	 */
	MenuScreen parent;
	
	InputMultiplexer inputMulti;
	
	public MenuOptionsScreen(MenuScreen parent,final WesternGame game) {
		this.parent = parent;
		this.game = game;
	}

	@Override
	public void render(float delta) {
		
		// The background is stretched to the current window size on every frame, so its aspect
		// ratio follows the window's.
		game.batch.begin();
		game.batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		game.batch.end();
		
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		
		// Polled once per frame after the stage has acted, so a press handled this frame switches
		// screens right away.
		if(back.isPressed()) game.setScreen(parent);
		
		// A checkbox toggles on release, and not at all when the touch leaves it first, so a
		// setting is stored once its box differs from the stored value
		if(sound.isChecked() != prefs.getBoolean("sound", true)) {
			if(!sound.isChecked()) {
				prefs.putBoolean("sound", false);
				prefs.flush();
			} else {
				prefs.putBoolean("sound", true);
				prefs.flush();
			}
		}
		
		if(music.isChecked() != prefs.getBoolean("music", true)) {
			if(!music.isChecked()) {
				prefs.putBoolean("music", false);
				prefs.flush();
				// Turning music off only stops playback; turning it on restarts the menu track
				// through MusicManager.
				MusicManager.stopMusic();
			} else {
				prefs.putBoolean("music", true);
				prefs.flush();
				MusicManager.startMusic(game, MusicManager.music.MENU);
			}
		}
		
		// With qualityLow stored as false and the box checked, true == false is false, so nothing
		// is written. Unchecking the box gives false == false, and qualityLow becomes true.
		if(quality.isChecked() == prefs.getBoolean("qualityLow", false)) {
			// The quality box shows high quality when checked, so an unchecked box stores
			// qualityLow as true.
			if(!quality.isChecked()) {
				prefs.putBoolean("qualityLow", true);
				prefs.flush();
			} else {
				prefs.putBoolean("qualityLow", false);
				prefs.flush();
			}
		}

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Preferences are loaded first because the checkboxes below are set from them, and render
		// compares against the same object.
		prefs = Gdx.app.getPreferences("Settings");
		
		background = game.loader.get(game.getImagesPath() + "/menu_back.jpg", Texture.class);
		background.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		stage = new Stage();
		// Stops the Android back key from closing the app, so keyDown can send it to the parent
		// screen instead.
		Gdx.input.setCatchBackKey(true);
		inputMulti = new InputMultiplexer();
		// This screen comes before the stage in the multiplexer. Because keyDown returns false,
		// keys still reach the stage after it.
		inputMulti.addProcessor(this);
        inputMulti.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMulti);
		
		Table table = new Table();
		table.setFillParent(true);
		stage.addActor(table);
		
		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/options.pack", TextureAtlas.class);
		skins = new Skin(atlas);
		
		TextureRegion soundOn = new TextureRegion(skins.getRegion("soundOn"));
		TextureRegion soundOff = new TextureRegion(skins.getRegion("soundOff"));
		
		soundStyle = new TextButton.TextButtonStyle();
		soundStyle.up = new TextureRegionDrawable(soundOn);
		soundStyle.down = new TextureRegionDrawable(soundOff);
		
		// Each style takes the unchecked drawable first and the checked one second, so a checked
		// box shows the On or Hi image. Each style also creates its own BitmapFont, which hide
		// disposes.
		CheckBoxStyle soundCheckStyle = new CheckBoxStyle(skins.getDrawable("soundOff"), skins.getDrawable("soundOn"), new BitmapFont(), Color.BLACK);
		CheckBoxStyle musicCheckStyle = new CheckBoxStyle(skins.getDrawable("musicOff"), skins.getDrawable("musicOn"), new BitmapFont(), Color.BLACK);
		CheckBoxStyle qualityCheckStyle = new CheckBoxStyle(skins.getDrawable("qualityLow"), skins.getDrawable("qualityHi"), new BitmapFont(), Color.BLACK);
		
        sound = new CheckBox("", soundCheckStyle);
        music = new CheckBox("", musicCheckStyle);
        quality = new CheckBox("", qualityCheckStyle);
		
        if(prefs.getBoolean("sound", true)) {
        	sound.setChecked(true);
        } else sound.setChecked(false);
        
        if(prefs.getBoolean("music", true)) {
        	music.setChecked(true);
        } else {
        	music.setChecked(false);
        }
        
        // The quality box is the inverse of the stored flag: qualityLow true leaves the box
        // unchecked.
        if(prefs.getBoolean("qualityLow", false)) {
        	quality.setChecked(false);
        } else quality.setChecked(true);
        
        //Back BTN
        back = new Button(skins.getDrawable("return"));
		// Placed by fractions of the window and added to the stage outside the table. A 1280x720
		// window, for example, puts its lower-left corner at (1024, 7.2).
		back.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.01f);
        
        table.add(sound);
        table.row();
        table.add(music);
        table.row();
        table.add(quality);
        table.row();
        stage.addActor(back);
	}

	@Override
	public void hide() {
		stage.dispose();
		// These fonts come from the checkbox styles built in show, so they are freed one by one
		// here along with the stage.
		sound.getStyle().font.dispose();
		music.getStyle().font.dispose();
		quality.getStyle().font.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// The background and atlas were taken from game.loader, so they are released through the
		// loader's unloadOptions rather than disposed here.
		game.loader.unloadOptions();
	}

	@Override
	public boolean keyDown(int keycode) {
		if(keycode == Keys.BACK || keycode == Keys.ESCAPE || keycode == Keys.MENU) {
			game.setScreen(parent);
		}
		// Returning false even after a screen switch lets the key go on to the stage in the
		// multiplexer.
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
