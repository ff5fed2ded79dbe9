/*
 * Closes TimingSettingActivity on click without calling setResult, so no time is handed back.
 */
package com.branora.app;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	FinishClickListener(final TimingSettingActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		this.activity.finish();
	}

	final TimingSettingActivity activity;
}
