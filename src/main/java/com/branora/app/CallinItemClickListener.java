/*
 * Opens the settings screen for a tapped call-in entry and closes the list.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CallinItemClickListener implements AdapterView.OnItemClickListener {
	final CallinActivity activity;

	CallinItemClickListener(CallinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Position 0 is the header view added in LoadCallinTask, so it is ignored and other rows
		// shift down by one: position 3 opens entry 2.
		if (position != 0) {
			Intent intent = new Intent();
			intent.putExtra("position", position - 1);
			intent.setClass(this.activity.getApplicationContext(),
					CallinSetActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
		}
	}
}
