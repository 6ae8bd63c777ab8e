/*
 * Holds fixed balance numbers for the items: bullet skin, magazine size, damage and price for the
 * weapons, distraction for the hats, armor for the badge and plates, health recovery and price for
 * the consumables, and values for money pickups and barrels. The class has no state and no
 * methods; it only gathers the tuning values in one place.
 */
package pl.calmebex.tech.western.data;

public class ItemsValues {

	/**
	 * The Colt has no price because GameManager.setupItems hands it out at the start instead of
	 * selling it.
	 */
	public static final String COLT_BULLET_SKIN = "bullet3";
	public static final int COLT_BULLETS = 6;
	public static final int COLT_DAMAGE = 1;

	/**
	 * Skin strings are shared across weapons: the rifles use "rifleBullet", and the Colt and
	 * revolver both use "bullet3".
	 */
	public static final String HEAVY_RIFLE_BULLET_SKIN = "rifleBullet";
	public static final int HEAVY_RIFLE_BULLETS = 6;
	public static final int HEAVY_RIFLE_DAMAGE = 4;
	public static final int HEAVY_RIFLE_PRICE = 2750;

	public static final String REVOLVER_BULLET_SKIN = "bullet3";
	public static final int REVOLVER_BULLETS = 6;
	public static final int REVOLVER_DAMAGE = 2;
	public static final int REVOLVER_PRICE = 2000;

	public static final String RIFLE_BULLET_SKIN = "rifleBullet";
	public static final int RIFLE_BULLETS = 5;
	public static final int RIFLE_DAMAGE = 3;
	public static final int RIFLE_PRICE = 2300;

	public static final String SHOTGUN_BULLET_SKIN = "shell";
	public static final int SHOTGUN_BULLETS = 2;
	public static final int SHOTGUN_DAMAGE = 3;
	public static final int SHOTGUN_PRICE = 1500;

	/**
	 * The Gatling gun has no price constant, unlike the shop weapons.
	 */
	public static final String GATLING_GUN_BULLET_SKIN = "bullet2";
	public static final int GATLING_GUN_BULLETS = 30;
	public static final int GATLING_GUN_DAMAGE = 1;

	/**
	 * Distraction rises with price, from 0 for the starting hat to 15 for the most expensive one.
	 */
	public static final int OLD_HAT_DISTRACTION = 0;
	public static final int NEW_HAT_DISTRACTION = 5;
	public static final int NEW_HAT_PRICE = 550;
	public static final int MEXICAN_HAT_DISTRACTION = 10;
	public static final int MEXICAN_HAT_PRICE = 1350;
	public static final int NATIVE_HAT_DISTRACTION = 15;
	public static final int NATIVE_HAT_PRICE = 5550;

	/**
	 * Armor is taken off each hit in GameManager.makeDamageToPlayer; the badge's 0 gives no
	 * protection.
	 */
	public static final int BADGE_ARMOR = 0;
	public static final int PLATE_ARMOR = 10;
	public static final int PLATE_PRICE = 1000;
	public static final int PLATE_VEST_ARMOR = 20;
	public static final int PLATE_VEST_PRICE = 1750;

	/**
	 * Each consumable pairs a price with a health recovery, for example whiskey recovers 25 for
	 * 250.
	 */
	public static final int CIGAR_PRICE = 100;
	public static final int CIGAR_RECOVERY = 10;
	public static final int WHISKEY_PRICE = 250;
	public static final int WHISKEY_RECOVERY = 25;
	public static final int PAINKILLER_PRICE = 450;
	public static final int PAINKILLER_RECOVERY = 35;
	public static final int CHICKEN_LEG_PRICE = 150;
	public static final int LEG_RECOVERY = 15;

	public static final int DYNAMITE_DAMAGE = 4;
	public static final int DYNAMITE_PRICE = 550;
	public static final int NET_PRICE = 450;

	public static final int MONEY_VALUE = 150;
	public static final int MONEY_BAG_VALUE = 700;
	
	/**
	 * There are two barrel values, one for damage to others and one, much larger, for damage to
	 * the player.
	 */
	public static final int BARREL_DAMAGE = 2;
	public static final int BARREL_DAMAGE_PLAYER = 40;


}
