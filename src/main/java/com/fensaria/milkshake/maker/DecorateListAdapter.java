/*
 * Lists the six drawables category_0 through category_5 as image tiles.
 */
package com.fensaria.milkshake.maker;

import android.content.Context;

public class DecorateListAdapter extends ItemListAdapter {

	public DecorateListAdapter(Context context) {
		super(context, "category_", 6);
	}
}
