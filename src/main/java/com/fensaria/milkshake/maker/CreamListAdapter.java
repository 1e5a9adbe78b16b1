/*
 * Lists the fifteen drawables cream_0 through cream_14 as image tiles.
 */
package com.fensaria.milkshake.maker;

import android.content.Context;

public class CreamListAdapter extends ItemListAdapter {

	public CreamListAdapter(Context context) {
		super(context, "cream_", 15);
	}
}
