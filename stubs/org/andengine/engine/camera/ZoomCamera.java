/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBoundsEnabled(boolean pBoundsEnabled) {
	}
}
