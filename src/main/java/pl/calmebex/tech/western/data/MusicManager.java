/*
 * Plays one looping background track at a time, either the menu track or the map track, using only
 * static state that is shared across the program. startMusic has to be called first, since it
 * stores the game whose asset loader supplies the tracks later.
 */
package pl.calmebex.tech.western.data;

import com.badlogic.gdx.audio.Music;

import pl.calmebex.tech.western.game.WesternGame;

public class MusicManager {

	public static enum music {
		GAME, MENU
	}

	static Music currentMusic;
	static Music menuMusic;
	static Music mapMusic;
	public static music currentType;
	static boolean isPlaying = false;

	static WesternGame game;

	/**
	 * Always loads the chosen track from the loader and starts it at full volume, looping. The
	 * game is stored for changeMusic.
	 */
	public static void startMusic(WesternGame game, music type) {
		MusicManager.game = game;

		if (type == music.MENU) {
			MusicManager.menuMusic = game.loader.get("music/menu.mp3", Music.class);
			MusicManager.currentMusic = MusicManager.menuMusic;
			MusicManager.currentType = music.MENU;
		}
		if (type == music.GAME) {
			MusicManager.mapMusic = game.loader.get("music/map.mp3", Music.class);
			MusicManager.currentMusic = MusicManager.mapMusic;
			MusicManager.currentType = music.GAME;
		}
		MusicManager.currentMusic.setVolume(1.0f);
		MusicManager.currentMusic.setLooping(true);
		MusicManager.currentMusic.play();
		MusicManager.isPlaying = true;

	}

	public static void changeMusic(music type) {
		// Does nothing unless a track is already playing, so it cannot start music by itself; that
		// takes startMusic.
		if (MusicManager.currentMusic != null && MusicManager.currentMusic.isPlaying()) {
			MusicManager.stopMusic();
			if (type == music.MENU) {
				// After endMusic has cleared the references, the track is fetched from the loader
				// again.
				if (MusicManager.menuMusic == null) {
					MusicManager.menuMusic = game.loader.get("music/menu.mp3", Music.class);
				}
				MusicManager.currentMusic = MusicManager.menuMusic;
				MusicManager.currentType = music.MENU;
			} else if (type == music.GAME) {
				if (MusicManager.mapMusic == null) {
					MusicManager.mapMusic = game.loader.get("music/map.mp3", Music.class);
				}
				MusicManager.currentMusic = MusicManager.mapMusic;
				MusicManager.currentType = music.GAME;
			}

			MusicManager.currentMusic.setVolume(1.0f);
			MusicManager.currentMusic.setLooping(true);
			MusicManager.currentMusic.play();
			MusicManager.isPlaying = true;
		}
	}

	public static boolean isPlaying() {
		return MusicManager.isPlaying;
	}

	public static void stopMusic() {
		// Stops the track but keeps the references, so changeMusic can reuse them.
		if (MusicManager.isPlaying()) {
			MusicManager.currentMusic.stop();
			MusicManager.isPlaying = false;
		}
	}

	public static void endMusic() {
		// Disposes only the current track and clears both references, so the next change reloads
		// them; it does nothing unless a track is playing.
		if (MusicManager.isPlaying()) {
			MusicManager.currentMusic.stop();
			MusicManager.currentMusic.dispose();
			MusicManager.mapMusic = null;
			MusicManager.menuMusic = null;

			MusicManager.isPlaying = false;
		}
	}

}
