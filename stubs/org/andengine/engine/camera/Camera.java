/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private HUD mHUD;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}

	public HUD getHUD() { return mHUD; }
	public void setHUD(HUD pHUD) { mHUD = pHUD; }
}
