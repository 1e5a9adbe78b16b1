/*
 * Lists the fifteen drawables candy_0 through candy_14 as image tiles.
 */
package com.fensaria.milkshake.maker;

import android.content.Context;

public class CandyListAdapter extends ItemListAdapter {

	public CandyListAdapter(Context context) {
		super(context, "candy_", 15);
	}
}
