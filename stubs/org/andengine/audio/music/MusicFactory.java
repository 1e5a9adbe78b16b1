/* Stands in for AndEngine (GLES2) here: no registry serves it. Keeps the audio state; no sound goes out. */
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		return new Music(pContext, pAssetPath);
	}
}
