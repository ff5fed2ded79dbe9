package com.branora.app;

import android.view.View;

final class AreaSetBackListener implements View.OnClickListener {

	final AreaSetActivity activity;
	AreaSetBackListener(AreaSetActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Uses onBackPressed so the activity's own back handling applies.
		activity.onBackPressed();
	}

}
