/*
 * Runs one level of a duck shooting range: a countdown, thirty prebuilt ducks launched one by one
 * on a timer, a clip of bullets that refills after a short delay, and a win or lose window that
 * leads to the next level or the menu. Two java.util.Timer tasks post their work to the render
 * thread, while render() polls the shared GameManager state each frame, often setting a state that
 * a later frame reads. show() must run before render(), since it builds the stage, loads assets,
 * creates the ducks and starts both timers. killDuck() and the public duckListStage are this
 * screen's hooks for outside code, and the screen passes itself into each DuckActor.
 */
package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.LinkedList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import pl.calmebex.tech.western.actors.BulletActor;
import pl.calmebex.tech.western.actors.DuckActor;
import pl.calmebex.tech.western.actors.LockHeadActor;
import pl.calmebex.tech.western.actors.ParticleCoinActor;
import pl.calmebex.tech.western.actors.ShotActor;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.MusicManager;
import pl.calmebex.tech.western.data.ShopManager;
import pl.calmebex.tech.western.game.WesternGame;

/**
 * Acts as its own InputProcessor, placed ahead of the stage in the multiplexer, so key presses
 * reach keyDown before any stage widget.
 */
public class DuckRangeScreen implements Screen, InputProcessor{
	
	WesternGame game;
	GameManager manager;
	ShopManager shopManager;
	Stage stage;
	/**
	 * show() sets this before duckGenerator passes it to each DuckActor.
	 */
	DuckRangeScreen screen;
	
	//Labels
	BitmapFont fontSmall;
	/**
	 * Shows READY? and then the countdown; it is removed from the stage once play starts.
	 */
	Label countDown;
	Label points;
	Image pointsBack;
	
	//Windows
	Window menuWindow;
	TextButton noButton;
	TextButton yesButton;
	
	Window winWindow;
	Window loseWindow;
	Button winNext;
	Button loseNext;
	
	//Particle
	ParticleCoinActor particle;
	
	/**
	 * The sound fields stay null when sound is off, because setSound loads them only then; each
	 * use checks for null first.
	 */
	Sound countSound;
	Sound countSoundLong;
	Sound reload;
	Sound cash;
	//Bullets Actor
	LinkedList<BulletActor> bulletList = new LinkedList<BulletActor>();
	
	//List Ducks
	LinkedList<DuckActor> duckList = new LinkedList<DuckActor>();
	/**
	 * Nothing in this class adds to this list; the end check waits for it to be empty, and
	 * duckGenerator removes a duck from it when setZIndex fails.
	 */
	public LinkedList<DuckActor> duckListStage = new LinkedList<DuckActor>();
	
	//Textures
	TextureRegion shotFrames[];
	/**
	 * Wraps the duckrange.pack atlas; every region and drawable on this screen comes from it.
	 */
	Skin skins;
	TextureRegion front;
	TextureRegion clouds;
	Texture background;
	LockHeadActor backgroundAct;
	
	InputMultiplexer inputMulti;
	
	//=======================
	//FrameAnimation
	private int FRAME_COLS = 3;
    /**
     * Column and row counts of the shot animation sheet; show() resets them to 3 by 2, or 2 by 3
     * for HD, before getShotFrames reads them.
     */
    private int FRAME_ROWS = 2;  
    //=======================
    
    //Ducks position
    float duckRoad1 = Gdx.graphics.getHeight()*0.38541f;
    /**
     * Lane heights are fractions of the screen height, taken when the screen is constructed; on a
     * 480-pixel screen this lane sits at about 275 pixels, the same y as middleAct.
     */
    float duckRoad2 = Gdx.graphics.getHeight()*0.57291f;
    float duckRoad3 = Gdx.graphics.getHeight()*0.73958f;
	
    //Duck fly timer
    Timer duckTimer;
    
    //Indication to which position last duck it was
    int duckListPosition = 0;
    
    //STATE!
    boolean isReloading = false;
    /**
     * Set only by the last countdown tick; both shooting and duck launches wait for it.
     */
    boolean countDownEnd = false;
    
    //Helper render
    boolean isMenuWindow = false;
    /**
     * These flags stop the end-of-level check from firing again once a result is chosen; endLevel
     * does the same for the result buttons.
     */
    boolean isWinWindow = false;
    boolean isLoseWindow = false;
    boolean endLevel = false;
    /**
     * Makes the coin burst and the level payout happen only once.
     */
    boolean isParticle = false;
    //Points to add
    int score = 0;
    
    //Actors
    LockHeadActor frontRightAct;
    LockHeadActor frontLeftAct;
    LockHeadActor middleAct;
    LockHeadActor middleUpAct;
    LockHeadActor cloudAct;
    LockHeadActor cloudAct2;
    
  //Time management
    float reloadTime;
    /**
     * Seconds summed in render; the reload and coin-burst delays are measured against it, so they
     * only advance while render runs.
     */
    float stageTime; //Stage
    float winWindowParticleTime;
    
	//Constructor
	public DuckRangeScreen(WesternGame westernGame, GameManager gameManager) {
		game = westernGame;
		manager=gameManager;
		// The win payout goes through this ShopManager.
		shopManager = new ShopManager(game);
	}

	/**
	 * Draws the background under the stage, advances stageTime, then runs independent checks in a
	 * fixed order; several set a game state that an earlier check consumes on the next frame.
	 */
	@Override
	public void render(float delta) {
		// The background gets its own batch pass before stage.draw, so every actor is drawn on top
		// of it.
		game.batch.begin();
		game.batch.draw(background,0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		game.batch.end();
		stage.act(Gdx.graphics.getDeltaTime());
		stageTime+=Gdx.graphics.getDeltaTime();
		stage.draw();
		
		//WINDOW RENDERS==========
		if(manager.getGameState()==GameManager.GAME_WIN_STATE){
			// Marks when the win window appeared; the coin burst waits 1.45 seconds from this
			// time.
			winWindowParticleTime=stageTime;
			renderWinWindow();
			// Switching to pause at once means the window is built only once; pause also blocks
			// shooting, duck launches and countdown ticks.
			manager.setGameState(GameManager.GAME_PAUSE_STATE);
		}
		if(manager.getGameState()==GameManager.GAME_KILLED_STATE){
			renderLoseWindow();
			manager.setGameState(GameManager.GAME_PAUSE_STATE);
		}
		if(manager.getGameState()==GameManager.PLAYER_SCORED_STATE){
			// A scored state goes back to running as soon as the label has the new total.
			manager.setGameState(GameManager.GAME_RUNNING_STATE);
			points.setText("$ " + manager.getPoints());
		}
		//WINDWS RENDERS END=======
		
		if(winWindow!=null && !isParticle && winWindowParticleTime+1.45f<stageTime){
			isParticle = true;
			// Centres the coins on the window, 25 pixels below its middle.
			particle.setPosition(winWindow.getX()+winWindow.getWidth()/2, winWindow.getY()+winWindow.getHeight()/2-25);
			stage.addActor(particle);
			winNext.setVisible(true);
			if(cash!=null){
				cash.play(0.7f);
			}
			
			//Set points
			score = manager.getPoints()-manager.getLastScore();
			manager.setLastScore(score);
			shopManager.addPoints(score);
		}
		
		//Shooting
		if(countDownEnd && Gdx.input.justTouched() && (manager.getGameState()==GameManager.GAME_RUNNING_STATE || manager.getGameState()==GameManager.GAME_ACTION_STATE) && manager.getBullets()>0 && !isReloading){
			shotEffect(Gdx.input.getX(),Gdx.input.getY());
			manager.bulletLost();
			// setBullet places the first entry farthest right, so icons disappear from right to
			// left.
			bulletList.removeFirst().remove();
			if(bulletList.isEmpty()){
				isReloading = true;
				if(reload!=null){
					reload.play(0.7f);
				}
				// Reload time counts from the moment the clip empties.
				reloadTime=stageTime;
			}
			
		}
		
		//Check for win or lose
		if(duckList.size()==30 && duckListStage.size()==0 && !isWinWindow & !isLoseWindow){
			
			if(checkForWin()){//Win
				manager.setGameState(GameManager.GAME_WIN_STATE);
				isWinWindow = true;
			}else{ //Lose
				manager.setGameState(GameManager.GAME_KILLED_STATE);
				isLoseWindow = true;
			}
			
			// The duck timer is null on levels with no launch interval, hence the check.
			if(duckTimer!=null)
				duckTimer.cancel();
		}
		
		//Reload
		if(isReloading && reloadTime+1.0f<stageTime){
			manager.setBullets(GameManager.BULLETS_FULL);
			isReloading = false;
			setBullet(manager.getBullets());
			addBulletToStage();
		}
		
		//NO BUTTON	
		if(noButton!=null&&noButton.isPressed() && isMenuWindow){
			isMenuWindow = false;
			menuWindow.addAction(Actions.parallel(Actions.fadeOut(1.0f),Actions.moveTo(stage.getWidth()/2-menuWindow.getWidth()/2, stage.getHeight()+20,0.7f,Interpolation.bounceOut)));
			// Removal waits one second so the window finishes its fade and slide before it leaves
			// the stage.
			menuWindow.addAction(Actions.sequence(Actions.delay(1.0f), Actions.removeActor()));
		}
		
		//YES BUTTON
		if(yesButton!=null && yesButton.isPressed() && isMenuWindow){
			isMenuWindow = false;
			// The countdown and the ducks stop with the level.
			timer.cancel();
			if(duckTimer!=null)
				duckTimer.cancel();
			// dispose() then unloads the range assets, since this screen is abandoned.
			game.setScreen(new MenuScreen(game));
			manager.setGameState(GameManager.GAME_PAUSE_STATE);
			dispose();
		}
		
		//Next level
		if(manager.getGameState()==GameManager.GAME_PAUSE_STATE){
			if(winNext!=null && winNext.isPressed()&& !endLevel){
				// endLevel ensures a held button switches screens only once.
				endLevel = true;
				manager.nextDuckLevel();
				// The level moves on first; finishing level 5 reaches 6 and returns to the menu,
				// any other level builds a fresh screen that shares the same manager.
				if(manager.getDuckLevel()==6){
					game.setScreen(new MenuScreen(game));
					manager.setGameState(GameManager.GAME_PAUSE_STATE);
					
				}else{
					game.setScreen(new DuckRangeScreen(game, manager));
				}
			}
			if(loseNext!=null && loseNext.isPressed()&& !endLevel){
				endLevel = true;
				game.setScreen(new MenuScreen(game));
				manager.setGameState(GameManager.GAME_PAUSE_STATE);
				dispose();
			}
		}
		
		
	}
	
	//SHOT ANIMATION
	private void getShotFrames(){
		// Splits the sheet into FRAME_COLS by FRAME_ROWS equal cells and flattens them row by row:
		// at 3 by 2 on a 300 by 200 sheet, each cell is 100 by 100 and frames 0 to 2 come from the
		// top row.
		Texture texture = game.loader.get(game.getImagesPath()+"/duckAnim.png", Texture.class);
		
		TextureRegion[][] tmp = TextureRegion.split(texture, 
        		texture.getWidth() / FRAME_COLS, 
        		texture.getHeight() / FRAME_ROWS);
		
		shotFrames = new TextureRegion[FRAME_COLS*FRAME_ROWS];
		int index = 0;
		
		for(int i =0; i<FRAME_ROWS;i++){
			for(int j=0; j<FRAME_COLS;j++){
				shotFrames[index++] = tmp[i][j];
			}
		}
		

	}
	//Check if user won!
	private boolean checkForWin(){
		// Compares the kill count raised through killDuck; render calls this only after all 30
		// ducks are done.
		return killedDucks >=25;
	}
	
	
	private void shotEffect(float x, float y){
		Vector3 pos=new Vector3(x,y,0);
		// Touch coordinates grow downward from the top, so unproject turns them into camera
		// coordinates before the shot marker is placed.
		game.camera.unproject(pos);
		ShotActor shot = new ShotActor(game,pos.x,pos.y,manager);
		stage.addActor(shot);
	}
	
	//BULLET COUNTER
	private void setBullet(int bullets){
		// Icons run leftward from 95% of the screen width at y 5, each one its width plus 5 pixels
		// left of the one before; the method only appends, and both callers reach it with
		// bulletList empty.
		int xPos = (int) (Gdx.graphics.getWidth()*0.95f);
		for(int bulletIndex=0;bullets>bulletIndex;bulletIndex++){
			BulletActor bullet = new BulletActor(game,xPos,5,manager,skins.getRegion("bullet3"));
			bulletList.add(bullet);
			xPos = (int) (xPos-(bullet.getWidth()+5));
		}
	}
	
	private void addBulletToStage(){
		// Icons go onto the stage only after setBullet has built them.
		for(BulletActor bullet:bulletList){
			stage.addActor(bullet);
		}
	}
	
	//SETTING SOUND
	private void setSound(boolean isSound){
		// Sounds load only when sound is enabled; otherwise every field stays null.
		if(isSound){
			countSound = game.loader.get("sounds/countdown.mp3", Sound.class);
			countSoundLong = game.loader.get("sounds/countdownlong.mp3", Sound.class);
			reload = game.loader.get("sounds/reload.mp3", Sound.class);
			cash = game.loader.get("sounds/cash.mp3", Sound.class);
		}
	}
	
	//Points
	private void setPoints(){
		pointsBack = new Image(skins.getDrawable("points"));
		// Anchors the points plate to the right edge at 86% of the screen height.
		pointsBack.setPosition(Gdx.graphics.getWidth()-pointsBack.getWidth(), Gdx.graphics.getHeight()*0.86f);
		Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(0.5f,0.2f,0.1f,1));
		points = new Label("$ 0", style);
		points.setPosition(Gdx.graphics.getWidth()*0.8625f, Gdx.graphics.getHeight()*0.9125f);
		// Replaces the placeholder with the total carried over from earlier levels.
		points.setText("$ "+manager.getPoints());
		stage.addActor(pointsBack);
		stage.addActor(points);
	}
	
	//SETTING ALL SETTINGS
	private void setUpGame(){
		
		//Sound
		setSound(manager.isSound());
		
		//Music
		setMusic(manager.isMusic());
		
		//SetPoints
		setPoints();
	}
	
	//SET MUSIC
	private void setMusic(boolean music){
		// Starts the game track if nothing is playing, or switches to it if another track is
		// playing.
		if(music){
			if(!MusicManager.isPlaying()){
				MusicManager.startMusic(game, MusicManager.music.GAME);		
			}else if(MusicManager.currentType!=MusicManager.music.GAME){
				MusicManager.changeMusic(MusicManager.music.GAME);
			}
		}
	}
	
	/**
	 * Reset to zero in show(); killDuck is public so the count can be raised from outside this
	 * screen.
	 */
	int killedDucks = 0;
	public void killDuck(){
		killedDucks++;
	}
	
	
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Running state lets the countdown tick; shooting also needs countDownEnd.
		manager.setGameState(GameManager.GAME_RUNNING_STATE);
		game.moveAdmobDown();
		particle = new ParticleCoinActor(game);
		TextureAtlas atlas = game.loader.get(game.getImagesPath()+"/duckrange.pack", TextureAtlas.class);
		skins = new Skin(atlas);
		// Default sheet layout and small font; HD resolutions switch to a 2 by 3 layout and the
		// mid font.
		FRAME_COLS = 3;
		FRAME_ROWS = 2;
		fontSmall = game.loader.get(game.getFontsPath()+"/small/WesternFontSmall.fnt", BitmapFont.class);
		if(game.getCurrentResolution()==WesternGame.res.HD || game.getCurrentResolution()==WesternGame.res.UNKNOW_HD)
		{
			FRAME_COLS = 2;
			FRAME_ROWS = 3;
			fontSmall = game.loader.get(game.getFontsPath()+"/mid/WesternFontMid.fnt", BitmapFont.class);
		}
		screen = this;
		//KillDucks
		killedDucks = 0;
		//Stage
		stage = new Stage();
		background =  game.loader.get(game.getImagesPath()+"/Rangeback.jpg", Texture.class);
		front = skins.getRegion("redRight");
		clouds = skins.getRegion("RangeCloud");
		//CREATE ACTORS
		frontRightAct = new LockHeadActor(game,manager,front);
		frontRightAct.setPosition(Gdx.graphics.getWidth()*0.8125f, Gdx.graphics.getHeight()*0.28333f);
		frontLeftAct = new LockHeadActor(game,manager,skins.getRegion("redLeft"));
		frontLeftAct.setPosition(Gdx.graphics.getWidth()*0.075f, Gdx.graphics.getHeight()*0.28333f);
		middleAct = new LockHeadActor(game, manager, skins.getRegion("RangeMid"));
		middleAct.setPosition(Gdx.graphics.getWidth()*0.14125f, Gdx.graphics.getHeight()*0.57291f);
		middleUpAct = new LockHeadActor(game, manager, skins.getRegion("RangeMidUp"));
		middleUpAct.setPosition(Gdx.graphics.getWidth()*0.14125f, Gdx.graphics.getHeight()*0.73958f);
		cloudAct = new LockHeadActor(game,manager, clouds);
		cloudAct.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.72916f);
		cloudAct2 = new LockHeadActor(game,manager, clouds);
		cloudAct2.setPosition(Gdx.graphics.getWidth()*0.5625f, Gdx.graphics.getHeight()*0.72916f);
		stage.addActor(middleAct);
		stage.addActor(middleUpAct);
		stage.addActor(cloudAct);
		stage.addActor(cloudAct2);
		stage.addActor(frontRightAct);
		stage.addActor(frontLeftAct);
		
		
		//INPUT
		inputMulti = new InputMultiplexer();
        // Catching the back key sends it to keyDown, where it opens the menu window.
        Gdx.input.setCatchBackKey(true);
        inputMulti.addProcessor(this); 
		
        // keyDown returns false, so events go on to the stage after this screen has seen them.
        inputMulti.addProcessor(stage);
        Gdx.input.setInputProcessor(inputMulti);
        
        
        BitmapFont normalFont = game.loader.get(game.getFontsPath()+"/WesternFont.fnt", BitmapFont.class);
		Label.LabelStyle normalStyle = new Label.LabelStyle(normalFont, Color.BLACK);
        countDown = new Label("READY?", normalStyle);
        countDown.pack();
        countDown.setPosition(stage.getWidth()/2-countDown.getWidth()/2, stage.getHeight()/2+countDown.getHeight()/2);
        
        // setUpGame must come before the toFront calls below, because it creates pointsBack and
        // points.
        setUpGame();
        manager.setBullets(GameManager.BULLETS_FULL);
        setBullet(manager.getBullets());
        addBulletToStage();
        
        stage.addActor(countDown);
		
		timer = new Timer();
		// First tick after 1.5 seconds, then one per second: the ticks show 3, 2, 1 and FIRE!, and
		// the fifth tick, at 5.5 seconds, starts the action.
		timer.schedule(new CountDown(),1500,1000);
		
		//Points to front
		pointsBack.toFront();
		points.toFront();
		
		//ANIMATION FRAMES
		getShotFrames();
		
	
		
		//StartDuckRoad
		duckGenerator();
	}
	
	//Duck level generator
	private void duckGenerator(){
		// The launch interval drops by 50 ms per level, from 700 ms at level 1 to 500 ms at levels
		// 5 and 6, after a one-second delay; any other level gets no timer and launches no ducks.
		switch(manager.getDuckLevel()){
		case 1:
			duckTimer = new Timer();
			duckTimer.scheduleAtFixedRate(new DuckTimer(),1000, 700);
			break;
		case 2:
			
			duckTimer = new Timer();
			duckTimer.scheduleAtFixedRate(new DuckTimer(),1000, 650);
			break;
		case 3:
			duckTimer = new Timer();
			duckTimer.scheduleAtFixedRate(new DuckTimer(),1000, 600);
			break;
		case 4:
			duckTimer = new Timer();
			duckTimer.scheduleAtFixedRate(new DuckTimer(),1000, 550);
			break;
		case 5:
			duckTimer = new Timer();
			duckTimer.scheduleAtFixedRate(new DuckTimer(),1000, 500);
			break;
		case 6:
			duckTimer = new Timer();
			duckTimer.scheduleAtFixedRate(new DuckTimer(),1000, 500);
			break;	
		default:
			break;
		}
		
		
		// All 30 ducks are built up front at 81.25% of the width; a roll of 0 to 29 picks lane
		// one, 30 to 64 lane two and 65 to 99 lane three, about 30, 35 and 35 percent.
		DuckActor actor = null;
		while(duckList.size()<30){
			int res = new Random().nextInt(100);
			if(res<30){
				actor = new DuckActor(game, manager, Gdx.graphics.getWidth()*0.8125f, duckRoad1, manager.getDuckLevel(),screen,shotFrames);
			}
			
			if(res>=30 && res<65){
				actor = new DuckActor(game, manager, Gdx.graphics.getWidth()*0.8125f, duckRoad2, manager.getDuckLevel(),screen,shotFrames);
			}
			if(res>=65 && res<100){
				actor = new DuckActor(game, manager, Gdx.graphics.getWidth()*0.8125f, duckRoad3, manager.getDuckLevel(),screen,shotFrames);
			}
			
			if(actor!=null)
				stage.addActor(actor);
			
			try{
				// Index 1 puts the duck just above middleAct, the first stage child, and below the
				// later scenery, bullets and labels; each new duck goes beneath the ones built
				// before it.
				actor.setZIndex(1);
				duckList.add(actor);
			}catch(IllegalStateException e){
				duckListStage.remove(actor);
				System.out.println("Error" + e.getMessage());
			}
		}

	}
	
	
	

	@Override
	public void hide() {
		// The stage is disposed when the screen is hidden, so a hidden screen cannot be shown
		// again.
		stage.dispose();
	}

	@Override
	public void pause() {
		manager.setGameState(GameManager.GAME_PAUSE_STATE);
	}

	@Override
	public void resume() {
		// An open result window keeps the level paused after resume; otherwise play continues.
		if(winWindow==null && loseWindow==null){
			manager.setGameState(GameManager.GAME_RUNNING_STATE);
		}else{
			manager.setGameState(GameManager.GAME_PAUSE_STATE);
		}
		
	}

	@Override
	public void dispose() {
		// Frees the range assets through the loader.
		game.loader.unloadDuckRange();
	}
	
	//TIMER
	Timer timer;
	
	private class CountDown extends TimerTask {
		/**
		 * Each tick shows i-1 and then decrements, except that i of 1 shows FIRE!; so 4, 3, 2 and
		 * 1 give 3, 2, 1 and FIRE!, and the tick with i at 0 ends the countdown.
		 */
		int i = 4; //3,2,1,FIRE! Info
		
		@Override
		public void run() {
			// The tick runs on the render thread, which draws the label and the stage.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					// A paused tick leaves i unchanged, so the countdown carries on from where it
					// stopped.
					if(manager.getGameState()!=GameManager.GAME_PAUSE_STATE){
						if(i==1 && i>=0){
							countDown.setText("FIRE!");
						}else{
							countDown.setText(Integer.toString(i-1));
						}
				
						// The last tick switches to action state, stops this timer and drops the
						// label; countDownEnd then allows shooting and duck launches.
						if(i==0){
							manager.setGameState(GameManager.GAME_ACTION_STATE);
							countDown.setVisible(false);
							timer.cancel();
							countDown.remove();
							countDownEnd = true;
					
						}
						countDown.pack();
						countDown.setPosition(stage.getWidth()/2-countDown.getWidth()/2, stage.getHeight()/2);
						i--;
						// After i is decremented, a short beep follows 3, 2 and 1, and the long
						// sound follows FIRE!.
						if(countSound!=null && i>0){
						countSound.play(0.5f);
						}
						if(countSound!=null && i==0){
							countSoundLong.play(0.5f);
							}
					}
				}
			});
			
		}
	}
	
	private class DuckTimer extends TimerTask {
		@Override
		public void run() {
			// The duck starts on the render thread, which acts and draws the stage.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					// Launches ducks in the order duckList holds them; the index check stops
					// launches after the thirtieth.
					if(countDownEnd && manager.getGameState()!=GameManager.GAME_PAUSE_STATE && duckListPosition<30){
						DuckActor actor = duckList.get(duckListPosition);
						actor.startDuck();
						duckListPosition++;
					}	
				}
			});
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		// isMenuWindow makes a repeated key press open only one menu window.
		if((keycode == Keys.BACK || keycode == Keys.ESCAPE || keycode == Keys.MENU) && !isMenuWindow){
			isMenuWindow = true;
			renderMenuWindow();
		}
		// Returning false lets the stage also receive the key.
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
	
	/**
	 * Returns the stage built in show(), which is null before show() runs.
	 */
	public Stage getStage(){
		return stage;
	}
	
	/**
	 * Builds the confirm window just above the stage and drops it to below centre: the target y is
	 * half the height minus 6.25% of it, 240 - 30 = 210 on a 480-high stage.
	 */
	private void renderMenuWindow(){
		Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK, skins.getDrawable("windowBack"));
		menuWindow = new Window("", winstyle);
		menuWindow.setSize(208, 256);
		
		BitmapFont fontMid = game.loader.get(game.getFontsPath()+"/mid/WesternFontMid.fnt", BitmapFont.class);
		Label.LabelStyle styleTitle = new Label.LabelStyle(fontMid, new Color(68f/255f,40f/255f,0f,1));
        TextButton.TextButtonStyle styleText = new TextButton.TextButtonStyle();
        styleText.font = fontSmall;
        styleText.fontColor = new Color(68f/255f,40f/255f,0f,1);
        
      //HD
        if(game.getCurrentResolution()==WesternGame.res.HD || game.getCurrentResolution()==WesternGame.res.UNKNOW_HD){
        	// HD uses a larger window and the large western font for both the title and the
        	// buttons.
        	menuWindow.setSize(346, 426);
        	BitmapFont fontWestern = game.loader.get(game.getFontsPath()+"/WesternFont.fnt", BitmapFont.class);
    		styleTitle = new Label.LabelStyle(fontWestern, new Color(68f/255f,40f/255f,0f,1));
            styleText.font = fontWestern;
        }
        //END HD
        
        Label loose = new Label("Back\nto Menu?", styleTitle);
        menuWindow.add(loose);
        menuWindow.row();
        menuWindow.row();
        menuWindow.row();
        menuWindow.row();
        
        
        yesButton = new TextButton("YES", styleText);
        noButton = new TextButton("NO", styleText);
        
        menuWindow.add(yesButton);
        menuWindow.add(noButton);    
      
        menuWindow.pack();
      
        // Turning off keepWithinStage lets the window start above the top edge for its drop-in.
        menuWindow.setKeepWithinStage(false);
        menuWindow.setPosition(stage.getWidth()/2-menuWindow.getWidth()/2, stage.getHeight()+20);
        stage.addActor(menuWindow);
		menuWindow.addAction(Actions.parallel(Actions.fadeIn(1.0f),Actions.moveTo(stage.getWidth()/2-menuWindow.getWidth()/2, stage.getHeight()/2-0.0625f*stage.getHeight(),0.7f,Interpolation.bounceOut)));
		
		
	}
	
	/**
	 * Builds the win window with the same drop-in as the menu; render calls it once, on the frame
	 * after the win state is set.
	 */
	private void renderWinWindow(){
		Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK, skins.getDrawable("windowBack"));
		winWindow = new Window("", winstyle);
		winWindow.setSize(208, 256);
		Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(68f/255f,40f/255f,0f,1));
		//HD
		if(game.getCurrentResolution()==WesternGame.res.HD || game.getCurrentResolution()==WesternGame.res.UNKNOW_HD){
        	winWindow.setSize(346, 426);
        }
		
		BitmapFont fontMid = game.loader.get("fonts/mid/WesternFontMid.fnt", BitmapFont.class);
		Label.LabelStyle styleTitle = new Label.LabelStyle(fontMid, new Color(68f/255f,40f/255f,0f,1));
		
		Label loose = new Label("GOOD!\nREADY FOR\nNEXT LEVEL?", style);
		//Last level!
		if(manager.getDuckLevel()==5){
			loose = new Label("YOU WON!\nREWARD - 500$", style);
			manager.addPoints(500);
			points.setText("$ " + manager.getPoints()); 
		}
        winWindow.add(loose);
        winWindow.row();
        winWindow.row();
        winWindow.row();
        winWindow.row();
        
        TextButton.TextButtonStyle styleText = new TextButton.TextButtonStyle();
        styleText.font = fontSmall;
        styleText.fontColor = new Color(68f/255f,40f/255f,0f,1);

        winNext = new Button(skins.getDrawable("next"));
        // Kept hidden until the coin burst in render shows it, 1.45 seconds after the window
        // appears.
        winNext.setVisible(false);
        
        winWindow.add(winNext);    
      
        winWindow.pack();
      
        winWindow.setKeepWithinStage(false);
        winWindow.setPosition(stage.getWidth()/2-winWindow.getWidth()/2, stage.getHeight()+20);
        stage.addActor(winWindow);
        winWindow.addAction(Actions.parallel(Actions.fadeIn(1.0f),Actions.moveTo(stage.getWidth()/2-winWindow.getWidth()/2, stage.getHeight()/2-0.0625f*stage.getHeight(),0.7f,Interpolation.bounceOut)));
	}
	
	/**
	 * Builds the lose window; unlike the win window, its next button is visible at once.
	 */
	private void renderLoseWindow(){
		Window.WindowStyle winstyle = new Window.WindowStyle(fontSmall, Color.BLACK, skins.getDrawable("windowBack"));
		loseWindow = new Window("", winstyle);
		loseWindow.setSize(208, 256);
		
		BitmapFont fontMid = game.loader.get("fonts/mid/WesternFontMid.fnt", BitmapFont.class);
		Label.LabelStyle styleTitle = new Label.LabelStyle(fontMid, new Color(68f/255f,40f/255f,0f,1));
		
		Label.LabelStyle style = new Label.LabelStyle(fontSmall, new Color(68f/255f,40f/255f,0f,1));
		Label loose = new Label("YOU LOSE\nBACK TO\nMENU", style);
        loseWindow.add(loose);
        loseWindow.row();
        loseWindow.row();
        loseWindow.row();
        loseWindow.row();
        
        TextButton.TextButtonStyle styleText = new TextButton.TextButtonStyle();
        styleText.font = fontSmall;
        styleText.fontColor = new Color(68f/255f,40f/255f,0f,1);

        loseNext = new Button(skins.getDrawable("next"));
        loseWindow.add(loseNext);    
      
        loseWindow.pack();
      
        loseWindow.setKeepWithinStage(false);
        loseWindow.setPosition(stage.getWidth()/2-loseWindow.getWidth()/2, stage.getHeight()+20);
        stage.addActor(loseWindow);
        loseWindow.addAction(Actions.parallel(Actions.fadeIn(1.0f),Actions.moveTo(stage.getWidth()/2-loseWindow.getWidth()/2, stage.getHeight()/2-0.0625f*stage.getHeight(),0.7f,Interpolation.bounceOut)));
	}

}
