/* Stands in for TwoWayView here: the library comes only as an AAR whose support-v4 dependency no
 * registry here serves. A row of the adapter's item views; a tap on one reaches the listener. */
package org.lucasr.twowayview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays the adapter's item views left to right, spaced by the item margin, with no scrolling or
 * view recycling.
 */
public class TwoWayView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	private int mItemMargin;

	public TwoWayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItemMargin(int itemMargin) {
		mItemMargin = itemMargin;
		requestLayout();
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		mAdapter = adapter;
		removeAllViewsInLayout();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			final View child = adapter.getView(i, null, this);
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					performItemClick(child, position, mAdapter.getItemId(position));
				}
			});
			addViewInLayout(child, i, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	/**
	 * The position is ignored in this stub, and getSelectedView gives null, unlike TwoWayView,
	 * which selects that item.
	 */
	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(height, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int x = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth() + mItemMargin;
		}
	}
}
