package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.AlarmStore;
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
		// AlarmStore.getStore() afterwards.
		return Commands.loadContacts(activity, activity.pageIndex, activity.pageSize);
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final Integer step = (Integer) result;
		// Dismissed before the branch, so the dialog closes on both success and error.
		activity.progressDialog.dismiss();
		if (step >= 0) {
			activity.contactStore = AlarmStore.getStore();
			for (int i = 0; i < activity.contactStore.getCount(); i++) {
				final Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", activity.contactStore.getName(i));
				map.put("phone", activity.contactStore.getPhone(i));
				// Rows are appended, so contactList accumulates across pages.
				activity.contactList.add(map);
			}
			// The placeholder row has a null phone, so the call listener ignores it.
			if (activity.contactList.size() == 0) {
				final Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", "终端通讯录无记录！");
				map.put("phone", null);
				activity.contactList.add(map);
			}
			activity.contactAdapter.notifyDataSetChanged();
			activity.contactListView.removeFooterView(activity.footerView);
			// An adapter count unchanged since the last load means this page added nothing, so
			// paging stops.
			if (activity.lastCount == activity.contactAdapter.getCount()) {
				activity.markNoMoreData();
			} else {
				activity.lastCount = activity.contactAdapter.getCount();
			}
			if (activity.noMoreData) {
				Toast.makeText(activity.getApplicationContext(),
						R.string.nomoreData, Toast.LENGTH_SHORT).show();
			}
			activity.updateLoadState();
			return;
		}
		final String errorMessage = ErrorMessages.getErrorMessage(step);
		Toast.makeText(activity.getApplicationContext(), errorMessage,
				Toast.LENGTH_LONG).show();
		// Besides the toast, step -690 also closes the screen.
		if (step == -690) {
			activity.finish();
		}
	}
}
