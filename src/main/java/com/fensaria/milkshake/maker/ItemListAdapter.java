/*
 * Backs a list or grid with a fixed number of square image tiles. Each tile's picture is looked up
 * by name among the app's drawables when the tile is drawn. Subclasses only choose the name prefix
 * and the count.
 */
package com.fensaria.milkshake.maker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** Items shown by the drawables named prefix0, prefix1 and so on. */
public class ItemListAdapter extends BaseAdapter {
	private final Context context;
	private final String prefix;
	private final int count;

	public ItemListAdapter(Context context, String prefix, int count) {
		this.context = context;
		this.prefix = prefix;
		this.count = count;
	}

	@Override
	public int getCount() {
		// The count is not checked against the drawables that exist, so it has to match them.
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Item and id both equal the position, so no other data stands behind an entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused when it is an ImageView, so scrolling does not build a new
		// view for each row.
		ImageView item = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// 64 dp converted to pixels: at density 2.0 a tile is 128 by 128 px.
		int size = (int) (64 * context.getResources().getDisplayMetrics().density);
		item.setLayoutParams(new AbsListView.LayoutParams(size, size));
		// Prefix "straw_" and position 3 resolve to the drawable named straw_3 in this app's
		// package. getIdentifier returns 0 when no drawable has that name.
		item.setImageResource(context.getResources().getIdentifier(prefix + position, "drawable",
				context.getPackageName()));
		return item;
	}
}
