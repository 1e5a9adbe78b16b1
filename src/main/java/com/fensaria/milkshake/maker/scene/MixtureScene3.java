/*
 * Builds the blending step from a four-frame sheet. Tapping the blender plays sound 5 unless sound
 * is off, switches the blender to frame 2 and shows the arrow. Tapping the visible arrow empties
 * and rebuilds the decoration scene, then shows it.
 */
package com.fensaria.milkshake.maker.scene;

import com.fensaria.milkshake.maker.Game;
import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Tap the blender to blend, then on to the decoration. */
public class MixtureScene3 extends GameScene {

	private TiledTextureRegion mixtureRegion;
	private GameAnimatedSprite blender, rightArrow;

	@Override
	public void createResource() {
		activity = Game.getGameInstance();
		mixtureRegion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "mixturescene3.xml", new int[1], 4);
	}

	@Override
	public void createScene() {
		actionsOnScene();
		sprite(0, 0, 100, 100, mixtureRegion, 0);
		// Frame 1 before blending, frame 2 after.
		blender = button(25, 25, 50, 40, mixtureRegion, 1, "blender");
		rightArrow = button(72, 70, 16, 10, mixtureRegion, 3, "rightArrow");
		rightArrow.setVisible(false);
		dialog();
	}

	@Override
	public void identifyClickButton(TouchEvent event, String currentObject) {
		super.identifyClickButton(event, currentObject);
		if (currentObject.equals("blender")) {
			if (soundInfo() != 1) {
				// Plays on top of the click the parent has already played.
				activity.getSound()[5].play();
			}
			blender.animate(new long[] { 1 }, new int[] { 2 });
			rightArrow.setVisible(true);
		} else if (currentObject.equals("rightArrow") && rightArrow.isVisible()) {
			// A decoration made earlier goes before the new one is built.
			getSceneManager().clearCurrentScene(activity.getDecorationScene());
			// createScene runs before setScene, the same order showScene uses.
			activity.getDecorationScene().createScene();
			getSceneManager().setScene(activity.getDecorationScene());
		}
	}
}
