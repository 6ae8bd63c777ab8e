/*
 * Builds the shared rendering and loading objects once in create, in a fixed order: the resolution
 * class and art path first, then batch, camera and loader, then the splash assets loaded to the
 * end before the first screen is set. Each frame render clears to black, updates the camera and
 * hands over to the current screen. The remaining methods pass platform requests on to libGDX
 * services or to the ad banner.
 */
package pl.calmebex.tech.western.game;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.calmebex.tech.western.data.DataLoader;
import pl.calmebex.tech.western.screens.MenuScreen;
import pl.calmebex.tech.western.screens.SplashScreen;

/**
 * The game: picks the art group from the window size, loads the splash assets and opens the
 * splash screen. The screens share its batch, camera, loader and main menu, and reach the
 * platform (browser, toasts, vibration, ads) through it.
 */
public class WesternGame extends Game {

	/**
	 * LOW, NORMAL, UNKNOWN_LOW and UNKNOWN_NORMAL use the normal art; HD and UNKNOW_HD the HD art.
	 */
	public enum res {
		LOW, NORMAL, HD, UNKNOWN_LOW, UNKNOWN_NORMAL, UNKNOW_HD
	}

	/**
	 * Public fields that every screen uses by reference; the camera spans the window in pixels
	 * with its origin at the bottom-left.
	 */
	public SpriteBatch batch;
	public OrthographicCamera camera;
	public DataLoader loader;
	public MenuScreen menuScreen;

	private res currentResolution;
	private String imagesPath;
	private final AdBanner adBanner = new AdBanner();

	@Override
	public void create() {
		// The paths must be known before anything is queued, and never change afterwards.
		currentResolution = resolutionOf(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		imagesPath = currentResolution == res.HD || currentResolution == res.UNKNOW_HD ? "images/hd"
				: "images/normal";
		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		loader = new DataLoader(this);
		loader.loadSplash();
		// The splash assets are loaded completely here, before any screen is built.
		loader.finishLoading();
		// One main menu is built here and kept in menuScreen for reuse for the whole run.
		menuScreen = new MenuScreen(this);
		// The splash screen is never disposed: unloadSplash would drop the fonts, sounds and
		// items.pack that every later screen uses.
		setScreen(new SplashScreen(this));
	}

	/**
	 * 800x480 is the normal group and 1280x720 the HD group; other sizes go to the nearest one.
	 */
	static res resolutionOf(int width, int height) {
		// Exact sizes are checked before the height bands: 1024x600 falls to UNKNOWN_NORMAL,
		// 1920x1080 to UNKNOW_HD and 320x240 to UNKNOWN_LOW; past the exact sizes only the height
		// decides.
		if (width == 480 && height == 320)
			return res.LOW;
		if (width == 800 && height == 480)
			return res.NORMAL;
		if (width == 1280 && height == 720)
			return res.HD;
		if (height >= 720)
			return res.UNKNOW_HD;
		return height >= 480 ? res.UNKNOWN_NORMAL : res.UNKNOWN_LOW;
	}

	@Override
	public void render() {
		// No screen clears the frame itself.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		camera.update();
		// super.render draws the current screen with the frame delta, after the clear and camera
		// update.
		super.render();
	}

	public res getCurrentResolution() {
		return currentResolution;
	}

	public String getImagesPath() {
		return imagesPath;
	}

	public String getFontsPath() {
		return "fonts";
	}

	public void openURL(String url) {
		Gdx.net.openURI(url);
	}

	public void showToast(String text, int duration) {
		// Only writes the text to the application log under the tag Toast.
		Gdx.app.log("Toast", text);
	}

	public void vibrate(int time) {
		Gdx.input.vibrate(time);
	}

	/**
	 * Online when any network interface other than the loopback is up.
	 */
	public boolean isOnline() {
		try {
			for (NetworkInterface net : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (net.isUp() && !net.isLoopback())
					return true;
			}
		} catch (SocketException e) {
			// On a SocketException the failure is logged and the method reports offline.
			Gdx.app.error("WesternGame", "No network interfaces", e);
		}
		return false;
	}

	public void showAdmob() {
		adBanner.show();
	}

	public void hideAdmob() {
		adBanner.hide();
	}

	public void moveAdmobUp() {
		adBanner.moveUp();
	}

	public void moveAdmobDown() {
		adBanner.moveDown();
	}

	public void getBanner() {
		adBanner.getBanner();
	}
}
