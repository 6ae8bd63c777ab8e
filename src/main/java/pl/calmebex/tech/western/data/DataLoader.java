/*
 * Queues and releases game assets through a libGDX AssetManager, grouped by screen, by level and
 * by character type. Each public load method has an unload counterpart that names the same path
 * strings: splash, menu, options, new game, wanted, map screen, duck range, lockpick, shared game
 * assets, and LoadLevel/unloadLevel by level number. Each level method combines one background
 * texture with private character helpers such as loadEasyEnemy or loadBoss1. Several groups queue
 * the same file, and AssetManager reference-counts it, so a shared file stays loaded until its
 * last holder unloads it.
 */
package pl.calmebex.tech.western.data;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Logger;

import pl.calmebex.tech.western.game.WesternGame;

/**
 * Loads all the assets from HD
 *
 */
public class DataLoader extends AssetManager {

    /**
     * Logger for the one INFO message written at the end of loadSplash; its tag string is passed
     * through unchanged.
     */
    Logger log = new Logger("Laduje Teksture");
    /**
     * Supplies the image and font root folders. Every image and font path here is getImagesPath()
     * or getFontsPath() plus a fixed suffix, and AssetManager keys assets by the exact file name
     * string, so these getters must return the same value at load time and at unload time or the
     * unload will not match.
     */
    WesternGame game;
    
    /**
     * Takes the game object that supplies the asset roots; it has to be non-null before any load
     * or unload method runs, because each one calls a getter on it to build its paths.
     */
    public DataLoader(WesternGame g){
        super();
        // Logger.info prints only when the level is INFO or higher, so this setting is what lets
        // the splash message appear.
        log.setLevel(Logger.INFO);
        game = g;
    }
    
    /**
     * Level 1 queues five paths: the level1.jpg background as a Texture plus the four EasyEnemy
     * sheets. unloadLevel1 releases exactly the same five.
     */
    private void LoadLevel1() {
        // Queuing does not read the file yet; the image is read when the caller later runs update
        // or finishLoading on this manager, and get on this path only works after that.
        load(game.getImagesPath()+"/level/level1.jpg", Texture.class);
        loadEasyEnemy();
    }
    
    /**
     * Each unload drops one reference to its path; a file is disposed only when its count reaches
     * zero, so EasyEnemy sheets that another holder still references stay in memory.
     */
    private void unloadLevel1() {
        unload(game.getImagesPath()+"/level/level1.jpg");
        unloadEasyEnemy();
    }
    
    private void LoadLevel2() {
        load(game.getImagesPath()+"/level/level2.jpg", Texture.class);
        loadEasyEnemy();
    }
    
    private void unloadLevel2() {
        unload(game.getImagesPath()+"/level/level2.jpg");
        unloadEasyEnemy();
    }
    
    private void LoadLevel3() {
        load(game.getImagesPath()+"/level/level3.jpg", Texture.class);
        loadEasyEnemy();
    }
    
    private void unloadLevel3() {
        unload(game.getImagesPath()+"/level/level3.jpg");
        unloadEasyEnemy();
    }
    
    /**
     * Level 4 is the first to add the Cow group: background, four EasyEnemy sheets, three Cow
     * textures and cow.mp3, nine paths in all.
     */
    private void LoadLevel4() {
        load(game.getImagesPath()+"/level/level4.jpg", Texture.class);
        loadEasyEnemy();
        loadCow();
    }
    
    private void unloadLevel4() {
        unload(game.getImagesPath()+"/level/level4.jpg");
        unloadEasyEnemy();
        unloadCow();
    }
    
    /**
     * Level 5 adds the Granny group, whose granny_hit.mp3 is also queued by loadBombGranny.
     */
    private void LoadLevel5() {
        load(game.getImagesPath()+"/level/level5.jpg", Texture.class);
        loadEasyEnemy();
        loadGranny();
    }
    
    private void unloadLevel5() {
        unload(game.getImagesPath()+"/level/level5.jpg");
        unloadEasyEnemy();
        unloadGranny();
    }
    
    /**
     * Level 6 loads EasyEnemy, Cow and Granny; unloadLevel6 releases them in a different order,
     * which is harmless because each unload only decrements its own paths.
     */
    private void LoadLevel6() {
        load(game.getImagesPath()+"/level/level6.jpg", Texture.class);
        loadEasyEnemy();
        loadCow();
        loadGranny();
    }
    
    private void unloadLevel6() {
        unload(game.getImagesPath()+"/level/level6.jpg");
        unloadEasyEnemy();
        unloadGranny();
        unloadCow();
    }
    
    /**
     * Level 7 is the first to use MidEnemy, whose five sheets include a walk animation that
     * EasyEnemy does not have.
     */
    private void LoadLevel7() {
        load(game.getImagesPath()+"/level/level7.jpg", Texture.class);
        loadEasyEnemy();
        loadMidEnemy();
    }
    
    private void unloadLevel7() {
        unload(game.getImagesPath()+"/level/level7.jpg");
        unloadEasyEnemy();
        unloadMidEnemy();
    }
    
    /**
     * Level 8 uses MidEnemy only, with no EasyEnemy sheets, so the background plus five sheets
     * make six paths.
     */
    private void LoadLevel8() {
        load(game.getImagesPath()+"/level/level8.jpg", Texture.class);
        loadMidEnemy();
    }
    
    private void unloadLevel8() {
        unload(game.getImagesPath()+"/level/level8.jpg");
        unloadMidEnemy();
    }
        
    /**
     * Level 9 loads Granny before MidEnemy and unloads in the opposite order; the order of these
     * calls has no effect on which files remain.
     */
    private void LoadLevel9() {
        load(game.getImagesPath()+"/level/level9.jpg", Texture.class);
        loadGranny();
        loadMidEnemy();
    }
    
    private void unloadLevel9() {
        unload(game.getImagesPath()+"/level/level9.jpg");
        unloadMidEnemy();
        unloadGranny();
    }
    
    /**
     * Level 10 loads only the background and the Boss1 group, which brings in bossHealth.png and
     * sounds/boss1.mp3 as well: eight paths.
     */
    private void LoadLevel10() {
        load(game.getImagesPath()+"/level/level10.jpg", Texture.class);
        loadBoss1();
    }
    
    private void unloadLevel10() {
        unload(game.getImagesPath()+"/level/level10.jpg");
        unloadBoss1();
    }
    
    /**
     * Level 11 pairs MidEnemy with BombGranny, so granny_hit.mp3 is held by this level through
     * loadBombGranny rather than loadGranny.
     */
    private void LoadLevel11() {
        load(game.getImagesPath()+"/level/level11.jpg", Texture.class);
        loadMidEnemy();
        loadBombGranny();
    }
    
    private void unloadLevel11() {
        unload(game.getImagesPath()+"/level/level11.jpg");
        unloadMidEnemy();
        unloadBombGranny();
    }
    
    /**
     * Level 12 combines three groups, MidEnemy, EasyEnemy and Cow; the background plus 5, 4 and 4
     * paths make fourteen.
     */
    private void LoadLevel12() {
        load(game.getImagesPath()+"/level/level12.jpg", Texture.class);
        loadMidEnemy();
        loadEasyEnemy();
        loadCow();
    }
    
    private void unloadLevel12() {
        unload(game.getImagesPath()+"/level/level12.jpg");
        unloadMidEnemy();
        unloadEasyEnemy();
        unloadCow();
    }
    
    /**
     * Level 13 uses the same character groups as level 11 and level 23; only the background file
     * differs.
     */
    private void LoadLevel13() {
        load(game.getImagesPath()+"/level/level13.jpg", Texture.class);
        loadMidEnemy();
        loadBombGranny();
    }
    
    private void unloadLevel13() {
        unload(game.getImagesPath()+"/level/level13.jpg");
        unloadMidEnemy();
        unloadBombGranny();
    }
    
    /**
     * Level 14 loads MidEnemy and Cow, like level 18, with its own background.
     */
    private void LoadLevel14() {
        load(game.getImagesPath()+"/level/level14.jpg", Texture.class);
        loadMidEnemy();
        loadCow();
    }
    
    private void unloadLevel14() {
        unload(game.getImagesPath()+"/level/level14.jpg");
        unloadMidEnemy();
        unloadCow();
    }
    
    /**
     * Level 15 holds EasyEnemy, MidEnemy and Granny together.
     */
    private void LoadLevel15() {
        load(game.getImagesPath()+"/level/level15.jpg", Texture.class);
        loadEasyEnemy();
        loadMidEnemy();
        loadGranny();
    }
    
    private void unloadLevel15() {
        unload(game.getImagesPath()+"/level/level15.jpg");
        unloadEasyEnemy();
        unloadMidEnemy();
        unloadGranny();
    }
    
    /**
     * Level 16 loads both Granny and BombGranny, which each queue sounds/granny_hit.mp3, so that
     * sound gets two references: 17 queued paths but 16 distinct files. unloadLevel16 calls both
     * unload helpers, which drops both references.
     */
    private void LoadLevel16() {
        load(game.getImagesPath()+"/level/level16.jpg", Texture.class);
        loadEasyEnemy();
        loadMidEnemy();
        loadGranny();
        loadBombGranny();
    }
    
    /**
     * Both unloadGranny and unloadBombGranny are needed here. With only one of them,
     * granny_hit.mp3 would keep one reference and stay loaded after the level ends.
     */
    private void unloadLevel16() {
        unload(game.getImagesPath()+"/level/level16.jpg");
        unloadEasyEnemy();
        unloadMidEnemy();
        unloadGranny();
        unloadBombGranny();
    }
    
    /**
     * Level 17 holds MidEnemy and Granny.
     */
    private void LoadLevel17() {
        load(game.getImagesPath()+"/level/level17.jpg", Texture.class);
        loadMidEnemy();
        loadGranny();
    }
    
    private void unloadLevel17() {
        unload(game.getImagesPath()+"/level/level17.jpg");
        unloadMidEnemy();
        unloadGranny();
    }
    
    /**
     * Level 18 holds MidEnemy and Cow.
     */
    private void LoadLevel18() {
        load(game.getImagesPath()+"/level/level18.jpg", Texture.class);
        loadMidEnemy();
        loadCow();
    }
    
    private void unloadLevel18() {
        unload(game.getImagesPath()+"/level/level18.jpg");
        unloadMidEnemy();
        unloadCow();
    }
    
    /**
     * Level 19 combines MidEnemy, Cow and BombGranny, so it holds two sounds, cow.mp3 and
     * granny_hit.mp3.
     */
    private void LoadLevel19() {
        load(game.getImagesPath()+"/level/level19.jpg", Texture.class);
        loadMidEnemy();
        loadCow();
        loadBombGranny();
    }
    
    private void unloadLevel19() {
        unload(game.getImagesPath()+"/level/level19.jpg");
        unloadMidEnemy();
        unloadCow();
        unloadBombGranny();
    }
    
    /**
     * Level 20 combines the Boss2 group with Granny. loadBoss2 queues no sound, so granny_hit.mp3
     * is the only sound this level adds.
     */
    private void LoadLevel20() {
        load(game.getImagesPath()+"/level/level20.jpg", Texture.class);
        loadBoss2();
        loadGranny();
    }
    
    private void unloadLevel20() {
        unload(game.getImagesPath()+"/level/level20.jpg");
        unloadBoss2();
        unloadGranny();
    }
    
    /**
     * Level 21 is the first to use the Babe group, four textures with no sound.
     */
    private void LoadLevel21() {
        load(game.getImagesPath()+"/level/level21.jpg", Texture.class);
        loadEasyEnemy();
        loadBabe();
    }
    
    private void unloadLevel21() {
        unload(game.getImagesPath()+"/level/level21.jpg");
        unloadEasyEnemy();
        unloadBabe();
    }
    
    /**
     * Level 22 adds Babe on top of MidEnemy and Granny.
     */
    private void LoadLevel22() {
        load(game.getImagesPath()+"/level/level22.jpg", Texture.class);
        loadMidEnemy();
        loadGranny();
        loadBabe();
    }
    
    private void unloadLevel22() {
        unload(game.getImagesPath()+"/level/level22.jpg");
        unloadMidEnemy();
        unloadGranny();
        unloadBabe();
    }
    
    /**
     * Level 23 holds MidEnemy and BombGranny.
     */
    private void LoadLevel23() {
        load(game.getImagesPath()+"/level/level23.jpg", Texture.class);
        loadMidEnemy();
        loadBombGranny();
    }
    
    private void unloadLevel23() {
        unload(game.getImagesPath()+"/level/level23.jpg");
        unloadMidEnemy();
        unloadBombGranny();
    }
    
    /**
     * Level 24 holds MidEnemy and Babe.
     */
    private void LoadLevel24() {
        load(game.getImagesPath()+"/level/level24.jpg", Texture.class);
        loadMidEnemy();
        loadBabe();
    }
    
    private void unloadLevel24() {
        unload(game.getImagesPath()+"/level/level24.jpg");
        unloadMidEnemy();
        unloadBabe();
    }
    
    /**
     * Level 25 queues Cow first. The order of queuing does not change which files are loaded once
     * the manager finishes.
     */
    private void LoadLevel25() {
        load(game.getImagesPath()+"/level/level25.jpg", Texture.class);
        loadCow();
        loadMidEnemy();
        loadBombGranny();
    }
    
    private void unloadLevel25() {
        unload(game.getImagesPath()+"/level/level25.jpg");
        unloadCow();
        unloadMidEnemy();
        unloadBombGranny();
    }
    
    /**
     * Level 26 holds Babe, EasyEnemy and MidEnemy.
     */
    private void LoadLevel26() {
        load(game.getImagesPath()+"/level/level26.jpg", Texture.class);
        loadBabe();
        loadEasyEnemy();
        loadMidEnemy();
    }
    
    private void unloadLevel26() {
        unload(game.getImagesPath()+"/level/level26.jpg");
        unloadBabe();
        unloadEasyEnemy();
        unloadMidEnemy();
    }
    
    /**
     * Level 27 uses five character groups: the background plus Babe 4, EasyEnemy 4, MidEnemy 5,
     * BombGranny 4 and Cow 4 makes 22 paths, the most of any level here.
     */
    private void LoadLevel27() {
        load(game.getImagesPath()+"/level/level27.jpg", Texture.class);
        loadBabe();
        loadEasyEnemy();
        loadMidEnemy();
        loadBombGranny();
        loadCow();
    }
    
    private void unloadLevel27() {
        unload(game.getImagesPath()+"/level/level27.jpg");
        unloadBabe();
        unloadEasyEnemy();
        unloadMidEnemy();
        unloadBombGranny();
        unloadCow();
    }
    
    /**
     * Level 28 holds Babe, EasyEnemy and BombGranny.
     */
    private void LoadLevel28() {
        load(game.getImagesPath()+"/level/level28.jpg", Texture.class);
        loadBabe();
        loadEasyEnemy();
        loadBombGranny();
    }
    
    private void unloadLevel28() {
        unload(game.getImagesPath()+"/level/level28.jpg");
        unloadBabe();
        unloadEasyEnemy();
        unloadBombGranny();
    }
    
    /**
     * Level 29 holds Babe, MidEnemy and BombGranny.
     */
    private void LoadLevel29() {
        load(game.getImagesPath()+"/level/level29.jpg", Texture.class);
        loadBabe();
        loadMidEnemy();
        loadBombGranny();
    }
    
    private void unloadLevel29() {
        unload(game.getImagesPath()+"/level/level29.jpg");
        unloadBabe();
        unloadMidEnemy();
        unloadBombGranny();
    }
    
    /**
     * Level 30 pairs the Boss3 group with BombGranny. Like every boss helper, loadBoss3 takes a
     * reference to bossHealth.png.
     */
    private void LoadLevel30() {
        load(game.getImagesPath()+"/level/level30.jpg", Texture.class);
        loadBoss3();
        loadBombGranny();
    }
    
    private void unloadLevel30() {
        unload(game.getImagesPath()+"/level/level30.jpg");
        unloadBoss3();
        unloadBombGranny();
    }
    
    /**
     * Level 31 is the first to use the HardEnemy group, five sheets laid out like MidEnemy's but
     * under the HardEnemy folder.
     */
    private void LoadLevel31() {
        load(game.getImagesPath()+"/level/level31.jpg", Texture.class);
        loadHardEnemy();
        loadCow();
    }
    
    private void unloadLevel31() {
        unload(game.getImagesPath()+"/level/level31.jpg");
        unloadHardEnemy();
        unloadCow();
    }
    
    /**
     * Level 32 holds HardEnemy and EasyEnemy.
     */
    private void LoadLevel32() {
        load(game.getImagesPath()+"/level/level32.jpg", Texture.class);
        loadHardEnemy();
        loadEasyEnemy();
    }
    
    private void unloadLevel32() {
        unload(game.getImagesPath()+"/level/level32.jpg");
        unloadHardEnemy();
        unloadEasyEnemy();
    }
    
    /**
     * Level 33 unloads Babe first although it was queued last; each path is still released exactly
     * once.
     */
    private void LoadLevel33() {
        load(game.getImagesPath()+"/level/level33.jpg", Texture.class);
        loadHardEnemy();
        loadEasyEnemy();
        loadBabe();
    }
    
    private void unloadLevel33() {
        unload(game.getImagesPath()+"/level/level33.jpg");
        unloadBabe();
        unloadHardEnemy();
        unloadEasyEnemy();
    }
    
    /**
     * Level 34 holds HardEnemy and BombGranny.
     */
    private void LoadLevel34() {
        load(game.getImagesPath()+"/level/level34.jpg", Texture.class);
        loadHardEnemy();        
        loadBombGranny();
    }
    
    private void unloadLevel34() {
        unload(game.getImagesPath()+"/level/level34.jpg");
        unloadHardEnemy();
        unloadBombGranny();
    }
    
    /**
     * Level 35 holds HardEnemy, MidEnemy, Babe and BombGranny: 1 + 5 + 5 + 4 + 4 = 19 paths.
     */
    private void LoadLevel35() {
        load(game.getImagesPath()+"/level/level35.jpg", Texture.class);
        loadHardEnemy();
        loadMidEnemy();
        loadBabe();
        loadBombGranny();
    }
    
    private void unloadLevel35() {
        unload(game.getImagesPath()+"/level/level35.jpg");
        unloadHardEnemy();
        unloadBombGranny();
        unloadBabe();
        unloadMidEnemy();
    }
    
    /**
     * Level 36 holds HardEnemy, MidEnemy and Granny.
     */
    private void LoadLevel36() {
        load(game.getImagesPath()+"/level/level36.jpg", Texture.class);
        loadHardEnemy();
        loadMidEnemy();
        loadGranny();
    }
    
    private void unloadLevel36() {
        unload(game.getImagesPath()+"/level/level36.jpg");
        unloadHardEnemy();
        unloadMidEnemy();
        unloadGranny();
    }
    
    /**
     * Level 37 uses the same groups as level 31 with a different background.
     */
    private void LoadLevel37() {
        load(game.getImagesPath()+"/level/level37.jpg", Texture.class);
        loadHardEnemy();
        loadCow();
    }
    
    private void unloadLevel37() {
        unload(game.getImagesPath()+"/level/level37.jpg");
        unloadCow();
        unloadHardEnemy();
    }
    
    /**
     * Level 38 holds HardEnemy and Babe.
     */
    private void LoadLevel38() {
        load(game.getImagesPath()+"/level/level38.jpg", Texture.class);
        loadHardEnemy();
        loadBabe();
    }
    
    private void unloadLevel38() {
        unload(game.getImagesPath()+"/level/level38.jpg");
        unloadBabe();
        unloadHardEnemy();
    }
    
    /**
     * Level 39 holds HardEnemy, MidEnemy, Babe and Granny, and unloadLevel39 releases the same
     * four groups.
     */
    private void LoadLevel39() {
        load(game.getImagesPath()+"/level/level39.jpg", Texture.class);
        loadHardEnemy();
        loadMidEnemy();
        loadBabe();
        loadGranny();
    }
    
    private void unloadLevel39() {
        unload(game.getImagesPath()+"/level/level39.jpg");
        unloadGranny();
        unloadBabe();
        unloadHardEnemy();
        unloadMidEnemy();
    }
    
    /**
     * Level 40 uses the Boss4 group, which queues sounds/boss1.mp3, the same file loadBoss1 uses,
     * along with MidEnemy and Granny.
     */
    private void LoadLevel40() {
        load(game.getImagesPath()+"/level/level40.jpg", Texture.class);
        loadBoss4();
        loadMidEnemy();
        loadGranny();
    }
    
    private void unloadLevel40() {
        unload(game.getImagesPath()+"/level/level40.jpg");
        unloadBoss4();
        unloadMidEnemy();
        unloadGranny();
    }
    
    /**
     * Level 41 holds HardEnemy and BombGranny, like level 34.
     */
    private void LoadLevel41() {
        load(game.getImagesPath()+"/level/level41.jpg", Texture.class);
        loadHardEnemy();
        loadBombGranny();
    }
    
    private void unloadLevel41() {
        unload(game.getImagesPath()+"/level/level41.jpg");
        unloadHardEnemy();
        unloadBombGranny();
    }
    
    /**
     * Level 42 holds HardEnemy and Babe, like level 38.
     */
    private void LoadLevel42() {
        load(game.getImagesPath()+"/level/level42.jpg", Texture.class);
        loadHardEnemy();
        loadBabe();
    }
    
    private void unloadLevel42() {
        unload(game.getImagesPath()+"/level/level42.jpg");
        unloadHardEnemy();
        unloadBabe();
    }
    
    /**
     * Level 43 holds HardEnemy, Babe and Granny.
     */
    private void LoadLevel43() {
        load(game.getImagesPath()+"/level/level43.jpg", Texture.class);
        loadHardEnemy();
        loadBabe();
        loadGranny();
    }
    
    private void unloadLevel43() {
        unload(game.getImagesPath()+"/level/level43.jpg");
        unloadHardEnemy();
        unloadBabe();
        unloadGranny();
    }
    
    /**
     * Level 44 holds HardEnemy and Granny.
     */
    private void LoadLevel44() {
        load(game.getImagesPath()+"/level/level44.jpg", Texture.class);
        loadHardEnemy();
        loadGranny();
    }
    
    private void unloadLevel44() {
        unload(game.getImagesPath()+"/level/level44.jpg");
        unloadHardEnemy();
        unloadGranny();
    }
    
    /**
     * Level 45 is the highest number LoadLevel handles; it loads only the background and the Boss5
     * group, seven paths.
     */
    private void LoadLevel45() {
        load(game.getImagesPath()+"/level/level45.jpg", Texture.class);
        loadBoss5();
    }
    
    private void unloadLevel45() {
        unload(game.getImagesPath()+"/level/level45.jpg");
        unloadBoss5();
    }
    
    /**
     * Queues ten paths for the map screen. pointsAnim.png, shotAnim.png and shotgun_shot.mp3 are
     * also queued by LoadGameAssets, and lockClosed.mp3 by loadLockpick, so those files stay
     * loaded while any of these groups still holds them.
     */
    public void LoadMapScreen() {
        load(game.getImagesPath()+"/eagle.png", Texture.class);
        load(game.getImagesPath()+"/eagleAnim.png", Texture.class);
        load(game.getImagesPath()+"/pointsAnim.png", Texture.class);        
        load(game.getImagesPath()+"/shotAnim.png", Texture.class);        
        load(game.getImagesPath()+"/shutterL.jpg", Texture.class);
        load(game.getImagesPath()+"/shutterR.jpg", Texture.class);

        // Sounds and music use fixed paths under sounds/ and music/ that do not start with the
        // images root.
        load("sounds/shotgun_shot.mp3", Sound.class);
        load("sounds/eagle.mp3", Sound.class);
        load("sounds/lockClosed.mp3", Sound.class);

        // map.jpg is queued last; unloadMapScreen also releases it last.
        load(game.getImagesPath()+"/map.jpg", Texture.class);
    }
    
    /**
     * A .pack file loaded as a TextureAtlas brings in its page images as dependencies, and
     * AssetManager frees them together with the atlas.
     */
    public void loadDuckRange() {
        load(game.getImagesPath()+"/duckrange.pack", TextureAtlas.class);
        // shotAnim.png is shared with the map screen and the game assets, so this load adds one
        // more reference to it.
        load(game.getImagesPath()+"/shotAnim.png", Texture.class);
        load(game.getImagesPath()+"/duckAnim.png", Texture.class);
        load(game.getImagesPath()+"/Rangeback.jpg", Texture.class);

        load("sounds/gunshot_1.mp3", Sound.class);
        load("sounds/reload.mp3", Sound.class);
        load("sounds/countdown.mp3", Sound.class);
        load("sounds/countdownlong.mp3", Sound.class);
        load("sounds/cash.mp3", Sound.class);
    }
    
    /**
     * Releases exactly the nine paths queued by loadDuckRange. shotAnim.png and the four shared
     * sounds are disposed only if no other group still holds them.
     */
    public void unloadDuckRange() {
        unload(game.getImagesPath()+"/duckrange.pack");
        unload(game.getImagesPath()+"/shotAnim.png");
        unload(game.getImagesPath()+"/duckAnim.png");
        unload(game.getImagesPath()+"/Rangeback.jpg");

        unload("sounds/gunshot_1.mp3");
        unload("sounds/reload.mp3");
        unload("sounds/countdown.mp3");
        unload("sounds/countdownlong.mp3");
        unload("sounds/cash.mp3");
    }
    
    /**
     * Queues the gameplay assets that do not depend on the level, 20 sounds and 17 textures.
     * unloadGameAssets names each of these 37 paths once, in a different order.
     */
    public void LoadGameAssets(){
        /*
         * LOADING SOUNDS
         */
        
        load("sounds/gunshot_1.mp3", Sound.class); //Shot sound
        load("sounds/shotgun_shot.mp3", Sound.class);
        load("sounds/shotgun.mp3", Sound.class);
        
        load("sounds/enemyGun.mp3", Sound.class); //Enemy shot sound
        
        load("sounds/cash.mp3", Sound.class); //Player was shoted, lost a money
                
        load("sounds/enemyHit.mp3", Sound.class); //Enemy was shoted
        
        // fuse.mp3 and explosion.mp3 are released together under the dynamite heading in
        // unloadGameAssets.
        load("sounds/fuse.mp3", Sound.class);
        load("sounds/enemyDeath.mp3", Sound.class);
        
        load("sounds/drop.mp3", Sound.class);
        
        //TIMER
        load("sounds/countdown.mp3", Sound.class);
        load("sounds/countdownlong.mp3", Sound.class);
        
        //--------relooad
        load("sounds/reload.mp3", Sound.class);
        // reload.mp3 and countdown sounds are also queued by loadDuckRange, so the two groups can
        // hold them at the same time without error.
        load("sounds/bottle.mp3", Sound.class);
        load("sounds/explosion.mp3", Sound.class);
        load("sounds/revolver.mp3", Sound.class);
        load("sounds/yesha.mp3", Sound.class);
        load("sounds/haha.mp3", Sound.class);
        load("sounds/uh.mp3", Sound.class);
        load("sounds/lose.mp3", Sound.class);
        load("sounds/lose2.mp3", Sound.class);
                
        /*
         * LOADING TEXTURES
         */
        
        load(game.getImagesPath()+"/health.png", Texture.class); //Player health sprites
        load(game.getImagesPath()+"/hit.png", Texture.class); //OWpis trafienia
        load(game.getImagesPath()+"/timerAnim.png", Texture.class);
        load(game.getImagesPath()+"/whiskeyAnim.png", Texture.class);
        load(game.getImagesPath()+"/legAnim.png", Texture.class);
        load(game.getImagesPath()+"/missed.png", Texture.class);
        load(game.getImagesPath()+"/net.png", Texture.class);
        
        load(game.getImagesPath()+"/cigarAnim.png", Texture.class);
        // shotAnim.png is also queued by LoadMapScreen and loadDuckRange; reference counting keeps
        // it loaded until every holder has unloaded it.
        load(game.getImagesPath()+"/shotAnim.png", Texture.class);
        
        load(game.getImagesPath()+"/items/bag.png", Texture.class);
        load(game.getImagesPath()+"/items/barrel.png", Texture.class);
        load(game.getImagesPath()+"/items/dollarsAnim.png", Texture.class);
        load(game.getImagesPath()+"/items/chest.png", Texture.class);
        
        load(game.getImagesPath()+"/dynamiteAnim.png", Texture.class);
        // pointsAnim.png is shared with LoadMapScreen in the same way.
        load(game.getImagesPath()+"/pointsAnim.png", Texture.class);                
        load(game.getImagesPath()+"/timeBonus.png", Texture.class);
        
        // The cloud texture sits under the level folder but is loaded with the game assets, so
        // switching levels with unloadLevel does not release it.
        load(game.getImagesPath()+"/level/details/cloud.png", Texture.class);
    }
    
    /**
     * Queues a Texture at the path exactly as given, with no images-root prefix; to release it,
     * pass the identical string to unloadTexture.
     */
    public void loadTexture(String dir){
        load(dir, Texture.class);
    }
    
    /**
     * One call drops one reference, so a path queued twice through loadTexture needs two calls
     * before it is disposed.
     */
    public void unloadTexture(String dir){
        unload(dir);
    }
    
    /**
     * Releases all 37 paths that LoadGameAssets queued. Each appears once here, matching its
     * single load call.
     */
    public void unloadGameAssets(){
        
        unload(game.getImagesPath()+"/level/details/cloud.png");
        
        unload(game.getImagesPath()+"/pointsAnim.png");
        unload(game.getImagesPath()+"/dynamiteAnim.png");
        unload(game.getImagesPath()+"/timeBonus.png");
        
        /*
         * UNLOADING SOUNDS
         */
        
        unload("sounds/gunshot_1.mp3"); //Shot sound
        unload("sounds/shotgun_shot.mp3");
        unload("sounds/shotgun.mp3");
        
        unload("sounds/enemyGun.mp3"); //Enemy shot sound
        unload("sounds/enemyHit.mp3"); //Enemy was shoted
        unload("sounds/enemyDeath.mp3");
        
        //CASH
        unload("sounds/cash.mp3");
        unload("sounds/revolver.mp3");
        unload("sounds/uh.mp3");
        
        //DYNAMITE
        unload("sounds/fuse.mp3");
        unload("sounds/explosion.mp3");
                
        /*
         * UNLOADING TEXTURES
         */
        
        unload(game.getImagesPath()+"/health.png"); //Player health sprites
        unload(game.getImagesPath()+"/hit.png");
        unload(game.getImagesPath()+"/timerAnim.png");
        unload(game.getImagesPath()+"/whiskeyAnim.png");
        unload(game.getImagesPath()+"/legAnim.png");
        unload(game.getImagesPath()+"/missed.png");
        unload(game.getImagesPath()+"/net.png");
        unload(game.getImagesPath()+"/cigarAnim.png");
        // shotAnim.png is released here once, balancing the single load in LoadGameAssets.
        unload(game.getImagesPath()+"/shotAnim.png");
        
        //TIMER
        unload("sounds/countdown.mp3");
        unload("sounds/countdownlong.mp3");
        
        unload("sounds/reload.mp3");
        unload("sounds/bottle.mp3");
        unload("sounds/yesha.mp3");
        unload("sounds/haha.mp3");
        unload("sounds/lose.mp3");
        unload("sounds/lose2.mp3");
        
        unload(game.getImagesPath()+"/items/bag.png");
        unload(game.getImagesPath()+"/items/barrel.png");
        unload(game.getImagesPath()+"/items/chest.png");
        unload(game.getImagesPath()+"/items/dollarsAnim.png");
        // drop.mp3 is released last, although it was queued among the sounds; only the count of
        // calls matters.
        unload("sounds/drop.mp3");
    }
    
    /**
     * Releases the ten paths queued by LoadMapScreen.
     */
    public void unloadMapScreen(){
        
        unload(game.getImagesPath()+"/eagle.png");
        unload(game.getImagesPath()+"/eagleAnim.png");
        unload(game.getImagesPath()+"/pointsAnim.png");    
        unload(game.getImagesPath()+"/shotAnim.png");        
        unload(game.getImagesPath()+"/shutterL.jpg");
        unload(game.getImagesPath()+"/shutterR.jpg");
        
        unload("sounds/shotgun_shot.mp3");
        // lockClosed.mp3 also stays loaded while loadLockpick's reference remains.
        unload("sounds/lockClosed.mp3");
        unload("sounds/eagle.mp3");


        unload(game.getImagesPath()+"/map.jpg"); //Map sprites        

    }
    
    /**
     * Queues two music tracks and the menu images. menu_back.jpg is also queued by loadSplash,
     * loadOptions, loadNewGame and loadWanted, and it stays in memory until every one of those
     * groups has been unloaded.
     */
    public void loadMenu(){
        load("music/menu.mp3", Music.class);
        load("music/map.mp3", Music.class);
        
        load(game.getImagesPath()+"/menu_back.jpg", Texture.class);
        load(game.getImagesPath()+"/menu.pack", TextureAtlas.class);
    }
    
    /**
     * Queues the lockpick atlas, background and three sounds; unloadLockpick releases the same
     * five paths.
     */
    public void loadLockpick(){
        load(game.getImagesPath()+"/lockpick.pack", TextureAtlas.class);
        load("sounds/lock.mp3", Sound.class);
        load("sounds/lockOpen.mp3", Sound.class);
        load("sounds/lockClosed.mp3", Sound.class);
        load(game.getImagesPath()+"/lockBackground.jpg", Texture.class);
    }
    
    /**
     * lockClosed.mp3 is shared with the map screen, so after this call it may remain loaded.
     */
    public void unloadLockpick(){
        unload(game.getImagesPath()+"/lockpick.pack");
        unload("sounds/lock.mp3");
        unload("sounds/lockOpen.mp3");
        unload("sounds/lockClosed.mp3");
        unload(game.getImagesPath()+"/lockBackground.jpg");
    }
    
    /**
     * Releases the four paths queued by loadMenu.
     */
    public void unloadMenu(){
        unload("music/menu.mp3");
        unload("music/map.mp3");
        unload(game.getImagesPath()+"/menu_back.jpg");
        unload(game.getImagesPath()+"/menu.pack");
    }
    
    /**
     * The options screen takes its own reference to menu_back.jpg, so it does not depend on the
     * menu group staying loaded.
     */
    public void loadOptions(){
        load(game.getImagesPath()+"/menu_back.jpg", Texture.class);
        load(game.getImagesPath()+"/options.pack", TextureAtlas.class);
    }
    
    /**
     * Releases both paths queued by loadOptions.
     */
    public void unloadOptions(){
        unload(game.getImagesPath()+"/menu_back.jpg");
        unload(game.getImagesPath()+"/options.pack");        
    }
    
    /**
     * Queues seven paths: the shared menu background, five full-screen images and the newGame
     * atlas.
     */
    public void loadNewGame(){
        load(game.getImagesPath()+"/menu_back.jpg", Texture.class);
        load(game.getImagesPath()+"/howToPlay.jpg", Texture.class);
        load(game.getImagesPath()+"/howToPlay2.jpg", Texture.class);
        load(game.getImagesPath()+"/intro1.jpg", Texture.class);
        load(game.getImagesPath()+"/intro2.jpg", Texture.class);
        load(game.getImagesPath()+"/end.jpg", Texture.class);
        load(game.getImagesPath()+"/newGame.pack", TextureAtlas.class);
    }
    
    /**
     * Releases the same seven paths as loadNewGame, with the atlas released second.
     */
    public void unloadNewGame(){
        unload(game.getImagesPath()+"/menu_back.jpg");
        unload(game.getImagesPath()+"/newGame.pack");        
        unload(game.getImagesPath()+"/howToPlay.jpg");
        unload(game.getImagesPath()+"/howToPlay2.jpg");
        unload(game.getImagesPath()+"/intro1.jpg");
        unload(game.getImagesPath()+"/intro2.jpg");
        unload(game.getImagesPath()+"/end.jpg");
    }
    
    /**
     * Queues the shared menu background and the wanted atlas.
     */
    public void loadWanted(){
        load(game.getImagesPath()+"/menu_back.jpg", Texture.class);
        load(game.getImagesPath()+"/wanted.pack", TextureAtlas.class);
    }
    
    /**
     * Releases both paths queued by loadWanted.
     */
    public void unloadWanted(){
        unload(game.getImagesPath()+"/menu_back.jpg");
        unload(game.getImagesPath()+"/wanted.pack");
    }
    
    /**
     * Queues 18 paths for the splash stage, including two atlases, four BitmapFonts read from the
     * fonts root, two logos and eight sounds. A .fnt BitmapFont brings its page textures in as
     * dependencies.
     */
    public void loadSplash() {
        load(game.getImagesPath()+"/mapGui.pack", TextureAtlas.class); //Map sprites        
        load(game.getImagesPath()+"/items.pack", TextureAtlas.class);
        load(game.getImagesPath()+"/logo_120.png", Texture.class); //Logo 
        load(game.getImagesPath()+"/libgdxLogo.png", Texture.class); //Powered by libgdx
        // Font paths are built from getFontsPath, not getImagesPath, so a change to either root
        // affects only its own group.
        load(game.getFontsPath()+"/small/WesternFontSmall.fnt", BitmapFont.class); //Font class
        load(game.getFontsPath()+"/small/Arial_22.fnt", BitmapFont.class); //Font class
        load(game.getFontsPath()+"/mid/WesternFontMid.fnt", BitmapFont.class); //Font class
        load(game.getFontsPath()+"/WesternFont.fnt", BitmapFont.class); //Font class

        load(game.getImagesPath()+"/menu_back.jpg", Texture.class);
        load(game.getImagesPath()+"/colt.png", Texture.class);
        
        load("sounds/gunshot_1.mp3", Sound.class); //Shot sound
        load("sounds/cash.mp3", Sound.class); //Player was shoted, lost a money
        load("sounds/drink.mp3", Sound.class);
        load("sounds/matches.mp3", Sound.class);
        load("sounds/pick.mp3", Sound.class);
        load("sounds/throw.mp3", Sound.class);
        load("sounds/eat.mp3", Sound.class);
        load("sounds/ah.mp3", Sound.class);
        // This message is written once the assets are queued, not once they are loaded, because
        // load only adds entries to the queue.
        log.info("KONIEC SPLASH");
    }
    
    /**
     * Releases all 18 paths queued by loadSplash. gunshot_1.mp3 and cash.mp3 stay loaded if the
     * game assets or the duck range still hold them.
     */
    public void unloadSplash() {
        unload(game.getImagesPath()+"/mapGui.pack"); //Map sprites
        unload(game.getImagesPath()+"/logo_120.png"); //Logo
        unload(game.getImagesPath()+"/libgdxLogo.png"); //Powered by libgdx
        unload(game.getFontsPath()+"/WesternFont.fnt"); //Font class
        unload(game.getFontsPath()+"/small/WesternFontSmall.fnt"); //Font class
        unload(game.getFontsPath()+"/small/Arial_22.fnt"); //Font class
        unload(game.getFontsPath()+"/mid/WesternFontMid.fnt"); //Font class
        

        unload(game.getImagesPath()+"/menu_back.jpg");
        unload(game.getImagesPath()+"/colt.png");
        unload(game.getImagesPath()+"/items.pack");
        
        unload("sounds/gunshot_1.mp3"); //Shot sound
        unload("sounds/cash.mp3");
        unload("sounds/drink.mp3");
        unload("sounds/matches.mp3");
        unload("sounds/pick.mp3");
        unload("sounds/throw.mp3");
        unload("sounds/eat.mp3");
        unload("sounds/ah.mp3");
    }
    
    /**
     * Queues four EasyEnemy sheets: action, hit, death and shot, with no walk sheet. Every level
     * that loads this group calls unloadEasyEnemy on unload.
     */
    private void loadEasyEnemy(){
        load(game.getImagesPath()+"/EasyEnemy/actionAnim.png", Texture.class);
        load(game.getImagesPath()+"/EasyEnemy/hitAnim.png", Texture.class);
        load(game.getImagesPath()+"/EasyEnemy/deathAnim.png", Texture.class);
        load(game.getImagesPath()+"/EasyEnemy/shotAnim.png", Texture.class);
    }
        
    /**
     * Releases the four EasyEnemy sheets once each; if two loaded levels both held them, each of
     * their unload calls drops one reference.
     */
    private void unloadEasyEnemy(){
        unload(game.getImagesPath()+"/EasyEnemy/actionAnim.png");
        unload(game.getImagesPath()+"/EasyEnemy/hitAnim.png");
        unload(game.getImagesPath()+"/EasyEnemy/deathAnim.png");
        unload(game.getImagesPath()+"/EasyEnemy/shotAnim.png");
    }
        
    /**
     * Queues five MidEnemy sheets, the four EasyEnemy kinds plus walkAnim.
     */
    private void loadMidEnemy(){
        load(game.getImagesPath()+"/MidEnemy/walkAnim.png", Texture.class);
        load(game.getImagesPath()+"/MidEnemy/actionAnim.png", Texture.class);
        load(game.getImagesPath()+"/MidEnemy/hitAnim.png", Texture.class);
        load(game.getImagesPath()+"/MidEnemy/shotAnim.png", Texture.class);
        load(game.getImagesPath()+"/MidEnemy/deathAnim.png", Texture.class);
    }
    
    /**
     * Releases the five MidEnemy sheets queued by loadMidEnemy.
     */
    private void unloadMidEnemy(){
        unload(game.getImagesPath()+"/MidEnemy/walkAnim.png");
        unload(game.getImagesPath()+"/MidEnemy/actionAnim.png");
        unload(game.getImagesPath()+"/MidEnemy/hitAnim.png");
        unload(game.getImagesPath()+"/MidEnemy/shotAnim.png");
        unload(game.getImagesPath()+"/MidEnemy/deathAnim.png");
    }
    
    /**
     * Queues the same five sheet names as loadMidEnemy, but under the HardEnemy folder, so the
     * files are separate.
     */
    private void loadHardEnemy(){
        load(game.getImagesPath()+"/HardEnemy/walkAnim.png", Texture.class);
        load(game.getImagesPath()+"/HardEnemy/actionAnim.png", Texture.class);
        load(game.getImagesPath()+"/HardEnemy/hitAnim.png", Texture.class);
        load(game.getImagesPath()+"/HardEnemy/shotAnim.png", Texture.class);
        load(game.getImagesPath()+"/HardEnemy/deathAnim.png", Texture.class);
    }
    
    /**
     * Releases the five HardEnemy sheets.
     */
    private void unloadHardEnemy(){
        unload(game.getImagesPath()+"/HardEnemy/walkAnim.png");
        unload(game.getImagesPath()+"/HardEnemy/actionAnim.png");
        unload(game.getImagesPath()+"/HardEnemy/hitAnim.png");
        unload(game.getImagesPath()+"/HardEnemy/shotAnim.png");
        unload(game.getImagesPath()+"/HardEnemy/deathAnim.png");
    }
        
    /**
     * Queues five Boss1 sheets, bossHealth.png and boss1.mp3. bossHealth.png is queued by all five
     * boss helpers, and boss1.mp3 also by loadBoss4.
     */
    private void loadBoss1(){
        load(game.getImagesPath()+"/Boss1/walkAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss1/actionAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss1/hitAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss1/shotAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss1/deathAnim.png", Texture.class);
        load(game.getImagesPath()+"/bossHealth.png", Texture.class);
        
        load("sounds/boss1.mp3", Sound.class);
    }
    
    /**
     * Releases the seven paths queued by loadBoss1.
     */
    private void unloadBoss1(){
        unload(game.getImagesPath()+"/Boss1/walkAnim.png");
        unload(game.getImagesPath()+"/Boss1/actionAnim.png");
        unload(game.getImagesPath()+"/Boss1/hitAnim.png");
        unload(game.getImagesPath()+"/Boss1/shotAnim.png");
        unload(game.getImagesPath()+"/Boss1/deathAnim.png");
        unload(game.getImagesPath()+"/bossHealth.png");
        
        unload("sounds/boss1.mp3");
    }
    
    /**
     * Queues five Boss2 sheets and the shared bossHealth.png; unlike Boss1 and Boss4 it queues no
     * sound.
     */
    private void loadBoss2(){
        load(game.getImagesPath()+"/Boss2/walkAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss2/actionAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss2/hitAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss2/shotAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss2/deathAnim.png", Texture.class);
        load(game.getImagesPath()+"/bossHealth.png", Texture.class);
    }
    
    /**
     * Releases the six paths queued by loadBoss2.
     */
    private void unloadBoss2(){
        unload(game.getImagesPath()+"/Boss2/walkAnim.png");
        unload(game.getImagesPath()+"/Boss2/actionAnim.png");
        unload(game.getImagesPath()+"/Boss2/hitAnim.png");
        unload(game.getImagesPath()+"/Boss2/shotAnim.png");
        unload(game.getImagesPath()+"/Boss2/deathAnim.png");
        unload(game.getImagesPath()+"/bossHealth.png");
    }
    
    /**
     * Queues five Boss3 sheets and bossHealth.png, with no sound.
     */
    private void loadBoss3(){
        load(game.getImagesPath()+"/Boss3/walkAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss3/actionAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss3/hitAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss3/shotAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss3/deathAnim.png", Texture.class);
        load(game.getImagesPath()+"/bossHealth.png", Texture.class);
    }
    
    /**
     * Releases the six paths queued by loadBoss3.
     */
    private void unloadBoss3(){
        unload(game.getImagesPath()+"/Boss3/walkAnim.png");
        unload(game.getImagesPath()+"/Boss3/actionAnim.png");
        unload(game.getImagesPath()+"/Boss3/hitAnim.png");
        unload(game.getImagesPath()+"/Boss3/shotAnim.png");
        unload(game.getImagesPath()+"/Boss3/deathAnim.png");
        unload(game.getImagesPath()+"/bossHealth.png");
    }
    
    /**
     * Queues five Boss4 sheets, bossHealth.png and the boss1.mp3 sound that loadBoss1 also uses.
     */
    private void loadBoss4(){
        load(game.getImagesPath()+"/Boss4/walkAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss4/actionAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss4/hitAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss4/shotAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss4/deathAnim.png", Texture.class);
        load(game.getImagesPath()+"/bossHealth.png", Texture.class);
        
        load("sounds/boss1.mp3", Sound.class);
    }
    
    /**
     * Releases the seven paths queued by loadBoss4, including the shared boss1.mp3.
     */
    private void unloadBoss4(){
        unload(game.getImagesPath()+"/Boss4/walkAnim.png");
        unload(game.getImagesPath()+"/Boss4/actionAnim.png");
        unload(game.getImagesPath()+"/Boss4/hitAnim.png");
        unload(game.getImagesPath()+"/Boss4/shotAnim.png");
        unload(game.getImagesPath()+"/Boss4/deathAnim.png");
        unload(game.getImagesPath()+"/bossHealth.png");
        
        unload("sounds/boss1.mp3");
    }
    
    /**
     * Queues five Boss5 sheets and bossHealth.png, with no sound.
     */
    private void loadBoss5(){
        load(game.getImagesPath()+"/Boss5/walkAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss5/actionAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss5/hitAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss5/shotAnim.png", Texture.class);
        load(game.getImagesPath()+"/Boss5/deathAnim.png", Texture.class);
        load(game.getImagesPath()+"/bossHealth.png", Texture.class);
    }
    
    /**
     * Releases the six paths queued by loadBoss5.
     */
    private void unloadBoss5(){
        unload(game.getImagesPath()+"/Boss5/walkAnim.png");
        unload(game.getImagesPath()+"/Boss5/actionAnim.png");
        unload(game.getImagesPath()+"/Boss5/hitAnim.png");
        unload(game.getImagesPath()+"/Boss5/shotAnim.png");
        unload(game.getImagesPath()+"/Boss5/deathAnim.png");
        unload(game.getImagesPath()+"/bossHealth.png");
    }

    /**
     * Queues two Granny textures and granny_hit.mp3, a sound that loadBombGranny also queues.
     */
    private void loadGranny(){
        load(game.getImagesPath()+"/Granny/granny_run.png", Texture.class);
        load(game.getImagesPath()+"/Granny/granny.png", Texture.class);
        load("sounds/granny_hit.mp3", Sound.class);
    }
    
    /**
     * Drops one reference to each of the three Granny paths.
     */
    private void unloadGranny(){
        unload(game.getImagesPath()+"/Granny/granny_run.png");
        unload(game.getImagesPath()+"/Granny/granny.png");
        unload("sounds/granny_hit.mp3");
    }

    /**
     * Queues three BombGranny textures and the shared granny_hit.mp3.
     */
    private void loadBombGranny(){
        load(game.getImagesPath()+"/BombGranny/bombRun.png", Texture.class);
        load(game.getImagesPath()+"/BombGranny/boom.png", Texture.class);
        load(game.getImagesPath()+"/BombGranny/inactive.png", Texture.class);
        load("sounds/granny_hit.mp3", Sound.class);
    }
    
    /**
     * Drops one reference to granny_hit.mp3; when a level also loaded Granny, the sound stays
     * until unloadGranny runs too.
     */
    private void unloadBombGranny(){
        unload(game.getImagesPath()+"/BombGranny/bombRun.png");
        unload(game.getImagesPath()+"/BombGranny/boom.png");
        unload(game.getImagesPath()+"/BombGranny/inactive.png");
        unload("sounds/granny_hit.mp3");
    }
    
    /**
     * Queues three Cow textures and cow.mp3.
     */
    private void loadCow(){
        load(game.getImagesPath()+"/Cow/cowAnim.png", Texture.class);
        load(game.getImagesPath()+"/Cow/hit.png", Texture.class);
        load(game.getImagesPath()+"/Cow/inactive.png", Texture.class);
        load("sounds/cow.mp3", Sound.class);
    }
    
    /**
     * Releases the four Cow paths.
     */
    private void unloadCow(){
        unload(game.getImagesPath()+"/Cow/cowAnim.png");
        unload(game.getImagesPath()+"/Cow/hit.png");
        unload(game.getImagesPath()+"/Cow/inactive.png");
        unload("sounds/cow.mp3");
    }

    /**
     * Queues four Babe textures and no sound.
     */
    private void loadBabe(){
        load(game.getImagesPath()+"/Babe/actionAnim.png", Texture.class);
        load(game.getImagesPath()+"/Babe/boom.png", Texture.class);
        load(game.getImagesPath()+"/Babe/inactive.png", Texture.class);
        load(game.getImagesPath()+"/Babe/hitAnim.png", Texture.class);
    }
    
    /**
     * Releases the four Babe textures.
     */
    private void unloadBabe(){
        unload(game.getImagesPath()+"/Babe/actionAnim.png");
        unload(game.getImagesPath()+"/Babe/boom.png");
        unload(game.getImagesPath()+"/Babe/inactive.png");
        unload(game.getImagesPath()+"/Babe/hitAnim.png");
    }
    
    /**
     * Dispatches on the level number. Values 1 to 45 queue that level's assets; any other number,
     * such as 0 or 46, falls to default and queues nothing, with no error. Example: LoadLevel(10)
     * calls LoadLevel10, which queues level10.jpg plus Boss1's seven paths, eight in all.
     */
    public void LoadLevel(int level){
        switch(level){
            case 1: LoadLevel1(); break;
            case 2: LoadLevel2(); break;
            case 3: LoadLevel3(); break;
            case 4: LoadLevel4(); break;
            case 5: LoadLevel5(); break;
            case 6: LoadLevel6(); break;
            case 7: LoadLevel7(); break;
            case 8: LoadLevel8(); break;
            case 9: LoadLevel9(); break;
            case 10: LoadLevel10(); break;
            case 11: LoadLevel11(); break;
            case 12: LoadLevel12(); break;
            case 13: LoadLevel13(); break;
            case 14: LoadLevel14(); break;
            case 15: LoadLevel15(); break;
            case 16: LoadLevel16(); break;
            case 17: LoadLevel17(); break;
            case 18: LoadLevel18(); break;
            case 19: LoadLevel19(); break;
            case 20: LoadLevel20(); break;
            case 21: LoadLevel21(); break;
            case 22: LoadLevel22(); break;
            case 23: LoadLevel23(); break;
            case 24: LoadLevel24(); break;
            case 25: LoadLevel25(); break;
            case 26: LoadLevel26(); break;
            case 27: LoadLevel27(); break;
            case 28: LoadLevel28(); break;
            case 29: LoadLevel29(); break;
            case 30: LoadLevel30(); break;
            case 31: LoadLevel31(); break;
            case 32: LoadLevel32(); break;
            case 33: LoadLevel33(); break;
            case 34: LoadLevel34(); break;
            case 35: LoadLevel35(); break;
            case 36: LoadLevel36(); break;
            case 37: LoadLevel37(); break;
            case 38: LoadLevel38(); break;
            case 39: LoadLevel39(); break;
            case 40: LoadLevel40(); break;
            case 41: LoadLevel41(); break;
            case 42: LoadLevel42(); break;
            case 43: LoadLevel43(); break;
            case 44: LoadLevel44(); break;
            case 45: LoadLevel45(); break;
            // An out-of-range level quietly does nothing here, so a wrong number shows up only
            // later, when the caller asks for an asset that was never queued.
            default: break;
        };
    }
    
    /**
     * Call with the same number that was passed to LoadLevel. A different number asks AssetManager
     * to unload paths it never loaded, which it rejects, while the loaded level's files keep their
     * references.
     */
    public void unloadLevel(int level){
        switch(level){
            case 1: unloadLevel1(); break;
            case 2: unloadLevel2(); break;
            case 3: unloadLevel3(); break;
            case 4: unloadLevel4(); break;
            case 5: unloadLevel5(); break;
            case 6: unloadLevel6(); break;
            case 7: unloadLevel7(); break;
            case 8: unloadLevel8(); break;
            case 9: unloadLevel9(); break;
            case 10: unloadLevel10(); break;
            case 11: unloadLevel11(); break;
            case 12: unloadLevel12(); break;
            case 13: unloadLevel13(); break;
            case 14: unloadLevel14(); break;
            case 15: unloadLevel15(); break;
            case 16: unloadLevel16(); break;
            case 17: unloadLevel17(); break;
            case 18: unloadLevel18(); break;
            case 19: unloadLevel19(); break;
            case 20: unloadLevel20(); break;
            case 21: unloadLevel21(); break;
            case 22: unloadLevel22(); break;
            case 23: unloadLevel23(); break;
            case 24: unloadLevel24(); break;
            case 25: unloadLevel25(); break;
            case 26: unloadLevel26(); break;
            case 27: unloadLevel27(); break;
            case 28: unloadLevel28(); break;
            case 29: unloadLevel29(); break;
            case 30: unloadLevel30(); break;
            case 31: unloadLevel31(); break;
            case 32: unloadLevel32(); break;
            case 33: unloadLevel33(); break;
            case 34: unloadLevel34(); break;
            case 35: unloadLevel35(); break;
            case 36: unloadLevel36(); break;
            case 37: unloadLevel37(); break;
            case 38: unloadLevel38(); break;
            case 39: unloadLevel39(); break;
            case 40: unloadLevel40(); break;
            case 41: unloadLevel41(); break;
            case 42: unloadLevel42(); break;
            case 43: unloadLevel43(); break;
            case 44: unloadLevel44(); break;
            case 45: unloadLevel45(); break;
            // As with LoadLevel, numbers outside 1 to 45 release nothing.
            default: break;
        };
    }
    
}
