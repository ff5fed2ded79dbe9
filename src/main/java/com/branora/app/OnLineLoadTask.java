/*
 * Loads one page of bookmarks in the background, then rebuilds the activity's lists from the data
 * model's index. Each key becomes a header entry in children, and that key's URLs become one list
 * in groups at the same position. The size of the index is tracked so that paging pauses once a
 * load brings nothing new.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OnLineLoadTask extends AsyncTask<Object, Object, Object> {

	final OnLineActivity activity;

	OnLineLoadTask(OnLineActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return Commands.loadBookmarks(activity, activity.page, activity.pageSize);
	}

	@Override
	protected void onPostExecute(Object result) {
		int res = ((Integer) result).intValue();
		if (res >= 0) {
			// Both lists are cleared and rebuilt from the whole index, so each load replaces the
			// shown data rather than appending to it.
			activity.children.clear();
			activity.groups.clear();
			LinkedHashMap<String, List<String>> content = activity.dataModel.getIndex();
			Set<String> keys  = content.keySet();
			for (String key : keys) {
				// This map is the header row holding the time key; its URLs go into groups at the
				// matching index.
				Map<String, String> child = new HashMap<String, String>();
				child.put("time", key);
				activity.children.add(child);

				List<String> urls = content.get(key);
				List<Map<String, String>> parentMaps = new ArrayList<Map<String, String>>();
				for (String url : urls) {
					Map<String, String> parent = new HashMap<String, String>();
					parent.put("URL", url);
					parentMaps.add(parent);
				}
				activity.groups.add(parentMaps);
			}
			activity.adapter.notifyDataSetChanged();
			activity.listView.removeFooterView(activity.footerLoadView);
			// same size as the previous load means nothing new arrived
			if (activity.loadCount == content.size() && activity.loadCount != 0) {
				activity.pauseLoading();
			} else {
				activity.loadCount = content.size();
			}
			if (activity.loadPaused) {
				Toast.makeText(activity.getApplicationContext(), R.string.nomoreData, Toast.LENGTH_SHORT).show();
			}
			activity.expandViews();
		} else {
			Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(res), Toast.LENGTH_LONG).show();
			if (res == -690) {
				activity.finish();
			}
		}
		// The dialog is dismissed on both outcomes, including after finish() on code -690.
		activity.progressDialog.dismiss();
	}

}
