/*
 * Lists the fifteen drawables bg_0 through bg_14 as image tiles.
 */
package com.fensaria.milkshake.maker;

import android.content.Context;

public class BgListAdapter extends ItemListAdapter {

	public BgListAdapter(Context context) {
		super(context, "bg_", 15);
	}
}
