/*
 * Shows the opening title screen. show() takes already loaded textures, a sound and fonts from the
 * game's loader and builds a Stage of text labels. Each frame, render() draws the images through
 * the shared batch and then the stage. A touch plays a shot, loads the menu assets and switches to
 * the menu screen. The stage and a default font live from show() to hide().
 */
package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.game.WesternGame.res;

public class SplashScreen implements Screen{
	WesternGame game;
	private Texture logo;
	private Texture background;
	private Texture logoLibGdx;
	private TextureRegion colt;
	Sound sound_shot;
	Stage stage;
	BitmapFont tempF;

	public SplashScreen(WesternGame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		game.batch.begin();		
		// The background is stretched over the whole window. The batch is ended before
		// stage.draw() because the stage draws with its own batch.
		game.batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());	
		game.batch.draw(logo,0,10);
		// This keeps a 5 pixel right margin: for example, an 800 wide window and a 128 wide logo
		// give x = 667.
		game.batch.draw(logoLibGdx,Gdx.graphics.getWidth()-logoLibGdx.getWidth()-5,10);
		// The colt is drawn unscaled and rotated 50 degrees around the point (50, 50) of its
		// region, at 70% of the width. It starts half its height below the bottom edge, so only
		// its upper part shows.
		game.batch.draw(colt, Gdx.graphics.getWidth()*0.7f, -colt.getRegionHeight()*0.5f, 50, 50, colt.getRegionWidth(), colt.getRegionHeight(),1,1, 50);
		game.batch.end();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		if (Gdx.input.justTouched()) {
			sound_shot.play(0.6f);
			// finishLoading() blocks until the queued menu assets are loaded, so menuScreen can
			// take them from the loader as soon as it is shown.
			game.loader.loadMenu();
			game.loader.finishLoading();
			game.setScreen(game.menuScreen);
		}
	}
	@Override
	public void resize(int width, int height) {
	}
	@Override
	public void show() {
		// loader.get() only returns assets that finished loading earlier, so these splash assets
		// must be loaded before this screen is shown.
		logo = game.loader.get(game.getImagesPath() + "/logo_120.png", Texture.class);
		logoLibGdx = game.loader.get(game.getImagesPath() + "/libgdxLogo.png", Texture.class);
		background = game.loader.get(game.getImagesPath() + "/menu_back.jpg", Texture.class);
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		colt = new TextureRegion(game.loader.get(game.getImagesPath() + "/colt.png",
				Texture.class));
		colt.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		sound_shot = game.loader.get("sounds/gunshot_1.mp3",Sound.class);
		stage = new Stage();
		Gdx.input.setInputProcessor(stage);
		BitmapFont font = game.loader.get(game.getFontsPath()+"/WesternFont.fnt", BitmapFont.class);
		// These fonts are shared through the loader, so their scale is set back to 1 here rather
		// than assumed.
		font.setScale(1);
		BitmapFont font_small = game.loader.get(game.getFontsPath()+"/small/WesternFontSmall.fnt", BitmapFont.class);
		font_small.setScale(1);
		LabelStyle style = new LabelStyle(font,Color.BLACK);
		LabelStyle style_small = new LabelStyle(font_small,Color.BLACK);
		Label title = new Label("Wild Johnson's Revenge", style);
		// Labels are centred by taking half the window width minus half the label width: for
		// example, 800 and 300 give x = 250.
		title.setPosition(Gdx.graphics.getWidth()/2-title.getWidth()/2, Gdx.graphics.getHeight()*0.65f);
		Label touch = new Label("Tap To Start", style_small);
		touch.setPosition(Gdx.graphics.getWidth()/2-touch.getWidth()/2, Gdx.graphics.getHeight()*0.56f);
		// The extra label appears only for these two resolution values and sits 10 pixels from the
		// right edge.
		if(game.getCurrentResolution()==res.HD || game.getCurrentResolution()==res.UNKNOW_HD){
			Label hd = new Label("HD Version",style);
			hd.setPosition(Gdx.graphics.getWidth()-10-hd.getWidth(), Gdx.graphics.getHeight()*0.04f);
			stage.addActor(hd);
		}
		// Unlike the loader's fonts, this default font belongs to the screen and is freed in
		// hide().
		tempF = new BitmapFont();
		LabelStyle smallLabel = new LabelStyle(tempF, Color.BLACK);
		Label adressWeb = new Label("Visit our web site - www.example-studio.example", smallLabel);
		adressWeb.setPosition(Gdx.graphics.getWidth()/2-adressWeb.getWidth()/2, Gdx.graphics.getHeight()*0.95f);
		Label clicm = new Label("All rights reserved - Example Studio 2012", smallLabel );
		clicm.setPosition(Gdx.graphics.getWidth()/2-clicm.getWidth()/2, 10);
		stage.addActor(title);
		stage.addActor(touch);
		stage.addActor(adressWeb);
		stage.addActor(clicm);
		game.getBanner();
	}
	@Override
	public void hide() {
		// show() builds a new stage and font on every call, so hide() frees both each time.
		stage.dispose();
		tempF.dispose();
	}
	@Override
	public void pause() {
	}
	@Override
	public void resume() {
	}
	@Override
	public void dispose() {
		// The loader's splash assets are released only here, not in hide().
		game.loader.unloadSplash();
	}

}
