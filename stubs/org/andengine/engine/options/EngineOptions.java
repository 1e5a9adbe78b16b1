/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Only the camera is read: there is no screen, audio device or renderer to set up. */
public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() { return mCamera; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }
	public RenderOptions getRenderOptions() { return mRenderOptions; }

	public EngineOptions setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
		return this;
	}

	public static class AudioOptions {
		public AudioOptions setNeedsMusic(boolean pNeedsMusic) { return this; }
		public AudioOptions setNeedsSound(boolean pNeedsSound) { return this; }
	}

	public static class RenderOptions {
		public RenderOptions setDithering(boolean pDithering) { return this; }
	}
}
