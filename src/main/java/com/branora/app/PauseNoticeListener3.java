package com.branora.app;

import android.view.View;
import android.widget.Toast;

final class PauseNoticeListener3 implements View.OnClickListener {
	PauseNoticeListener3(final WelcomeMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only shows a long toast notice; nothing is started and no state changes.
	 */
	public final void onClick(final View v) {
		Toast.makeText(
				this.activity.getApplicationContext(),
				"暂停服务，尽请期待！", Toast.LENGTH_LONG)
				.show();
	}

	final WelcomeMainActivity activity;
}
