/*
 * Tuning constants for every enemy kind: health, the lower and upper bounds of the time between
 * shots, hit chance as a percentage, damage and score points. The easy, mid and hard tiers grow
 * steadily, and the bosses share one points value.
 */
package pl.calmebex.tech.western.data;

public class EnemyValues {

    //-------- Cow values -----------
    public static final int COW_HEALTH = 4;

    //-------- Granny values -----------
    public static final int GRANNY_HEALTH = 1;
    /**
     * Two damage values for each kind; the _PLAYER ones are far larger (30 and 40 against 1 and
     * 2).
     */
    public static final int BOMB_GRANNY_DAMAGE = 1;
    public static final int BOMB_GRANNY_DAMAGE_PLAYER = 30;
    public static final int BABE_DAMAGE = 2;
    public static final int BABE_DAMAGE_PLAYER = 40;

    //-------- Easy enemy values -----------
    public static final int EASY_ENEMY_HEALTH = 3;
    /**
     * Easy window spans 600 (1700 to 2300); mid narrows to 500 and hard to 300, so tougher enemies
     * shoot at steadier intervals.
     */
    public static final int EASY_ENEMY_SHOT_TIME_MIN = 1700;
    public static final int EASY_ENEMY_SHOT_TIME_MAX = 2300;
    /**
     * 80 means a shot lands 80 times out of 100 on average; values run 80, 85, 90 across easy, mid
     * and hard.
     */
    public static final int EASY_ENEMY_HIT_CHANCE = 80;   // from 0% to 100%
    public static final int EASY_ENEMY_DAMAGE = 25;
    /**
     * Points double and then triple by tier: 20, 40, 60.
     */
    public static final int POINTS_EASY_ENEMY = 20;

    //-------- Mid enemy values -----------
    public static final int MID_ENEMY_HEALTH = 4;
    /**
     * Each MIN stays below its MAX in every tier and boss here.
     */
    public static final int MID_ENEMY_SHOT_TIME_MIN = 1500;
    public static final int MID_ENEMY_SHOT_TIME_MAX = 2000;
    public static final int MID_ENEMY_HIT_CHANCE = 85;
    public static final int MID_ENEMY_DAMAGE = 30;
    public static final int POINTS_MID_ENEMY = 40;

    //-------- Hard enemy values -----------
    public static final int HARD_ENEMY_HEALTH = 5;
    public static final int HARD_ENEMY_SHOT_TIME_MIN = 1450;
    public static final int HARD_ENEMY_SHOT_TIME_MAX = 1750;
    public static final int HARD_ENEMY_HIT_CHANCE = 90;
    public static final int HARD_ENEMY_DAMAGE = 35;
    public static final int POINTS_HARD_ENEMY = 60;

    //-------- Boss 1 values -----------
    public static final int BOSS1_ENEMY_HEALTH = 20;
    /**
     * Bosses have no points constant of their own; all use POINTS_BOSS_ENEMY.
     */
    public static final int BOSS1_ENEMY_SHOT_TIME_MIN = 1450;
    public static final int BOSS1_ENEMY_SHOT_TIME_MAX = 2200;
    public static final int BOSS1_ENEMY_HIT_CHANCE = 90;
    public static final int BOSS1_ENEMY_DAMAGE = 25;

    //-------- Boss 2 values -----------
    public static final int BOSS2_ENEMY_HEALTH = 22;
    public static final int BOSS2_ENEMY_SHOT_TIME_MIN = 1550;
    public static final int BOSS2_ENEMY_SHOT_TIME_MAX = 1800;
    /**
     * Lowest boss hit chance, offset by the highest boss damage of 45.
     */
    public static final int BOSS2_ENEMY_HIT_CHANCE = 70;
    public static final int BOSS2_ENEMY_DAMAGE = 45;

    //-------- Boss 3 values -----------
    public static final int BOSS3_ENEMY_HEALTH = 25;
    /**
     * Narrowest boss window together with Boss 5: 1450 to 1700, a span of 250.
     */
    public static final int BOSS3_ENEMY_SHOT_TIME_MIN = 1450;
    public static final int BOSS3_ENEMY_SHOT_TIME_MAX = 1700;

    public static final int BOSS3_ENEMY_HIT_CHANCE = 90;
    public static final int BOSS3_ENEMY_DAMAGE = 25;

    //-------- Boss 4 values -----------
    public static final int BOSS4_ENEMY_HEALTH = 27;
    public static final int BOSS4_ENEMY_SHOT_TIME_MIN = 1550;
    public static final int BOSS4_ENEMY_SHOT_TIME_MAX = 1800;

    /**
     * Boss 4 mirrors Boss 2's window of 1550 to 1800 but with a 75% hit chance and 35 damage.
     */
    public static final int BOSS4_ENEMY_HIT_CHANCE = 75;
    public static final int BOSS4_ENEMY_DAMAGE = 35;

    //-------- Boss 5 values -----------
    public static final int BOSS5_ENEMY_HEALTH = 30;
    public static final int BOSS5_ENEMY_SHOT_TIME_MIN = 1450;
    public static final int BOSS5_ENEMY_SHOT_TIME_MAX = 1700;

    /**
     * Highest hit chance of any enemy, on top of the most boss health, 30.
     */
    public static final int BOSS5_ENEMY_HIT_CHANCE = 95;
    public static final int BOSS5_ENEMY_DAMAGE = 35;


    //----- Boss enemies -----
    public static final int POINTS_BOSS_ENEMY = 1000;
}
