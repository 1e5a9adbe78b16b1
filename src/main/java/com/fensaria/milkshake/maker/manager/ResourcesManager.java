/*
 * Holds the engine and activity as a process-wide singleton and turns asset files into AndEngine
 * textures, music and sounds. prepareManager must run first, or getInstance returns null. Each
 * texture call builds its own atlas at the size the caller gives, places the image at its top-left
 * corner and loads the atlas before returning. getAnimatedRegion first reads the sheet's file,
 * size and layout from an XML descriptor. The audio loaders put "sfx/" before each name and return
 * their arrays in the order of the names.
 */
package com.fensaria.milkshake.maker.manager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xmlpull.v1.XmlPullParser;

import android.util.Xml;

import com.fensaria.milkshake.maker.Game;

/** Loads textures from assets/gfx and sounds from assets/sfx. */
public class ResourcesManager {
	/**
	 * Replaced on every prepareManager call; code that already holds the old instance keeps it.
	 */
	private static ResourcesManager instance;
	private Engine engine;
	private Game activity;

	public static void prepareManager(Engine engine, Game activity,
			ZoomCamera camera, VertexBufferObjectManager vbom) {
		instance = new ResourcesManager();
		instance.engine = engine;
		instance.activity = activity;
	}

	public static ResourcesManager getInstance() {
		return instance;
	}

	/**
	 * The atlas must be at least as large as the image placed at 0,0. A new atlas for every call
	 * means regions never share a texture.
	 */
	public TextureRegion getSimpleRegion(int width, int height, String path) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(engine.getTextureManager(), width, height);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, path, 0, 0);
		// Loading after the region is created sends the bitmap to the texture manager so the
		// region can be drawn.
		atlas.load();
		return region;
	}

	public TiledTextureRegion getTiledRegion(int width, int height, String path,
			int columns, int rows) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(engine.getTextureManager(), width, height);
		TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas,
				activity, path, 0, 0, columns, rows);
		atlas.load();
		return region;
	}

	/**
	 * The XML file names the sheet beside it, its size and its tiles per row:
	 * {@code <texture file="x.png" width="640" height="128" columns="10"/>}. The region holds the
	 * given number of frames, row after row.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String xmlName,
			int[] unused, int frames) {
		// try-with-resources closes the descriptor stream whether parsing succeeds or fails.
		try (InputStream in = activity.getAssets().open(folder + xmlName)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			// Moves to the first start tag, which has to be the texture element that holds every
			// attribute read below.
			parser.nextTag();
			int columns = Integer.parseInt(parser.getAttributeValue(null, "columns"));
			// Rows are frames divided by columns, rounded up: 41 frames in 10 columns give (41 +
			// 9) / 10 = 5 rows.
			return getTiledRegion(Integer.parseInt(parser.getAttributeValue(null, "width")),
					Integer.parseInt(parser.getAttributeValue(null, "height")),
					folder + parser.getAttributeValue(null, "file"), columns,
					(frames + columns - 1) / columns);
		} catch (Exception e) {
			// A missing asset, a missing attribute (parseInt of null) or a non-number all come out
			// as one unchecked exception that names the descriptor.
			throw new IllegalArgumentException("Cannot read " + folder + xmlName, e);
		}
	}

	public Music[] loadMusicResource(String[] names) {
		Music[] music = new Music[names.length];
		try {
			// The first asset that cannot be opened stops the whole load, so no partly filled
			// array is returned.
			for (int i = 0; i < names.length; i++) {
				music[i] = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "sfx/" + names[i]);
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		return music;
	}

	public Sound[] loadSoundResource(String[] names) {
		Sound[] sound = new Sound[names.length];
		try {
			for (int i = 0; i < names.length; i++) {
				// Same order and failure rule as the music loader.
				sound[i] = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/" + names[i]);
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		return sound;
	}
}
