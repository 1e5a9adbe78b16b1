/*
 * Builds the flavour step: background, plate, a hidden cream sprite, a prompt and a hidden right
 * arrow, then calls Game's List with 0. createResource stores this object in a static field, and
 * getMixtureSceneInstance returns null until that call. showcream, setcreampostion and animplate
 * change the cream and plate on request. Once the arrow has been made visible from outside this
 * class, it leads to MixtureScene2.
 */
package com.fensaria.milkshake.maker.scene;

import com.fensaria.milkshake.maker.Game;
import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Pick a flavour: Game's flavour list drops its cream onto the plate. */
public class MixtureScene extends GameScene {

	private static MixtureScene instance;
	private TiledTextureRegion mixtureRegion;
	private GameAnimatedSprite plate;
	public GameAnimatedSprite text, creaminplate3, rightArrow;

	public static MixtureScene getMixtureSceneInstance() {
		return instance;
	}

	@Override
	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		// Sheet of 41 frames; frames 0 to 3 serve here as background, plate, prompt and arrow.
		mixtureRegion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "mixturescene.xml", new int[1], 41);
	}

	@Override
	public void createScene() {
		actionsOnScene();
		sprite(0, 0, 100, 100, mixtureRegion, 0);
		plate = sprite(20, 30, 60, 25, mixtureRegion, 1);
		creaminplate3 = sprite(35, 5, 30, 12, mixtureRegion, 8);
		// Stays hidden until showcream sets a frame.
		creaminplate3.setVisible(false);
		text = sprite(15, 65, 70, 10, mixtureRegion, 2);
		// Game shows the arrow once a flavour has dropped.
		rightArrow = button(72, 70, 16, 10, mixtureRegion, 3, "rightArrow");
		rightArrow.setVisible(false);
		dialog();
		// Runs after every sprite of the scene has been built.
		activity.List(0);
	}

	/** The cream of the flavour shows above the plate; Game then drops it. */
	public void showcream(int frame) {
		creaminplate3.animate(new long[] { 1 }, new int[] { frame });
		creaminplate3.setVisible(true);
	}

	public void setcreampostion() {
		// Puts the cream back at getSize("h", 5) and hides it.
		creaminplate3.setY(activity.getSize("h", 5));
		creaminplate3.setVisible(false);
	}

	public void animplate(int frame) {
		plate.animate(new long[] { 1 }, new int[] { frame });
	}

	public int getSelectedShake() {
		// Returns 0 when no flavour has been applied, as BillingTest expects after a failed
		// purchase.
		return activity.flavorvalue;
	}

	@Override
	public void identifyClickButton(TouchEvent event, String currentObject) {
		super.identifyClickButton(event, currentObject);
		// The arrow stays a registered touch area while hidden; the visibility check ignores taps
		// on it until it is shown.
		if (currentObject.equals("rightArrow") && rightArrow.isVisible()) {
			hideList();
			showScene(activity.getMixtureScene2());
		}
	}
}
