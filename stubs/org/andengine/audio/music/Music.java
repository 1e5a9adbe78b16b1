/* Stands in for AndEngine (GLES2) here: no registry serves it. Keeps the audio state; no sound goes out. */
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	Music(Context pContext, String pAssetPath) throws IOException {
		super(pContext, pAssetPath);
	}
}
