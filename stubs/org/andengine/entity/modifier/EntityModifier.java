/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs over its seconds, linear from pFrom to pTo, and tells its listener at start and finish. */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration, mFrom, mTo;
	private final IEntityModifierListener mListener;
	private float mElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
		mListener = pListener;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float used = Math.min(pSecondsElapsed, mDuration - mElapsed);
		mElapsed += used;
		onSetValue(pItem, mDuration == 0 ? mTo : mFrom + (mTo - mFrom) * mElapsed / mDuration);
		if (mElapsed >= mDuration) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}
}
