/* Stands in for AndEngine (GLES2) here: no registry serves it. Keeps the audio state; no sound goes out. */
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	Sound(Context pContext, String pAssetPath) throws IOException {
		super(pContext, pAssetPath);
	}
}
