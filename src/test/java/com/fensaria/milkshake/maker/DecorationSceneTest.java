/*
 * Drives the decoration scene end to end through simulated taps, drags and list clicks. Items
 * follow the finger until the right arrow locks them, and each tap on the glass shrinks the drink.
 * The more button saves a PNG and shares it, while a failed save shares nothing. Home and the
 * back-key dialog both return to the menu. Every test starts in the decoration scene.
 */
package com.fensaria.milkshake.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.fensaria.milkshake.maker.scene.DecorationScene;
import com.fensaria.milkshake.maker.scene.MenuScene;
import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DecorationSceneTest extends GameTest {
	private DecorationScene scene;
	private GameAnimatedSprite candy, fruit;

	@Before
	public void reachDecoration() {
		// Reaches the decoration scene through the earlier steps, using GameTest's helper.
		toDecoration();
		scene = game.getDecorationScene();
	}

	/** Adds item 0 of each category: 1 candy, 2 cream (it shows the right arrow), 3 fruit. */
	private void decorate(int... categories) throws Exception {
		for (int category : categories) {
			click(R.id.list2, category);
			click(R.id.item_grid, 0);
		}
		// Read after the clicks, once the chosen items exist.
		candy = field(scene, "candy");
		fruit = field(scene, "fruit");
	}

	/**
	 * Down, move, up reach the touched sprite's handler as a press, a drag and an end, in that
	 * order.
	 */
	private void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	@Test
	public void candyAndFruitFollowTheFinger() throws Exception {
		// Cream last, because adding cream is what shows the right arrow.
		decorate(1, 3, 2);
		// Drags from where the candy lies to 20,30, and the candy's centre lands on the finger.
		drag(42, 66, 20, 30);
		assertEquals(game.getSize("w", 20) - candy.getWidth() / 2, candy.getX(), 0.01f);
		assertEquals(game.getSize("h", 30) - candy.getHeight() / 2, candy.getY(), 0.01f);
		// The fruit follows the same rule as the candy.
		drag(63, 45, 70, 80);
		assertEquals(game.getSize("w", 70) - fruit.getWidth() / 2, fruit.getX(), 0.01f);
	}

	@Test
	public void rightArrowEndsDecorating() throws Exception {
		decorate(1, 3, 2);
		// Right arrow: the category list hides and the home and more buttons grow to full scale.
		tap(80, 75);
		assertEquals(View.INVISIBLE, game.findViewById(R.id.list2).getVisibility());
		for (String button : new String[] { "homebtn", "morebtn" }) {
			assertEquals(1f, ((GameAnimatedSprite) field(scene, button)).getScaleX(), 0.001f);
		}
		float candyX = candy.getX();
		// Once decorating has ended, the same drag leaves the candy in place.
		drag(42, 66, 20, 30);
		assertEquals("candies are locked", candyX, candy.getX(), 0.01f);
		GameAnimatedSprite eat = field(scene, "eatbtn");
		assertEquals(1f, eat.getScaleX(), 0.001f);
		// After 1 s the eat button has moved to the 20 mark across; after about 6 s more it has
		// shrunk to 0.
		idle(1);
		assertEquals(game.getSize("w", 20), eat.getX(), 0.01f);
		idle(6.1);
		assertEquals(0f, eat.getScaleX(), 0.001f);
	}

	@Test
	public void eachTapOnTheGlassDrinksUntilGone() throws Exception {
		decorate(1, 3, 2);
		tap(80, 75);
		GameAnimatedSprite milk = field(scene, "milkinglass");
		float y = milk.getY();
		// One tap on the glass moves the milk down by the height of 1.2 and scales it to 0.96 by
		// 0.9, and the fruit to 0.9 by 0.8.
		tap(40, 75);
		assertEquals(y + game.getSize("h", 1.2f), milk.getY(), 0.01f);
		assertEquals(0.9f, milk.getScaleY(), 0.001f);
		assertEquals(0.96f, milk.getScaleX(), 0.001f);
		assertEquals(0.8f, fruit.getScaleY(), 0.001f);
		assertEquals(0.9f, fruit.getScaleX(), 0.001f);
		// Eight taps in all shrink milk and fruit to zero height.
		for (int i = 0; i < 7; i++) {
			tap(40, 75);
		}
		assertEquals(0f, milk.getScaleY(), 0.001f);
		assertEquals(0f, fruit.getScaleY(), 0.001f);
	}

	@Test
	public void moreSavesTheScreenshotAndSharesIt() throws Exception {
		decorate(1, 3, 2);
		tap(80, 75);
		// The more button at 67,15 hides the candy, saves the picture and starts a chooser that
		// wraps an ACTION_SEND of the PNG file.
		tap(67, 15);
		assertFalse(candy.isVisible());
		File picture = new File(Environment.getExternalStorageDirectory(), "Kids Cooking Games/Milkshake Maker.png");
		assertTrue(picture.length() > 0);
		assertEquals("Image Save in SD Card in Kids Cooking Games Directory", ShadowToast.getTextOfLatestToast());
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		assertEquals(Uri.fromFile(picture), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void moreWithNothingAddedStillSaves() throws Exception {
		// Cream only, the least that makes the arrow appear; an empty decoration still saves.
		decorate(2);
		tap(80, 75);
		tap(67, 15);
		assertEquals("Image Save in SD Card in Kids Cooking Games Directory", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedCaptureSharesNothing() throws Exception {
		decorate(2);
		// Points external storage at a folder that does not exist, so the capture fails.
		ShadowEnvironment.setExternalStorageDirectory(new File(Environment.getExternalStorageDirectory(), "unmounted").toPath());
		tap(80, 75);
		tap(67, 15);
		// On failure only the toast appears and no activity starts.
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void homeReturnsToTheMenu() throws Exception {
		decorate(2);
		tap(80, 75);
		// Home button at 40,15.
		tap(40, 15);
		assertTrue(current() instanceof MenuScene);
	}

	@Test
	public void backKeyDialogYesReturnsToTheMenu() throws Exception {
		// The back key, passed a null event, hides the category list and opens the dialog.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(View.INVISIBLE, game.findViewById(R.id.list2).getVisibility());
		// Waits 0.5 s, past the dialog's 0.4 s grow-and-spin, so its scale has reached 1.
		idle(0.5);
		assertEquals(1f, ((GameAnimatedSprite) field(scene, "dialog")).getScaleX(), 0.001f);
		// 30,52 falls on the yes button: the dialog sits at 0,20 and the yes button at 13,27
		// inside it, 35 wide and 11 high.
		tap(30, 52);
		assertTrue(current() instanceof MenuScene);
		// Yes clears both the scene and the HUD before the menu shows.
		assertEquals(0, scene.getChildCount());
		assertEquals(0, game.getHud().getChildCount());
	}
}
