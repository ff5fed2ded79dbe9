/*
 * Loads one page of the terminal's contacts, from startIndex to endIndex, in the background. It
 * then appends the rows to the activity's items list and refreshes the list on the UI thread. The
 * shared ContactsActivity state it uses is items, adapter, the loadMoreView footer, loadedCount
 * and noMoreData, and every run ends with updateLoadState. A page that does not grow the adapter
 * marks the end of data.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.ContactStore;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;

import java.util.HashMap;
import java.util.Map;

// 加载终端通讯录
final class ContactsLoadTask extends AsyncTask {
	final ContactsActivity activity;

	ContactsLoadTask(final ContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		// The return value is only a status step. The page contents are read back from
		// ContactStore.getStore() afterwards.
		return Commands.loadContacts(activity, activity.startIndex, activity.endIndex);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final Integer step = (Integer) result;
		// Done first on both paths, so progressDialog must already be set before execute.
		activity.progressDialog.dismiss();
		if (step >= 0) {
			activity.contactData = ContactStore.getStore();
			for (int i = 0; i < activity.contactData.count(); i++) {
				final Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", activity.contactData.getName(i));
				map.put("phone", activity.contactData.getPhone(i));
				// Rows are appended, so items accumulates across pages.
				activity.items.add(map);
			}
			// A placeholder row with a null phone keeps the list from being empty.
			// ContactsCallItemListener skips rows with no phone, so it is never dialled.
			if (activity.items.size() == 0) {
				final Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", "终端通讯录无记录！");
				map.put("phone", null);
				activity.items.add(map);
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.removeFooterView(activity.loadMoreView);
			// If loadedCount was 20 and the adapter still holds 20 rows, this page added nothing,
			// so the end of data is marked. Otherwise loadedCount moves to the new count, say 40.
			if (activity.loadedCount == activity.adapter.getCount()) {
				activity.markNoMoreData();
			} else {
				activity.loadedCount = activity.adapter.getCount();
			}
			if (activity.noMoreData) {
				Toast.makeText(activity.getApplicationContext(),
						R.string.nomoreData, Toast.LENGTH_SHORT).show();
			}
			activity.updateLoadState();
			return;
		}
		// A failed page drops the loading footer and lets the next scroll try again.
		activity.listView.removeFooterView(activity.loadMoreView);
		activity.updateLoadState();
		final String errorMessage = ErrorMessages.getErrorMessage(step);
		Toast.makeText(activity.getApplicationContext(), errorMessage,
				Toast.LENGTH_LONG).show();
		// After its message, step -690 also closes the activity.
		if (step == -690) {
			activity.finish();
		}
	}
}
