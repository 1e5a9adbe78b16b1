/*
 * Lists the four drawables fruit_0 through fruit_3 as image tiles.
 */
package com.fensaria.milkshake.maker;

import android.content.Context;

public class FruitListAdapter extends ItemListAdapter {

	public FruitListAdapter(Context context) {
		super(context, "fruit_", 4);
	}
}
