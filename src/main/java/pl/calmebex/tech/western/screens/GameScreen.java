package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;
import java.util.Timer;
import pl.calmebex.tech.western.actors.BulletActor;
import pl.calmebex.tech.western.actors.DynamiteActor;
import pl.calmebex.tech.western.actors.Enemy;
import pl.calmebex.tech.western.actors.HandleActor;
import pl.calmebex.tech.western.actors.ParticleBoomActor;
import pl.calmebex.tech.western.actors.ParticleCoinActor;
import pl.calmebex.tech.western.actors.ShutterActorNew;
import pl.calmebex.tech.western.actors.items.Dynamite;
import pl.calmebex.tech.western.actors.items.NetItem;
import pl.calmebex.tech.western.actors.items.Painkiller;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

/**
 * One level's play screen. render() polls the manager's numeric game state every frame. States 0
 * and 5 allow shooting and item use. State 1 blocks both while a result window or a screen change
 * is pending.
 */
public class GameScreen implements Screen , InputProcessor{
	
	Skin skins;
	InputMultiplexer inputMulti;
	Stage stage;
	Texture background;
	Texture hit;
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
	boolean isTimeBonus = false;
	boolean isPainless = true;
	BitmapFont fontSmall;
	BitmapFont fontSmall2;
	BitmapFont fontSmall3;
	Label points;
	Label hp;
	Label dynamiteCount;
	Label painkillerCount;
	Label netCount;
	ArrayList<Image> lifes = new ArrayList<>();
	boolean isShutter = false;
	ArrayList<Enemy> enemyList = new ArrayList<Enemy>();
	ArrayList<Actor> actorList = new ArrayList<Actor>();
	LinkedList<BulletActor> bulletList = new LinkedList<BulletActor>();
	float stageTime ;
	float weaponReadyTime;
	float reloadTime;
	boolean isReloading =false;
	float lastShotTime = 0;
	int easy = 0;
	int mid = 0;
	int hard = 0;
	int boss = 0;
	WesternGame game;
	GameManager manager;
	int level;
	Screen screenToLoad;
	LinkedList<Dynamite> dynamiteList = new LinkedList<>();
	boolean isDynamite = false;
	float dynamiteTime = 0;
	boolean isNet = false;
	float netTime = 0;
	LinkedList<NetItem> netList = new LinkedList<>();
	boolean isPainkiller = false;
	float painkillerTime = 0;
	LinkedList<Painkiller> painkillerList = new LinkedList<>();
	Timer timer;
	
	boolean endLevel = false;
	boolean isMapWindow = false;
	boolean isYesPressed = false;
	boolean countDownEnd = false;
	
	Window winWindow;
	float winWindowParticleTime;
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
	float startGameTime = 0;
	
	Enemy actor1;
	Enemy actor2;
	Enemy actor3;
	Enemy actor4;
	Enemy actor5;
	
	public GameScreen(WesternGame game, GameManager manager,int level) {
		super();
		this.game = game;
		this.manager = manager;
		this.level = level;
	}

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


	@Override
	public void render(float delta) {
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		// Every timer in this class compares a timestamp against this running total, so all delays
		// are in seconds since the screen started.
		stageTime+=Gdx.graphics.getDeltaTime();
		
		// The win state is switched to 1 right away so the win window, sound and bonus check run
		// only once.
		if(manager.getGameState()==6){
			
			renderWinWindow();	
			// This is the anchor for the staged win effects: coins at +1.45 s, time bonus at +2.2
			// s, painless bonus at +3.2 s.
			winWindowParticleTime = stageTime;
			manager.setGameState(1);
			if(manager.getLevel()%2==0){
				if(winSound!=null)
					winSound.play(0.6f);
			}else{
				if(win2Sound!=null)
					win2Sound.play(1);
			}
			// The time bonus is earned only if the win comes within 1.5 s of startGameTime.
			if(startGameTime+1.5>stageTime)
				isTimeBonus = true;
		}
		
		if(winWindow!=null && isParticle==false && winWindowParticleTime+1.45f<stageTime){
			isParticle = true;
			particle.setPosition(winWindow.getX() + winWindow.getWidth()/2, winWindow.getY() + winWindow.getHeight()/2 - 25);
			stage.addActor(particle);
			winNext.setVisible(true);
			manager.vibrate(30);
			if(cash!=null)
				cash.play(0.7f);
		}
		if(winWindowParticleTime+2.2f<stageTime && isTimeBonus){
			isTimeBonus = false;
			stage.addActor(timeBonus);
			timeBonus.addAction(Actions.parallel(Actions.fadeIn(1),Actions.moveTo(Gdx.graphics.getWidth()/2,Gdx.graphics.getHeight()*0.375f,0.7f,Interpolation.bounceOut)));
			timeBonus.toFront();
			manager.addPoints(10);
			// tempPoints records what this level has paid out, so leaving through the map window
			// can take it back.
			manager.tempPoints+=10;
			points.setText("$ "+manager.getPoints());
			if(cash!=null)
				cash.play(0.7f);
		}
		
		// isPainless starts true and is cleared by any hit. The 30 points are added even when
		// endLevel hides the image.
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
		


		// The hit overlay is drawn after stage.draw() so it sits on top of the stage for this
		// frame.
		if(manager.getGameState()==2){
			manager.vibrate(50);
			game.batch.begin();
			game.batch.draw(hit, 0, 0);
			game.batch.draw(hit, 20, 20);
			game.batch.draw(hit, 0, 0);
			game.batch.end();
			if(hitSound!=null)
			hitSound.play(0.4f);
			hp.setText(manager.getHealth() + " HP");
			isPainless = false;
		}
		
		// State 4 only asks for the points label to be refreshed, then play resumes in state 0.
		if(manager.getGameState()==4){
			manager.setGameState(0);
			points.setText("$ "+manager.getPoints());
		}	

		// Only single-shot weapons are fired here; this branch never runs for the Gatling Gun.
		if(!manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun")){
			if(countDownEnd && (Gdx.input.justTouched() && (manager.getGameState()==0||manager.getGameState()==5) && manager.getBullets()>0 && isReloading==false) && manager.isWeaponReady() && !mapButton.isPressed() && !handle.isPressed() && !dynamiteButton.isPressed() && !netButton.isPressed() && !painkillerButton.isPressed()){
				shotEffect(Gdx.input.getX(), Gdx.input.getY());
				weaponReadyTime =stageTime;
				manager.setWeaponReady(false);
				manager.bulletLost();
				// bulletList holds one image per round, so each shot drops the first image from
				// both the list and the stage.
				bulletList.removeFirst().remove();
					// The last round starts a reload, which finishes 1 s later.
					if(bulletList.isEmpty()){
					isReloading =true;
					if(reload!=null)
						reload.play(0.7f);
					reloadTime = stageTime;
					}	
				}
		}
		
		if(manager.getGameState()==3){
			manager.vibrate(200);
			manager.lostLife();
			renderLooseWindow();
			if(manager.getLevel()%2==0){
				if(loseSound!=null)
					loseSound.play(0.7f);
			}else{
				if(lose2Sound!=null)
					lose2Sound.play(0.7f);
			}
			manager.setGameState(1);
		}	
		
		// A hit leaves state 2 here, after the hit frame above has run. If the player died, state
		// 3 is handled next frame, which shows the lose window and takes a life.
		if(manager.isPlayerAlive && manager.getGameState()==2)
			manager.setGameState(0);
	
		if(!manager.isPlayerAlive && manager.getGameState()==2)
		manager.setGameState(3);
			
	
		
		// The weapon's own reload time is the minimum gap between shots, separate from refilling
		// the magazine.
		if(!manager.isWeaponReady() && weaponReadyTime+manager.equipment.getWeapon().getReloadTime()<stageTime)
			manager.setWeaponReady(true);
		
			if(isReloading && reloadTime+1<stageTime){
				// The magazine is refilled to the weapon's full capacity, and the round images are
				// rebuilt to match.
				manager.setBullets(manager.equipment.getWeapon().getBullets());
				isReloading=false;
				setBullet(manager.getBullets());
				addBulletToStage();
			}
			
		if(manager.getGameState()==1){
			
			// The button stays pressed over several frames. endLevel makes the level advance only
			// once.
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
				// Levels below 45 advance to the map. Level 45 leads to EndScreen instead, and
				// nothing is loaded above 45.
				if(manager.getLevel()<45){
					manager.nextLevel();
					game.loader.LoadMapScreen();
					game.loader.finishLoading();
					screenToLoad = new MapScreen(game,manager);
				}else if(manager.getLevel() == 45){
					screenToLoad = new EndScreen(game);
				}
			}
			
			if(loseNext!=null && loseNext.isPressed() && endLevel==false){
					endLevel =true;
					isYesPressed = true;
			}					
		}
		if(mapButton!=null && mapButton.isPressed() && isMapWindow == false){
			isMapWindow = true;
			renderMapWindow();
		}
		
		// Both the loss path and the map-exit path end here. With lives left the game goes to the
		// map, otherwise to the menu. endLevel is reset so the branch runs once.
		if(endLevel && isYesPressed){	
			if(manager.getLife()>0){
				
				stage.addActor(shutter);
				shutter.start();
				shutter.toFront();
				game.loader.LoadMapScreen();
				game.loader.finishLoading();
				screenToLoad = new MapScreen(game,manager);
				endLevel=false;
				
			}else{
				
				stage.addActor(shutter);
				shutter.start();
				shutter.toFront();
				game.loader.loadMenu();
				game.loader.finishLoading();
				screenToLoad = new MenuScreen(game);
				endLevel=false;
				
			}
			
			}
		
		if(noButton!=null && noButton.isPressed() && isMapWindow==true){
			isMapWindow=false;
		mapWindow.addAction(Actions.parallel(Actions.fadeOut(1),Actions.moveTo(stage.getWidth()/2-mapWindow.getWidth()/2, stage.getHeight()+20, 0.7f,Interpolation.bounceOut)));
		mapWindow.addAction(Actions.sequence(Actions.delay(1),Actions.removeActor()));
		}
		
		if(yesButton!=null && yesButton.isPressed() && isMapWindow==true){
			manager.setGameState(1);
			// Leaving early takes back the kill rewards and the level's tempPoints. For example, 2
			// easy and 1 mid kills cost 2*20 + 40 = 80.
			manager.takePoints(easy*20+mid*40+hard*60+boss*1000);
			manager.takePoints(manager.tempPoints);
			manager.clearTempItemList();
			isMapWindow=false;
			endLevel = true;
			isYesPressed = true;
			if(timer!=null)
				timer.cancel();
		}

		// The screen switches only once the shutter has finished, and isShutter keeps it to a
		// single switch. This screen disposes itself after handing over.
		if(screenToLoad!=null && shutter.isDone() && !isShutter){
			isShutter =true;
			game.setScreen(screenToLoad);
			dispose();
		}
		
		if(painkillerButton.isPressed() && isPainkiller==false && (manager.getGameState()==5 || manager.getGameState()==0) && countDownEnd){
			isPainkiller = true;
			painkillerTime = stageTime;
			// The item is removed from the manager before removeFirst(), since both calls refer to
			// the same getFirst() element.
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
		
		// This blocks another painkiller for 1 s after one is used.
		if(isPainkiller && painkillerTime+1<stageTime)
			isPainkiller = false;
		
	
		if(netButton.isPressed() && manager.isNetReady && (manager.getGameState()==5 || manager.getGameState()==0) && countDownEnd){
			Random rand = new Random();
			// enemyList must be non-empty here, because nextInt rejects a bound of 0.
			int i = rand.nextInt(enemyList.size());
			enemyList.get(i).throwNet(2);
			manager.removeItemFromList(netList.getFirst());
			netList.removeFirst();
			netCount.setText("x" + netList.size());
			if(netList.isEmpty()){
				netButton.setVisible(false);
				stage.addActor(netButtonEmpty);
			}
			if(netSound!=null)
				netSound.play(0.5f);
		}
		
		
		// isDynamite blocks a second throw until the current stick has exploded.
		if(dynamiteButton.isPressed() && isDynamite==false && (manager.getGameState()==5 || manager.getGameState()==0 )&& countDownEnd){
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
			if(dynamiteList.isEmpty()){
				dynamiteButton.setVisible(false);
				stage.addActor(dynamiteButtonEmpty);
				}
		}
		
		// The explosion comes 1.3 s after the throw and deals 4 damage to every enemy. The
		// dynamite actor itself is removed at 3 s.
		if(isDynamite && dynamiteTime+1.3f<stageTime){
			if(explosion!=null)
				explosion.play(0.7f);
			manager.vibrate(100);
			isDynamite = false;
			particleBoom = new ParticleBoomActor(game);
			particleBoom.setPosition(stage.getWidth()/2+40,stage.getHeight()-(stage.getHeight()*0.95f));
			stage.addActor(particleBoom);
			for(Enemy enemy: enemyList){
				enemy.makeDamage(4);	
			}
		}
	}

}
