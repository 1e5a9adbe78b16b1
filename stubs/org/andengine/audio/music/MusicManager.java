/* Stands in for AndEngine (GLES2) here: no registry serves it. Keeps the audio state; no sound goes out. */
package org.andengine.audio.music;

public class MusicManager {
	private float mMasterVolume = 1;

	public void setMasterVolume(float pMasterVolume) { mMasterVolume = pMasterVolume; }
}
