/*
 * Fetches type 15 in the background. On the UI thread it then rebuilds the activity's time table,
 * slot text list, day selection, switch, period and list adapter from the model. A negative code
 * shows its error text instead.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;

import java.util.ArrayList;

final class NetworkLoadTask extends AsyncTask<Object, Object, Object> {

	/**	调用Task的Activity的引用.
	 * */
	final NetworkActivity activity;

	NetworkLoadTask(NetworkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return Integer.valueOf(Commands.fetchByType(15, activity));
	}

	@Override
	protected void onPostExecute(Object result) {
		int res = ((Integer) result).intValue();
		activity.progressDialog.dismiss();
		if (res >= 0) {
			// The snapshot must be taken first because every field set below is derived from it;
			// selectedDays and setPeriodByDays each get their own copyDays() result.
			activity.timeTable = activity.model.snapshot();
			int len = activity.timeTable.getSlots().size();
			activity.timeItems = new ArrayList<String>();
			for (int i = 0; i < len; i++) {
				activity.timeItems.add(activity.timeTable.describeSlot(i));
			}
			activity.selectedDays = activity.timeTable.copyDays();
			activity.slipSwitch.setOn(activity.timeTable.isEnabled());
			
			activity.setPeriodByDays(activity.timeTable.copyDays());
			activity.adapter = new NetworkTimesAdapter(activity, activity.getApplicationContext());
			activity.netTimeList.setAdapter(activity.adapter);
			activity.setListHeight();
		} else {
			Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(res), Toast.LENGTH_LONG).show();
			// Code -690 also closes the page after the long toast.
			if (res == -690) {
				activity.finish();
			}
		}
	}

}
