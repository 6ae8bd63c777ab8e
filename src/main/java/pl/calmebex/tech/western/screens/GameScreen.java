/*
 * Runs one level of a tap-to-shoot game on a scene2d stage. show() loads sounds, fonts and the GUI
 * skin, and builds the HUD and item buttons from the manager's inventory. It then has the nested
 * Level1 place the background, enemies and props, and starts a timer-driven countdown. render()
 * reacts every frame to the numeric game state held in GameManager, which killEnemy and code
 * outside this class change: hits update health, taps fire shots that spend bullet icons until a
 * one-second reload, and wins or losses open result windows. Leaving waits for a shutter animation
 * before the screen switch and dispose().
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
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import pl.calmebex.tech.western.actors.BabeActor;
import pl.calmebex.tech.western.actors.BagActor;
import pl.calmebex.tech.western.actors.BarrelActor;
import pl.calmebex.tech.western.actors.BombGrannyActor;
import pl.calmebex.tech.western.actors.Boss1Actor;
import pl.calmebex.tech.western.actors.Boss2Actor;
import pl.calmebex.tech.western.actors.Boss3Actor;
import pl.calmebex.tech.western.actors.Boss4Actor;
import pl.calmebex.tech.western.actors.Boss5Actor;
import pl.calmebex.tech.western.actors.BottleActor;
import pl.calmebex.tech.western.actors.BulletActor;
import pl.calmebex.tech.western.actors.ChestActor;
import pl.calmebex.tech.western.actors.CloudActor;
import pl.calmebex.tech.western.actors.CowActor;
import pl.calmebex.tech.western.actors.DynamiteActor;
import pl.calmebex.tech.western.actors.Enemy;
import pl.calmebex.tech.western.actors.EnemyEasy1Actor;
import pl.calmebex.tech.western.actors.GrannyActor;
import pl.calmebex.tech.western.actors.HandleActor;
import pl.calmebex.tech.western.actors.HardEnemyActor;
import pl.calmebex.tech.western.actors.MidEnemyActor;
import pl.calmebex.tech.western.actors.ParticleBoomActor;
import pl.calmebex.tech.western.actors.ParticleCoinActor;
import pl.calmebex.tech.western.actors.ShotActor;
import pl.calmebex.tech.western.actors.ShutterActorNew;
import pl.calmebex.tech.western.actors.items.Dynamite;
import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.actors.items.NetItem;
import pl.calmebex.tech.western.actors.items.Painkiller;
import pl.calmebex.tech.western.data.EnemyValues;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.data.ItemsValues;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.game.WesternGame.res;

// Game screen; the nested level builder sets up the background, cloud, enemies
// and props for the current level number.
/**
 * One level's play screen. render() polls the manager's numeric game state every frame. States 0
 * and 5 allow shooting and item use. State 1 blocks both while a result window or a screen change
 * is pending.
 * Screen for one round. It is also the first input processor, ahead of the stage's actors.
 */
public class GameScreen implements Screen, InputProcessor {
	
	/**
	 * Built in show() from the mapGui.pack atlas. Every HUD drawable and region below is looked up
	 * in it by name: life, points, next, windowBack, the item buttons and the handle parts. A name
	 * missing from the atlas fails at that lookup.
	 */
	Skin skins;
	InputMultiplexer inputMulti;
	Stage stage;
	Texture background;
	Texture hit;
	/**
	 * Every Sound field stays null unless setSound() finds sound enabled in the manager. That is
	 * why each play() call in this class is guarded by a null check.
	 */
	Sound winSound;
	Sound win2Sound;
	Sound loseSound;
	Sound lose2Sound;
	Sound reload;
	Sound hitSound;
	Sound cash;
	Sound countSound;
	Sound countSoundLong;
	Sound fuse;
	Sound explosion;
	Sound netSound;
	/**
	 * Set when the win comes less than 1.5 s after the countdown ended. Render consumes it 2.2 s
	 * after the win window opens and grants 10 points once.
	 */
	boolean isTimeBonus = false;
	/**
	 * Starts true and is cleared by the first hit. If it is still true 3.2 s after the win window
	 * appears, render grants 30 points once.
	 */
	boolean isPainless = true;
	BitmapFont fontSmall;
	BitmapFont fontSmall2;
	BitmapFont fontSmall3;
	Label points;
	Label hp;
	Label dynamiteCount;
	Label painkillerCount;
	Label netCount;
	/**
	 * One Image per life, laid out by setLife and added to the stage once in show().
	 */
	ArrayList<Image> lifes = new ArrayList<>();
	/**
	 * Latches after the first screen switch, so game.setScreen and dispose() run once even though
	 * render keeps seeing a finished shutter.
	 */
	boolean isShutter = false;
	/**
	 * Enemies that must die for the level to be won. killEnemy removes from it and declares the
	 * win when it empties, the net picks a random member, and dynamite damages every member.
	 * Level1 fills it, and show() puts its members on the stage after Level1's background and
	 * props.
	 */
	ArrayList<Enemy> enemyList = new ArrayList<Enemy>();
	/**
	 * Non-target actors such as cows, grannies and babes, and on level 30 the barrels. show() adds
	 * them right after the enemies, so they draw in front of them. getActorsList hands out this
	 * same list.
	 */
	ArrayList<Actor> actorList = new ArrayList<Actor>();
	/**
	 * One BulletActor per loaded bullet, in step with manager.getBullets(). Each shot removes the
	 * first icon. When the list is empty the reload starts, and setBullet refills it.
	 */
	LinkedList<BulletActor> bulletList = new LinkedList<BulletActor>();
	/**
	 * Seconds since show(), summed from frame deltas. Every delay in render compares against it:
	 * weapon cooldown, reload, result-window effects, and item cooldowns.
	 */
	float stageTime ;
	/**
	 * stageTime of the last shot. The weapon becomes ready again once the weapon's reload time has
	 * passed since this moment.
	 */
	float weaponReadyTime;
	/**
	 * stageTime when the last bullet was fired. The magazine refills one second later.
	 */
	float reloadTime;
	boolean isReloading =false;
	float lastShotTime = 0;
	/**
	 * Kill counts per enemy kind, raised by killEnemy. renderWinWindow lists them. The map
	 * window's yes button multiplies them by the EnemyValues rewards to take those points back.
	 */
	int easy = 0;
	int mid = 0;
	int hard = 0;
	int boss = 0;
	WesternGame game;
	GameManager manager;
	int level;
	/**
	 * The next screen, chosen when the level ends. It is shown only after the shutter finishes, so
	 * setting it alone does not switch screens.
	 */
	Screen screenToLoad;
	/**
	 * This level's copies of the player's items, sorted by name in show(). Each use removes the
	 * head both here and from the manager's item list. The xN count labels show these list sizes.
	 */
	LinkedList<Dynamite> dynamiteList = new LinkedList<>();
	/**
	 * True from the throw until the explosion 1.3 s later. It blocks a second throw meanwhile and
	 * triggers the blast in render.
	 */
	boolean isDynamite = false;
	float dynamiteTime = 0;
	boolean isNet = false;
	float netTime = 0;
	LinkedList<NetItem> netList = new LinkedList<>();
	/**
	 * One-second cooldown flag. isPressed stays true for every frame the button is held, so
	 * without it one painkiller would be spent per frame.
	 */
	boolean isPainkiller = false;
	float painkillerTime = 0;
	LinkedList<Painkiller> painkillerList = new LinkedList<>();
	/**
	 * Drives the countdown from a java.util.Timer thread. It is cancelled when the countdown ends
	 * or when the player leaves through the map window's yes button.
	 */
	Timer timer;
	
	/**
	 * Set once the player commits to leaving: next after a win or loss, or yes in the map window.
	 * It stops both next buttons from acting twice and keeps the painless badge off the stage.
	 */
	boolean endLevel = false;
	/**
	 * True while the back-to-map window is open. Neither the map button nor a key opens a second
	 * one, and the yes and no buttons act only while it is true.
	 */
	boolean isMapWindow = false;
	/**
	 * Raised by the lose window's next button and by yes in the map window. Render acts on it only
	 * while endLevel is also true.
	 */
	boolean isYesPressed = false;
	/**
	 * Turns true on the last countdown tick. Until then taps fire no shots and no item can be
	 * used, even though the state is already running.
	 */
	boolean countDownEnd = false;
	
	Window winWindow;
	Window loseWindow;
	/**
	 * stageTime when the win window opened. The coin burst at +1.45 s, the time bonus at +2.2 s
	 * and the painless bonus at +3.2 s are all timed from it.
	 */
	float winWindowParticleTime;
	/**
	 * Latches the coin burst so the particle actor is added to the stage once.
	 */
	boolean isParticle = false;
	Image pointsBack;
	Button dynamiteButton;
	Button netButton;
	Button painkillerButton;
	Image dynamiteButtonEmpty;
	Image painkillerButtonEmpty;
	Image netButtonEmpty;
	Image timeBonus;
	Image painless;
	Label countDown;
	
	Button loseNext;
	Button winNext;
	
	Window mapWindow;
	Button mapButton;
	TextButton yesButton;
	TextButton noButton;
	
	
	ParticleCoinActor particle;
	ParticleBoomActor particleBoom;
	ShutterActorNew shutter;
	
	HandleActor handle;
	/**
	 * stageTime when the countdown ended, the start of real play. A win before startGameTime + 1.5
	 * s earns the time bonus.
	 */
	float startGameTime = 0;
	
	/**
	 * Fields Level1 assigns for the enemies it builds. Only enemyList decides which enemies count
	 * for the win.
	 */
	Enemy actor1;
	Enemy actor2;
	Enemy actor3;
	Enemy actor4;
	Enemy actor5;
	
	/**
	 * Only keeps the references and the level number used by Level1 and dispose(). The stage,
	 * input, assets and actors are all built in show(), so render and the other callbacks depend
	 * on show() having run first.
	 */
	public GameScreen(WesternGame game, GameManager manager,int level) {
		super();
		this.game = game;
		this.manager = manager;
		this.level = level;
	}

	/**
	 * Pass-through GLSL vertex shader using the SpriteBatch attribute names. It forwards colour
	 * and texture coordinate and projects the position with u_projTrans.
	 */
	final String VERT = 
			"attribute vec4 a_position;\n" + 
			"attribute vec4 a_color;\n" + 
			"attribute vec2 a_texCoord0;\n" + 
			"uniform mat4 u_projTrans;\n" + 
			" \n" + 
			"varying vec4 vColor;\n" + 
			"varying vec2 vTexCoord;\n" + 
			"void main() {\n" + 
			"\tvColor = a_color;\n" + 
			"\tvTexCoord = a_texCoord0;\n" + 
			"\tgl_Position =  u_projTrans * a_position;\n" + 
			"}";

		
		/**
		 * Fragment shader that darkens the edges and then tints toward sepia. By the usual
		 * smoothstep formula the vignette factor is 1 within 0.30 of the centre and about 0.03 in
		 * a corner (distance about 0.71), so the 50% mix leaves corners near half brightness. A
		 * centre pixel of grey 0.5 gives gray 0.5 and sepia (0.6, 0.5, 0.4), and the 75% mix
		 * yields (0.575, 0.5, 0.425) before the vertex colour is applied.
		 */
		final String FRAG =  
			  "#ifdef GL_ES\n" 
			+ "#define LOWP lowp\n" 
			+ "precision mediump float;\n"
			+ "#else\n" 
			+ "#define LOWP \n" 
			+ "#endif\n" 
			+ "//texture 0\n" 
			+ "uniform sampler2D u_texture;\n"
			+ "\n"
			+ "//our screen resolution, set from Java whenever the display is resized\n"
			+ "uniform vec2 resolution;\n"
			+ "\n" 
			+ "//\"in\" attributes from our vertex shader\n" 
			+ "varying LOWP vec4 vColor;\n"
			+ "varying vec2 vTexCoord;\n" 
			+ "\n" 
			+ "//RADIUS of our vignette, where 0.5 results in a circle fitting the screen\n" 
			+ "const float RADIUS = 0.75;\n"
			+ "\n" 
			+ "//softness of our vignette, between 0.0 and 1.0\n" 
			+ "const float SOFTNESS = 0.45;\n"
			+ "\n"
			+ "//sepia colour, adjust to taste\n" 
			+ "const vec3 SEPIA = vec3(1.2, 1.0, 0.8); \n"
			+ "\n" 
			+ "void main() {\n" 
			+ "\t//sample our texture\n" 
			+ "\tvec4 texColor = texture2D(u_texture, vTexCoord);\n" + "\t\t\n"
			+ "\t//1. VIGNETTE\n" + "\t\n" 
			+ "\t//determine center position\n"
			+ "\tvec2 position = (gl_FragCoord.xy / resolution.xy) - vec2(0.5);\n"
			+ "\t\n" 
			+ "\t//determine the vector length of the center position\n"
			+ "\tfloat len = length(position);\n" 
			+ "\t\n" 
			+ "\t//use smoothstep to create a smooth vignette\n"
			+ "\tfloat vignette = smoothstep(RADIUS, RADIUS-SOFTNESS, len);\n"
			+ "\t\n"
			+ "\t//apply the vignette with 50% opacity\n" 
			+ "\ttexColor.rgb = mix(texColor.rgb, texColor.rgb * vignette, 0.5);\n"
			+ "\t\t\n" 
			+ "\t//2. GRAYSCALE\n" + "\t\n"
			+ "\t//convert to grayscale using NTSC conversion weights\n"
			+ "\tfloat gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n"
			+ "\t\n"
			+ "\t//3. SEPIA\n" + "\t\n"
			+ "\t//create our sepia tone from some constant value\n"
			+ "\tvec3 sepiaColor = vec3(gray) * SEPIA;\n" + "\t\t\n"
			+ "\t//again we'll use mix so that the sepia effect is at 75%\n"
			+ "\ttexColor.rgb = mix(texColor.rgb, sepiaColor, 0.75);\n"
			+ "\t\t\n" 
			+ "\t//final colour, multiplied by vertex colour\n"
			+ "\tgl_FragColor = texColor * vColor;\n"
			+ "}";


	/**
	 * Runs the frame's steps in a fixed order that later steps rely on: win effects, hit, scored,
	 * shooting, loss, the hit switch, cooldowns, window buttons, screen switch, then items.
	 * Because the loss block comes before the hit switch, a fatal hit opens the lose window on the
	 * following frame. Time comes from Gdx.graphics.getDeltaTime() rather than the delta argument.
	 */
	@Override
	public void render(float delta) {
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		stageTime+=Gdx.graphics.getDeltaTime();
		
		// killEnemy raised the win state when the last enemy fell. Switching to pause at once
		// makes this block run a single time and shuts off shooting and items, which need running
		// or action.
		if(manager.getGameState()==GameManager.GAME_WIN_STATE){
			
			renderWinWindow();	
			// Starts the clock for the staged rewards that follow.
			winWindowParticleTime = stageTime;
			manager.setGameState(GameManager.GAME_PAUSE_STATE);
			// Level parity, read from the manager rather than the level field, picks the victory
			// sound. Even levels play winSound at 0.6 volume and odd ones win2Sound at full
			// volume.
			if(manager.getLevel()%2==0){
				if(winSound!=null)
					winSound.play(0.6f);
			}else{
				if(win2Sound!=null)
					win2Sound.play(1);
			}
			// Example: a countdown ending at 5.5 s and a win at 6.8 s earns the bonus, because 5.5
			// + 1.5 = 7.0 is later. A win at 7.1 s does not.
			if(startGameTime+1.5>stageTime)
				isTimeBonus = true;
		}
		
		// Fires once, 1.45 s after the window opened, after its 0.7 s slide and 1 s fade. Coins
		// burst 25 px below the window centre, and only now does the next button become visible,
		// so leaving comes after the reward effect.
		if(winWindow!=null && isParticle==false && winWindowParticleTime+1.45f<stageTime){
			isParticle = true;
			particle.setPosition(winWindow.getX() + winWindow.getWidth()/2, winWindow.getY() + winWindow.getHeight()/2 - 25);
			stage.addActor(particle);
			winNext.setVisible(true);
			manager.vibrate(30);
			if(cash!=null)
				cash.play(0.7f);
		}
		// The time bonus image starts above the screen, where show() put it at 105% of the height,
		// and bounces down to 37.5% of the height. The 10 points also go into tempPoints, so
		// leaving through the map window can take them back.
		if(winWindowParticleTime+2.2f<stageTime && isTimeBonus){
			isTimeBonus = false;
			stage.addActor(timeBonus);
			timeBonus.addAction(Actions.parallel(Actions.fadeIn(1),Actions.moveTo(Gdx.graphics.getWidth()/2,Gdx.graphics.getHeight()*0.375f,0.7f,Interpolation.bounceOut)));
			timeBonus.toFront();
			manager.addPoints(10);
			manager.tempPoints+=10;
			points.setText("$ "+manager.getPoints());
			if(cash!=null)
				cash.play(0.7f);
		}
		
		// winWindow is null after a loss, so only a won level gets here, and only while no hit
		// cleared isPainless. The 30 points are granted even after next was pressed, but the badge
		// is only added while endLevel is false.
		if(winWindow!=null && winWindowParticleTime+3.2f<stageTime && isPainless){
			isPainless=false;
			if(!endLevel)
				stage.addActor(painless);
			manager.addPoints(30);
			manager.tempPoints+=30;
			points.setText("$ "+manager.getPoints());
			if(cash!=null)
			cash.play(0.7f);
		}
		


		// Nothing in this class sets the hit state. This block lasts exactly one frame, because
		// the switch further down always moves the state on to running or killed. The hit texture
		// is drawn with the game's batch after stage.draw, so it covers the scene for that frame.
		if(manager.getGameState()==GameManager.GAME_HIT_STATE){
			manager.vibrate(50);
			game.batch.begin();
			game.batch.draw(hit, 0, 0);
			game.batch.draw(hit, 20, 20);
			game.batch.draw(hit, 0, 0);
			game.batch.end();
			if(hitSound!=null)
			hitSound.play(0.4f);
			// Refreshes the health label. isPainless is then cleared, so the no-damage bonus is
			// lost for this level.
			hp.setText(manager.getHealth() + " HP");
			isPainless = false;
		}
		
		// The scored state only asks for the money label to be refreshed, and it is turned back
		// into running at once.
		if(manager.getGameState()==GameManager.PLAYER_SCORED_STATE){
			manager.setGameState(GameManager.GAME_RUNNING_STATE);
			points.setText("$ "+manager.getPoints());
		}	

		// Tap shooting here is skipped entirely when the equipped weapon is named Gatling Gun,
		// compared ignoring case.
		if(!manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun")){
			// A shot needs all of these: the countdown over, a new touch this frame, running or
			// action state, a bullet left, no reload in progress, and the weapon cooldown elapsed.
			// The handle and all four buttons must also be unpressed, so a tap on the HUD does not
			// fire as well.
			if(countDownEnd && (Gdx.input.justTouched() && (manager.getGameState()==GameManager.GAME_RUNNING_STATE||manager.getGameState()==GameManager.GAME_ACTION_STATE) && manager.getBullets()>0 && isReloading==false) && manager.isWeaponReady() && !mapButton.isPressed() && !handle.isPressed() && !dynamiteButton.isPressed() && !netButton.isPressed() && !painkillerButton.isPressed()){
				shotEffect(Gdx.input.getX(), Gdx.input.getY());
				weaponReadyTime =stageTime;
				manager.setWeaponReady(false);
				manager.bulletLost();
				// removeFirst drops the icon from the list and remove() takes it off the stage.
				// This depends on setBullet having made one icon per bullet, so a count above zero
				// matches a non-empty list.
				bulletList.removeFirst().remove();
					// The last icon gone starts the reload clock. isReloading then blocks shots
					// until the refill below.
					if(bulletList.isEmpty()){
					isReloading =true;
					if(reload!=null)
						reload.play(0.7f);
					reloadTime = stageTime;
					}	
				}
		}
		
		// Reached on the frame after a fatal hit. lostLife runs before renderLooseWindow, so the
		// window's Try Again or Game Over choice sees the life count after this loss. Moving to
		// pause makes the block run once.
		if(manager.getGameState()==GameManager.GAME_KILLED_STATE){
			manager.vibrate(200);
			manager.lostLife();
			renderLooseWindow();
			// Same parity rule as the win sounds: even levels play loseSound and odd ones
			// lose2Sound, both at 0.7 volume.
			if(manager.getLevel()%2==0){
				if(loseSound!=null)
					loseSound.play(0.7f);
			}else{
				if(lose2Sound!=null)
					lose2Sound.play(0.7f);
			}
			manager.setGameState(GameManager.GAME_PAUSE_STATE);
		}	
		
		// A hit lasts one frame. A surviving player goes back to running, even if the state was
		// action before the hit. A dead one goes to killed, which the loss block above handles
		// next frame.
		if(manager.isPlayerAlive && manager.getGameState()==GameManager.GAME_HIT_STATE)
			manager.setGameState(GameManager.GAME_RUNNING_STATE);
	
		if(!manager.isPlayerAlive && manager.getGameState()==GameManager.GAME_HIT_STATE)
		manager.setGameState(GameManager.GAME_KILLED_STATE);
			
	
		
		// Weapon cooldown example: with a reload time of 0.5 and a shot at stageTime 10.0, the
		// weapon is ready again on the first frame after 10.5.
		if(!manager.isWeaponReady() && weaponReadyTime+manager.equipment.getWeapon().getReloadTime()<stageTime)
			manager.setWeaponReady(true);
		
			// The refill takes the magazine size from the equipped weapon and rebuilds the icons
			// with setBullet. bulletList is empty here, so it ends with exactly that many icons,
			// which are then put on the stage.
			if(isReloading && reloadTime+1<stageTime){
				manager.setBullets(manager.equipment.getWeapon().getBullets());
				isReloading=false;
				setBullet(manager.getBullets());
				addBulletToStage();
			}
			
		// Result windows act only while paused, the state set when a win or loss window opens.
		// Both next buttons are ignored once endLevel is set.
		if(manager.getGameState()==GameManager.GAME_PAUSE_STATE){
			
			// Leaving after a win keeps the items picked up during the level by moving them into
			// the inventory before the temporary list is cleared. On NORMAL difficulty it also
			// heals 10.
			if(winNext!=null && winNext.isPressed() && endLevel==false){
				manager.addTempItemsToInventory();
				manager.clearTempItemList();
				endLevel =true;
				System.out.println("Next Level");
				stage.addActor(shutter);
				shutter.start();
				shutter.toFront();
				if(manager.getCurrentDifficulty()==GameManager.difficulty.NORMAL)
					manager.healPlayer(10);
				// Reads campaign progress from manager.getLevel(), not the level field. Below 45
				// it advances the level, and finishLoading waits until the map's assets are loaded
				// before MapScreen is built. At exactly 45 the end screen follows.
				if(manager.getLevel()<45){
					manager.nextLevel();
					game.loader.LoadMapScreen();
					game.loader.finishLoading();
					screenToLoad = new MapScreen(game,manager);
				}else if(manager.getLevel() == 45){
					screenToLoad = new EndScreen(game);
				}
			}
			
			// Leaving after a loss only raises both flags. The shared exit branch below picks map
			// or menu from the remaining lives.
			if(loseNext!=null && loseNext.isPressed() && endLevel==false){
					endLevel =true;
					isYesPressed = true;
			}					
		}
		// Opens the back-to-map confirmation once. isMapWindow also guards the keyboard path in
		// keyDown.
		if(mapButton!=null && mapButton.isPressed() && isMapWindow == false){
			isMapWindow = true;
			renderMapWindow();
		}
		
		// Both the loss path and the map-exit path end here. With lives left the game goes to the
		// map, otherwise to the menu. isYesPressed is cleared so the branch runs once.
		if(endLevel && isYesPressed){	
			// Both branches start the shutter and wait for the next screen's assets to load. The
			// switch near the end of render applies screenToLoad once the shutter is done.
			if(manager.getLife()>0){
				
				stage.addActor(shutter);
				shutter.start();
				shutter.toFront();
				game.loader.LoadMapScreen();
				game.loader.finishLoading();
				screenToLoad = new MapScreen(game,manager);
				isYesPressed=false;
				
			}else{
				
				stage.addActor(shutter);
				shutter.start();
				shutter.toFront();
				game.loader.loadMenu();
				game.loader.finishLoading();
				screenToLoad = new MenuScreen(game);
				isYesPressed=false;
				
			}
			
			}
		
		// Closing fades the window and bounces it back above the stage over 0.7 s, then removes it
		// after a one-second delay. The isMapWindow check keeps the buttons of a closed window
		// from acting again.
		if(noButton!=null && noButton.isPressed() && isMapWindow==true){
			isMapWindow=false;
		mapWindow.addAction(Actions.parallel(Actions.fadeOut(1),Actions.moveTo(stage.getWidth()/2-mapWindow.getWidth()/2, stage.getHeight()+20, 0.7f,Interpolation.bounceOut)));
		mapWindow.addAction(Actions.sequence(Actions.delay(1),Actions.removeActor()));
		}
		
		// Yes abandons the level. It takes back the kill rewards counted so far, for example 2 *
		// POINTS_EASY_ENEMY + POINTS_BOSS_ENEMY for two easy kills and a boss, plus the bonuses in
		// tempPoints. Temporary items are discarded instead of stored, and the countdown timer
		// stops. The exit branch above sees the flags on the next frame.
		if(yesButton!=null && yesButton.isPressed() && isMapWindow==true){
			manager.setGameState(GameManager.GAME_PAUSE_STATE);
			manager.takePoints(easy*EnemyValues.POINTS_EASY_ENEMY+mid*EnemyValues.POINTS_MID_ENEMY+hard*EnemyValues.POINTS_HARD_ENEMY+boss*EnemyValues.POINTS_BOSS_ENEMY);
			manager.takePoints(manager.tempPoints);
			manager.clearTempItemList();
			isMapWindow=false;
			endLevel = true;
			isYesPressed = true;
			if(timer!=null)
				timer.cancel();
		}

		// The screen switch waits for the shutter. screenToLoad is never cleared, so isShutter is
		// what keeps game.setScreen and dispose() from running again on later frames.
		if(screenToLoad!=null && shutter.isDone() && !isShutter){
			isShutter =true;
			game.setScreen(screenToLoad);
			dispose();
		}
		
		// Uses at most one painkiller per second, only during play after the countdown. The head
		// item leaves the manager's list, is applied, and is then dropped here. The count and
		// health labels are refreshed afterwards.
		if(painkillerButton.isPressed() && isPainkiller==false && (manager.getGameState()==GameManager.GAME_ACTION_STATE || manager.getGameState()==GameManager.GAME_RUNNING_STATE) && countDownEnd){
			isPainkiller = true;
			painkillerTime = stageTime;
			// getFirst needs a non-empty list. show() adds the live button only when painkillers
			// exist, and the branch below hides it once the last one is used.
			manager.removeItemFromList(painkillerList.getFirst());
			painkillerList.getFirst().useItem();
			painkillerList.removeFirst();
			painkillerCount.setText("x" + painkillerList.size());
			hp.setText(manager.getHealth() + " HP");
			if(painkillerList.isEmpty()){
				painkillerButton.setVisible(false);
				stage.addActor(painkillerButtonEmpty);
			}
		}
		
		// Ends the cooldown. A painkiller used at 12.0 allows the next one on the first frame
		// after 13.0.
		if(isPainkiller && painkillerTime+1<stageTime)
			isPainkiller = false;
		
	
		// No cooldown flag is kept here. The only gate besides state and countdown is
		// manager.isNetReady, which this class never changes. The net goes to one enemy chosen
		// uniformly at random, with argument 2.
		if(netButton.isPressed() && manager.isNetReady && (manager.getGameState()==GameManager.GAME_ACTION_STATE || manager.getGameState()==GameManager.GAME_RUNNING_STATE) && countDownEnd){
			Random rand = new Random();
			// nextInt needs a positive bound, so this depends on enemyList not being empty.
			// killEnemy switches to the win state as soon as it empties the list, and the state
			// check above excludes that.
			int i = rand.nextInt(enemyList.size());
			enemyList.get(i).throwNet(2);
			manager.removeItemFromList(netList.getFirst());
			netList.removeFirst();
			netCount.setText("x" + netList.size());
			// Like the other items, the live button is hidden and the faded image shown in its
			// place after the last net.
			if(netList.isEmpty()){
				netButton.setVisible(false);
				stage.addActor(netButtonEmpty);
			}
			if(netSound!=null)
				netSound.play(0.5f);
		}
		
		
		// The dynamite drops from 50 px above the screen to 6.25% of its height (h - 0.9375h) in a
		// 1 s bounce. On a 480 px screen it lands at y 30. It is removed after 3 s, and isDynamite
		// blocks another throw until it goes off.
		if(dynamiteButton.isPressed() && isDynamite==false && (manager.getGameState()==GameManager.GAME_ACTION_STATE || manager.getGameState()==GameManager.GAME_RUNNING_STATE )&& countDownEnd){
			isDynamite = true;
			dynamiteTime = stageTime;
			manager.removeItemFromList(dynamiteList.getFirst());
			dynamiteList.removeFirst();
			dynamiteCount.setText("x" + dynamiteList.size());
			DynamiteActor dynamite = new DynamiteActor(game,manager);
			dynamite.setPosition(stage.getWidth()/2,stage.getHeight() + 50);
			stage.addActor(dynamite);
			if(fuse!=null)
				fuse.play(0.5f);
			dynamite.toFront();
			dynamite.addAction(Actions.parallel(Actions.moveTo(stage.getWidth()/2,stage.getHeight()-(stage.getHeight()*0.9375f),1,Interpolation.bounceOut)));
			dynamite.addAction(Actions.sequence(Actions.delay(3),Actions.removeActor()));
			// After the last stick the live button is hidden and the faded image is placed at the
			// same spot.
			if(dynamiteList.isEmpty()){
				dynamiteButton.setVisible(false);
				stage.addActor(dynamiteButtonEmpty);
				}
		}
		
		// The blast comes 1.3 s after the throw, just after the 1 s drop. Particles burst 40 px
		// right of centre at 5% of the height. DYNAMITE_DAMAGE goes to each member of enemyList
		// only; actorList members such as cows and grannies are not touched.
		if(isDynamite && dynamiteTime+1.3f<stageTime){
			if(explosion!=null)
				explosion.play(0.7f);
			manager.vibrate(100);
			isDynamite = false;
			particleBoom = new ParticleBoomActor(game);
			particleBoom.setPosition(stage.getWidth()/2+40,stage.getHeight()-(stage.getHeight()*0.95f));
			stage.addActor(particleBoom);
			for(Enemy enemy: enemyList){
				enemy.makeDamage(ItemsValues.DYNAMITE_DAMAGE);	
			}
		}
	}

	/**
	 * Lays the life icons right to left from 93.75% of the screen width, at 90.625% of its height,
	 * each shifted left by the icon width plus 2 px. An 800 px screen with 30 px icons gives x =
	 * 750, 718, 686. It only fills lifes; show() puts them on the stage.
	 */
	private void setLife(int life) {
		
		int xPos = (int)(Gdx.graphics.getWidth() * 0.9375f);
		
		for(int z = 0; life > z; z++){
			Image temp = new Image(skins.getDrawable("life"));
			temp.setPosition(xPos, Gdx.graphics.getHeight() * 0.90625f);
			lifes.add(temp);
			
			xPos = (int)(xPos - (temp.getWidth() + 2));
		}
		
	}
	
	/**
	 * Appends one BulletActor per bullet, using the weapon's bullet region from the skin. The x
	 * values start at 95% of the width and move left by each icon's width plus 5 px: with 800 px
	 * and 12 px icons that is 760, 743, 726. Callers add the new actors to the stage themselves.
	 */
	private void setBullet(int bullets){
		
		int xPos = (int)(Gdx.graphics.getWidth() * 0.95f);
		
		for(int z = 0; bullets > z; z++){
			
			BulletActor bullet = new BulletActor(game, xPos, 5, manager, skins.getRegion(manager.equipment.getWeapon().getBulletsSkin()));
			bulletList.add(bullet);
			
			xPos = (int)(xPos - (bullet.getWidth() + 5));
			
		}	
		
	}
		
	
	/**
	 * Builds the backdrop image for the money label, flush with the right screen edge at 76% of
	 * the height. The label itself is created in show().
	 */
	private void setPoints(int points){
		
		pointsBack = new Image(skins.getDrawable("points"));
		pointsBack.setPosition(Gdx.graphics.getWidth() - pointsBack.getWidth(), Gdx.graphics.getHeight() * 0.76f);
			
	}
	
	/**
	 * Fetches the sounds from the game's loader only when sound is enabled. With sound off every
	 * Sound field stays null and all playback is skipped.
	 */
	private void setSound(){
		
		if(manager.isSound()){

			countSound = game.loader.get("sounds/countdown.mp3", Sound.class);
			countSoundLong = game.loader.get("sounds/countdownlong.mp3", Sound.class);
			reload = game.loader.get("sounds/reload.mp3", Sound.class);
			cash = game.loader.get("sounds/cash.mp3", Sound.class);
			fuse = game.loader.get("sounds/fuse.mp3", Sound.class);
			explosion = game.loader.get("sounds/explosion.mp3", Sound.class);
			
			netSound = game.loader.get("sounds/throw.mp3", Sound.class);
			
			
			winSound = game.loader.get("sounds/yesha.mp3", Sound.class);
			win2Sound = game.loader.get("sounds/haha.mp3", Sound.class);
			loseSound = game.loader.get("sounds/lose.mp3", Sound.class);
			lose2Sound = game.loader.get("sounds/lose2.mp3", Sound.class);
			
			hitSound = game.loader.get("sounds/uh.mp3", Sound.class);
			
		}
		
	}

	/**
	 * Touch positions arrive in screen pixels with y growing downward. unproject converts them
	 * through the game's camera into world coordinates with y upward, so a tap near the top edge
	 * places the ShotActor near the top of the scene.
	 */
	private void shotEffect(float x, float y){
				
		Vector3 pos = new Vector3(x, y, 0); 
		game.camera.unproject(pos);
		
		ShotActor shot = new ShotActor(game, pos.x, pos.y, manager);
		stage.addActor(shot);
		
	}

	/**
	 * Nothing adapts here. All layout used the Gdx.graphics sizes when show() ran.
	 */
	@Override
	public void resize(int width, int height) {

		
	
	}

	/**
	 * Builds the level in an order later steps rely on: stage and input first, then sounds, fonts
	 * and skin, HUD pieces, item lists and Level1. The stage additions come after that, and their
	 * order is the draw order: Level1's background and props, lives, enemies, actorList members,
	 * bullets, then HUD and buttons on top. The countdown timer starts last.
	 */
	@Override
	public void show() {
		
		// Resets the state so a pause or win left from the previous screen does not carry over.
		// Shooting still waits for countDownEnd.
		manager.setGameState(GameManager.GAME_RUNNING_STATE);
	
		game.hideAdmob();

		// tempPoints collects only this level's bonuses, which the map window's yes button takes
		// back.
		manager.tempPoints = 0;
		
		stage = new Stage();
		// This screen comes first in the multiplexer, so keyDown sees keys before the stage. Its
		// touch methods all return false, so touches still reach the stage's buttons.
		inputMulti = new InputMultiplexer();
		
		// Catches the Android back key so it reaches keyDown instead of leaving the app.
		Gdx.input.setCatchBackKey(true);
		inputMulti.addProcessor(this);
		inputMulti.addProcessor(stage);
		

		Gdx.input.setInputProcessor(inputMulti);
		
		particle = new ParticleCoinActor(game);
	
		setSound();
		
		shutter = new ShutterActorNew(game, false, stage);
		
		timeBonus = new Image(game.loader.get(game.getImagesPath() + "/timeBonus.png", Texture.class));
		timeBonus.setPosition(Gdx.graphics.getWidth() * 0.625f, Gdx.graphics.getHeight() * 1.05f);

		// Normal and low resolutions use the small font for both the money label and the HP label.
		// HD resolutions use the mid and large fonts, and renderWinWindow, renderLooseWindow and
		// renderMapWindow reuse these two fields for their HD text.
		if(game.getCurrentResolution() == res.NORMAL || game.getCurrentResolution() == res.LOW
				|| game.getCurrentResolution() == res.UNKNOWN_NORMAL || game.getCurrentResolution() == res.UNKNOWN_LOW){
			fontSmall2 = game.loader.get(game.getFontsPath() + "/small/WesternFontSmall.fnt", BitmapFont.class);
			fontSmall2.setScale(1f);
			fontSmall2.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			
			fontSmall3 = game.loader.get(game.getFontsPath() + "/small/WesternFontSmall.fnt", BitmapFont.class);
			fontSmall3.setScale(1f);
			fontSmall3.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		}
		
		if(game.getCurrentResolution() == res.HD || game.getCurrentResolution() == res.UNKNOW_HD){
			fontSmall2 = game.loader.get(game.getFontsPath() + "/mid/WesternFontMid.fnt", BitmapFont.class);
			fontSmall2.setScale(1f);
			fontSmall2.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			
			fontSmall3 = game.loader.get(game.getFontsPath() + "/WesternFont.fnt", BitmapFont.class);
			fontSmall3.setScale(1f);
			fontSmall3.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		
		// fontSmall serves every resolution and is the window and button font outside HD.
		fontSmall = game.loader.get(game.getFontsPath() + "/small/WesternFontSmall.fnt", BitmapFont.class);
		BitmapFont normalFont = game.loader.get(game.getFontsPath() + "/WesternFont.fnt", BitmapFont.class);
		fontSmall.setScale(1f);

		
		// Dark brown for the money label, black for HP and for the large-font countdown.
		LabelStyle style = new LabelStyle(fontSmall2, new Color(0.5f, 0.2f, 0.1f,  1));
		LabelStyle styleBlack = new LabelStyle(fontSmall3, Color.BLACK);
		LabelStyle normalStyle = new LabelStyle(normalFont, new Color(0, 0, 0,  1));
		
		// Created with "$ 0" and set to the manager's current money right after.
		points = new Label("$ " + 0, style);
		points.setPosition(Gdx.graphics.getWidth() * 0.8625f, Gdx.graphics.getHeight() * 0.8125f);
		points.setText("$ " + manager.getPoints());
		
		// Centred from its packed size; each CountDown tick re-packs and re-centres it as the text
		// changes.
		countDown = new Label("READY?", normalStyle);
		countDown.pack();
		countDown.setPosition(stage.getWidth() / 2.0f - countDown.getWidth() / 2.0f, stage.getHeight() / 2.0f + countDown.getHeight() / 2.0f);
		
		hp = new Label(Integer.toString(manager.getHealth()) +  " HP", styleBlack);
		hp.setPosition(Gdx.graphics.getWidth() * 0.6875f, Gdx.graphics.getHeight() * 0.90625f);

		// UNKNOW_HD moves the HP label a little further left, to 63.5% of the width instead of
		// 68.75%.
		if(game.getCurrentResolution() == res.UNKNOW_HD){
			hp.setPosition(Gdx.graphics.getWidth() * 0.635f, Gdx.graphics.getHeight() * 0.90625f);
		}
		
		hit = game.loader.get(game.getImagesPath() + "/hit.png", Texture.class);
		
		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/mapGui.pack", TextureAtlas.class);
		// The skin wraps the atlas, so drawables are fetched by region name.
		skins = new Skin(atlas);
	
		// Touchable.disabled keeps the badge from catching touches meant for actors beneath it.
		painless = new Image(skins.getDrawable("painless"));
		painless.setPosition(stage.getWidth() / 2.0f - painless.getWidth() / 2.0f, Gdx.graphics.getHeight() * 0.2604f);
		painless.setTouchable(Touchable.disabled);
		
		setLife(manager.getLife());
		setPoints(manager.getPoints());
		
		// Each level starts with a full magazine for the equipped weapon and one icon per bullet.
		manager.setBullets(manager.equipment.getWeapon().getBullets());

		setBullet(manager.getBullets());
		
		mapButton = new Button(skins.getDrawable("back2"));
		mapButton.setPosition(Gdx.graphics.getWidth() * 0.00625f, Gdx.graphics.getHeight() * 0.8854f);
		
		Image handleBack = new Image(skins.getRegion("handle_back"));
		handleBack.setPosition(Gdx.graphics.getWidth() * 0.04f, Gdx.graphics.getHeight() * 0.0416f);

		// HD devices shift the handle backdrop slightly right, to 4.5% of the width instead of 4%.
		if(game.getCurrentResolution() == res.HD || game.getCurrentResolution() == res.UNKNOW_HD){
			handleBack.setPosition(Gdx.graphics.getWidth() * 0.045f, Gdx.graphics.getHeight() * 0.0416f);
		}
		
		handle = new HandleActor(game, manager, skins.getRegion("handle_head"), skins.getRegion("handle_head_active"));
		
		// Positions are fractions of the screen, so on an 800x480 screen the dynamite button sits
		// at about (410, 430).
		dynamiteButton = new Button(skins.getDrawable("dynamite100"));
		// Each item kind has a live button and a faded image at the same spot. show() adds one or
		// the other, and render swaps in the faded image when the last item of that kind is used.
		dynamiteButtonEmpty = new Image(skins.getDrawable("dynamite65"));
		dynamiteButton.setPosition(Gdx.graphics.getWidth() * 0.5125f, Gdx.graphics.getHeight() * 0.8958f);
		dynamiteButtonEmpty.setPosition(Gdx.graphics.getWidth() * 0.5125f, Gdx.graphics.getHeight() * 0.8958f);
		
		netButton = new Button(skins.getDrawable("net100"));
		netButtonEmpty = new Image(skins.getDrawable("net65"));
		netButton.setPosition(Gdx.graphics.getWidth() * 0.3750f, Gdx.graphics.getHeight() * 0.8583f);
		netButtonEmpty.setPosition(Gdx.graphics.getWidth() * 0.3750f, Gdx.graphics.getHeight() * 0.8583f);
	
		painkillerButton = new Button(skins.getDrawable("painkiller100"));
		painkillerButtonEmpty = new Image(skins.getDrawable("painkiller65"));
		painkillerButton.setPosition(Gdx.graphics.getWidth() * 0.2327f, Gdx.graphics.getHeight() * 0.8708f);
		painkillerButtonEmpty.setPosition(Gdx.graphics.getWidth() * 0.2327f, Gdx.graphics.getHeight() * 0.8708f);
		

		// Light grey small font shared by the three xN item counts.
		LabelStyle labStyle = new LabelStyle(game.loader.get(game.getFontsPath() + "/small/Arial_22.fnt", BitmapFont.class), Color.LIGHT_GRAY);

		
		// Items are sorted by name, ignoring case, and the name decides the cast, so an item named
		// net that is not a NetItem throws ClassCastException. Items with other names are skipped.
		// The order follows getItems(), so the first listed item of a kind is used first.
		for(Item item : manager.getItems()){
			if(item.getItemName().equalsIgnoreCase("dynamite")){
				dynamiteList.add((Dynamite)item);
			}
			if(item.getItemName().equalsIgnoreCase("net")){
				netList.add((NetItem)item);
			}
			if(item.getItemName().equalsIgnoreCase("painkiller")){
				painkillerList.add((Painkiller)item);
			}
		}
		

		dynamiteCount = new Label("x" + dynamiteList.size(), labStyle);
		dynamiteCount.setPosition(Gdx.graphics.getWidth() * 0.5437f, Gdx.graphics.getHeight() * 0.8541f);
		
		netCount = new Label("x" + netList.size(), labStyle);
		netCount.setPosition(Gdx.graphics.getWidth() * 0.41875f, Gdx.graphics.getHeight() * 0.8541f);
		
		painkillerCount = new Label("x" + painkillerList.size(), labStyle);
		painkillerCount.setPosition(Gdx.graphics.getWidth() * 0.2875f, Gdx.graphics.getHeight() * 0.8541f);

	
		// Builds the scene for the level number given to the constructor. The background and
		// directly placed props reach the stage here, before anything added below.
		new Level1(this);
		
		// From here on the additions stack over Level1's scene: lives, enemies, actorList members
		// and bullets, then the HUD.
		for(Image image : lifes){
			stage.addActor(image);
		}
		
		for(Actor actor : enemyList){
			stage.addActor(actor);
		}
		
		for(Actor actor : actorList){
			stage.addActor(actor);
		}
		// The bullet icons built by setBullet earlier in show() join the stage here.
		addBulletToStage();
		
		stage.addActor(pointsBack);	
		stage.addActor(points);
		stage.addActor(countDown);		
		stage.addActor(hp);
		stage.addActor(mapButton);
		
		stage.addActor(handleBack);
		stage.addActor(handle);

		// An empty item kind shows only its faded image, and its live button never joins the
		// stage.
		if(painkillerList.isEmpty()){
			stage.addActor(painkillerButtonEmpty);
		} else {
			stage.addActor(painkillerButton);
		}
		
		if(netList.isEmpty()){
			stage.addActor(netButtonEmpty);
		} else {
			stage.addActor(netButton);
		}
		
		if(dynamiteList.isEmpty()){
			stage.addActor(dynamiteButtonEmpty);
		} else {
			stage.addActor(dynamiteButton);
		}
		
		
		stage.addActor(painkillerCount);
		stage.addActor(dynamiteCount);
		stage.addActor(netCount);
		
		// The first tick comes 1.5 s after show(), then one every second. With no pause the
		// countdown ends about 5.5 s in.
		timer = new Timer();
		timer.scheduleAtFixedRate(new CountDown(), 1500, 1000);
		
		
		
	}
	
	/**
	 * Puts every icon in bulletList on the stage. It is called after the first setBullet in show()
	 * and after each reload, when the list holds only new icons.
	 */
	private void addBulletToStage(){
		for(BulletActor actor : bulletList){
			stage.addActor(actor);
		}
	}

	/**
	 * Refreshes the money label from the manager. It is public so code outside this class can call
	 * it after changing points.
	 */
	public void updatePoints(){
		points.setText("$ " + manager.getPoints());
	}
	
	/**
	 * Returns the live list, not a copy. Entries added after show() are not put on the stage by
	 * this class.
	 */
	public ArrayList<Actor> getActorsList(){
		return actorList;
	}
	/**
	 * Removes en from enemyList and counts it by its type constant. An unknown type is removed but
	 * counted nowhere. The counter grows on every call, even if en was no longer in the list.
	 * Emptying the list sets the win state, which render turns into the win window.
	 */
	public void killEnemy(Actor en, int type){
		enemyList.remove(en);     
		switch(type){
		case GameManager.ENEMY_TYPE_EASY:
			easy++;
			break;
		case GameManager.ENEMY_TYPE_MID:
			mid++;
			break;
		case GameManager.ENEMY_TYPE_HARD:
			hard++;
			break;
		case GameManager.ENEMY_TYPE_BOSS:
			boss++;
			break;
		}
		
	
		if(enemyList.isEmpty()){
	
			
		
			points.setText("$ " + manager.getPoints());
	
			manager.setGameState(GameManager.GAME_WIN_STATE);			

		}
	}

	/**
	 * Builds a new window above the screen and slides it in: 208x256 at normal resolutions, or
	 * 346x426 with larger fonts on HD. Each enemy kind with at least one kill gets a count x
	 * reward = total line. The next button is added hidden until the coin burst.
	 */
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
			enemyEasy = new Label(easy + " x " + EnemyValues.POINTS_EASY_ENEMY + " = "
					+ easy * EnemyValues.POINTS_EASY_ENEMY + " $", style);
		if (mid != 0)
			enemyMid = new Label(mid + " x " + EnemyValues.POINTS_MID_ENEMY + " = "
					+ mid * EnemyValues.POINTS_MID_ENEMY + " $", style);
		if (hard != 0)
			enemyHard = new Label(hard + " x " + EnemyValues.POINTS_HARD_ENEMY + " = "
					+ hard * EnemyValues.POINTS_HARD_ENEMY + " $", style);
		if (boss != 0)
			enemyBoss = new Label(boss + "x" + EnemyValues.POINTS_BOSS_ENEMY + "=" + boss
					* EnemyValues.POINTS_BOSS_ENEMY + "$", style);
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
		winNext.setVisible(false);
		winWindow.add(winNext);
		// The window starts 20 px above the stage and settles 6.25% below the vertical centre. On
		// a 480 px stage its bottom goes from 500 to 210. setKeepWithinStage(false) allows the
		// off-screen start.
		winWindow.setPosition(stage.getWidth() / 2 - winWindow.getWidth() / 2,
				stage.getHeight() + 20);
		winWindow.setKeepWithinStage(false);
		stage.addActor(winWindow);
		winWindow.addAction(Actions.parallel(Actions.fadeIn(1f), Actions
				.moveTo(stage.getWidth() / 2 - winWindow.getWidth() / 2,
						stage.getHeight() / 2 - stage.getHeight() * 0.0625f,
						0.7f, Interpolation.bounceOut)));
	}

	/**
	 * Slides in like the win window, but the next button is visible at once. The last row reads
	 * Try Again while lives remain, checked after lostLife, or Game Over at zero, matching where
	 * the exit branch sends the player.
	 */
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
		// manager.getLife() is read after render's lostLife call, so a player on the last life
		// sees Game Over.
		if (manager.getLife() > 0) {
			tryAgain = new Label("Try Again", styleTitle);
		} else {
			tryAgain = new Label("Game Over", styleTitle);
		}
		loseWindow.row();
		loseWindow.add(tryAgain);
		loseWindow.setPosition(stage.getWidth() / 2 - loseWindow.getWidth() / 2,
				stage.getHeight() + 20);
		loseWindow.setKeepWithinStage(false);
		stage.addActor(loseWindow);
		loseWindow.addAction(Actions.parallel(Actions.fadeIn(1f), Actions
				.moveTo(stage.getWidth() / 2 - loseWindow.getWidth() / 2,
						stage.getHeight() / 2 - stage.getHeight() * 0.0625f,
						0.7f, Interpolation.bounceOut)));
	}

	/**
	 * Each call makes a new window and new YES and NO buttons and stores them in the fields,
	 * replacing the previous ones. It slides in like the result windows, and render's yes and no
	 * branches handle the answer.
	 */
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
		mapWindow.setKeepWithinStage(false);
		stage.addActor(mapWindow);
		mapWindow.addAction(Actions.parallel(Actions.fadeIn(1f), Actions
				.moveTo(stage.getWidth() / 2 - mapWindow.getWidth() / 2,
						stage.getHeight() / 2 - stage.getHeight() * 0.0625f,
						0.7f, Interpolation.bounceOut)));
	}

	@Override
	public void hide() {
	}

	/**
	 * Going to the background pauses play. Countdown ticks return early during the pause.
	 */
	@Override
	public void pause() {
		manager.setGameState(GameManager.GAME_PAUSE_STATE);
	}

	/**
	 * A level with an open win or lose window stays paused so its next button keeps working.
	 * Otherwise play resumes in the running state, even if it was in action before the pause.
	 */
	@Override
	public void resume() {
		if (winWindow == null && loseWindow == null)
			manager.setGameState(GameManager.GAME_RUNNING_STATE);
		else
			manager.setGameState(GameManager.GAME_PAUSE_STATE);
	}

	/**
	 * render calls this right after the screen switch. It unloads the assets for the constructor's
	 * level number and leaves the manager in the running state for the next screen.
	 */
	@Override
	public void dispose() {
		game.loader.unloadLevel(level);
		manager.setGameState(GameManager.GAME_RUNNING_STATE);
	}

	/**
	 * Returns false whether or not a window opened, so the stage also receives every key.
	 */
	@Override
	public boolean keyDown(int keycode) {
		// back, escape and menu keys open the "back to map" window
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE || keycode == Keys.MENU)
				&& !isMapWindow) {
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

	/**
	 * The touch callbacks all return false. Shooting polls Gdx.input in render instead, and the
	 * stage behind this processor still gets the touches.
	 */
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
	 * i starts at 4 and is changed only inside the posted runnables, so it only changes on the
	 * render thread.
	 */
	private class CountDown extends TimerTask {
		int i = 4;

		/**
		 * The java.util.Timer thread hands each tick to the render thread. With i starting at 4,
		 * the runs show "3", "2", "1" and "FIRE!"; the fifth run (i == 0) ends the countdown.
		 */
		@Override
		public void run() {
			// The tick runs on the render thread, which draws the label and the stage.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					// the countdown is held while the game is paused
					if (manager.getGameState() == GameManager.GAME_PAUSE_STATE) {
						// Returning before the decrement is what holds the count. The Timer keeps
						// firing every second meanwhile, and the next unpaused tick shows the
						// number that was due.
						return;
					}
					// On the fourth tick i is 1 and the label reads FIRE!. Every other tick shows
					// i - 1, so the fifth tick sets -1 on a label it then hides and removes.
					if (i == 1 && i >= 0) {
						countDown.setText("FIRE!");
					} else {
						countDown.setText(Integer.toString(i - 1));
					}

					// Fifth tick: play moves to the action state, startGameTime marks the start
					// for the time bonus, and cancelling the timer stops further ticks.
					// countDownEnd unlocks shooting and items.
					if (i == 0) {
						manager.setGameState(GameManager.GAME_ACTION_STATE);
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
					// After the decrement, the ticks showing 3, 2 and 1 (i now 3, 2, 1) play the
					// short beep and the FIRE! tick (i now 0) the long one. The closing tick
					// leaves i at -1 and plays nothing.
					if (countSound != null && i > 0)
						countSound.play(0.5f);
					if (countSoundLong != null && i == 0)
						countSoundLong.play(0.5f);
				}
			});
		}
	}

	/**
	 * Returns the live list that render and killEnemy use, not a copy.
	 */
	public ArrayList<Enemy> getEnemyList() {
		return enemyList;
	}

	/**
	 * Reports true before show() creates the handle, so a caller that asks early treats the handle
	 * as held.
	 */
	public boolean isHandlePressed() {
		return (handle != null) ? handle.isPressed() : true;
	}

	
	/**
	 * Created once from show(), and all its work happens in the constructor. It writes the outer
	 * background, actor1 to actor3, enemyList and actorList, and adds the background and some
	 * props straight to the stage.
	 */
	private class Level1 {
		
		//Builds the scene of the current level
		
		GameScreen screen;
		/**
		 * The field initialiser runs before the constructor body, so the cloud texture is fetched
		 * for every level, including those that never add the cloud.
		 */
		CloudActor cloud = new CloudActor(game, manager, new TextureRegion(game.loader.get(game.getImagesPath()+"/level/details/cloud.png", Texture.class)));
	
		public Level1(GameScreen screen) {
			
			// The outer level field, not manager.getLevel(), picks the case below. A number
			// outside 1 to 45 matches no case and leaves enemyList empty.
			this.screen = screen;
			
			//adding level to the stage
			switch (level) {
			
				// Each case opens the same way: the level's jpg is fetched, linear filtering
				// smooths its scaling, and a full-screen image of it is added first so later
				// actors draw over it. Level 1 has one easy enemy at 45% of the width, x 360 on an
				// 800 px screen.
				case 1: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level1.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					// The negative x starts the cloud 3.75% of the width beyond the left edge.
					cloud.setPosition(-Gdx.graphics.getWidth()*0.0375f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.0625f);
					
					enemyList.add(actor1);
				
					break;
				}
					
				case 2: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level2.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					// The cloud is positioned before the background is added, but only addActor
					// order decides what draws on top.
					cloud.setPosition(Gdx.graphics.getWidth()*0.18f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(back);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor1.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.0625f);
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.6f, Gdx.graphics.getHeight()*0.0625f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					break;
				}
					
				// Three easy enemies spread at 20%, 50% and 70% of the width.
				case 3: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level3.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.0625f);
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.5f, Gdx.graphics.getHeight()*0.0625f);
					actor3 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor3.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.0625f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					enemyList.add(actor3);
					
					break;
				}
					
				case 4: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level4.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.1675f, Gdx.graphics.getHeight()*0.6875f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.0625f);
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.5f, Gdx.graphics.getHeight()*0.0625f);
					
					// The cow takes the second enemy's x and sits lower by 7% of its own height.
					// As an actorList member it draws in front of that enemy.
					CowActor cow = new CowActor(game, manager);
					cow.setPosition(actor2.getX(), actor2.getY() - cow.getHeight()*0.07f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(cow);
					
					break;
				}
					
				// The granny goes into actorList, not enemyList. She draws in front of the enemies
				// but is not needed for the win and is not reached by dynamite or the net.
				case 5: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level5.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					stage.addActor(back);
					// Setting the size after addActor gives the same result, since the size is
					// only used when drawing.
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					cloud.setPosition(Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);	
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor1.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.0425f);
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.6f, Gdx.graphics.getHeight()*0.0425f);
					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.5f, Gdx.graphics.getHeight()*0.0425f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(granny);
					
					break;
				}
					
				// Two easy enemies at 15% and 70% of the width; the cow stands on the second one,
				// lower by 5% of its own height.
				case 6: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level6.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.48f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor1.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.0425f);
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.0425f);
					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.0425f);
					CowActor cow = new CowActor(game, manager);
					cow.setPosition(actor2.getX(), actor2.getY() - cow.getHeight()*0.05f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(cow);
					actorList.add(granny);
					
					break;
				}
		
				// First level with a MidEnemyActor, built with true where the easy enemies get
				// false.
				case 7: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level7.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor1.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.0425f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.6f, Gdx.graphics.getHeight()*0.0425f);
					
					enemyList.add(actor1); 
					enemyList.add(actor2);	
					
					break;
				}
				
				case 8: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level8.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.0425f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.0425f);
					
					enemyList.add(actor1); 
					enemyList.add(actor2);	
				
					break;
				}
					
				case 9: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level9.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.1f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.0425f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.0425f);
					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.0425f);
					
					enemyList.add(actor1); 
					enemyList.add(actor2);	
					
					actorList.add(granny);
					
					break;
				}
				
				// First boss level: a single Boss1Actor, so killing it alone wins the level.
				case 10: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level10.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new Boss1Actor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.0425f);
					
					enemyList.add(actor1);
					
					break;
				}
					
				case 11: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level11.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.0425f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.0425f);
					actor3 = new MidEnemyActor(game, manager, stage, screen, true);
					actor3.setPosition(Gdx.graphics.getWidth()*0.5f, Gdx.graphics.getHeight()*0.0425f);
					// Bomb grannies take a move direction in their constructor; this one gets
					// LEFT.
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.LEFT);
					granny.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.0425f);
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.0525f);
					
					// Added straight to the stage inside this constructor, so the barrel draws
					// behind the enemies and actorList members that show() adds later.
					stage.addActor(barrel);
					
					enemyList.add(actor1); 
					enemyList.add(actor2);	
					enemyList.add(actor3);
					
					actorList.add(granny);
					
					break;
				}
					
				case 12: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level12.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.0425f);
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.0425f);
					actor3 = new MidEnemyActor(game, manager, stage, screen, true);
					actor3.setPosition(Gdx.graphics.getWidth()*0.5f, Gdx.graphics.getHeight()*0.0425f);
					
					CowActor cow = new CowActor(game, manager);
					cow.setPosition(actor3.getX(), actor3.getY() - cow.getHeight()*0.05f);
					
					enemyList.add(actor1); 
					enemyList.add(actor2);	
					enemyList.add(actor3);
					
					actorList.add(cow);
					
					break;
				}
					
				// On this level the cloud is positioned but never added to the stage. The chest,
				// added straight to the stage, sits behind the enemies.
				case 13: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level13.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.7708f);
					
					ChestActor chest = new ChestActor(game, manager, stage, screen);
					chest.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.0725f);
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.0425f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.0425f);
					
					// The two bomb grannies start at the two enemies' x positions and get opposite
					// move directions.
					BombGrannyActor granny1 = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.LEFT);
					granny1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.035f);
					BombGrannyActor granny2 = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny2.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.035f);
					
					stage.addActor(chest);
					
					enemyList.add(actor1); 
					enemyList.add(actor2);	
					
					actorList.add(granny1);
					actorList.add(granny2);
					
					break;
				}
					
				case 14: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level14.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.1f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					// BottleActor takes its position through the constructor instead of
					// setPosition.
					BottleActor bottle = new BottleActor(game, Gdx.graphics.getWidth()*0.1f, Gdx.graphics.getHeight()*0.04f, manager);
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.37f, Gdx.graphics.getHeight()*0.04f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.53f, Gdx.graphics.getHeight()*0.04f);
					// Both cows stand just below the two mid enemies at 37% and 53% of the width.
					CowActor cow1 = new CowActor(game, manager);
					cow1.setPosition(Gdx.graphics.getWidth()*0.37f, Gdx.graphics.getHeight()*0.01f);
					CowActor cow2 = new CowActor(game, manager);
					cow2.setPosition(Gdx.graphics.getWidth()*0.53f, Gdx.graphics.getHeight()*0.01f);
					
					stage.addActor(bottle);
					
					enemyList.add(actor1); 
					enemyList.add(actor2);	
					
					actorList.add(cow1);
					actorList.add(cow2);
					
					break;
				}
					
				case 15: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level15.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.4f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.045f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);
					actor3 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor3.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.045f);
					
					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.035f);
					
					enemyList.add(actor1); 
					enemyList.add(actor2);	
					enemyList.add(actor3);
					
					actorList.add(granny);
					
					break;
				}
					
				case 16: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level16.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.4f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.045f);
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);
					actor3 = new MidEnemyActor(game, manager, stage, screen, true);
					actor3.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.045f);
					
					// One bomb granny moving right and one plain granny, both in actorList.
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.035f);
					
					GrannyActor granny2 = new GrannyActor(game, manager, stage, screen);
					granny2.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.035f);
					
					enemyList.add(actor1); 
					enemyList.add(actor2);	
					enemyList.add(actor3);
					
					actorList.add(granny);
					actorList.add(granny2);
					
					break;
				}
					
				case 17: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level17.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.4f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					BottleActor bottle = new BottleActor(game, Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.05f, manager);

					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.12f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);
					barrel2.setPosition(Gdx.graphics.getWidth()*0.4f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel3 = new BarrelActor(game, manager, stage, screen);
					barrel3.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.055f);
					BarrelActor barrel4 = new BarrelActor(game, manager, stage, screen);
					// The fourth barrel sits partly beyond the left edge, at -7% of the width, and
					// high up at 23% of the height.
					barrel4.setPosition(-Gdx.graphics.getWidth()*0.07f, Gdx.graphics.getHeight()*0.23f);
					
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.045f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.6f, Gdx.graphics.getHeight()*0.045f);	
					
					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.035f);
					
					stage.addActor(barrel);
					stage.addActor(barrel2);
					stage.addActor(barrel3);
					stage.addActor(barrel4);
					stage.addActor(bottle);
					
					enemyList.add(actor1); 
					enemyList.add(actor2);	
					
					actorList.add(granny);
					
					break;
				}
					
				case 18: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level18.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					BottleActor bottle = new BottleActor(game, Gdx.graphics.getWidth()*0.9f, Gdx.graphics.getHeight()*0.05f, manager);
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.045f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.045f);	
					actor3 = new MidEnemyActor(game, manager, stage, screen, true);
					actor3.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);
					
					CowActor cow1 = new CowActor(game, manager);
					cow1.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.01f);
					CowActor cow2 = new CowActor(game, manager);
					cow2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.01f);
					
					stage.addActor(bottle);
					
					enemyList.add(actor1); 
					enemyList.add(actor2);	
					enemyList.add(actor3);
					
					actorList.add(cow1);
					actorList.add(cow2);
					
					break;
				}
					
				// A single mid enemy is the only target, flanked by two cows and a bomb granny.
				case 19: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level19.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);
					
					CowActor cow = new CowActor(game, manager);
					cow.setPosition(Gdx.graphics.getWidth()*0.37f, Gdx.graphics.getHeight()*0.02f);
					CowActor cow2 = new CowActor(game, manager);
					cow2.setPosition(Gdx.graphics.getWidth()*0.53f, Gdx.graphics.getHeight()*0.02f);
					
					BombGrannyActor granny1 = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.LEFT);
					granny1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.035f);
					 
					
					enemyList.add(actor1); 
					
					actorList.add(cow);
					actorList.add(cow2);
					actorList.add(granny1);
					
					break;
				}
				
				// Boss level with two grannies flanking the boss; only the boss is in enemyList.
				case 20: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level20.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new Boss2Actor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.0625f);
					
					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.0625f);
					GrannyActor granny2 = new GrannyActor(game, manager, stage, screen);
					granny2.setPosition(Gdx.graphics.getWidth()*0.75f, Gdx.graphics.getHeight()*0.0625f);
					
					enemyList.add(actor1);
					
					actorList.add(granny);
					actorList.add(granny2);
					
					break;
				}
				
				case 21: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level21.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor1.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.045f);
					// Babes join actorList like grannies, so they draw in front of the enemies and
					// are not targets for the win, dynamite or the net.
					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.035f);
					
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.85f, Gdx.graphics.getHeight()*0.045f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.0555f);
					
					stage.addActor(barrel);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(babe);
					
					break;
				}
					
				case 22: {
					
					//Background and details; the cloud is positioned but not shown
					background = game.loader.get(game.getImagesPath()+"/level/level22.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.7708f);
					
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.045f);
					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.035f);
					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.035f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.75f, Gdx.graphics.getHeight()*0.045f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.0555f);
					
					// The bag hangs at 20% of the height and is added straight to the stage,
					// behind the enemies.
					BagActor bag = new BagActor(game, manager, stage, screen);
					bag.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.2f);
					
					stage.addActor(bag);
					stage.addActor(barrel);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(babe);
					actorList.add(granny);
					
					break;
				}
					
				case 23: {
					
					//Background and details; the cloud is positioned but not shown
					background = game.loader.get(game.getImagesPath()+"/level/level23.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.7708f);
					
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.045f);
					// Both bomb grannies start at 55% of the width, where the second enemy also
					// stands, and move in opposite directions.
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.035f);
					BombGrannyActor granny2 = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.LEFT);
					granny2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.035f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.045f);	
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);
					// The second barrel is placed near the top of the screen, at 95.55% of the
					// height.
					barrel2.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.9555f);
					
					BagActor bag = new BagActor(game, manager, stage, screen);
					bag.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.07f);
					
					stage.addActor(bag);
					stage.addActor(barrel);
					stage.addActor(barrel2);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(granny);
					actorList.add(granny2);
					
					break;
				}
					
				case 24: {
					
					//Background and details; the cloud is positioned but not shown
					background = game.loader.get(game.getImagesPath()+"/level/level24.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.7708f);
					
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);
					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.025f);
					BabeActor babe2 = new BabeActor(game, manager, stage, screen);
					babe2.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.025f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.85f, Gdx.graphics.getHeight()*0.045f);	
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);
					barrel2.setPosition(Gdx.graphics.getWidth()*0.88f, Gdx.graphics.getHeight()*0.0555f);

					stage.addActor(barrel);
					stage.addActor(barrel2);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(babe);
					actorList.add(babe2);
					
					break;
				}
					
				case 25: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level25.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.045f);	
					
					CowActor cow = new CowActor(game, manager);
					cow.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.025f);
					CowActor cow2 = new CowActor(game, manager);
					cow2.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.025f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);	
					barrel2.setPosition(Gdx.graphics.getWidth()*0.88f, Gdx.graphics.getHeight()*0.0555f);
					
					// The bomb granny moving right is added last to actorList, so she draws over
					// both cows.
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny.setPosition(Gdx.graphics.getWidth()*0.35f, Gdx.graphics.getHeight()*0.025f);
					
					stage.addActor(barrel);
					stage.addActor(barrel2);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(cow);
					actorList.add(cow2);
					actorList.add(granny);
					
					break;
				}
					
				case 26: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level26.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.17f, Gdx.graphics.getHeight()*0.045f);
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.85f, Gdx.graphics.getHeight()*0.045f);	

					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);	
					barrel2.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.0555f);
					
					// Bottle at 80% of the width, passed through the constructor like the other
					// bottles.
					BottleActor bottle = new BottleActor(game, Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.0555f, manager);
					
					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.35f, Gdx.graphics.getHeight()*0.025f);
					
					stage.addActor(bottle);
					stage.addActor(barrel);
					stage.addActor(barrel2);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(babe);
					
					break;
				}
					
				case 27: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level27.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.045f);
					
					CowActor cow = new CowActor(game, manager);
					cow.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.025f);
					
					// This level mixes a cow, a bomb granny and a babe in actorList around two
					// targets.
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny.setPosition(Gdx.graphics.getWidth()*0.75f, Gdx.graphics.getHeight()*0.025f);
					
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	

					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.0555f);
					
					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.85f, Gdx.graphics.getHeight()*0.025f);
					
					stage.addActor(barrel);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(babe);
					actorList.add(cow);
					actorList.add(granny);
					
					break;
				}
					
				case 28: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level28.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny.setPosition(Gdx.graphics.getWidth()*0.75f, Gdx.graphics.getHeight()*0.025f);
					
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	

					// actor1 is assigned after actor2 here, but enemyList still receives actor1
					// first.
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor1.setPosition(Gdx.graphics.getWidth()*0.77f, Gdx.graphics.getHeight()*0.045f);	
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.18f, Gdx.graphics.getHeight()*0.0555f);
					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.85f, Gdx.graphics.getHeight()*0.025f);
					BabeActor babe2 = new BabeActor(game, manager, stage, screen);
					babe2.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.025f);
					
					stage.addActor(barrel);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(babe);
					actorList.add(babe2);
					actorList.add(granny);
					
					break;
				}
					
				case 29: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level29.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.5f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny.setPosition(Gdx.graphics.getWidth()*0.75f, Gdx.graphics.getHeight()*0.025f);
					
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	

					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.67f, Gdx.graphics.getHeight()*0.045f);	
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.18f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);	
					barrel2.setPosition(Gdx.graphics.getWidth()*0.88f, Gdx.graphics.getHeight()*0.0555f);
					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.025f);
					
					stage.addActor(barrel);
					stage.addActor(barrel2);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(babe);
					actorList.add(granny);
					
					break;
				}
					
				// The roles swap on this level: the five barrels, evenly spaced from 10% to 90% of
				// the width, go into actorList and draw in front of the boss. The bomb granny is
				// added straight to the stage and draws behind it.
				case 30: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level30.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.5f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new Boss3Actor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	

					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.1f, Gdx.graphics.getHeight()*0.0255f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);	
					barrel2.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.0255f);
					BarrelActor barrel3 = new BarrelActor(game, manager, stage, screen);
					barrel3.setPosition(Gdx.graphics.getWidth()*0.5f, Gdx.graphics.getHeight()*0.0255f);
					BarrelActor barrel4 = new BarrelActor(game, manager, stage, screen);	
					barrel4.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.0255f);
					BarrelActor barrel5 = new BarrelActor(game, manager, stage, screen);	
					barrel5.setPosition(Gdx.graphics.getWidth()*0.9f, Gdx.graphics.getHeight()*0.0255f);
					
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.047f);
					
					stage.addActor(granny);
					
					enemyList.add(actor1);
					
					actorList.add(barrel);
					actorList.add(barrel2);
					actorList.add(barrel3);
					actorList.add(barrel4);
					actorList.add(barrel5);
					
					break;
				}
					
				case 31: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level31.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.5f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					// HardEnemyActor appears from this level on.
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	

					CowActor cow = new CowActor(game, manager);
					cow.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.025f);
					CowActor cow2 = new CowActor(game, manager);
					cow2.setPosition(Gdx.graphics.getWidth()*0.65f, Gdx.graphics.getHeight()*0.025f);
					
					enemyList.add(actor1);
					
					actorList.add(cow);
					actorList.add(cow2);
					
					break;
				}
					
				case 32: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level32.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.1f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	
					// These locals shadow the outer actor2 and actor3 fields, which this level
					// leaves unassigned; enemyList receives the locals.
					EnemyEasy1Actor actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.045f);	
					EnemyEasy1Actor actor3 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor3.setPosition(Gdx.graphics.getWidth()*0.65f, Gdx.graphics.getHeight()*0.045f);	
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					enemyList.add(actor3);
					
					break;
				}
					
				case 33: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level33.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(-Gdx.graphics.getWidth()*0.1f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	
					// A local again shadows the outer actor2 field for this level.
					EnemyEasy1Actor actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.045f);	
					
					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.65f, Gdx.graphics.getHeight()*0.025f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.0655f);
					
					stage.addActor(barrel);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(babe);
					
					break;
				}
					
				case 34: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level34.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					// The cloud starts 30% of the width beyond the left edge.
					cloud.setPosition(-Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new HardEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.65f, Gdx.graphics.getHeight()*0.045f);	
					
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.025f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.0355f);
					BottleActor bottle = new BottleActor(game, Gdx.graphics.getWidth()*0.95f, Gdx.graphics.getHeight()*0.0255f, manager);
					
					stage.addActor(barrel);
					stage.addActor(bottle);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(granny);
					
					break;
				}
					
				case 35: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level35.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(-Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.75f, Gdx.graphics.getHeight()*0.045f);	
					
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.025f);
					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.025f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.85f, Gdx.graphics.getHeight()*0.0355f);
					
					stage.addActor(barrel);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(granny);
					actorList.add(babe);
					
					break;
				}
					
				case 36: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level36.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.85f, Gdx.graphics.getHeight()*0.045f);	
					
					GrannyActor granny = new GrannyActor(game, manager,  stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.025f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.95f, Gdx.graphics.getHeight()*0.0355f);
					
					stage.addActor(barrel);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(granny);
					
					break;
				}
					
				case 37: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level37.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	
					
					CowActor cow = new CowActor(game, manager);
					cow.setPosition(Gdx.graphics.getWidth()*0.33f, Gdx.graphics.getHeight()*0.025f);
					CowActor cow2 = new CowActor(game, manager);
					cow2.setPosition(Gdx.graphics.getWidth()*0.52f, Gdx.graphics.getHeight()*0.025f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.0355f);
					
					stage.addActor(barrel);
					
					enemyList.add(actor1);
					
					actorList.add(cow);
					actorList.add(cow2);
					
					break;
				}
					
				case 38: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level38.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.35f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new HardEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.045f);	

					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.85f, Gdx.graphics.getHeight()*0.025f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.95f, Gdx.graphics.getHeight()*0.0355f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);	
					barrel2.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.0355f);
					
					BottleActor bottle = new BottleActor(game, Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.0355f, manager);
					
					stage.addActor(barrel);
					stage.addActor(barrel2);
					stage.addActor(bottle);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(babe);
					
					break;
				}
					
				case 39: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level39.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.35f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.045f);	

					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.85f, Gdx.graphics.getHeight()*0.025f);
					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.025f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.95f, Gdx.graphics.getHeight()*0.0355f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);	
					barrel2.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.0355f);
					
					BottleActor bottle = new BottleActor(game, Gdx.graphics.getWidth()*0.01f, Gdx.graphics.getHeight()*0.0355f, manager);
					
					stage.addActor(barrel);
					stage.addActor(barrel2);
					stage.addActor(bottle);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(babe);
					actorList.add(granny);
					
					break;
				}
					
				// Boss4Actor fights alongside a mid enemy, and both must die for the win.
				case 40: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level40.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.6f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new Boss4Actor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.35f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.045f);	

					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.025f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.95f, Gdx.graphics.getHeight()*0.0355f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);	
					barrel2.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.0355f);
					
					stage.addActor(barrel);
					stage.addActor(barrel2);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(granny);
					
					break;
				}
					
				case 41: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level41.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.35f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new HardEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.75f, Gdx.graphics.getHeight()*0.045f);	

					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.025f);
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.95f, Gdx.graphics.getHeight()*0.0355f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);	
					barrel2.setPosition(Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.0355f);
					
					stage.addActor(barrel);
					stage.addActor(barrel2);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(granny);
					
					break;
				}
					
				case 42: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level42.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.1f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new HardEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.045f);	
					// Three hard enemies; all three must fall before killEnemy declares the win.
					actor3 = new HardEnemyActor(game, manager, stage, screen, true);
					actor3.setPosition(Gdx.graphics.getWidth()*0.75f, Gdx.graphics.getHeight()*0.045f);	

					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.9f, Gdx.graphics.getHeight()*0.025f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					enemyList.add(actor3);
					
					actorList.add(babe);
					
					break;
				}
					
				case 43: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level43.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.6f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.1f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new HardEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.65f, Gdx.graphics.getHeight()*0.045f);	
					actor3 = new HardEnemyActor(game, manager, stage, screen, true);
					actor3.setPosition(Gdx.graphics.getWidth()*0.85f, Gdx.graphics.getHeight()*0.045f);	

					BabeActor babe = new BabeActor(game, manager, stage, screen);
					babe.setPosition(Gdx.graphics.getWidth()*0.9f, Gdx.graphics.getHeight()*0.025f);
					BabeActor babe2 = new BabeActor(game, manager, stage, screen);
					babe2.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.025f);

					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.025f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					enemyList.add(actor3);
					
					actorList.add(babe);
					actorList.add(babe2);
					actorList.add(granny);
					
					break;
				}
					
				case 44: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level44.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.6f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new HardEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.35f, Gdx.graphics.getHeight()*0.045f);	
					actor3 = new HardEnemyActor(game, manager, stage, screen, true);
					actor3.setPosition(Gdx.graphics.getWidth()*0.65f, Gdx.graphics.getHeight()*0.045f);	

					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.75f, Gdx.graphics.getHeight()*0.025f);
					GrannyActor granny2 = new GrannyActor(game, manager, stage, screen);
					granny2.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.025f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					enemyList.add(actor3);
					
					actorList.add(granny);
					actorList.add(granny2);
					
					break;
				}
					
				// Final level: no cloud is positioned or added. A win here sends render to
				// EndScreen instead of the map, through a check that reads manager.getLevel().
				case 45: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level45.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					
					actor1 = new Boss5Actor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);	
					barrel2.setPosition(Gdx.graphics.getWidth()*0.65f, Gdx.graphics.getHeight()*0.0555f);
					
					stage.addActor(barrel);
					stage.addActor(barrel2);
					
					enemyList.add(actor1);
					
					break;
				}
					
			}
			
		}
		
	}
}
