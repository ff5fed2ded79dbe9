/*
 * Fetches the call-in timers in the background, then builds the list screen. It adds one item per
 * Timer in TimerList.getTimers(), creates the CallinAdapter, adds the header, and sets the switch
 * state.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.Timer;
import com.branora.qgjzqqt.model.TimerList;
import com.branora.qgjzqqt.net.ErrorMessages;

import java.util.HashMap;
import java.util.Map;

final class LoadCallinTask extends AsyncTask {
	final CallinActivity activity;

	LoadCallinTask(CallinActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return Commands.fetchByType(2, this.activity);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer errorCode = (Integer) result;
		this.activity.progressDialog.dismiss();
		// An error shows its message, and only -690 closes the screen. The list is still built
		// from whatever TimerList holds.
		if (errorCode < 0) {
			Toast.makeText(this.activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(errorCode), Toast.LENGTH_LONG)
					.show();
			if (errorCode == -690) {
				this.activity.finish();
			}
		}

		for (Timer call : TimerList.getTimers()) {
			Map<String, String> item = new HashMap<String, String>();
			item.put("title", call.getKey());
			item.put("timePairSize", String.valueOf(call.getSegmentCount()));
			this.activity.items.add(item);
		}
		this.activity.callAdapter = new CallinAdapter(this, this.activity,
				this.activity.items, new String[] { "title" },
				new int[] { R.id.title });
		// The switch is on unless the stored preference is exactly "1", so a missing preference
		// shows it as on.
		this.activity.slipSwitch.setOn(!"1".equals(this.activity.callinStore
				.getPreference("callin_switch")));
		// The header is added before setAdapter, which older ListView versions require. It is also
		// why CallinItemClickListener subtracts one from positions.
		this.activity.callList.addHeaderView(this.activity.headerView);
		this.activity.callList.setAdapter(this.activity.callAdapter);
		this.activity.slipSwitch.setParentView(this.activity.callList);
	}
}
