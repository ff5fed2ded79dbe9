/*
 * Removes one grid cell when its delete icon is clicked, saves the remaining order through
 * reportOrder, resizes the grid to the rows left and redraws it.
 */
package com.branora.app.tools;

import android.view.View;
import android.widget.LinearLayout;

final class DeleteClickListener implements View.OnClickListener {
	final GridDragAdapter adapter;
	private final int position;

	DeleteClickListener(GridDragAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.items.remove(position);
		adapter.reportOrder(adapter.items);
		// The grid has three cells per row: 7 items give ceil(7/3) = 3 rows, so the height becomes
		// wideItemSize * 3 + 4.
		int itemCount = adapter.items.size();
		((LinearLayout.LayoutParams) adapter.gridView.getLayoutParams()).height = (int) (WatchConfig.wideItemSize * (int) Math.ceil(itemCount / 3.0)) + 4;
		adapter.notifyDataSetChanged();
	}
}
