/*
 * Lists the fifteen drawables dfruit_0 through dfruit_14 as image tiles.
 */
package com.fensaria.milkshake.maker;

import android.content.Context;

public class FruitsListAdapter extends ItemListAdapter {

	public FruitsListAdapter(Context context) {
		super(context, "dfruit_", 15);
	}
}
