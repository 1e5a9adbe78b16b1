/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.input.touch;

import android.view.MotionEvent;

/** A touch in scene coordinates; the camera is the screen's size, so they are the screen's pixels. */
public class TouchEvent {
	private final float mX, mY;
	private final int mAction;

	public TouchEvent(float pX, float pY, int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }
	public boolean isActionMove() { return mAction == MotionEvent.ACTION_MOVE; }
	public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
}
