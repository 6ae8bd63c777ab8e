/*
 * Base for the screen tests: startGame clears saved settings, launches one game window at the top
 * left of the display and waits for the splash screen, and the helpers then drive that window from
 * the test thread. Anything that touches game objects goes through onRender, which posts the work
 * to the render thread and blocks until it has run. run, frames, waitUntil, screen and the finders
 * are all built on onRender. Input comes from the shared Robot, with stage points (y up) flipped
 * to screen pixels (y down) using the window height. The navigation helpers (toMenu, toNewGame,
 * openMap, play, winLevel) chain these steps, and each one waits for a known screen or state
 * before it returns.
 */
package pl.calmebex.tech.western.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import pl.calmebex.tech.western.actors.Enemy;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.desktop.DesktopLauncher;
import pl.calmebex.tech.western.game.WesternGame;

/**
 * Runs the real game in an LWJGL window (one per test class, see the pom) at the top left of the
 * display, and drives it as a player would: mouse and keys through the X server. Preferences and
 * local files live in the build's own folders and start empty for each class.
 */
public abstract class GameTest {
	/**
	 * Each size is a width and a height separated by one space, split into an array for
	 * DesktopLauncher.config.
	 */
	protected static final String NORMAL = "800 480", HD = "1280 720";
	/**
	 * Shared by every test of a class and set once by startGame; tests of one class therefore
	 * share one running game.
	 */
	protected static WesternGame game;
	protected static Robot robot;

	/** Called by each class's @BeforeClass with the window size. */
	protected static void startGame(String size) throws Exception {
		// Deleted before the application is created, so nothing can read the last class's settings
		// or profile.
		delete(new File(System.getProperty("user.home"), ".prefs"));
		delete(new File(".ExampleStudio"));
		LwjglApplicationConfiguration config = DesktopLauncher.config(size.split(" "));
		// Keeps the LWJGL backend from calling System.exit when the game ends, so the test JVM
		// survives the program's own exit.
		config.forceExit = false;
		// With the window at the display's origin, mouseTo can send stage pixels to the Robot with
		// no window offset.
		config.x = 0;
		config.y = 0;
		game = new WesternGame();
		// The constructor starts the render loop on its own thread and returns, so the game is not
		// ready yet; hence the waits that follow.
		new LwjglApplication(game, config);
		robot = new Robot();
		// with no window manager, the window gets the focus as one would give it
		xdotool("search", "--sync", "--name", "Western", "windowfocus");
		// A plain screen check is enough: once the splash screen is set, the render loop is
		// running the posted tasks that every helper depends on.
		waitUntil("the splash screen", new Callable<Boolean>() {
			public Boolean call() {
				return game.getScreen() instanceof SplashScreen;
			}
		});
	}

	/** Runs xdotool on the display and returns the first line it prints. */
	protected static String xdotool(String... args) throws Exception {
		// Prepends the program name, so ("search", "--sync") becomes ["xdotool", "search",
		// "--sync"].
		String[] command = new String[args.length + 1];
		command[0] = "xdotool";
		System.arraycopy(args, 0, command, 1, args.length);
		// xdotool's errors go straight to the test's own error output; only its standard output is
		// read.
		Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// Reads one line before waiting for the exit; the result is null when xdotool prints
		// nothing.
		String out = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		// A non-zero exit fails the calling test or the class start.
		assertEquals("xdotool's exit code", 0, process.waitFor());
		return out;
	}

	/**
	 * Deletes depth first. listFiles returns null for a plain file or a missing path, so a file is
	 * deleted directly and a missing path does nothing, because the false result of delete is
	 * ignored.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}

	/** Runs the task on the render thread, between two frames, and returns its result. */
	@SuppressWarnings("unchecked")
	protected static <T> T onRender(final Callable<T> task) {
		// Slot 0 holds the task's value and slot 1 anything it threw; an array is used because the
		// anonymous Runnable can only capture final locals.
		final Object[] result = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				try {
					result[0] = task.call();
				} catch (Throwable t) {
					result[1] = t;
				}
				// Reached on either outcome; without it, the await below would only end by timing
				// out.
				done.countDown();
			}
		});
		try {
			// A render thread that is blocked or gone for 30 s fails the test instead of hanging
			// it.
			assertTrue("the render thread answers", done.await(30, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// The task's own failure is rethrown on the test thread as the cause of an AssertionError,
		// so the test reports it.
		if (result[1] != null)
			throw new AssertionError(result[1]);
		// Unchecked: T is whatever the caller's Callable returns, and null when the task returned
		// null.
		return (T) result[0];
	}

	protected static void run(final Runnable task) {
		onRender(new Callable<Object>() {
			public Object call() {
				task.run();
				return null;
			}
		});
	}

	/**
	 * Each empty task blocks until the render thread has run it, and the next task is only posted
	 * after that. So count tasks span at least count frames; for example, frames(70) lasts over a
	 * second at 60 fps.
	 */
	protected static void frames(int count) {
		for (int i = 0; i < count; i++)
			run(new Runnable() {
				public void run() {
				}
			});
	}

	/**
	 * Polls on the render thread back to back for up to 20 s of wall-clock time, about one poll
	 * per frame. An exception inside the condition fails the test at once instead of being
	 * retried.
	 */
	protected static void waitUntil(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			if (onRender(condition))
				return;
		}
		fail("timed out waiting for " + what);
	}

	protected static Screen screen() {
		return onRender(new Callable<Screen>() {
			public Screen call() {
				return game.getScreen();
			}
		});
	}

	/**
	 * isInstance also accepts subclasses; the simple name only appears in the timeout message.
	 */
	protected static void waitForScreen(final Class<? extends Screen> type) {
		waitUntil(type.getSimpleName(), new Callable<Boolean>() {
			public Boolean call() {
				return type.isInstance(game.getScreen());
			}
		});
	}

	/** Presses and releases the mouse at a point of the stage (y up), a few frames apart. */
	protected static void tap(float x, float y) {
		// The pointer rests two frames before the press, and the press is held three frames, so
		// the move, the press and the release each reach the game in separate frames.
		mouseTo(x, y);
		frames(2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		frames(3);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		frames(3);
	}

	/** Moves the mouse to a point of the stage (y up). */
	protected static void mouseTo(float x, float y) {
		// The height is read on every call, so the same code serves NORMAL and HD. In 800x480,
		// stage (400, 240) maps to screen (400, 240), and stage (200, 400) maps to screen (200,
		// 80).
		int height = onRender(new Callable<Integer>() {
			public Integer call() {
				return Gdx.graphics.getHeight();
			}
		});
		// Stage units are sent as pixels with no scaling, which relies on the window sitting at
		// the display origin.
		robot.mouseMove(Math.round(x), height - Math.round(y));
	}

	protected static void tap(Actor actor) {
		Vector2 centre = centre(actor);
		tap(centre.x, centre.y);
	}

	/** The actor's centre on the stage. */
	protected static Vector2 centre(final Actor actor) {
		return onRender(new Callable<Vector2>() {
			public Vector2 call() {
				// Converts the local centre through every parent's transform; the new vector is
				// filled in and returned.
				return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			}
		});
	}

	/** Presses and releases a key (java.awt.event.KeyEvent codes). */
	protected static void key(int keyCode) {
		robot.keyPress(keyCode);
		frames(3);
		robot.keyRelease(keyCode);
		frames(3);
	}

	/** Passes the splash screen with a tap, as the player does. */
	protected static void toMenu() {
		// (400, 240) is the centre of the 800x480 stage.
		tap(400, 240);
		waitForScreen(MenuScreen.class);
	}

	/** Passes the splash and the menu's New Game, where every campaign starts. */
	protected static void toNewGame() {
		toMenu();
		tap(game.menuScreen.newGameButton);
		waitForScreen(MenuNewGameScreen.class);
	}

	protected static GameManager newManager(final int level) {
		return onRender(new Callable<GameManager>() {
			public GameManager call() {
				// The new manager belongs to no screen until openMap hands it to a MapScreen.
				GameManager manager = new GameManager(game);
				manager.setLevel(level);
				return manager;
			}
		});
	}

	/** Opens the map of a campaign the way the new-game screen's Resume does. */
	protected static MapScreen openMap(final GameManager manager) {
		// Both loader calls run before the MapScreen is constructed, all in one render task.
		run(new Runnable() {
			public void run() {
				game.loader.LoadMapScreen();
				game.loader.LoadGameAssets();
				game.setScreen(new MapScreen(game, manager));
			}
		});
		// setScreen ran inside the task that run waited for, so this read already returns the new
		// MapScreen.
		final MapScreen map = (MapScreen) screen();
		// the shutter's panels slide away until 1.5 s
		waitUntil("the map's shutter", new Callable<Boolean>() {
			public Boolean call() {
				// 1.6 leaves 0.1 s of margin past the shutter's 1.5 s.
				return map.stageTime > 1.6f;
			}
		});
		return map;
	}

	/** Starts the map's current level and waits for "FIRE!". */
	protected static GameScreen play(MapScreen map) {
		tap(map.startLevel);
		waitForScreen(GameScreen.class);
		final GameScreen level = (GameScreen) screen();
		waitUntil("the countdown", new Callable<Boolean>() {
			public Boolean call() {
				return level.countDownEnd;
			}
		});
		return level;
	}

	/** Blows every enemy up, as a barrel or dynamite does, and waits for the win window. */
	protected static void winLevel(final GameScreen level) {
		run(new Runnable() {
			public void run() {
				// Loops over a copy, so the loop does not depend on whether makeDamage changes the
				// list; 1000 damage is far above any health the tests set.
				for (Enemy enemy : level.getEnemyList().toArray(new Enemy[0]))
					enemy.makeDamage(1000);
			}
		});
		waitForWinWindow(level);
	}

	/** Waits for the level's win window and its Next button. */
	protected static void waitForWinWindow(final GameScreen level) {
		waitUntil("the win window", new Callable<Boolean>() {
			public Boolean call() {
				// The null check matters because this polling starts before the win; the button
				// only counts once it is shown.
				return level.winNext != null && level.winNext.isVisible();
			}
		});
	}

	/** Waits for the actor's actions (a window sliding in) to finish. */
	protected static void settle(final Actor actor) {
		waitUntil("the actor to settle", new Callable<Boolean>() {
			public Boolean call() {
				// An actor with no actions counts as settled at once.
				return actor.getActions().size == 0;
			}
		});
	}

	/** The first actor of the type among the stage's actors, or null. */
	protected static <T extends Actor> T find(final Stage stage, final Class<T> type) {
		return onRender(new Callable<T>() {
			public T call() {
				return findNow(stage, type);
			}
		});
	}

	/** find, on the render thread. */
	@SuppressWarnings("unchecked")
	protected static <T extends Actor> T findNow(Stage stage, Class<T> type) {
		// getActors only holds the stage root's direct children, so an actor nested inside a group
		// is not found.
		for (Actor actor : stage.getActors())
			if (type.isInstance(actor))
				return (T) actor;
		return null;
	}

	/** The live java.util.Timer threads. */
	protected static Set<Thread> timerThreads() {
		Set<Thread> timers = new HashSet<Thread>();
		// "Timer-" is the default name of java.util.Timer threads; a timer given its own name is
		// not counted.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().startsWith("Timer-") && thread.isAlive())
				timers.add(thread);
		return timers;
	}

	/** The shader programs alive in the game: one for each stage's own sprite batch. */
	protected static int shaders() {
		return onRender(new Callable<Integer>() {
			public Integer call() {
				// Collapses every run of non-digits into one space and takes the last number of
				// the managed-status text as the count of programs.
				String[] numbers = ShaderProgram.getManagedStatus().replaceAll("\\D+", " ").trim().split(" ");
				return Integer.parseInt(numbers[numbers.length - 1]);
			}
		});
	}
}
