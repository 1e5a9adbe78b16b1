/*
 * An ItemListAdapter given "straw_" and 15, with no behaviour of its own added.
 */
package com.fensaria.milkshake.maker;

import android.content.Context;

public class StrawListAdapter extends ItemListAdapter {

	public StrawListAdapter(Context context) {
		super(context, "straw_", 15);
	}
}
