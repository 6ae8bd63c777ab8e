/*
 * Runs a lock-picking mini game in which three pick actors sit over a lock and an OPEN button
 * checks whether every pick reports open. show builds the stage, the actors, the button and the
 * input chain. render draws and advances the stage, polls the OPEN, YES and NO buttons, and times
 * delays with stageTime. Success raises the lock head, stores duckRange in the Settings
 * preferences, removes the item that opened this screen and moves to the map after 0.8 s. Back,
 * Escape or Menu drop a confirm window whose YES leads to the map, or to the main menu when no
 * life is left.
 */
package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.LinkedList;

import pl.calmebex.tech.western.actors.LockHeadActor;
import pl.calmebex.tech.western.actors.LockpickActor;
import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.game.WesternGame.res;

public class LockpickScreen implements Screen, InputProcessor{
	WesternGame game;
	GameManager manager;
	Preferences prefs;
	
	LinkedList<LockpickActor> lockpickList = new LinkedList<LockpickActor>();
	LockHeadActor lock, lockHeadActor;
	InputMultiplexer inputMulti;
	
	TextureRegion lockHead;
	
	BitmapFont fontSmall;
	
	Stage stage;
	float stageTime;
	
	/**
	 * True while the confirm window is up; it stops keyDown from building a second window and
	 * gates the YES and NO checks.
	 */
	boolean isMapWindow = false;
	/**
	 * Set once leaving has been decided, by YES or by the unlock delay, so the unlock branch
	 * cannot fire after YES.
	 */
	boolean endLevel = false;
	boolean isYesPressed = false;
	/**
	 * Blocks further OPEN checks until one second after the last accepted press.
	 */
	boolean isOpenPressed = false;
	boolean isUnlocked = false;
	
	Window mapWindow; //window for question to end battle
	TextButton yesButton, noButton, openButton;		
	Skin skins;
	Texture background;
	
	Sprite lockHeadSprite;
	
	Sound lockOpen, lockClosed;
	
	LockpickActor lockpick, lockpick2, lockpick3;
	
	Item parentItem;
	/**
	 * stageTime values of the last accepted OPEN press and of a successful unlock.
	 */
	float openTime, unlockTime;
	
	public LockpickScreen(WesternGame game, GameManager manager, Item parentItem){
		this.game = game;
		this.manager = manager;
		this.parentItem = parentItem;
		
		
		
	}
	
	@Override
	public void render(float delta) {
		
		game.batch.begin();
		
		game.batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		game.batch.end();
	    stage.act(Gdx.graphics.getDeltaTime());
		stageTime += Gdx.graphics.getDeltaTime();
        
        
        stage.draw();
       
		
		// Leaving blocks in finishLoading until the next screen's assets are ready, then disposes
		// this screen, which also unloads its own assets.
		if (endLevel && isYesPressed) {			
			if (manager.getLife() > 0) {
				game.loader.LoadMapScreen();
				game.loader.finishLoading();
				game.setScreen(new MapScreen(game, manager));
			} else {
				game.loader.loadMenu();
				game.loader.finishLoading();
				game.setScreen(new MenuScreen(game));
			}
			
			dispose();
		}
		
		// The buttons are null until the first confirm window is built. NO fades the window while
		// sliding it back above the top edge, and removes it once the one-second fade is over.
		if(noButton!=null&&noButton.isPressed()&&isMapWindow){
			isMapWindow = false;		
			mapWindow.addAction(Actions.parallel(Actions.fadeOut(1), Actions.moveTo(stage.getWidth() / 2 - mapWindow.getWidth() / 2
					, stage.getHeight() + 20, 0.7f, Interpolation.bounceOut)));
			mapWindow.addAction(Actions.sequence(Actions.delay(1), Actions.removeActor()));
		}
		
		// YES pauses the game and sets the flags; the actual leave happens at the top of the next
		// frame's render.
		if(yesButton!=null&&yesButton.isPressed()&&isMapWindow){	
			manager.setGameState(GameManager.GAME_PAUSE_STATE);
			isMapWindow = false;
			endLevel = true;
			isYesPressed = true;	
		}
		
		// A failed check only plays the closed sound, and isOpenPressed still blocks retries for a
		// second.
		if (openButton != null && openButton.isPressed() && !isOpenPressed) {
			isOpenPressed = true;
			openTime = stageTime;
			
			if (checkLock()) {
				System.out.println("OTWARTE");
				MoveToAction action = new MoveToAction();
				action.setDuration(0.3f);
				// Raises the lock head from 41.666% to 52.08% of the screen height in 0.3 s; on a
				// 480-high screen that is about y 200 to 250.
				action.setPosition(Gdx.graphics.getWidth() * 0.05f, Gdx.graphics.getHeight() * 0.52080f);
				lockHeadActor.addAction(action);
				
				// Sounds are fetched in show only when sound is on, so they may be null here.
				if (lockOpen != null)
					lockOpen.play(0.8f);
				
				unlockTime = stageTime;
				game.showToast("Congratulations! You have unlocked Duckrange!", 1);
				// flush writes the flag to storage now rather than leaving it pending.
				prefs.putBoolean("duckRange", true);
				prefs.flush();
				isUnlocked = true;
		        manager.removeItemFromList(parentItem);
			} else {
				if (lockClosed != null)
					lockClosed.play(0.8f);
			}
		}
		
		if (isOpenPressed && openTime + 1.0f < stageTime) {
			isOpenPressed = false;
		}
		
		// Waits 0.8 s after unlocking, which gives the 0.3 s head move time to finish, then goes
		// to the map screen.
		if (isUnlocked && !endLevel && unlockTime + 0.8f < stageTime) {
			endLevel = true;
			game.loader.LoadMapScreen();
			game.loader.finishLoading();
			game.setScreen(new MapScreen(game, manager));
			dispose();
		}
	}
	
	/**
	 * Returns true only if every pick in the list is open, stopping at the first closed one; an
	 * empty list gives true.
	 */
	private boolean checkLock() {
		for (LockpickActor act : lockpickList) {
			System.out.println("ACT " + act.isOpen());
			if (!act.isOpen())
				return false;
		}
		
		return true;
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		game.showAdmob();
		
		// Each show marks the game as running; pause and resume below toggle the same state.
		manager.setGameState(GameManager.GAME_RUNNING_STATE);
		
		prefs = Gdx.app.getPreferences("Settings");
		
		stage = new Stage();
		
		inputMulti = new InputMultiplexer();
		Gdx.input.setCatchBackKey(true);
		inputMulti.addProcessor(this);
		inputMulti.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMulti);
		
		if (manager.isSound()) {
			lockOpen = game.loader.get("sounds/lockOpen.mp3", Sound.class);
			lockClosed = game.loader.get("sounds/lockClosed.mp3", Sound.class);
		}

		background = game.loader.get(game.getImagesPath() + "/lockBackground.jpg", Texture.class);
		
		
		fontSmall = game.loader.get(game.getFontsPath()+"/small/WesternFontSmall.fnt", BitmapFont.class);
		
		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/lockpick.pack", TextureAtlas.class);
		skins = new Skin(atlas);
		
		lockHead = skins.getRegion("lockHead");
		
		// The lock body and the movable head are both LockHeadActor. The head is added first, so
		// the lock body draws over it.
		lock = new LockHeadActor(game, manager, skins.getRegion("lock"));
		lockHeadActor = new LockHeadActor(game, manager, lockHead);
		
		lockHeadActor.setPosition(Gdx.graphics.getWidth() * 0.05f, Gdx.graphics.getHeight() * 0.41666f);
		lock.setPosition(0, Gdx.graphics.getHeight() * 0.0416f);
		stage.addActor(lockHeadActor);
		stage.addActor(lock);
		
		// All three picks start at the same spot, about 19% across and 27% up, each with its own
		// pair of integer arguments.
		lockpick = new LockpickActor(game, Gdx.graphics.getWidth() * 0.19375f, Gdx.graphics.getHeight() * 0.27083f, manager, skins.getRegion("tool"), 32, 12);
		lockpick2 = new LockpickActor(game, Gdx.graphics.getWidth() * 0.19375f, Gdx.graphics.getHeight() * 0.27083f, manager, skins.getRegion("tool"), -35, 0);
		lockpick3 = new LockpickActor(game, Gdx.graphics.getWidth() * 0.19375f, Gdx.graphics.getHeight() * 0.27083f, manager, skins.getRegion("tool"), 12, -45);
		
		lockpickList.add(lockpick);
		lockpickList.add(lockpick2);
		lockpickList.add(lockpick3);
		
		TextButtonStyle styleText = new TextButtonStyle();
		BitmapFont font = game.loader.get(game.getFontsPath()+"/WesternFont.fnt", BitmapFont.class);
        styleText.font = font;
        // RGBA colour reused by the OPEN button, the confirm label and its buttons.
        styleText.fontColor = new Color(0.2666666666666667f, 0.1568627450980392f, 0, 1f);
        openButton = new TextButton("OPEN", styleText);
        openButton.pack();
        // OPEN sits at 62.5% of the stage width and 8.33% of its height; on an 800x480 stage that
        // is x 500, y 40.
        openButton.setPosition(stage.getWidth()/2 + stage.getWidth() * 0.125f, stage.getHeight() * 0.0833f);
        stage.addActor(openButton);
		
		// Picks are added last, so they draw above the lock, the head and the button.
		for (LockpickActor act : lockpickList)
			stage.addActor(act);
		

	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		manager.setGameState(GameManager.GAME_PAUSE_STATE);
		
	}

	@Override
	public void resume() {
		manager.setGameState(GameManager.GAME_RUNNING_STATE);		
		
	}

	@Override
	public void dispose() {	
		// Unloads this screen's assets from the loader, then frees the stage.
		game.loader.unloadLockpick();
		stage.dispose();
		
	}

	@Override
	public boolean keyDown(int keycode) {
		// Opens the confirm window only when none is up; returns false so the stage still sees the
		// key.
		if((keycode == Keys.BACK || keycode == Keys.ESCAPE || keycode==Keys.MENU)&&!isMapWindow){
			isMapWindow = true;	
			
			
			renderMapWindow();
			
		} 
		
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
	
	private void renderMapWindow(){
		 
		// Builds a fresh window and new YES and NO buttons on each call, so the fields always
		// point at the latest ones.
		Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK, skins.getDrawable("windowBack"));
		mapWindow = new Window("", winstyle);
		// The window is 208x256 by default, and 346x426 with the larger font on HD.
		mapWindow.setSize(208, 256);
		BitmapFont fontMid = game.loader.get(game.getFontsPath()+"/mid/WesternFontMid.fnt", BitmapFont.class);
		TextButtonStyle styleText = new TextButtonStyle();
        styleText.font = fontSmall;
        styleText.fontColor = new Color(0.2666666666666667f, 0.1568627450980392f, 0, 1f);
        
        if(game.getCurrentResolution()==res.HD||game.getCurrentResolution()==res.UNKNOW_HD){
        	mapWindow.setSize(346,426);    
        	fontMid = game.loader.get(game.getFontsPath()+"/WesternFont.fnt", BitmapFont.class);
            styleText.font = fontMid;
           
        }
        
        
		LabelStyle styleTitle = new LabelStyle(fontMid, new Color(0.2666666666666667f, 0.1568627450980392f, 0, 1f));
		Label toMap = new Label("Back\nto map?", styleTitle);
		mapWindow.add(toMap);
		
		yesButton = new TextButton("YES", styleText);
		noButton = new TextButton("NO", styleText);
		mapWindow.row();
		mapWindow.add(yesButton);
		mapWindow.add(noButton);
		// Turned off so the window can start outside the stage; it begins 20 px above the top
		// edge.
		mapWindow.setKeepWithinStage(false);
		mapWindow.setPosition(stage.getWidth() / 2 - mapWindow.getWidth() / 2, stage.getHeight() + 20);
		stage.addActor(mapWindow);
		// Fades in over 1 s while bouncing down to a centred x and 30 px below the middle. For an
		// 800x480 stage and a 208-wide window that is x 296, from y 500 to 210.
		mapWindow.addAction(Actions.parallel(Actions.fadeIn(1), Actions.moveTo(stage.getWidth() / 2 - mapWindow.getWidth() / 2
				, stage.getHeight()/2 - 30, 0.7f, Interpolation.bounceOut)));

		
	}

}
