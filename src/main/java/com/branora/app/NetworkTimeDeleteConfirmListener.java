/*
 * Removes the confirmed slot from both the time table and the display list, then resizes and
 * refreshes the list and closes the dialog.
 */
package com.branora.app;

import android.view.View;

final class NetworkTimeDeleteConfirmListener implements View.OnClickListener {

	/**	删除时间按钮的位置.
	 * */
	private final int position;

	/**	上级NetworkTimeDeleteListener.
	 * */
	final NetworkTimeDeleteListener listener;

	NetworkTimeDeleteConfirmListener(NetworkTimeDeleteListener listener,int pos) {
		this.listener = listener;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		// Both removals use the same index so the table slots and timeItems stay aligned.
		listener.adapter.activity.timeTable.removeSlot(position);
		listener.adapter.activity.timeItems.remove(position);
		listener.adapter.activity.setListHeight();
		listener.adapter.activity.adapter.notifyDataSetChanged();
		listener.adapter.activity.helper.dismiss();
	}
}
