/*
 * Opens a child's stored URL in a browser through an ACTION_VIEW intent. The child map is taken
 * from activity.groups at the clicked group and child positions.
 */
package com.branora.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;
import java.util.Map;

final class OnLineChildClickListener implements ExpandableListView.OnChildClickListener {

	final OnLineActivity activity;

	OnLineChildClickListener(OnLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int group, int child,
			long id) {
		Intent openBrowser = new Intent();
		openBrowser.setAction(Intent.ACTION_VIEW);
		openBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
		List<Map<String, String>> children = activity.groups.get(group);
		Map<String, String> offlineChild = children.get(child);
		String url = offlineChild.get("URL");
		openBrowser.setData(Uri.parse(url));
		try {
			// The retry in the catch block is not itself caught, so an exception from the second
			// start propagates.
			activity.startActivity(openBrowser);
		} catch (Exception e) {
			// retry with a scheme if the stored URL has none
			openBrowser.setData(Uri.parse("http://" + url));
			activity.startActivity(openBrowser);
		}
		// Returning false reports the click as not consumed.
		return false;
	}
}
