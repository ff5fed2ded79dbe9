/*
 * Opens AddTimeActivity with the flag network and request code 1. When the time table already
 * holds six or more slots, it shows a toast instead and opens nothing.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**	如果少于6段时间，则添加时间段.
 * */
final class NetworkAddTimeListener implements View.OnClickListener {

	final NetworkActivity activity;
	
	NetworkAddTimeListener(NetworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.timeTable.getSlots().size() >= 6) {
			Toast.makeText(activity.getApplicationContext(), R.string.oversix, Toast.LENGTH_SHORT).show();;
			return;
		}
		Intent open = new Intent();
		open.putExtra("flag", "network");
		open.setClass(activity.getApplicationContext(), AddTimeActivity.class);
		activity.startActivityForResult(open, 1);
	}
}
