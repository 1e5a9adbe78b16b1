/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.input.touch.detector;

import org.andengine.engine.handler.IUpdateHandler;

public class ContinuousHoldDetector extends HoldDetector implements IUpdateHandler {
	public ContinuousHoldDetector(IHoldDetectorListener pHoldDetectorListener) {
		super(pHoldDetectorListener);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
	}
}
