/*
 * Checks that picks in the Android list and grid views change the game's sprites. Flavour rows set
 * flavorvalue and the plate frame, and fruit rows set the fruit frame. Each decoration category
 * opens the grid with its own adapter class and applies item 5. Results are read through getters
 * or by reflection on private fields.
 */
package com.fensaria.milkshake.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.fensaria.milkshake.maker.scene.DecorationScene;
import com.fensaria.milkshake.maker.spritetouch.GameAnimatedSprite;

import java.util.List;

import org.junit.Test;

public class ListsTest extends GameTest {

	@Test
	public void flavourItemsDropTheirCreamOntoThePlate() throws Exception {
		tap(50, 50);
		for (int position = 0; position < 3; position++) {
			click(R.id.list, position);
			// Rows are 0-based but flavorvalue is 1-based, so row 2 gives 3.
			assertEquals(position + 1, game.flavorvalue);
			GameAnimatedSprite plate = field(game.getMixtureScene(), "plate");
			// The plate frame steps by 8 per flavour: rows 0, 1 and 2 show frames 7, 15 and 23.
			assertEquals(7 + 8 * position, plate.getCurrentTileIndex());
			assertFalse(game.getMixtureScene().creaminplate3.isVisible());
		}
		assertFalse(game.getMixtureScene().text.isVisible());
		assertTrue(game.getMixtureScene().rightArrow.isVisible());
	}

	@Test
	public void fruitItemsShowTheirFruit() throws Exception {
		tap(50, 50);
		click(R.id.list, 0);
		// The tap at 80,75 moves on only once a flavour is picked, so the second click reaches the
		// fruit scene's list.
		tap(80, 75);
		click(R.id.list, 0);
		GameAnimatedSprite fruit = field(game.getMixtureScene2(), "fruit");
		// Fruit row 0 shows frame 5; in MixtureScenesTest, row 1 gives frame 10.
		assertEquals(5, fruit.getCurrentTileIndex());
		assertTrue(fruit.isVisible());
	}

	/** Opens decoration category k, checks its grid, then picks item 5 of it. */
	private DecorationScene decorate(int category, Class<?> adapter) {
		toDecoration();
		// list2 holds the categories in the order the tests below use them: 0 for background up to
		// 5 for straw.
		click(R.id.list2, category);
		GridView grid = game.findViewById(R.id.item_grid);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(adapter, grid.getAdapter().getClass());
		click(R.id.item_grid, 5);
		assertEquals(View.GONE, grid.getVisibility());
		return game.getDecorationScene();
	}

	private int frame(DecorationScene scene, String name) throws Exception {
		return ((GameAnimatedSprite) field(scene, name)).getCurrentTileIndex();
	}

	@Test
	public void backgroundItemChangesTheBackground() throws Exception {
		// Item 5 lands on a different frame in each category: 5 for background, candy and sticker,
		// 21 for the topping, 37 for fruit and 20 for the straw.
		assertEquals(5, frame(decorate(0, BgListAdapter.class), "bg"));
	}

	@Test
	public void candyItemAddsACandy() throws Exception {
		DecorationScene scene = decorate(1, CandyListAdapter.class);
		List<GameAnimatedSprite> candies = field(scene, "arraylist");
		assertEquals(1, candies.size());
		assertEquals(5, candies.get(0).getCurrentTileIndex());
	}

	@Test
	public void creamItemShowsTheToppingAndTheArrow() throws Exception {
		DecorationScene scene = decorate(2, CreamListAdapter.class);
		assertEquals(21, frame(scene, "toping"));
		assertTrue(((GameAnimatedSprite) field(scene, "toping")).isVisible());
		assertTrue(scene.rightArrow.isVisible());
	}

	@Test
	public void fruitItemAddsAFruit() throws Exception {
		List<GameAnimatedSprite> fruits = field(decorate(3, FruitsListAdapter.class), "fruitlist");
		assertEquals(1, fruits.size());
		assertEquals(37, fruits.get(0).getCurrentTileIndex());
	}

	@Test
	public void stickerItemShowsTheSticker() throws Exception {
		DecorationScene scene = decorate(4, StickerListAdapter.class);
		assertEquals(5, frame(scene, "sticker"));
		assertTrue(scene.rightArrow.isVisible());
	}

	@Test
	public void strawItemShowsTheStraw() throws Exception {
		DecorationScene scene = decorate(5, StrawListAdapter.class);
		assertEquals(20, frame(scene, "straw"));
		// Here the arrow counts as shown when its scale is 1, rather than by its visibility.
		assertEquals(1f, scene.rightArrow.getScaleX(), 0.001f);
	}
}
