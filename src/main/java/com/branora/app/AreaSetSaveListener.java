package com.branora.app;

import android.view.View;

final class AreaSetSaveListener implements View.OnClickListener {

	final AreaSetActivity activity;
	AreaSetSaveListener(AreaSetActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.loadingDialog.show(activity, R.id.main);
		// Saving runs on LocationThread while the loading overlay covers R.id.main.
		new LocationThread(this).start();
	}
}
