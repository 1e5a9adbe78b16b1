/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * Routes each touch to the bound area, or else to the first registered area under it that accepts.
 */
public class Scene extends Entity {
	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mFrontToBack, mBindOnActionDown, mBindOnActionMove;
	private ITouchArea mBoundArea;

	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void unregisterTouchArea(ITouchArea pTouchArea) { mTouchAreas.remove(pTouchArea); }
	public void clearTouchAreas() { mTouchAreas.clear(); }
	public void setOnAreaTouchTraversalFrontToBack() { mFrontToBack = true; }
	/**
	 * The flag is ignored in this stub, while AndEngine keeps it to bind the scene's touch
	 * listener on ACTION_DOWN.
	 */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) { }
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { mBindOnActionDown = pEnabled; }
	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) { mBindOnActionMove = pEnabled; }

	/** A bound area keeps MOVE and UP; else the areas under the touch are tried until one takes it. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		ITouchArea bound = mBoundArea;
		if (bound != null && !pSceneTouchEvent.isActionDown()) {
			if (!pSceneTouchEvent.isActionMove()) {
				mBoundArea = null;
			}
			float[] local = bound.convertSceneToLocalCoordinates(x, y);
			return bound.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
		}
		List<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
		for (int i = 0; i < areas.size(); i++) {
			ITouchArea area = areas.get(mFrontToBack ? areas.size() - 1 - i : i);
			if (area.contains(x, y)) {
				float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					if ((pSceneTouchEvent.isActionDown() && mBindOnActionDown) || (pSceneTouchEvent.isActionMove() && mBindOnActionMove)) {
						mBoundArea = area;
					}
					return true;
				}
			}
		}
		return false;
	}
}
