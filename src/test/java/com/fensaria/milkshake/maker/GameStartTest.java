/*
 * Checks the game just after GameTest has launched it. The first scene is the menu, and its theme
 * loops until the activity pauses. A centre tap opens the mixture scene with the list shown. A tap
 * at 50,65 stores soundInfo 1 and keeps the music and clicks silent. The back key opens the menu's
 * dialog, and a tap at 70,52 shrinks it to scale 0 without leaving the menu.
 */
package com.fensaria.milkshake.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.fensaria.milkshake.maker.scene.MenuScene;
import com.fensaria.milkshake.maker.scene.MixtureScene;
import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.junit.Test;

public class GameStartTest extends GameTest {

	@Test
	public void startReachesTheMenuWithMusicThatPausesWithTheGame() {
		assertTrue(current() instanceof MenuScene);
		Music theme = game.getMusic()[0];
		assertTrue(theme.isPlaying());
		assertTrue(theme.isLooping());
		controller.pause();
		assertFalse(theme.isPlaying());
	}

	@Test
	public void playStartsTheFlavourScene() {
		tap(50, 50);
		assertTrue(current() instanceof MixtureScene);
		assertEquals(android.view.View.VISIBLE, game.findViewById(R.id.list).getVisibility());
	}

	@Test
	public void animatedSpriteTakesItsTileSize() {
		GameAnimatedSprite sprite = game.getAnimatedSprite(0, 0, 0, game.getDialogResource());
		assertEquals(game.getDialogResource().getHeight(0), sprite.getHeight(), 0.01f);
	}

	@Test
	public void soundButtonSilencesClicksAndMusic() {
		tap(50, 65);
		assertEquals(1, game.getSharedPreferences().getInt("soundInfo", 0));
		assertFalse(game.getMusic()[0].isPlaying());
		Sound click = game.getSound()[0];
		// The click is stopped first, so any playing state seen afterwards can only come from the
		// later centre tap.
		click.stop();
		tap(50, 50);
		assertFalse(click.isPlaying());
	}

	@Test
	public void menuDialogNoClosesIt() throws Exception {
		game.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		idle(1);
		GameAnimatedSprite dialog = field(game.getMenuScene(), "dialog");
		assertEquals(1f, dialog.getScaleX(), 0.001f);
		tap(70, 52);
		assertEquals(0f, dialog.getScaleX(), 0.001f);
		assertTrue(current() instanceof MenuScene);
	}
}
