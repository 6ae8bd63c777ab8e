package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import pl.calmebex.tech.western.actors.CloudActor;
import pl.calmebex.tech.western.actors.Enemy;
import pl.calmebex.tech.western.actors.HandleActor;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class GameScreen implements Screen, InputProcessor {

	WesternGame game;
	GameManager manager;
	float startGameTime = 0;
	int level;

	float stageTime;
	Window mapWindow;
	Window winWindow;
	Label countDown;
	Window loseWindow;
	Button winNext;
	Button loseNext;
	TextButton yesButton;
	TextButton noButton;
	Timer timer;
	HandleActor handle;
	ArrayList<Enemy> enemyList = new ArrayList<Enemy>();
	Sound countSound;
	Sound countSoundLong;
	Skin skins;
	Stage stage;
	BitmapFont fontSmall;
	BitmapFont fontSmall2;
	BitmapFont fontSmall3;
	int easy = 0, mid = 0, hard = 0, boss = 0;
	boolean isMapWindow = false;
	boolean countDownEnd = false;

	private void renderWinWindow() {
		Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall,
				Color.BLACK, skins.getDrawable("windowBack"));
		winWindow = new Window("", winstyle);
		winWindow.setSize(208, 256);
		BitmapFont fontMid = game.loader.get(game.getFontsPath()
				+ "/mid/WesternFontMid.fnt", BitmapFont.class);
		Label.LabelStyle styleTitle = new Label.LabelStyle(fontMid, new Color(
				68f / 255f, 40f / 255f, 0f / 255f, 1f));
		Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(68f / 255f,
				40f / 255f, 0f / 255f, 1f));
		// HD resolutions use a larger window and the larger fonts.
		if (game.getCurrentResolution() == WesternGame.res.HD
				|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			winWindow.setSize(346, 426);
			styleTitle = new Label.LabelStyle(fontSmall3, new Color(68f / 255f,
					40f / 255f, 0f / 255f, 1f));
			style = new Label.LabelStyle(fontSmall2, new Color(68f / 255f,
					40f / 255f, 0f / 255f, 1f));
		}
		Label win = new Label("Victory", styleTitle);

		Label enemyEasy = null;
		Label enemyMid = null;
		Label enemyHard = null;
		Label enemyBoss = null;

		// reward per enemy kind: easy 20, mid 40, hard 60, boss 1000
		if (easy != 0)
			enemyEasy = new Label(easy + " x " + 20 + " = "
					+ easy * 20 + " $", style);
		if (mid != 0)
			enemyMid = new Label(mid + " x " + 40 + " = "
					+ mid * 40 + " $", style);
		if (hard != 0)
			enemyHard = new Label(hard + " x " + 60 + " = "
					+ hard * 60 + " $", style);
		if (boss != 0)
			enemyBoss = new Label(boss + "x" + 1000 + "=" + boss
					* 1000 + "$", style);
		winWindow.add(win);

		winWindow.row();
		winWindow.row();
		if (enemyEasy != null)
			winWindow.add(enemyEasy);
		if (enemyMid != null) {
			winWindow.row();
			winWindow.add(enemyMid);
		}
		if (enemyHard != null) {
			winWindow.row();
			winWindow.add(enemyHard);
		}
		if (enemyBoss != null) {
			winWindow.row();
			winWindow.add(enemyBoss);
		}
		winWindow.row();
		winNext = new Button(skins.getDrawable("next"));
		// The next button is added hidden and is not shown by anything here.
		winNext.setVisible(false);
		winWindow.add(winNext);
		// The window starts 20 units above the top of the stage, so it must be allowed outside its
		// parent. It then drops to just below the centre, by one sixteenth of the stage height: a
		// 480-high stage ends at y = 210.
		winWindow.setPosition(stage.getWidth() / 2 - winWindow.getWidth() / 2,
				stage.getHeight() + 20);
		winWindow.setKeepWithinParent(false);
		stage.addActor(winWindow);
		winWindow.addAction(Actions.parallel(Actions.fadeIn(1f), Actions
				.moveTo(stage.getWidth() / 2 - winWindow.getWidth() / 2,
						stage.getHeight() / 2 - stage.getHeight() * 0.0625f,
						0.7f, Interpolation.bounceOut)));
	}

	private void renderLooseWindow() {
		Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall,
				Color.BLACK, skins.getDrawable("windowBack"));

		loseWindow = new Window("", winstyle);
		loseWindow.setSize(208, 256);
		BitmapFont fontMid = game.loader.get(game.getFontsPath()
				+ "/mid/WesternFontMid.fnt", BitmapFont.class);
		Label.LabelStyle styleTitle = new Label.LabelStyle(fontMid, new Color(
				68f / 255f, 40f / 255f, 0f / 255f, 1f));
		if (game.getCurrentResolution() == WesternGame.res.HD
				|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			loseWindow.setSize(346, 426);
			styleTitle = new Label.LabelStyle(fontSmall3, new Color(68f / 255f,
					40f / 255f, 0f / 255f, 1f));
		}
		Label loose = new Label("Failure", styleTitle);
		loseWindow.add(loose);

		loseWindow.row();
		loseWindow.row();
		loseWindow.row();
		loseWindow.row();
		loseNext = new Button(skins.getDrawable("next"));
		loseWindow.add(loseNext);
		Label tryAgain;
		// "Try Again" is shown while any life remains, and "Game Over" when the life count is zero
		// or below.
		if (manager.getLife() > 0) {
			tryAgain = new Label("Try Again", styleTitle);
		} else {
			tryAgain = new Label("Game Over", styleTitle);
		}
		loseWindow.row();
		loseWindow.add(tryAgain);
		loseWindow.setPosition(stage.getWidth() / 2 - loseWindow.getWidth() / 2,
				stage.getHeight() + 20);
		loseWindow.setKeepWithinParent(false);
		stage.addActor(loseWindow);
		loseWindow.addAction(Actions.parallel(Actions.fadeIn(1f), Actions
				.moveTo(stage.getWidth() / 2 - loseWindow.getWidth() / 2,
						stage.getHeight() / 2 - stage.getHeight() * 0.0625f,
						0.7f, Interpolation.bounceOut)));
	}

	private void renderMapWindow() {
		Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall,
				Color.BLACK, skins.getDrawable("windowBack"));
		mapWindow = new Window("", winstyle);
		mapWindow.setSize(208, 256);
		BitmapFont fontMid = game.loader.get(game.getFontsPath()
				+ "/mid/WesternFontMid.fnt", BitmapFont.class);
		Label.LabelStyle styleTitle = new Label.LabelStyle(fontMid, new Color(
				68f / 255f, 40f / 255f, 0f / 255f, 1f));
		TextButton.TextButtonStyle styleText = new TextButton.TextButtonStyle();
		styleText.font = fontSmall;
		styleText.fontColor = new Color(68f / 255f, 40f / 255f, 0f / 255f, 1f);
		if (game.getCurrentResolution() == WesternGame.res.HD
				|| game.getCurrentResolution() == WesternGame.res.UNKNOW_HD) {
			mapWindow.setSize(346, 426);
			styleText.font = fontSmall3;
			styleTitle = new Label.LabelStyle(fontSmall3, new Color(68f / 255f,
					40f / 255f, 0f / 255f, 1f));
		}
		Label toMap = new Label("Back\nto map?", styleTitle);
		mapWindow.add(toMap);
		yesButton = new TextButton("YES", styleText);
		noButton = new TextButton("NO", styleText);
		mapWindow.row();
		mapWindow.add(yesButton);
		mapWindow.add(noButton);
		mapWindow.setPosition(stage.getWidth() / 2 - mapWindow.getWidth() / 2,
				stage.getHeight() + 20);
		mapWindow.setKeepWithinParent(false);
		stage.addActor(mapWindow);
		mapWindow.addAction(Actions.parallel(Actions.fadeIn(1f), Actions
				.moveTo(stage.getWidth() / 2 - mapWindow.getWidth() / 2,
						stage.getHeight() / 2 - stage.getHeight() * 0.0625f,
						0.7f, Interpolation.bounceOut)));
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
		// State 1 also makes the countdown skip its ticks.
		manager.setGameState(1);
	}

	@Override
	public void resume() {
		if (winWindow == null && loseWindow == null)
			manager.setGameState(0);
		else
			manager.setGameState(1);
	}

	@Override
	public void dispose() {
		// Frees this level's assets and leaves the state at 0 for the next screen.
		game.loader.unloadLevel(level);
		manager.setGameState(0);
	}

	@Override
	public boolean keyDown(int keycode) {
		// back, escape and menu keys open the "back to map" window
		if ((keycode == 4 || keycode == 131 || keycode == 82)
				&& !isMapWindow) {
			// The flag keeps repeated key presses from stacking more map windows; nothing shown
			// here clears it.
			isMapWindow = true;
			renderMapWindow();
		}
		// Returns false so other input processors still receive the key.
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
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	private class Level1 {
		CloudActor cloud = new CloudActor(game, manager,
				new TextureRegion(game.loader.get(
						game.getImagesPath() + "/level/details/cloud.png",
						Texture.class)));
		GameScreen screen;
	}

	private class CountDown extends TimerTask {
		int i = 4;

		/**
		 * Runs on the java.util.Timer thread. With i starting at 4, the runs show "3", "2", "1"
		 * and "FIRE!"; the fifth run (i == 0) ends the countdown.
		 */
		@Override
		public void run() {
			// the countdown is held while the game is paused
			if (manager.getGameState() == 1) {
				return;
			}
			if (i == 1 && i >= 0) {
				countDown.setText("FIRE!");
			} else {
				countDown.setText(Integer.toString(i - 1));
			}

			// Game state 5 begins play, and startGameTime records the stage time at that moment.
			// Cancelling the timer stops any further ticks.
			if (i == 0) {
				manager.setGameState(5);
				startGameTime = stageTime;
				countDown.setVisible(false);
				timer.cancel();
				countDown.remove();
				countDownEnd = true;

			}
			countDown.pack();
			countDown.setPosition(stage.getWidth() / 2
					- countDown.getWidth() / 2, stage.getHeight() / 2);
			i--;
			// The short sound follows "3", "2" and "1"; the long one follows only "FIRE!", when i
			// has just reached 0.
			if (countSound != null && i > 0)
				countSound.play(0.5f);
			if (countSoundLong != null && i == 0)
				countSoundLong.play(0.5f);
		}
	}

	public ArrayList<Enemy> getEnemyList() {
		// Returns the live list itself, so changes made by callers affect this screen.
		return enemyList;
	}

	public boolean isHandlePressed() {
		// With no handle, this reports the handle as pressed.
		return (handle != null) ? handle.isPressed() : true;
	}

}
