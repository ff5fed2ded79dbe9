/*
 * Loads one page of call records in the background and appends it to the activity's list.
 * doInBackground asks Commands.loadSms for the page given by pageIndex and pageSize. onPostExecute
 * then copies the rows held by CallLogManager into activity.records, refreshes the adapter,
 * removes the loading footer and updates the paging fields.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.CallLog;
import com.branora.qgjzqqt.model.CallLogManager;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;

import java.util.HashMap;
import java.util.Map;

final class LoadCallRecordsTask extends AsyncTask {
	final CallRecordActivity activity;

	LoadCallRecordsTask(CallRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return Commands.loadSms(activity, activity.pageIndex,
				activity.pageSize);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer errorCode = (Integer) result;
		// A negative code only shows its message, and -690 also closes the screen. No rows are
		// added in either case.
		if (errorCode < 0) {
			Toast.makeText(activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(errorCode), Toast.LENGTH_LONG)
					.show();
			if (errorCode == -690) {
				this.activity.finish();
			}
		} else {
			CallLog records = CallLogManager.getCallLog();
			int n = records.getNumberCount();
			for (int i = 0; i < n; i++) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("type", records.getTime(i));
				map.put("phone", records.getName(i));
				map.put("long", records.getDuration(i));
				map.put("time", records.getNumber(i));
				activity.records.add(map);
			}
		}
		activity.progressDialog.dismiss();
		activity.recordAdapter.notifyDataSetChanged();
		activity.recordList.removeFooterView(activity.loadingFooter);
		// If the row count still equals the count saved after the last load and is nonzero,
		// nothing new arrived. With position 20 and still 20 rows, markLoading runs; otherwise
		// position becomes the new count.
		if (activity.position == activity.recordAdapter.getCount()
				&& activity.position != 0) {
			CallRecordActivity.markLoading(activity);
		} else {
			activity.position = activity.recordAdapter.getCount();
		}
		// When loading is set, "no more data" is shown as a toast if the screen is in front, or
		// passed to markResumed if it is paused.
		if (activity.loading) {
			if (!activity.paused) {
				Toast.makeText(activity.getApplicationContext(),
						R.string.nomoreData, Toast.LENGTH_SHORT).show();
			} else {
				CallRecordActivity.markResumed(activity);
			}
		}
		CallRecordActivity.enableLoadMore(activity);
	}
}
