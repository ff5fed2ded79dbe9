package com.branora.app;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

/**
 * Builds and shows a confirmation dialog for deleting one time slot, and hands that slot's
 * position on to the confirm listener.
 */
final class NetworkTimeDeleteListener implements View.OnClickListener {

	/**	要删除的时间段序号.
	 * */
	private final int position;

	/**	对应的NetworkTimesAdapter.
	 * */
	final NetworkTimesAdapter adapter;

	NetworkTimeDeleteListener(NetworkTimesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The dialog is kept in the activity's helper field because the confirm and cancel
		// listeners dismiss it through that field; each click replaces the previous reference.
		adapter.activity.helper = new ExitConfirmDialog(adapter.activity);
		adapter.activity.helper.setTitle(R.string.friendlyReminder);
		adapter.activity.helper.setMessage(R.string.silenthint);
		adapter.activity.helper.setPositiveText("确定");
		adapter.activity.helper.setNegativeText("取消");
		adapter.activity.helper.setPositiveListener(new NetworkTimeDeleteConfirmListener(this, position));
		adapter.activity.helper.setNegativeListener(new NetworkTimeDeleteCancelListener(this));
		adapter.activity.helper.show();
	}
}
