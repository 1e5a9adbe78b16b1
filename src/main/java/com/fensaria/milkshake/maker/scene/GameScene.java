package com.fensaria.milkshake.maker.scene;

import android.view.View;

import com.fensaria.milkshake.maker.Game;
import com.fensaria.milkshake.maker.interfaces.SpriteClickHandler;
import com.fensaria.milkshake.maker.manager.ResourcesManager;
import com.fensaria.milkshake.maker.manager.SceneManager;
import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;
import com.fensaria.milkshake.maker.spritetouch.GameSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * What the splash, menu and mixture scenes share with DecorationScene's ways: tagged sprites
 * with this scene as click handler, its touch options, the click sound and the back-key dialog
 * on the HUD.
 */
public abstract class GameScene extends Scene implements SpriteClickHandler {

	protected Game activity;
	private GameAnimatedSprite transImg, dialog;

	public abstract void createResource();

	public abstract void createScene();

	protected ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	/** 1 when the menu's sound button has silenced the game. */
	protected int soundInfo() {
		return activity.getSharedPreferences().getInt("soundInfo", 0);
	}

	protected SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	/** A sprite showing one frame, attached to the scene. */
	protected GameAnimatedSprite sprite(float xPos, float yPos, float width,
			float height, TiledTextureRegion region, int frame) {
		return child(this, xPos, yPos, width, height, region, frame);
	}

	private GameAnimatedSprite child(Entity parent, float xPos, float yPos, float width,
			float height, TiledTextureRegion region, int frame) {
		GameAnimatedSprite sprite = activity.getAnimatedSprite(xPos, yPos, width, height, region);
		sprite.animate(new long[] { 1 }, new int[] { frame });
		parent.attachChild(sprite);
		return sprite;
	}

	/** A sprite whose taps reach identifyClickButton under the given tag. */
	protected GameAnimatedSprite button(float xPos, float yPos, float width,
			float height, TiledTextureRegion region, int frame, String tag) {
		return tag(sprite(xPos, yPos, width, height, region, frame), tag);
	}

	private GameAnimatedSprite tag(GameAnimatedSprite sprite, String tag) {
		sprite.updateCurrentObject(tag);
		sprite.setClickHandler(this);
		registerTouchArea(sprite);
		return sprite;
	}

	/** Clears what an earlier visit built, then sets DecorationScene's touch options. */
	protected void actionsOnScene() {
		getSceneManager().clearCurrentScene(this);
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	protected void showScene(GameScene scene) {
		scene.createScene();
		getSceneManager().setScene(scene);
	}

	/** Android views change on the UI thread only. */
	protected void hideList() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.mListView.setVisibility(View.INVISIBLE);
			}
		});
	}

	/** The overlay and the dialog start at scale 0 on the HUD, hidden until appearDialog. */
	protected void dialog() {
		transImg = tag(activity.getAnimatedSprite(0, 0, 100, 100, activity.getTransparentResource()), "transImg");
		activity.getHud().attachChild(transImg);
		transImg.setScale(0);

		TiledTextureRegion dialogRegion = activity.getDialogResource();
		dialog = child(transImg, 0, 20, 100, 50, dialogRegion, 1);
		tag(child(dialog, 13, 27, 35, 11, dialogRegion, 0), "yesButton");
		tag(child(dialog, 53, 27, 35, 11, dialogRegion, 3), "noButton");
		dialog.setScale(0);
	}

	public void appearDialog() {
		// A queued Game.clearHud may have taken the overlay off the HUD since createScene.
		if (!transImg.hasParent()) {
			activity.getHud().attachChild(transImg);
		}
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0f, 1f),
				new RotationModifier(0.4f, 0f, 720f)));
	}

	protected void closeDialog() {
		transImg.setScale(0);
		dialog.clearEntityModifiers();
		dialog.setScale(0);
	}

	@Override
	public void identifyClickButton(TouchEvent event, String currentObject) {
		// Click sound plays unless the "soundInfo" preference is 1, as in DecorationScene.
		if (soundInfo() != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		if (currentObject.equals("yesButton")) {
			onYes();
		} else if (currentObject.equals("noButton")) {
			onNo();
		}
	}

	/** As DecorationScene's yes: the HUD and this scene are cleared and the menu shows. */
	protected void onYes() {
		closeDialog();
		activity.clearHud();
		getSceneManager().clearCurrentScene(this);
		showScene(activity.getMenuScene());
	}

	/** As DecorationScene's no: ends the whole process. */
	protected void onNo() {
		System.exit(0);
	}

	@Override
	public void stopDesireFunction(String stopDesireFunctionObj) {
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String stopDesireFunctionObj) {
	}

	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite gameAnimatedSprite, String stopDesireFunctionObj) {
	}
}
