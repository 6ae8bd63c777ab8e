/*
 * Starts the game under the LWJGL desktop backend with a window configuration built from the
 * command-line arguments.
 */
package pl.calmebex.tech.western.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import pl.calmebex.tech.western.game.WesternGame;

/**
 * Opens the game in a desktop window: 800x480 (normal art) unless a width and height are given,
 * e.g. 1280 720 for the HD art.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		new LwjglApplication(new WesternGame(), config(args));
	}

	public static LwjglApplicationConfiguration config(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Western";
		// GL20 lifts the power-of-two limit on the backgrounds.
		config.useGL20 = true;
		// No frame while the window has no focus: the screens' pause() and resume() expect none between them.
		config.backgroundFPS = -1;
		// Both sizes are read only when at least two arguments are given: a single argument is
		// ignored, and a non-numeric one makes parseInt throw NumberFormatException.
		config.width = args.length > 1 ? Integer.parseInt(args[0]) : 800;
		config.height = args.length > 1 ? Integer.parseInt(args[1]) : 480;
		return config;
	}
}
