/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Shows the frames given to animate in turn, each for its milliseconds, and starts over. */
public class AnimatedSprite extends Sprite {
	private final ITiledTextureRegion mTiledTextureRegion;
	private long[] mDurations = { 1 };
	private int[] mFrames = { 0 };
	private int mFrame;
	private float mFrameSeconds;

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public void animate(long[] pFrameDurations, int[] pFrames) {
		for (int frame : pFrames) {
			if (frame < 0 || frame >= mTiledTextureRegion.getTileCount()) {
				throw new IndexOutOfBoundsException("Tile " + frame + " of " + mTiledTextureRegion.getTileCount());
			}
		}
		mDurations = pFrameDurations;
		mFrames = pFrames;
		mFrame = 0;
		mFrameSeconds = 0;
	}

	public int getCurrentTileIndex() {
		return mFrames[mFrame];
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		mFrameSeconds += pSecondsElapsed;
		while (mFrames.length > 1 && mFrameSeconds * 1000 >= mDurations[mFrame]) {
			mFrameSeconds -= mDurations[mFrame] / 1000f;
			mFrame = (mFrame + 1) % mFrames.length;
		}
	}
}
