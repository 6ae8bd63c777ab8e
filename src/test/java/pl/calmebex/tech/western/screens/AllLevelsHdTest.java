/*
 * Hiding AllLevelsTest.start with its own static start makes JUnit 4 run only this setup, so the
 * inherited test uses the HD art.
 */
package pl.calmebex.tech.western.screens;

import org.junit.BeforeClass;

/** Each of the 45 levels loads its assets and builds its stage (HD art). */
public class AllLevelsHdTest extends AllLevelsTest {

	@BeforeClass
	public static void start() throws Exception {
		startGame(HD);
		toNewGame();
	}
}
