/*
 * Draws a trail of map markers, one per level from 1 up to the player's level, read once from the
 * GameManager when the actor is built. The constructor stores the two texture regions first and
 * then calls createPath, which fills levelList with 45 Level entries. Each entry has a position
 * given as a fraction of the screen size and a rotation in degrees. Level is an inner class: when
 * an entry is built, setLevel picks the outer xMark or path region, so both fields must be set
 * before createPath runs. draw looks up each entry by number through getLevel and draws its region
 * at that entry's position and rotation.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;

import pl.calmebex.tech.western.data.GameManager;
import pl.calmebex.tech.western.game.WesternGame;

public class PathActor extends Actor{
	WesternGame game;
	GameManager manager;
	TextureRegion xMark;
	TextureRegion path;
	ArrayList<Level>levelList;
	int level;


	public PathActor(WesternGame parentGame, GameManager parentManager, Stage parentStage, TextureRegion xTexture, TextureRegion pathTexture){
		game = parentGame;
		manager = parentManager;
		xMark = xTexture;
		path = pathTexture;

		// setFilter acts on the whole Texture behind each region, so any other region cut from the
		// same texture also gets linear filtering; this smooths the rotated and scaled markers.
		xMark.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		path.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		levelList = new ArrayList<Level>();
		createPath();
		// The level is copied once, so the trail length stays fixed for this actor even if the
		// manager's level changes later.
		level = manager.getLevel();
	}

	// Methods

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
      // Multiplying the actor's alpha by parentAlpha lets a fade on a parent group carry through
      // to every marker.
      Color color = getColor();
      batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

      // Numbers run from 1 to level inclusive, so a level of 0 draws nothing. Each number must
      // have an entry; createPath supplies 1 to 45. The loop condition reads the field, while the
      // local declared in the body hides it only inside the loop.
      for(int i = 1; i<=level; i++) {
    	  Level level = getLevel(i);
    	  // Position and rotation come from the entry. The size is the region's own pixel size
    	  // rather than the actor's width and height. Origin and scale are shared from the actor.
    	  batch.draw(level.getTexture(), level.getPosX(), level.getPosY(), getOriginX(), getOriginY(), level.getTexture().getRegionWidth(), level.getTexture().getRegionHeight(), getScaleX(), getScaleY(), level.getRotation());
      }
    }

	/**
	 * Linear search that returns the first entry whose number matches, or null if none does.
	 */
	public Level getLevel(int lev) {
		for(Level level : levelList) {
			if(level.getLevel() == lev)
				return level;
		}
		return null;
	}

	// Init
	private void createPath() {
		// Coordinates are computed from the screen size at construction and do not follow a later
		// resize. For example, on a 1280x720 screen level 1 sits at (1062.4, 122.4), rotated -10
		// degrees.
		levelList.add(new Level(1, 0.83f*Gdx.graphics.getWidth(), 0.17f*Gdx.graphics.getHeight(), -10));
		levelList.add(new Level(2, 0.80f*Gdx.graphics.getWidth(), 0.18f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(3, 0.77f*Gdx.graphics.getWidth(), 0.17f*Gdx.graphics.getHeight(), 10));
		levelList.add(new Level(4, 0.74f*Gdx.graphics.getWidth(), 0.17f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(5, 0.71f*Gdx.graphics.getWidth(), 0.17f*Gdx.graphics.getHeight(), -10));
		levelList.add(new Level(6, 0.68f*Gdx.graphics.getWidth(), 0.18f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(7, 0.65f*Gdx.graphics.getWidth(), 0.17f*Gdx.graphics.getHeight(), 10));
		levelList.add(new Level(8, 0.62f*Gdx.graphics.getWidth(), 0.17f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(9, 0.59f*Gdx.graphics.getWidth(), 0.18f*Gdx.graphics.getHeight(), -10));
		levelList.add(new Level(10, 0.54f*Gdx.graphics.getWidth(), 0.18f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(11, 0.49f*Gdx.graphics.getWidth(), 0.20f*Gdx.graphics.getHeight(), -10));
		levelList.add(new Level(12, 0.46f*Gdx.graphics.getWidth(), 0.21f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(13, 0.43f*Gdx.graphics.getWidth(), 0.20f*Gdx.graphics.getHeight(), 10));
		levelList.add(new Level(14, 0.40f*Gdx.graphics.getWidth(), 0.20f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(15, 0.37f*Gdx.graphics.getWidth(), 0.20f*Gdx.graphics.getHeight(), -10));
		levelList.add(new Level(16, 0.34f*Gdx.graphics.getWidth(), 0.21f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(17, 0.31f*Gdx.graphics.getWidth(), 0.20f*Gdx.graphics.getHeight(), 10));
		levelList.add(new Level(18, 0.28f*Gdx.graphics.getWidth(), 0.20f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(19, 0.25f*Gdx.graphics.getWidth(), 0.20f*Gdx.graphics.getHeight(), -10));
		levelList.add(new Level(20, 0.20f*Gdx.graphics.getWidth(), 0.20f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(21, 0.26f*Gdx.graphics.getWidth(), 0.3f*Gdx.graphics.getHeight(), 15));
		levelList.add(new Level(22, 0.29f*Gdx.graphics.getWidth(), 0.32f*Gdx.graphics.getHeight(), 5));
		levelList.add(new Level(23, 0.32f*Gdx.graphics.getWidth(), 0.32f*Gdx.graphics.getHeight(), 15));
		levelList.add(new Level(24, 0.35f*Gdx.graphics.getWidth(), 0.34f*Gdx.graphics.getHeight(), 30));
		levelList.add(new Level(25, 0.38f*Gdx.graphics.getWidth(), 0.36f*Gdx.graphics.getHeight(), 30));
		levelList.add(new Level(26, 0.41f*Gdx.graphics.getWidth(), 0.38f*Gdx.graphics.getHeight(), 5));
		levelList.add(new Level(27, 0.44f*Gdx.graphics.getWidth(), 0.38f*Gdx.graphics.getHeight(), 15));
		levelList.add(new Level(28, 0.47f*Gdx.graphics.getWidth(), 0.40f*Gdx.graphics.getHeight(), 30));
		levelList.add(new Level(29, 0.50f*Gdx.graphics.getWidth(), 0.42f*Gdx.graphics.getHeight(), 20));
		levelList.add(new Level(30, 0.52f*Gdx.graphics.getWidth(), 0.45f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(31, 0.49f*Gdx.graphics.getWidth(), 0.50f*Gdx.graphics.getHeight(), -10));
		levelList.add(new Level(32, 0.46f*Gdx.graphics.getWidth(), 0.51f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(33, 0.43f*Gdx.graphics.getWidth(), 0.50f*Gdx.graphics.getHeight(), 10));
		levelList.add(new Level(34, 0.40f*Gdx.graphics.getWidth(), 0.50f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(35, 0.37f*Gdx.graphics.getWidth(), 0.50f*Gdx.graphics.getHeight(), -10));
		levelList.add(new Level(36, 0.34f*Gdx.graphics.getWidth(), 0.51f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(37, 0.31f*Gdx.graphics.getWidth(), 0.50f*Gdx.graphics.getHeight(), 10));
		levelList.add(new Level(38, 0.28f*Gdx.graphics.getWidth(), 0.50f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(39, 0.25f*Gdx.graphics.getWidth(), 0.51f*Gdx.graphics.getHeight(), -10));
		levelList.add(new Level(40, 0.20f*Gdx.graphics.getWidth(), 0.53f*Gdx.graphics.getHeight(), 0));
		levelList.add(new Level(41, 0.26f*Gdx.graphics.getWidth(), 0.6f*Gdx.graphics.getHeight(), 15));
		levelList.add(new Level(42, 0.29f*Gdx.graphics.getWidth(), 0.62f*Gdx.graphics.getHeight(), 5));
		levelList.add(new Level(43, 0.32f*Gdx.graphics.getWidth(), 0.62f*Gdx.graphics.getHeight(), 15));
		levelList.add(new Level(44, 0.35f*Gdx.graphics.getWidth(), 0.64f*Gdx.graphics.getHeight(), 30));
		levelList.add(new Level(45, 0.37f*Gdx.graphics.getWidth(), 0.68f*Gdx.graphics.getHeight(), 0));
	}

	/**
	 * Non-static inner class, so each instance reads the enclosing actor's xMark and path when it
	 * chooses its texture.
	 */
	class Level{
		int level;
		float posX;
		float posY;
		TextureRegion currentTexture;
		float rotation;

		/**
		 * setLevel runs first because it also chooses the texture from the number.
		 */
		public Level(int lev, float x, float y, float rot) {
			setLevel(lev);
			setPosX(x);
			setPosY(y);
			setRotation(rot);
		}

		public TextureRegion getTexture() {
			return currentTexture;
		}

		public void setLevel(int lev) {
			this.level = lev;
			// Levels 10, 20, 30, 40 and 45 get the x-mark and all others the path piece. Calling
			// setLevel again re-picks the region.
			if(lev==10 || lev==20 || lev==30 || lev==40 || lev==45)
				this.currentTexture = xMark;
			else
				this.currentTexture = path;
		}

		public void setPosX(float x) {
			this.posX = x;
		}

		public void setPosY(float y) {
			this.posY = y;
		}

		public void setRotation(float deg) {
			this.rotation = deg;
		}

		public int getLevel() {
			return level;
		}

		public float getPosX() {
			return posX;
		}

		public float getPosY() {
			return posY;
		}

		public float getRotation() {
			return rotation;
		}
	}
}
