package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.MessageStore;
import com.branora.qgjzqqt.net.ErrorMessages;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class SmsRecordLoadTask extends AsyncTask<Object, Integer, Integer> {

	final SmsRecordActivity activity;

	SmsRecordLoadTask(SmsRecordActivity activity) {
		this.activity = activity;
	}

	protected Integer doInBackground(Object[] params) {
		return Commands.loadSms(activity, activity.page, activity.pageSize);
	}

	protected void onPostExecute(Integer result) {
		if (result >= 0) {
			activity.items.clear();
			MessageStore store = activity.smsManager.getStore();

			// Keeps one entry per phone number, namely the first message of each group.
			Iterator phones = store.groupByPhone().keySet().iterator();
			while (phones.hasNext()) {
				List messages = (List) store.groupByPhone().get(phones.next());
				activity.items.add((Map) messages.get(0));
			}

			activity.progressDialog.dismiss();

			activity.adapter.notifyDataSetChanged();

			activity.listView.removeFooterView(activity.footerView);

			// A load that adds no rows beyond a non-zero offset means there is no more data.
			// Otherwise offset advances to the new row count, e.g. from 20 to 35.
			if (activity.offset == activity.adapter.getCount() && activity.offset != 0) {
				// no more data
				activity.onNoMoreData();
			} else  {
				activity.offset = activity.adapter.getCount();   
			}	
			// While activity.loading is set, a visible screen gets a toast and a paused one
			// is marked resumed.
			if (activity.loading) {
				if (!activity.paused) {
					Toast.makeText(activity.getApplicationContext(), R.string.nomoreData, Toast.LENGTH_SHORT).show();
				} else {
					activity.markResumed();
				}
			}

			activity.enableLoadMore();

			return;
		} else {
			activity.progressDialog.dismiss();
			activity.listView.removeFooterView(activity.footerView);
			activity.enableLoadMore();
			Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(result), Toast.LENGTH_LONG).show();
		}
		// Only reached on error; -690 also closes the screen.
		if (result == -690) {
			activity.finish();
		}
	}
}
