package com.fensaria.milkshake.maker.scene;

import com.fensaria.milkshake.maker.Game;

import org.andengine.engine.handler.IUpdateHandler;

public class SplashScene extends GameScene {

	@Override
	public void createResource() {
		activity = Game.getGameInstance();
	}

	/**
	 * Game's loader makes the other scenes and their resources on the engine 0.2 s after start,
	 * the decoration scene last; the menu shows once it exists.
	 */
	@Override
	public void createScene() {
		attachChild(activity.getSimpleSprite(0, 0, 100, 100, activity.getSplashResourceRegion()[0]));
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (activity.getDecorationScene() != null) {
					unregisterUpdateHandler(this);
					showScene(activity.getMenuScene());
				}
			}
		});
	}
}
