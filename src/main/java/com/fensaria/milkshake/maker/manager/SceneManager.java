/*
 * Keeps one global record of the scene on show and switches the engine to a new scene in the same
 * step, so getCurrentScene returns the scene from the last setScene call.
 */
package com.fensaria.milkshake.maker.manager;

import com.fensaria.milkshake.maker.Game;

import org.andengine.entity.scene.Scene;

/** Shows a scene on the engine and remembers which one is showing. */
public class SceneManager {
	private static final SceneManager instance = new SceneManager();
	private Scene currentScene;

	public static SceneManager getInstance() {
		return instance;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	public void setScene(Scene scene) {
		currentScene = scene;
		Game.getGameInstance().getEngine().setScene(scene);
	}

	/**
	 * Empties the scene passed in, which need not be the current one, of its children and its
	 * touch areas.
	 */
	public void clearCurrentScene(Scene scene) {
		scene.detachChildren();
		scene.clearTouchAreas();
	}
}
