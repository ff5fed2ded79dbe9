/*
 * Each click starts a new ChildSyncTask, because an AsyncTask instance can be executed only once.
 */
package com.branora.app;

import android.view.View;
import android.view.View.OnClickListener;

final class ChildSyncClickListener implements OnClickListener {

	final ChildInfoActivity activity;

	ChildSyncClickListener(final ChildInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		new ChildSyncTask(activity).execute("");
	}

}
