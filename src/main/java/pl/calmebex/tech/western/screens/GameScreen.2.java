package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;
import pl.calmebex.tech.western.actors.BulletActor;
import pl.calmebex.tech.western.actors.Enemy;
import pl.calmebex.tech.western.actors.HandleActor;
import pl.calmebex.tech.western.actors.ParticleCoinActor;
import pl.calmebex.tech.western.actors.ShotActor;
import pl.calmebex.tech.western.actors.ShutterActorNew;
import pl.calmebex.tech.western.actors.items.Dynamite;
import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.actors.items.NetItem;
import pl.calmebex.tech.western.actors.items.Painkiller;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;
import pl.calmebex.tech.western.game.WesternGame.res;

/**
 * Screen for one round. It is also the first input processor, ahead of the stage's actors.
 */
public class GameScreen implements Screen, InputProcessor{

	WesternGame game;
	GameManager manager;
	Stage stage;
	Image pointsBack;
	Image painless;	
	Skin skins;
	Texture hit;
	Label points;
	Label countDown;
	Sound cash;
	Sound reload;
	BitmapFont fontSmall;
	BitmapFont fontSmall2;
	BitmapFont fontSmall3;
	Label hp;
	
	HandleActor handle;
	Sound explosion;
	Sound fuse;
	
	Button dynamiteButton;
	Image dynamiteButtonEmpty;
	Button netButton;
	Image netButtonEmpty;
	Button painkillerButton;
	Image painkillerButtonEmpty;
	Button mapButton; 
	
	Label dynamiteCount;
	Label netCount;
	Label painkillerCount;
	
	InputMultiplexer inputMulti;
	ParticleCoinActor particle; 
	
	Image timeBonus;
	
	Timer timer;

	Sound win2Sound;
	Sound winSound;
	Sound loseSound;
	Sound lose2Sound;
	Sound hitSound;
	
	Sound countSound;
	Sound countSoundLong;
	Sound netSound;
	
	ShutterActorNew shutter;

	ArrayList<Image> lifes = new ArrayList<Image>();
	ArrayList<Enemy> enemyList = new ArrayList<Enemy>();
	ArrayList<Actor> actorList = new ArrayList<Actor>();
	LinkedList<BulletActor> bulletList = new LinkedList<BulletActor>();
	
	LinkedList<Dynamite> dynamiteList = new LinkedList<Dynamite>();
	LinkedList<NetItem> netList = new LinkedList<NetItem>();
	LinkedList<Painkiller> painkillerList = new LinkedList<Painkiller>();

	/**
	 * Lays out life icons right to left at 93.75% of the screen width, stepping by icon width plus
	 * 2 px. With an 800 px width and 30 px icons, x is 750, 718, 686. Icons are only appended to
	 * lifes. A life of zero or less adds none.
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
	 * Same right-to-left layout for bullets, starting at 95% of the width, at y = 5, with 5 px
	 * gaps. With 800 px the first bullet sits at 760.
	 */
	private void setBullet(int bullets){
		
		int xPos = (int)(Gdx.graphics.getWidth() * 0.95f);
		
		for(int z = 0; bullets > z; z++){
			
			BulletActor bullet = new BulletActor(game, xPos, 5, manager, skins.getRegion(manager.equipment.getWeapon().getBulletsSkin()));
			bulletList.add(bullet);
			
			xPos = (int)(xPos - (bullet.getWidth() + 5));
			
		}	
		
	}
		
	
	private void setPoints(int points){
		
		pointsBack = new Image(skins.getDrawable("points"));
		pointsBack.setPosition(Gdx.graphics.getWidth() - pointsBack.getWidth(), Gdx.graphics.getHeight() * 0.76f);
			
	}
	
	/**
	 * Sounds are fetched only when sound is on. Otherwise these fields stay null, so any code that
	 * plays them must check isSound() first.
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
	 * unproject turns screen coordinates (origin top-left, y down) into camera world coordinates,
	 * so the shot appears under the touch point.
	 */
	private void shotEffect(float x, float y){
				
		Vector3 pos = new Vector3(x, y, 0); 
		game.camera.unproject(pos);
		
		ShotActor shot = new ShotActor(game, pos.x, pos.y, manager);
		stage.addActor(shot);
		
	}

	@Override
	public void resize(int width, int height) {

		
	
	}

	@Override
	public void show() {
		
		manager.setGameState(0);
	
		game.hideAdmob();

		manager.tempPoints = 0;
		
		stage = new Stage();
		inputMulti = new InputMultiplexer();
		
		// The back key arrives as a key event here instead of leaving the app.
		Gdx.input.setCatchBackKey(true);
		// The order matters. The multiplexer passes an event to the stage only if this screen's
		// handler returns false.
		inputMulti.addProcessor(this);
		inputMulti.addProcessor(stage);
		

		Gdx.input.setInputProcessor(inputMulti);
		
		particle = new ParticleCoinActor(game);
	
		setSound();
		
		shutter = new ShutterActorNew(game, false, stage);
		
		timeBonus = new Image(game.loader.get(game.getImagesPath() + "/timeBonus.png", Texture.class));
		timeBonus.setPosition(Gdx.graphics.getWidth() * 0.625f, Gdx.graphics.getHeight() * 1.05f);

		// Resolutions outside both groups leave fontSmall2 and fontSmall3 unset.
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
		
		fontSmall = game.loader.get(game.getFontsPath() + "/small/WesternFontSmall.fnt", BitmapFont.class);
		BitmapFont normalFont = game.loader.get(game.getFontsPath() + "/WesternFont.fnt", BitmapFont.class);
		fontSmall.setScale(1f);

		
		LabelStyle style = new LabelStyle(fontSmall2, new Color(0.5f, 0.2f, 0.1f,  1));
		LabelStyle styleBlack = new LabelStyle(fontSmall3, Color.BLACK);
		LabelStyle normalStyle = new LabelStyle(normalFont, new Color(0, 0, 0,  1));
		
		points = new Label("$ " + 0, style);
		points.setPosition(Gdx.graphics.getWidth() * 0.8625f, Gdx.graphics.getHeight() * 0.8125f);
		points.setText("$ " + manager.getPoints());
		
		countDown = new Label("READY?", normalStyle);
		// pack() sizes the label to its text. Without it the width and height are zero and the
		// centring below is off.
		countDown.pack();
		countDown.setPosition(stage.getWidth() / 2.0f - countDown.getWidth() / 2.0f, stage.getHeight() / 2.0f + countDown.getHeight() / 2.0f);
		
		hp = new Label(Integer.toString(manager.getHealth()) +  " HP", styleBlack);
		hp.setPosition(Gdx.graphics.getWidth() * 0.6875f, Gdx.graphics.getHeight() * 0.90625f);

		if(game.getCurrentResolution() == res.UNKNOW_HD){
			hp.setPosition(Gdx.graphics.getWidth() * 0.635f, Gdx.graphics.getHeight() * 0.90625f);
		}
		
		hit = game.loader.get(game.getImagesPath() + "/hit.png", Texture.class);
		
		TextureAtlas atlas = game.loader.get(game.getImagesPath() + "/mapGui.pack", TextureAtlas.class);
		skins = new Skin(atlas);
	
		painless = new Image(skins.getDrawable("painless"));
		painless.setPosition(stage.getWidth() / 2.0f - painless.getWidth() / 2.0f, Gdx.graphics.getHeight() * 0.2604f);
		// Keeps this overlay from taking touches meant for the actors beneath it.
		painless.setTouchable(Touchable.disabled);
		
		setLife(manager.getLife());
		setPoints(manager.getPoints());
		
		// The weapon's full magazine is restored every time the screen is shown, before the bullet
		// icons are built from it.
		manager.setBullets(manager.equipment.getWeapon().getBullets());

		setBullet(manager.getBullets());
		
		mapButton = new Button(skins.getDrawable("back2"));
		mapButton.setPosition(Gdx.graphics.getWidth() * 0.00625f, Gdx.graphics.getHeight() * 0.8854f);
		
		Image handleBack = new Image(skins.getRegion("handle_back"));
		handleBack.setPosition(Gdx.graphics.getWidth() * 0.04f, Gdx.graphics.getHeight() * 0.0416f);

		if(game.getCurrentResolution() == res.HD || game.getCurrentResolution() == res.UNKNOW_HD){
			handleBack.setPosition(Gdx.graphics.getWidth() * 0.045f, Gdx.graphics.getHeight() * 0.0416f);
		}
		
		handle = new HandleActor(game, manager, skins.getRegion("handle_head"), skins.getRegion("handle_head_active"));
		
		dynamiteButton = new Button(skins.getDrawable("dynamite100"));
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
		

		LabelStyle labStyle = new LabelStyle(game.loader.get(game.getFontsPath() + "/small/Arial_22.fnt", BitmapFont.class), Color.LIGHT_GRAY);

		
		// Items are sorted by name, ignoring case. An item whose name matches but whose class does
		// not throws ClassCastException here.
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

	
		// lifes, enemyList and actorList are put on the stage only after this call. Anything added
		// to them later is not drawn unless added to the stage separately.
		new Level1(this);
		
		for(Image image : lifes){
			stage.addActor(image);
		}
		
		for(Actor actor : enemyList){
			stage.addActor(actor);
		}
		
		for(Actor actor : actorList){
			stage.addActor(actor);
		}
		addBulletToStage();
		
		// The stage draws in insertion order. The HUD added from here on draws above lives,
		// enemies, other actors and bullets.
		stage.addActor(pointsBack);	
		stage.addActor(points);
		stage.addActor(countDown);		
		stage.addActor(hp);
		stage.addActor(mapButton);
		
		stage.addActor(handleBack);
		stage.addActor(handle);

		// Only one of each button pair is placed, chosen by whether any item of that kind was held
		// when the screen was shown.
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
		
		timer = new Timer();
		// java.util.Timer runs the task on its own thread, not the render thread. The first tick
		// comes after 1.5 s, then one every second.
		timer.scheduleAtFixedRate(new CountDown(), 1500, 1000);
		
		
		
	}
	
	private void addBulletToStage(){
		for(BulletActor actor : bulletList){
			stage.addActor(actor);
		}
	}

	public void updatePoints(){
		points.setText("$ " + manager.getPoints());
	}
	
	int easy = 0;
	int mid = 0;
	int hard = 0;
	int boss = 0;
	
	public ArrayList<Actor> getActorsList(){
		return actorList;
	}
	/**
	 * Removes en by equals(). Types 0 to 3 bump their counter. Any other type only removes. Once
	 * the list is empty, the points label is refreshed and the state is set to 6. That also
	 * happens if en was not in an already empty list.
	 */
	public void killEnemy(Actor en, int type){
		enemyList.remove(en);     
		switch(type){
		case 0:
			easy++;
			break;
		case 1:
			mid++;
			break;
		case 2:
			hard++;
			break;
		case 3:
			boss++;
			break;
		}
		
	
		if(enemyList.isEmpty()){
	
			
		
			points.setText("$ " + manager.getPoints());
	
			manager.setGameState(6);			

		}
	}
	

}
