/*
 * Holds the state of one play session: level, duck level, lives, health, points, bullets, game
 * state and equipment, along with the inventory, shop and temporary pickup lists and the settings
 * read from the "Settings" preferences. A new game goes through the WesternGame constructor, which
 * reads the settings, resets the counters and builds the starting items. A saved game comes back
 * in two steps: libGDX Json calls read, which keeps only class names, and then initAfterLoad must
 * run to load the settings and sounds and build the item objects. write stores every item as its
 * class name so that this round trip works.
 */
package pl.calmebex.tech.western.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedList;

import pl.calmebex.tech.western.actors.Items;
import pl.calmebex.tech.western.actors.items.Badge;
import pl.calmebex.tech.western.actors.items.Cigar;
import pl.calmebex.tech.western.actors.items.Colt;
import pl.calmebex.tech.western.actors.items.Dynamite;
import pl.calmebex.tech.western.actors.items.HeavyRifle;
import pl.calmebex.tech.western.actors.items.Item;
import pl.calmebex.tech.western.actors.items.Leg;
import pl.calmebex.tech.western.actors.items.MexicanHat;
import pl.calmebex.tech.western.actors.items.NativeHat;
import pl.calmebex.tech.western.actors.items.NetItem;
import pl.calmebex.tech.western.actors.items.NewHat;
import pl.calmebex.tech.western.actors.items.OldHat;
import pl.calmebex.tech.western.actors.items.Painkiller;
import pl.calmebex.tech.western.actors.items.Plate;
import pl.calmebex.tech.western.actors.items.PlateVest;
import pl.calmebex.tech.western.actors.items.Revolver;
import pl.calmebex.tech.western.actors.items.Rifle;
import pl.calmebex.tech.western.actors.items.Shotgun;
import pl.calmebex.tech.western.actors.items.Whiskey;
import pl.calmebex.tech.western.game.WesternGame;

public class GameManager implements Json.Serializable {

	public static final String PROFILE_DATA_FILE = ".ExampleStudio/WildJohnsonRevange/save/saveGame1.json";
	public static final String MAIN_BANNER_DIR = ".ExampleStudio/WildJohnsonRevange/banners/main.png";
	public static final int BULLETS_FULL = 6;

	/**
	 * Codes for gameState, set through setGameState; makeDamageToPlayer switches to GAME_HIT_STATE
	 * on every hit.
	 */
	public static final int GAME_RUNNING_STATE = 0;
	public static final int GAME_PAUSE_STATE = 1;
	public static final int GAME_HIT_STATE = 2;
	public static final int GAME_KILLED_STATE = 3;
	public static final int PLAYER_SCORED_STATE = 4;
	public static final int GAME_ACTION_STATE = 5;
	public static final int GAME_WIN_STATE = 6;

	public static final int ENEMY_TYPE_EASY = 0;
	public static final int ENEMY_TYPE_MID = 1;
	public static final int ENEMY_TYPE_HARD = 2;
	public static final int ENEMY_TYPE_BOSS = 3;

	private difficulty currentDifficulty = difficulty.NORMAL;
	private quality currentQuality = quality.HIGH;

	public enum ItemType {
		weapon, head, armor, item
	}

	public enum difficulty {
		NORMAL, HARD
	}

	public enum quality {
		LOW, HIGH
	}

	public int tempPoints = 0;
	// Save data to load
	int level;
	int points;
	int bullets;
	int health;
	int gameState;
	int duckLevel;
	int life;
	int lastPoints = 0;
	boolean vibrate = false;

	public boolean isPlayerAlive = true;

	boolean sound;
	boolean music;

	/**
	 * Base chance in percent; getAvoidHitChance adds the head item's distraction, so the result
	 * can go above 100.
	 */
	private int avoidHitChance = 100;

	/**
	 * One flag per ten-level band (see isEagle); all start true and are saved and restored with
	 * the game.
	 */
	public boolean eagle1 = true;
	public boolean eagle2 = true;
	public boolean eagle3 = true;
	public boolean eagle4 = true;

	/**
	 * Moving flags for slots 1 to 4, reached through setCharMoving and isCharMoving and saved with
	 * the game.
	 */
	private boolean isCharMoving1 = true;
	private boolean isCharMoving2 = true;
	private boolean isCharMoving3 = true;
	private boolean isCharMoving4 = true;

	/**
	 * Item class names filled in by read and consumed by initAfterLoad; they stay null until read
	 * has run.
	 */
	ArrayList<String> equipFromJson;
	ArrayList<String> itemsFromJson;
	ArrayList<String> shopFromJson;

	WesternGame game;

	Preferences prefs;

	Sound soundPick;
	Sound soundCash;

	boolean isWeaponReady = true;
	public boolean isNetReady = true;

	/**
	 * The equipment gets a back reference to this manager when the field is initialised, so it
	 * exists even when Json creates the object.
	 */
	public Equipment equipment = new Equipment(this);
	LinkedList<Item> itemsList = new LinkedList<Item>();
	LinkedList<Item> shopList = new LinkedList<Item>();

	public void setAvoidHitChance(int percent) {
		this.avoidHitChance = percent;
	}

	public int getAvoidHitChance() {
		// For example, a base of 100 and a head distraction of 10 give 110.
		return avoidHitChance + equipment.getHead().getDistraction();
	}

	/**
	 * Used when Json creates the object on load; game, prefs and the sounds stay unset until
	 * initAfterLoad supplies them.
	 */
	public GameManager() {
	}

	public GameManager(WesternGame game) {
		this.game = game;
		prefs = Gdx.app.getPreferences("Settings");
		// Sound and music default to on when the preference is missing.
		if (prefs.getBoolean("sound", true))
			this.setSound(true);
		else
			this.setSound(false);
		if (prefs.getBoolean("music", true))
			this.setMusic(true);
		else
			this.setMusic(false);
		// This only ever turns vibration on; a stored false leaves the field at its default of
		// false.
		if (prefs.getBoolean("vibrate", true))
			vibrate = true;
		
		if (prefs.getBoolean("qualityLow", false))
			this.currentQuality = quality.LOW;

		setGameState(GAME_RUNNING_STATE);
		setLevel(1);
		setLife(3);
		setPoints(0);
		setHealth(100);
		// Runs before the sounds below are loaded, so soundPick is still null and the starting
		// items are added without a pick sound.
		setupItems();
		// Needs the weapon that setupItems has just equipped, so it must come after that call.
		setBullets(equipment.getWeapon().getBullets());
		setDuckLevel(1);

		if (isSound()) {
			soundPick = game.loader.get("sounds/pick.mp3", Sound.class);
			soundCash = game.loader.get("sounds/cash.mp3", Sound.class);
		}
	}

	/* MANUAL RESTORE GAME FROM SAVE FILE */
	public void initAfterLoad(WesternGame game) {
		// Must be called after read, because the three loops below walk the name lists that read
		// fills in.
		this.game = game;

		prefs = Gdx.app.getPreferences("Settings");

		if (prefs.getBoolean("sound", true))
			this.setSound(true);
		else
			this.setSound(false);
		if (prefs.getBoolean("music", true))
			this.setMusic(true);
		else
			this.setMusic(false);
		if (prefs.getBoolean("vibrate", true))
			vibrate = true;

		if (prefs.getBoolean("qualityLow", false))
			this.currentQuality = quality.LOW;
		
		
		if (isSound()) {
			soundPick = game.loader.get("sounds/pick.mp3", Sound.class);
			soundCash = game.loader.get("sounds/cash.mp3", Sound.class);
		}

		// Every saved class needs a public constructor taking (WesternGame, GameManager), because
		// getConstructor finds only public constructors.
		Class[] classParam = new Class[] { WesternGame.class, GameManager.class };

		try {

			// Inventory, then equipment, then shop. One reflective failure prints its stack trace
			// and skips every remaining entry, including those in the later loops.
			for (String className : itemsFromJson) {
				Class<?> cl = Class.forName(className);
				Constructor<?> constructor = cl.getConstructor(classParam);
				// The one-argument addItemToList plays no sound, so a restore stays silent.
				addItemToList((Item) constructor.newInstance(game, this));
			}

			for (String className : equipFromJson) {
				Class<?> cl = Class.forName(className);
				Constructor<?> constructor = cl.getConstructor(classParam);
				equipment.setEquip((Item) constructor.newInstance(game, this));
			}

			for (String className : shopFromJson) {
				Class<?> cl = Class.forName(className);
				Constructor<?> constructor = cl.getConstructor(classParam);
				addItemToShop((Item) constructor.newInstance(game, this));
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		// read stores no bullet count, so the magazine is refilled from the restored weapon.
		setBullets(equipment.getWeapon().getBullets());
	}

	/**
	 * Gives the starting inventory (Badge, Colt, OldHat, Cigar, plus NativeHat when unlocked),
	 * equips the default three and fills the shop. The unlocks come from boolean preference flags.
	 */
	private void setupItems() {
		addItemToList(new Badge(game, this), false);
		addItemToList(new Colt(game, this), false);
		addItemToList(new OldHat(game, this), false);
		addItemToList(new Cigar(game, this), false);

		if (prefs.getBoolean("nativeHat", false))
			addItemToList(new NativeHat(game, this), false);

		// These are new instances, separate from the inventory objects added above.
		equipment.setEquip(new Colt(game, this));
		equipment.setEquip(new Badge(game, this));
		equipment.setEquip(new OldHat(game, this));

		if (prefs.getBoolean("heavyRifle", false))
			addItemToShop(new HeavyRifle(game, this));

		addItemToShop(new Revolver(game, this));
		addItemToShop(new Shotgun(game, this));
		addItemToShop(new Rifle(game, this));

		addItemToShop(new NewHat(game, this));
		addItemToShop(new MexicanHat(game, this));

		addItemToShop(new Plate(game, this));

		if (prefs.getBoolean("plateVest", false))
			addItemToShop(new PlateVest(game, this));

		addItemToShop(new Whiskey(game, this));
		addItemToShop(new Leg(game, this));
		addItemToShop(new Cigar(game, this));
		addItemToShop(new NetItem(game, this));

		if (prefs.getBoolean("dynamite", false))
			addItemToShop(new Dynamite(game, this));

		if (prefs.getBoolean("painkiller", false))
			addItemToShop(new Painkiller(game, this));

	}

	public difficulty getCurrentDifficulty() {
		return currentDifficulty;
	}

	public void setDifficulty(difficulty diff) {
		currentDifficulty = diff;
	}

	public quality getQuality() {
		return currentQuality;
	}

	public void addItemToShop(Item item) {
		shopList.add(item);
	}

	public LinkedList<Item> getShopItems() {
		return shopList;
	}

	public void removeItemFromShop(Items item) {
		shopList.remove(item);
	}

	/* ITEM CLASS HANDLER */
	public LinkedList<Item> getItems() {
		return itemsList;
	}

	public void removeItemFromList(Items item) {
		itemsList.remove(item);
	}

	public void addItemToList(Item item) {
		itemsList.add(item);
	}

	/**
	 * A staging list for pickups that are not yet in the inventory; addTempItemsToInventory copies
	 * them across.
	 */
	LinkedList<Item> tempItemsList = new LinkedList<Item>();

	public void addItemToTempList(Item item) {
		tempItemsList.add(item);
		if (soundPick != null) {
			soundPick.play(0.7f);
		}
	}
	
	public void clearTempItemList(){
		tempItemsList.clear();
	}

	/**
	 * Copies without clearing, so clearTempItemList has to follow or a later call adds the same
	 * items again.
	 */
	public void addTempItemsToInventory() {
		for (Item item : tempItemsList) {
			addItemToList(item);
		}
	}

	/**
	 * A purchase plays the cash sound and anything else plays the pick sound; either one is
	 * skipped when its sound was never loaded.
	 */
	public void addItemToList(Item item, boolean isBuying) {
		itemsList.add(item);

		if (isBuying) {
			if (soundCash != null) {
				soundCash.play(0.7f);
			}
		} else {
			if (soundPick != null) {
				soundPick.play(0.7f);
			}
		}
	}

	/* GAME OPERATION HANDLER */
	public boolean isPlayerKilled() {
		// Besides answering, this updates isPlayerAlive, which makeDamageToPlayer depends on after
		// each hit.
		if (health <= 0) {
			isPlayerAlive = false;
			return true;
		} else {
			isPlayerAlive = true;
			return false;
		}

	}

	public void makeDamageToPlayer(int damage) {
		setGameState(GAME_HIT_STATE);
		// Armor reduces each hit, e.g. 40 damage against armor 10 takes 30 health, and a hit no
		// stronger than the armor takes none; the result is clamped at 0.
		health -= Math.max(0, damage - equipment.getArmor().getArmor());
		if (health < 0)
			health = 0;
		isPlayerKilled();
	}

	public void setCharMoving(int offset, boolean moving) {
		// Offsets outside 1 to 4 are ignored here, and isCharMoving reports false for them.
		switch (offset) {
		case 1:
			isCharMoving1 = moving;
			break;
		case 2:
			isCharMoving2 = moving;
			break;
		case 3:
			isCharMoving3 = moving;
			break;
		case 4:
			isCharMoving4 = moving;
			break;
		}
	}

	public boolean isCharMoving(int offset) {
		switch (offset) {
		case 1:
			return isCharMoving1;
		case 2:
			return isCharMoving2;
		case 3:
			return isCharMoving3;
		case 4:
			return isCharMoving4;
		default:
			return false;
		}
	}

	public void setBullets(int bullets) {
		this.bullets = bullets;
	}

	public void bulletLost() {
		// Takes one bullet from the count; setBullets refills it.
		bullets--;
	}

	public int getBullets() {
		return bullets;
	}

	public void setHealth(int h) {
		this.health = h;
	}

	public int getHealth() {
		return health;
	}

	public void healPlayer(int health) {
		// Capped at 100, for example 90 plus 25 gives 100.
		this.health += health;
		if (getHealth() > 100)
			setHealth(100);
	}

	public void setGameState(int state) {
		gameState = state;
	}

	public int getGameState() {
		return gameState;
	}

	public void setLevel(int lev) {
		level = lev;
	}

	public void setDuckLevel(int lev) {
		this.duckLevel = lev;
	}

	public void nextLevel() {
		level++;
	}

	public void nextDuckLevel() {
		duckLevel++;
	}

	public int getLevel() {
		return level;
	}

	public int getDuckLevel() {
		return duckLevel;
	}

	public void setLife(int life) {
		this.life = life;
	}

	public void lostLife() {
		// Losing a life restores full health for the next one.
		life--;
		setHealth(100);
	}

	public int getLife() {
		return life;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public void addPoints(int points) {
		this.points += points;
	}

	public void takePoints(int points) {
		this.points -= points;
	}

	public void setWeaponReady(boolean isReady) {
		isWeaponReady = isReady;
	}

	public boolean isWeaponReady() {
		return isWeaponReady;
	}

	public int getLastScore() {
		return lastPoints;
	}

	public void setLastScore(int p) {
		// Adds p to the running total instead of replacing it.
		lastPoints += p;
	}

	public void vibrate(int time) {
		if (vibrate) {
			game.vibrate(time);
		}
	}

	public boolean isEagle(int level) {
		// Levels up to 10 (zero and negatives included) use eagle1, 11 to 20 use eagle2, and so
		// on; level 15 reads eagle2, and anything above 40 gives false.
		if (level <= 10)
			return eagle1;
		if (level > 10 && level <= 20)
			return eagle2;
		if (level > 20 && level <= 30)
			return eagle3;
		if (level > 30 && level <= 40)
			return eagle4;
		return false;
	}

	public void setEagle(int level, boolean isEagle) {

		// Uses the same bands as isEagle; levels above 40 change nothing.
		if (level <= 10)
			this.eagle1 = isEagle;
		if (level > 10 && level <= 20)
			this.eagle2 = isEagle;
		if (level > 20 && level <= 30)
			this.eagle3 = isEagle;
		if (level > 30 && level <= 40)
			this.eagle4 = isEagle;

	}

	@Override
	public void write(Json json) {

		// Bullets, game state and the settings flags are not written; bullets are rebuilt in
		// initAfterLoad and settings come from preferences.
		json.writeValue("level", getLevel());
		json.writeValue("duckLevel", getDuckLevel());
		json.writeValue("life", getLife());
		json.writeValue("points", getPoints());
		json.writeValue("health", getHealth());

		json.writeValue("eagle1", eagle1);
		json.writeValue("eagle2", eagle2);
		json.writeValue("eagle3", eagle3);
		json.writeValue("eagle4", eagle4);

		json.writeValue("isCharMoving1", isCharMoving1);
		json.writeValue("isCharMoving2", isCharMoving2);
		json.writeValue("isCharMoving3", isCharMoving3);
		json.writeValue("isCharMoving4", isCharMoving4);

		// The difficulty is stored as 0 for NORMAL and 1 for HARD.
		if (this.currentDifficulty == difficulty.NORMAL)
			json.writeValue("difficulty", 0);
		if (this.currentDifficulty == difficulty.HARD)
			json.writeValue("difficulty", 1);

		// Each item is stored by its fully qualified class name, which initAfterLoad passes to
		// Class.forName.
		json.writeArrayStart("items");
		for (Item item : getItems())
			json.writeValue(item.getClass().getName());
		json.writeArrayEnd();

		json.writeArrayStart("equip");
		for (Item item : equipment.getEquip())
			json.writeValue(item.getClass().getName());
		json.writeArrayEnd();

		json.writeArrayStart("shop");
		for (Item item : getShopItems())
			json.writeValue(item.getClass().getName());
		json.writeArrayEnd();

	}

	@Override
	public void read(Json json, JsonValue jsonData) {

		// Only fills fields and name lists; no items are built until initAfterLoad runs.
		setLevel(json.readValue("level", Integer.class, jsonData));
		setDuckLevel(json.readValue("duckLevel", Integer.class, jsonData));
		setLife(json.readValue("life", Integer.class, jsonData));
		setPoints(json.readValue("points", Integer.class, jsonData));
		setHealth(json.readValue("health", Integer.class, jsonData));

		int diff = json.readValue("difficulty", Integer.class, jsonData);

		// Any value other than 0 or 1 leaves the difficulty unchanged, which is NORMAL on a fresh
		// instance.
		if (diff == 0) {
			setDifficulty(difficulty.NORMAL);
		} else if (diff == 1) {
			setDifficulty(difficulty.HARD);
		}

		eagle1 = json.readValue("eagle1", Boolean.class, jsonData);
		eagle2 = json.readValue("eagle2", Boolean.class, jsonData);
		eagle3 = json.readValue("eagle3", Boolean.class, jsonData);
		eagle4 = json.readValue("eagle4", Boolean.class, jsonData);

		isCharMoving1 = json.readValue("isCharMoving1", Boolean.class, jsonData);
		isCharMoving2 = json.readValue("isCharMoving2", Boolean.class, jsonData);
		isCharMoving3 = json.readValue("isCharMoving3", Boolean.class, jsonData);
		isCharMoving4 = json.readValue("isCharMoving4", Boolean.class, jsonData);

		// Read as lists of strings, one class name per saved item.
		itemsFromJson = json.readValue("items", ArrayList.class, String.class, jsonData);
		equipFromJson = json.readValue("equip", ArrayList.class, String.class, jsonData);
		shopFromJson = json.readValue("shop", ArrayList.class, String.class, jsonData);

	}

}
