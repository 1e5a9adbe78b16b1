/*
 * Checks the purchase gate. With nothing bought, picking a locked flavour, fruit or decoration
 * item only logs a failed purchase and changes nothing. After a successful "flavors" purchase, a
 * locked flavour applies.
 */
package com.fensaria.milkshake.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;
import com.fensaria.milkshake.maker.util.IabResult;
import com.fensaria.milkshake.maker.util.Purchase;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class BillingTest extends GameTest {

	private long failedPurchases() {
		// Counts INFO entries under the "AndEngine" tag whose message is exactly that text.
		return ShadowLog.getLogsForTag("AndEngine").stream()
				.filter(log -> log.type == Log.INFO && log.msg.equals("Purchase has failed")).count();
	}

	@Test
	public void unpaidLockedItemsFailAndChangeNothing() throws Exception {
		// The play button, then flavour item 3, which is locked.
		tap(50, 50);
		click(R.id.list, 3);
		assertEquals(0, game.flavorvalue);
		assertFalse(game.getMixtureScene().rightArrow.isVisible());
		// Free item 0 shows the arrow, and tapping it moves on to the fruit list.
		click(R.id.list, 0);
		tap(80, 75);
		click(R.id.list, 2);
		assertEquals(0, game.fruitvalue);
		assertFalse(((GameAnimatedSprite) field(game.getMixtureScene2(), "fruit")).isVisible());
		click(R.id.list, 0);
		tap(80, 75);
		// Blender, then the arrow into decoration.
		tap(50, 45);
		tap(80, 75);
		// Item 6 + category in each of the six categories, so items 6 to 11.
		for (int category = 0; category < 6; category++) {
			click(R.id.list2, category);
			click(R.id.item_grid, 6 + category);
		}
		// One flavour, one fruit and six decoration attempts: 1 + 1 + 6 = 8 failures.
		assertEquals(8, failedPurchases());
		GameAnimatedSprite bg = field(game.getDecorationScene(), "bg");
		assertEquals(8, bg.getCurrentTileIndex());
		assertTrue(((List<?>) field(game.getDecorationScene(), "arraylist")).isEmpty());
		assertFalse(game.getDecorationScene().rightArrow.isVisible());
	}

	@Test
	public void paidFlavoursApply() {
		// Response 0 with sku "flavors" reports a successful purchase before play is tapped.
		game.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "paid by the test"), new Purchase("flavors"));
		tap(50, 50);
		click(R.id.list, 3);
		assertEquals(4, game.flavorvalue);
		assertTrue(game.getMixtureScene().rightArrow.isVisible());
	}
}
