/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.opengl.texture.region;

/** Equal tiles; width and height are one tile's. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileCount) {
		super(pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	@Override
	public int getTileCount() { return mTileCount; }

	@Override
	public float getWidth(int pTileIndex) { return getWidth(); }

	@Override
	public float getHeight(int pTileIndex) { return getHeight(); }
}
