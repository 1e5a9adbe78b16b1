/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.entity.util;

import java.io.FileOutputStream;

import android.graphics.Bitmap;

import org.andengine.entity.Entity;

/** Writes a PNG of the asked size; with no renderer its pixels are blank. */
public class ScreenCapture extends Entity {
	public void capture(int pX, int pY, int pWidth, int pHeight, String pFilePath, IScreenCaptureCallback pCallback) {
		try (FileOutputStream out = new FileOutputStream(pFilePath)) {
			Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			pCallback.onScreenCaptureFailed(pFilePath, e);
			return;
		}
		pCallback.onScreenCaptured(pFilePath);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
