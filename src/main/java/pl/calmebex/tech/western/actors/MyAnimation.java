/*
 * Maps an elapsed time to one frame of a fixed array, wrapping or holding the last, and tells
 * listeners whenever the time enters a later whole run of the frames.
 */
package pl.calmebex.tech.western.actors;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frame animation that, unlike libGDX's Animation, may be built before its frames exist: the
 * frames are only read in getKeyFrame. Listeners are told each time a pass through the frames
 * ends.
 */
public class MyAnimation {

	public interface AnimationEventListener {
		void onAnimationEnded(AnimationEvent e);
	}

	public static class AnimationEvent {
		public final MyAnimation animation;

		AnimationEvent(MyAnimation animation) {
			this.animation = animation;
		}
	}

	final TextureRegion[] keyFrames;
	final float frameDuration;
	private final ArrayList<AnimationEventListener> listeners = new ArrayList<AnimationEventListener>();
	/**
	 * Index of the last run seen; it starts at 0, so the first call at time 0 fires nothing.
	 */
	private int lastPass;

	public MyAnimation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	public void addEventListener(AnimationEventListener listener) {
		listeners.add(listener);
	}

	/**
	 * Looping, frame (stateTime / frameDuration) modulo the frame count: with 2 frames of 0.05 s,
	 * 0.15 s gives the second frame. Otherwise the last frame is held.
	 */
	public TextureRegion getKeyFrame(float stateTime, boolean looping) {
		// Needs at least one frame: with an empty array the division below throws
		// ArithmeticException.
		int frameNumber = (int) (stateTime / frameDuration);
		// A pass ends when the time crosses a multiple of the whole run; a reset time starts over.
		int pass = frameNumber / keyFrames.length;
		// Listeners fire once per call even when several runs are skipped: 4 frames of 0.1 s
		// jumping from 0.05 s to 0.95 s gives frame 9, pass 2 and a single event.
		if (pass > lastPass) {
			for (AnimationEventListener listener : listeners) {
				listener.onAnimationEnded(new AnimationEvent(this));
			}
		}
		lastPass = pass;
		if (looping)
			return keyFrames[frameNumber % keyFrames.length];
		return keyFrames[Math.min(keyFrames.length - 1, frameNumber)];
	}
}
