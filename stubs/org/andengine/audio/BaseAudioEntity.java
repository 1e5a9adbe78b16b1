/* Stands in for AndEngine (GLES2) here: no registry serves it. Keeps the audio state; no sound goes out. */
package org.andengine.audio;

import java.io.IOException;

import android.content.Context;

public abstract class BaseAudioEntity {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	/** Opens the asset as the players would, so a missing file fails. */
	protected BaseAudioEntity(Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
	}

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public void stop() { mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
	public void setVolume(float pVolume) { mVolume = pVolume; }
	public boolean isLooping() { return mLooping; }
	public void setLooping(boolean pLooping) { mLooping = pLooping; }
}
