/*
 * Shows a brief muzzle flash centred on a given point and plays a gunshot sound chosen from the
 * equipped weapon's name. The constructor picks and plays the sound if sound is enabled, slices a
 * 2x3 sprite sheet into frames, centres the actor on (x, y) and schedules it to fade and remove
 * itself. draw advances the actor's clock each frame and shows the matching animation frame.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class ShotActor extends Actor{
	WesternGame game;
	GameManager manager;
	Sound sound_shot;
	float posX;
	float posY;
	private static final int FRAME_COLS = 2;
	private static final int FRAME_ROWS = 3;
	MyAnimation shotAnim;
	private Texture texture;
	TextureRegion[]                shotFrames;
	TextureRegion                  currentFrame;
	float                          stateTime;
	float lastTime;

	public ShotActor(WesternGame game, float x, float y, GameManager manager) {
		this.manager = manager;
		this.game = game;
		this.posX = x;
		this.posY = y;

		// The weapon name is compared case-insensitively against each known name in turn. Several
		// names share a sound file. A name that matches none leaves sound_shot null, so no sound
		// plays.
		if(manager.isSound()) {
			if(manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Colt"))
				sound_shot = game.loader.get("sounds/gunshot_1.mp3", Sound.class);
			if(manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Revolver"))
				sound_shot = game.loader.get("sounds/revolver.mp3", Sound.class);
			if(manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Shotgun"))
				sound_shot = game.loader.get("sounds/shotgun.mp3", Sound.class);
			if(manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Rifle"))
				sound_shot = game.loader.get("sounds/shotgun_shot.mp3", Sound.class);
			if(manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Heavy rifle"))
				sound_shot = game.loader.get("sounds/shotgun_shot.mp3", Sound.class);
			if(manager.equipment.getWeapon().getWeaponName().equalsIgnoreCase("Gatling Gun"))
				sound_shot = game.loader.get("sounds/gunshot_1.mp3", Sound.class);
		}

		// Shots play at half volume.
		if(sound_shot!=null)
			sound_shot.play(0.5f);

		shotAnim = new MyAnimation(5f, shotFrames);

		texture = game.loader.get(game.getImagesPath()+"/shotAnim.png", Texture.class);

		// Six cells, each half the sheet's width and a third of its height, are copied row by row,
		// left to right.
		TextureRegion[][] tmp = TextureRegion.split(texture,
				texture.getWidth()     / FRAME_COLS,
				texture.getHeight() / FRAME_ROWS);
		shotFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
		int index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				shotFrames[index++] = tmp[i][j];
			}
		}

		stateTime = 0f;

		setWidth(100);
		setHeight(66);

		setVisible(true);

		toFront();
		// Subtracting half of the 100x66 size centres the flash on the point. For (400, 240) the
		// actor sits at (350, 207).
		setPosition(posX-50, posY-33);
		// The flash lasts about 0.1 s in total: a 0.05 s delay, then a 0.05 s fade, then removal.
		addAction(Actions.sequence(Actions.delay(0.05f), Actions.fadeOut(0.05f), Actions.removeActor()));
		// At 0.02 s per frame, the six frames take 0.12 s, a little longer than the actor's life,
		// so the loop barely repeats.
		shotAnim = new MyAnimation(0.02f, shotFrames);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();

		// The animation clock grows by each frame's delta time, starting from the 0 set in the
		// constructor.
		stateTime += Gdx.graphics.getDeltaTime();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		currentFrame = shotAnim.getKeyFrame(stateTime, true);
		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
