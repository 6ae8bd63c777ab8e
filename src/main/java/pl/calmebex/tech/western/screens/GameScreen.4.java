package pl.calmebex.tech.western.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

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
import pl.calmebex.tech.western.actors.ChestActor;
import pl.calmebex.tech.western.actors.CloudActor;
import pl.calmebex.tech.western.actors.CowActor;
import pl.calmebex.tech.western.actors.Enemy;
import pl.calmebex.tech.western.actors.EnemyEasy1Actor;
import pl.calmebex.tech.western.actors.GrannyActor;
import pl.calmebex.tech.western.actors.HardEnemyActor;
import pl.calmebex.tech.western.actors.MidEnemyActor;
import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

// Game screen; the nested level builder sets up the background, cloud, enemies
// and props for the current level number.
public class GameScreen implements Screen, InputProcessor {

	/**
	 * Shared slots reused by every level. The builder never clears them, so a slot that a level
	 * leaves unassigned keeps whatever enemy it held before. Levels 32 and 33 assign only actor1
	 * here, because their other enemies are held in local variables.
	 */
	Enemy actor1;
	Enemy actor2;
	Enemy actor3;
	
	/**
	 * Enemies collected for the level being built. The builder only appends to this list and never
	 * clears it, so building twice on the same screen stacks the second level's enemies on top of
	 * the first. The builder never adds these enemies to the stage itself.
	 */
	ArrayList<Enemy> enemyList = new ArrayList<>();
	/**
	 * Non-enemy actors that the builder collects but does not add to the stage. The list is typed
	 * as Actor, so grannies, bomb grannies, cows, babes and, in level 30, barrels can sit in it
	 * together.
	 */
	ArrayList<Actor> actorList = new ArrayList<>();
	/**
	 * Holds the texture of the last level built. A level number with no case leaves it unchanged.
	 */
	Texture background;
	Stage stage;
	WesternGame game;
	GameManager manager;
	/**
	 * Selects the case in Level1. Only 1 to 45 have a case.
	 */
	int level;
	
	/**
	 * Builds the stage for whatever number the enclosing level field holds, not only the first
	 * level. As an inner class it reads and writes game, manager, stage, level, background, the
	 * three actor slots and both lists of the enclosing screen.
	 */
	private class Level1 {
		
		//Builds the scene of the current level
		
		GameScreen screen;
		/**
		 * Field initializers run before the constructor body. So game and manager on the enclosing
		 * screen must already be set when this builder is created, and the cloud image must be
		 * obtainable from game.loader at that moment. One cloud exists per builder. Each level
		 * either moves it and adds it to the stage, or leaves it off.
		 */
		CloudActor cloud = new CloudActor(game, manager, new TextureRegion(game.loader.get(game.getImagesPath()+"/level/details/cloud.png", Texture.class)));
	
		/**
		 * Preconditions are that stage, game, manager and level are set on the enclosing screen.
		 * For a level outside 1 to 45 no case runs: nothing reaches the stage or either list, and
		 * background keeps its previous value.
		 */
		public Level1(GameScreen screen) {
			
			// Inside the switch the parameter of the same name shadows this field, but both hold
			// the same screen, so every actor receives that screen.
			this.screen = screen;
			
			//adding level to the stage
			switch (level) {
			
				case 1: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level1.jpg", Texture.class);
					// Linear filtering smooths the picture when it is stretched to the screen size
					// below, which seldom matches the image size. Every level repeats this.
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					// Stretches the background to the whole screen without keeping the image's
					// aspect ratio.
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					// Scene2d draws children in the order they were added. The background must
					// therefore be the first actor added, or it would cover the cloud and props
					// added after it.
					stage.addActor(back);
					// Coordinates are fractions of the screen size, so the layout scales with
					// resolution. On a 1280x720 screen the cloud starts at x = -0.0375*1280 = -48,
					// partly past the left edge, and at y = 0.7708*720, about 555.
					cloud.setPosition(-Gdx.graphics.getWidth()*0.0375f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					// Actor positions are lower-left corners. On 1280x720 this enemy stands at x =
					// 0.45*1280 = 576 and y = 0.0625*720 = 45, with its width extending to the
					// right of that point.
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.0625f);
					
					// Enemies go only into enemyList here. Adding them to the stage is left to the
					// caller.
					enemyList.add(actor1);
				
					break;
				}
					
				case 2: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level2.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					// The cloud is positioned before the background is added, but it is added
					// after it, so it still draws on top. Draw order follows the addActor calls,
					// not the setPosition calls.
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
					// This level lowers the cloud to 0.6875 of the height, 495 pixels on a 720
					// screen, instead of the usual 0.7708, about 555.
					cloud.setPosition(Gdx.graphics.getWidth()*0.1675f, Gdx.graphics.getHeight()*0.6875f);
					stage.addActor(cloud);
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.0625f);
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.5f, Gdx.graphics.getHeight()*0.0625f);
					
					CowActor cow = new CowActor(game, manager);
					// The cow copies actor2's coordinates, so actor2 must be positioned before
					// this line. Its y is lowered by 7% of the cow's own height. With actor2 at y
					// = 45 and a cow 200 pixels tall, the cow sits at 45 - 14 = 31.
					cow.setPosition(actor2.getX(), actor2.getY() - cow.getHeight()*0.07f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					// The cow is tracked in actorList, not enemyList, even though it shares the
					// enemy's spot.
					actorList.add(cow);
					
					break;
				}
					
				case 5: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level5.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					// The image is added here before it is sized. The size still takes effect
					// because the stage holds this same Image object.
					stage.addActor(back);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					cloud.setPosition(Gdx.graphics.getWidth()*0.05f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);	
					
					//Enemies
					actor1 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					// From this level on, the ground line drops from 0.0625 to 0.0425 of the
					// height: about 31 pixels on a 720 screen instead of 45.
					actor1.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.0425f);
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.6f, Gdx.graphics.getHeight()*0.0425f);
					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					// The granny stands between the two enemies but goes to actorList, not
					// enemyList.
					granny.setPosition(Gdx.graphics.getWidth()*0.5f, Gdx.graphics.getHeight()*0.0425f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(granny);
					
					break;
				}
					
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
					// Same placement rule as level 4, with a 5% offset. A 200-pixel cow under an
					// enemy at y = 31 ends up at 31 - 10 = 21.
					cow.setPosition(actor2.getX(), actor2.getY() - cow.getHeight()*0.05f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					
					actorList.add(cow);
					// The cow is added to actorList before the granny, which is the reverse of the
					// order in which they were created.
					actorList.add(granny);
					
					break;
				}
		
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
					// MidEnemyActor receives true as its last argument, where EnemyEasy1Actor
					// receives false. This builder only passes the flag through.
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
					// This level holds a single enemy, so enemyList ends up with just this boss.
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
					// The move value is handed straight to the granny. Other levels pass LEFT to
					// one and RIGHT to another so that two of them head different ways.
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.LEFT);
					granny.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.0425f);
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.0525f);
					
					// The barrel is added straight to the stage after the background and cloud, so
					// it draws over both. It is kept in neither list.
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
					
				case 13: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level13.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					// In this level the cloud is moved but never added to the stage.
					cloud.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.7708f);
					
					ChestActor chest = new ChestActor(game, manager, stage, screen);
					chest.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.0725f);
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.0425f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.0425f);
					
					BombGrannyActor granny1 = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.LEFT);
					// The bomb grannies share x with the two enemies, 0.2 and 0.7 of the width.
					// They sit slightly lower, at 0.035 of the height against 0.0425: about 25
					// pixels versus 31 on a 720 screen.
					granny1.setPosition(Gdx.graphics.getWidth()*0.2f, Gdx.graphics.getHeight()*0.035f);
					BombGrannyActor granny2 = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny2.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.035f);
					
					// The chest goes onto the stage directly and stays out of both lists.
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
					// BottleActor takes its position through the constructor rather than
					// setPosition. Here that is x = 0.1*1280 = 128 and y = 0.04*720, about 29.
					BottleActor bottle = new BottleActor(game, Gdx.graphics.getWidth()*0.1f, Gdx.graphics.getHeight()*0.04f, manager);
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.37f, Gdx.graphics.getHeight()*0.04f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.53f, Gdx.graphics.getHeight()*0.04f);
					CowActor cow1 = new CowActor(game, manager);
					// The cows share x with actor1 and actor2 but use a fixed y of 0.01 of the
					// height, about 7 pixels on 720. This differs from the earlier levels, which
					// offset the cow from the enemy's position.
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
					// Levels 15 to 18 use a ground line of 0.045 of the height, about 32 pixels on
					// 720.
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
					
					// Both grannies go into actorList, one BombGrannyActor and one GrannyActor.
					// The list accepts any Actor.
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
					
					// The bottle is created before the barrels but added to the stage after them,
					// so it draws on top where they overlap.
					BottleActor bottle = new BottleActor(game, Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.05f, manager);

					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.12f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);
					barrel2.setPosition(Gdx.graphics.getWidth()*0.4f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel3 = new BarrelActor(game, manager, stage, screen);
					barrel3.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.055f);
					BarrelActor barrel4 = new BarrelActor(game, manager, stage, screen);
					// A negative x and a y of 0.23 of the height place this barrel partly past the
					// left edge and raised above the others. On 1280x720 that is x = -89.6 and y
					// of about 166.
					barrel4.setPosition(-Gdx.graphics.getWidth()*0.07f, Gdx.graphics.getHeight()*0.23f);
					
					
					//Enemies
					actor1 = new MidEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.3f, Gdx.graphics.getHeight()*0.045f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.6f, Gdx.graphics.getHeight()*0.045f);	
					
					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					granny.setPosition(Gdx.graphics.getWidth()*0.7f, Gdx.graphics.getHeight()*0.035f);
					
					// Props are added in this order, so later ones draw over earlier ones.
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
					
					// On 1280x720 this bottle starts at x = 1152, leaving 128 pixels to the right
					// edge.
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
					// The bomb granny starts at the enemy's x, 0.45 of the width. The two cows are
					// placed either side of it, at 0.37 and 0.53.
					granny1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.035f);
					 
					
					enemyList.add(actor1); 
					
					actorList.add(cow);
					actorList.add(cow2);
					actorList.add(granny1);
					
					break;
				}
				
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
					// The boss and both grannies return to the 0.0625 ground line of levels 1 to
					// 4, which is 45 pixels on a 720 screen.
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
					// The babe stands between the two enemies and is tracked in actorList.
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
					
					BagActor bag = new BagActor(game, manager, stage, screen);
					// The bag is raised to 0.2 of the height, 144 pixels on 720, and goes onto the
					// stage directly.
					bag.setPosition(Gdx.graphics.getWidth()*0.8f, Gdx.graphics.getHeight()*0.2f);
					
					stage.addActor(bag);
					// The bag is added before the barrel, so the barrel draws over it where they
					// overlap.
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
					// Both bomb grannies start at the same point and differ only in their move
					// value.
					BombGrannyActor granny = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.RIGHT);
					granny.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.035f);
					BombGrannyActor granny2 = new BombGrannyActor(game, manager, stage, screen, BombGrannyActor.move.LEFT);
					granny2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.035f);
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					// actor2 shares x with both grannies, 0.55 of the width, which is 704 on a
					// 1280 screen.
					actor2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.045f);	
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);
					// A y of 0.9555 of the height places this barrel near the top edge, about 688
					// on a 720 screen.
					barrel2.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.9555f);
					
					BagActor bag = new BagActor(game, manager, stage, screen);
					// The bag is placed low here, at 0.07 of the height, about 50 pixels on 720.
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
					// Both babes sit on a lower line, 0.025 of the height, about 18 pixels on 720.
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
					// The cows share x with the two enemies but sit lower, at 0.025 of the height.
					// The first cow created stands under actor2.
					cow.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.025f);
					CowActor cow2 = new CowActor(game, manager);
					cow2.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.025f);
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					barrel.setPosition(Gdx.graphics.getWidth()*0.08f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);	
					barrel2.setPosition(Gdx.graphics.getWidth()*0.88f, Gdx.graphics.getHeight()*0.0555f);
					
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
					
					// On 1280x720 this bottle starts at x = 1024 and y of about 40, the same
					// height as the barrels.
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
					// The cow shares actor1's x, 0.15 of the width, and sits lower than it.
					cow.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.025f);
					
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
					
					// actor2 is created before actor1 here. enemyList still receives actor1 first,
					// because list order follows the add calls below, not the order of creation.
					actor2 = new EnemyEasy1Actor(game, manager, stage, screen, false);
					actor2.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	

					// This enemy stands at 0.77 of the width, close to the babe at 0.85 and the
					// bomb granny at 0.75.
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
					
					// As in level 28, actor2 is built first but enters enemyList second.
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
					// A boss level with no other enemy, so enemyList ends up with just this boss.
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	

					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					// The barrels are spread in steps of 0.2 of the width from 0.1 to 0.9, on a
					// lower line of 0.0255. On 1280x720 that gives x = 128, 384, 640, 896 and
					// 1152, with y of about 18.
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
					
					// This level reverses the usual split: the bomb granny goes straight onto the
					// stage, and the five barrels go into actorList.
					stage.addActor(granny);
					
					enemyList.add(actor1);
					
					// Barrels added to actorList are not placed on the stage by this builder.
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
					
					// HardEnemyActor first appears here. Like the other enemies it receives true
					// as its last argument.
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	

					CowActor cow = new CowActor(game, manager);
					cow.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.025f);
					CowActor cow2 = new CowActor(game, manager);
					cow2.setPosition(Gdx.graphics.getWidth()*0.65f, Gdx.graphics.getHeight()*0.025f);
					
					// enemyList holds one enemy here. The two cows only go to actorList.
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
					// This local actor2, like actor3 below, shadows the field of the same name.
					// The fields keep their earlier values, and only enemyList receives these two
					// enemies.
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
					// The cloud starts at -0.1 of the width, -128 on a 1280 screen, partly past
					// the left edge. Levels 34 and 35 push it further, to -384.
					cloud.setPosition(-Gdx.graphics.getWidth()*0.1f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	
					// This local actor2 shadows the field, as in level 32, so the field is not
					// updated by this level.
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
					// On 1280x720 this bottle starts at x = 1216, leaving 64 pixels to the right
					// edge.
					BottleActor bottle = new BottleActor(game, Gdx.graphics.getWidth()*0.95f, Gdx.graphics.getHeight()*0.0255f, manager);
					
					stage.addActor(barrel);
					// The bottle is added after the barrel, so it draws over it where they
					// overlap.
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
					
					// A plain granny on the lower 0.025 line, added only to actorList.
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
					
					// At 0.05 of the width this bottle starts at x = 64 on a 1280 screen, left of
					// barrel2 at 192.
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
					
					// At 0.01 of the width this bottle starts about 13 pixels from the left edge
					// on a 1280 screen.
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
					
				case 40: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level40.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					stage.addActor(back);
					cloud.setPosition(Gdx.graphics.getWidth()*0.6f, Gdx.graphics.getHeight()*0.7708f);
					stage.addActor(cloud);
					
					// This boss shares the level with a MidEnemyActor, so enemyList ends up with
					// two entries.
					actor1 = new Boss4Actor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.35f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new MidEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.045f);	

					GrannyActor granny = new GrannyActor(game, manager, stage, screen);
					// The granny stands between the boss at 0.35 and the other enemy at 0.55.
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
					// The barrels mark both edges, at 0.05 and 0.95 of the width: x = 64 and 1216
					// on a 1280 screen.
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
					
					// The first of three HardEnemyActor enemies, all on the 0.045 line.
					actor1 = new HardEnemyActor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.1f, Gdx.graphics.getHeight()*0.045f);	
					actor2 = new HardEnemyActor(game, manager, stage, screen, true);
					actor2.setPosition(Gdx.graphics.getWidth()*0.55f, Gdx.graphics.getHeight()*0.045f);	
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
					// The second babe at 0.2 of the width and the granny at 0.25 stand close
					// together, 64 pixels apart on a 1280 screen.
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
					// Two plain grannies flank the middle enemy at 0.35, at 0.25 and 0.75 of the
					// width.
					granny2.setPosition(Gdx.graphics.getWidth()*0.25f, Gdx.graphics.getHeight()*0.025f);
					
					enemyList.add(actor1);
					enemyList.add(actor2);
					enemyList.add(actor3);
					
					actorList.add(granny);
					actorList.add(granny2);
					
					break;
				}
					
				case 45: {
					
					//Background and details
					background = game.loader.get(game.getImagesPath()+"/level/level45.jpg", Texture.class);
					background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					Image back = new Image(background);
					back.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
					// This level never moves or adds the cloud. Only the background, the boss and
					// two barrels reach the stage.
					stage.addActor(back);
					
					actor1 = new Boss5Actor(game, manager, stage, screen, true);
					actor1.setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*0.045f);	
					
					BarrelActor barrel = new BarrelActor(game, manager, stage, screen);
					// Both barrels sit on the 0.0555 line, about 40 pixels on 720, to the left and
					// right of the boss.
					barrel.setPosition(Gdx.graphics.getWidth()*0.15f, Gdx.graphics.getHeight()*0.0555f);
					BarrelActor barrel2 = new BarrelActor(game, manager, stage, screen);	
					barrel2.setPosition(Gdx.graphics.getWidth()*0.65f, Gdx.graphics.getHeight()*0.0555f);
					
					stage.addActor(barrel);
					stage.addActor(barrel2);
					
					// The boss is the only entry in enemyList, and actorList gets nothing from
					// this level.
					enemyList.add(actor1);
					
					break;
				}
					
			}
			
		}
		
	}
}
