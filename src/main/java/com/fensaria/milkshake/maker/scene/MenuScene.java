/*
 * Builds the title screen from one four-frame sheet: background, a play button that leads to the
 * flavour scene, a sound toggle and the back-key dialog. The toggle flips the "soundInfo"
 * preference and pauses or resumes the theme music. createResource must run before createScene.
 */
package com.fensaria.milkshake.maker.scene;

import com.fensaria.milkshake.maker.Game;
import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuScene extends GameScene {

	private TiledTextureRegion menuRegion;
	private GameAnimatedSprite soundButton;

	@Override
	public void createResource() {
		activity = Game.getGameInstance();
		menuRegion = getResourceManager().getAnimatedRegion("gfx/menu_screen/", "menu.xml", new int[1], 4);
	}

	@Override
	public void createScene() {
		actionsOnScene();
		sprite(0, 0, 100, 100, menuRegion, 0);
		button(30, 45, 40, 10, menuRegion, 1, "play");
		// soundInfo is 0 or 1, so the button shows frame 2 with sound on and frame 3 when
		// silenced.
		soundButton = button(30, 60, 40, 10, menuRegion, 2 + soundInfo(), "sound");
		dialog();
	}

	@Override
	public void identifyClickButton(TouchEvent event, String currentObject) {
		// The parent plays the click using the setting before the toggle below: a tap that
		// silences still clicks, and a tap that restores sound stays silent.
		super.identifyClickButton(event, currentObject);
		if (currentObject.equals("play")) {
			showScene(activity.getMixtureScene());
		} else if (currentObject.equals("sound")) {
			// The one writer of "soundInfo": 1 silences the clicks and the theme music.
			int info = 1 - soundInfo();
			activity.getEditor().putInt("soundInfo", info);
			// commit stores the value synchronously before the music changes.
			activity.getEditor().commit();
			if (info == 1) {
				activity.getMusic()[0].pause();
			} else {
				activity.getMusic()[0].play();
			}
			// Keeps the button's frame in step with the stored value.
			soundButton.animate(new long[] { 1 }, new int[] { 2 + info });
		}
	}

	/** Yes ends the game. */
	@Override
	protected void onYes() {
		System.exit(0);
	}

	/** No closes the dialog. */
	@Override
	protected void onNo() {
		closeDialog();
	}
}
