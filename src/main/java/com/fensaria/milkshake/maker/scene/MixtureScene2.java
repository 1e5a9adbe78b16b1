/*
 * Builds the fruit step: background, blender jar, a hidden fruit sprite, a prompt and a hidden
 * arrow, then passes 0 to Game's mfruitList. Only animfruit makes the arrow visible, so the scene
 * cannot move on to MixtureScene3 before a fruit frame is shown.
 */
package com.fensaria.milkshake.maker.scene;

import com.fensaria.milkshake.maker.Game;
import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Pick a fruit from Game's fruit list; it shows in the blender jar. */
public class MixtureScene2 extends GameScene {

	private TiledTextureRegion mixtureRegion;
	private GameAnimatedSprite text, fruit, rightArrow;

	@Override
	public void createResource() {
		activity = Game.getGameInstance();
		mixtureRegion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "mixturescene2.xml", new int[1], 21);
	}

	@Override
	public void createScene() {
		actionsOnScene();
		sprite(0, 0, 100, 100, mixtureRegion, 0);
		sprite(25, 25, 50, 35, mixtureRegion, 1);
		fruit = sprite(38, 40, 24, 12, mixtureRegion, 5);
		// Hidden until animfruit picks the fruit's frame.
		fruit.setVisible(false);
		text = sprite(15, 65, 70, 10, mixtureRegion, 2);
		rightArrow = button(72, 70, 16, 10, mixtureRegion, 3, "rightArrow");
		rightArrow.setVisible(false);
		dialog();
		activity.mfruitList(0);
	}

	public void animfruit(int frame) {
		// The sprite switches at once to the frame passed in.
		fruit.animate(new long[] { 1 }, new int[] { frame });
		fruit.setVisible(true);
		text.setVisible(false);
		// Showing the arrow is what lets the tap check below pass.
		rightArrow.setVisible(true);
	}

	@Override
	public void identifyClickButton(TouchEvent event, String currentObject) {
		super.identifyClickButton(event, currentObject);
		// Taps on the hidden arrow are ignored, as in MixtureScene.
		if (currentObject.equals("rightArrow") && rightArrow.isVisible()) {
			hideList();
			showScene(activity.getMixtureScene3());
		}
	}
}
