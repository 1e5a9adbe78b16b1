/*
 * Walks the three mixture scenes in order and checks that each one holds the player until its step
 * is done. It also checks that the back key's dialog returns to the menu from each scene and
 * clears the scene it leaves.
 */
package com.fensaria.milkshake.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.fensaria.milkshake.maker.scene.DecorationScene;
import com.fensaria.milkshake.maker.scene.MenuScene;
import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;

import org.andengine.entity.scene.Scene;
import org.junit.Test;

public class MixtureScenesTest extends GameTest {

	@Test
	public void playerWalksFromMenuToDecoration() throws Exception {
		tap(50, 50);
		tap(80, 75);
		assertSame("the arrow waits for a flavour", game.getMixtureScene(), current());
		click(R.id.list, 0);
		assertEquals(1, game.flavorvalue);
		tap(80, 75);
		assertSame(game.getMixtureScene2(), current());
		click(R.id.list, 1);
		assertEquals(2, game.fruitvalue);
		GameAnimatedSprite fruit = field(current(), "fruit");
		assertEquals(10, fruit.getCurrentTileIndex());
		tap(80, 75);
		assertSame(game.getMixtureScene3(), current());
		assertEquals(View.INVISIBLE, game.findViewById(R.id.list).getVisibility());
		tap(50, 45);
		assertTrue(game.getSound()[5].isPlaying());
		tap(80, 75);
		assertTrue(current() instanceof DecorationScene);
		assertEquals(View.VISIBLE, game.findViewById(R.id.list2).getVisibility());
	}

	@Test
	public void backKeyDialogYesReturnsToMenuFromEachMixtureScene() throws Exception {
		Scene[] scenes = { game.getMixtureScene(), game.getMixtureScene2(), game.getMixtureScene3() };
		for (int i = 0; i < scenes.length; i++) {
			tap(50, 50);
			// Each later scene needs the picks and arrow taps before it: i of 1 adds a flavour,
			// and i of 2 adds a fruit as well.
			if (i > 0) {
				click(R.id.list, 0);
				tap(80, 75);
			}
			if (i > 1) {
				click(R.id.list, 0);
				tap(80, 75);
			}
			assertSame(scenes[i], current());
			game.onKeyDown(KeyEvent.KEYCODE_BACK, null);
			idle(1);
			GameAnimatedSprite dialog = field(scenes[i], "dialog");
			// These dialogs count as open at a y scale of 1, while the menu's dialog is checked by
			// its x scale.
			assertEquals(1f, dialog.getScaleY(), 0.001f);
			tap(30, 52);
			assertTrue(current() instanceof MenuScene);
			// The yes tap both returns to the menu and detaches every child of the scene it
			// leaves.
			assertEquals(0, scenes[i].getChildCount());
		}
		// After three returns the list is hidden, and the menu's own dialog still opens on the
		// back key.
		assertFalse(game.findViewById(R.id.list).isShown());
		game.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		idle(1);
		assertEquals("the menu's dialog shows on the cleared HUD", 1f,
				((GameAnimatedSprite) field(game.getMenuScene(), "dialog")).getScaleX(), 0.001f);
	}
}
