/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.input.touch.detector;

/** Holds its listener; the game feeds it no touches and its hold callbacks are empty. */
public class HoldDetector {
	protected final IHoldDetectorListener mHoldDetectorListener;

	public HoldDetector(IHoldDetectorListener pHoldDetectorListener) {
		mHoldDetectorListener = pHoldDetectorListener;
	}

	public interface IHoldDetectorListener {
		void onHoldStarted(HoldDetector pHoldDetector, int pPointerID, float pHoldX, float pHoldY);

		void onHold(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID, float pHoldX, float pHoldY);

		void onHoldFinished(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID, float pHoldX, float pHoldY);
	}
}
