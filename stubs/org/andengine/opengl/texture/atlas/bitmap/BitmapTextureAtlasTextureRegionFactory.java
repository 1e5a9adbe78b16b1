/* Stands in for AndEngine (GLES2) here: no registry serves it. Plain, no GL: nothing is drawn. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Regions take their size from the image in the assets; a missing or unreadable image fails. */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		BitmapFactory.Options bounds = decodeBounds(pContext, pAssetPath);
		return new TextureRegion(bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		BitmapFactory.Options bounds = decodeBounds(pContext, pAssetPath);
		return new TiledTextureRegion(bounds.outWidth / pColumns, bounds.outHeight / pRows, pColumns * pRows);
	}

	private static BitmapFactory.Options decodeBounds(Context pContext, String pAssetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap. AssetPath: " + pAssetPath, e);
		}
		if (options.outWidth <= 0) {
			throw new IllegalArgumentException("Not an image. AssetPath: " + pAssetPath);
		}
		return options;
	}
}
