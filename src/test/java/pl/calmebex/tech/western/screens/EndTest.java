package pl.calmebex.tech.western.screens;

import org.junit.BeforeClass;
import org.junit.Test;

/** The campaign's last level leads to the end screen and on to the menu. */
public class EndTest extends GameTest {

	@BeforeClass
	public static void start() throws Exception {
		startGame(NORMAL);
		toNewGame();
	}

	@Test
	public void winningLevel45EndsTheCampaign() {
		GameScreen level = play(openMap(newManager(45)));
		winLevel(level);
		tap(level.winNext);
		waitForScreen(EndScreen.class);
		tap(((EndScreen) screen()).back);
		waitForScreen(MenuScreen.class);
	}
}
