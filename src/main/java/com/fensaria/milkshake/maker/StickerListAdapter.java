/*
 * An ItemListAdapter given "sticker_" and 15, with no behaviour of its own added.
 */
package com.fensaria.milkshake.maker;

import android.content.Context;

public class StickerListAdapter extends ItemListAdapter {

	public StickerListAdapter(Context context) {
		super(context, "sticker_", 15);
	}
}
