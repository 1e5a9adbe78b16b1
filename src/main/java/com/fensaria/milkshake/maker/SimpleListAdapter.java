/*
 * An ItemListAdapter given "flavor_" and 5, with no behaviour of its own added.
 */
package com.fensaria.milkshake.maker;

import android.content.Context;

public class SimpleListAdapter extends ItemListAdapter {

	public SimpleListAdapter(Context context) {
		super(context, "flavor_", 5);
	}
}
