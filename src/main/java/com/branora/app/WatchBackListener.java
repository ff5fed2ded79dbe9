package com.branora.app;

import android.view.View;

final class WatchBackListener implements View.OnClickListener {
	WatchBackListener(final WatchActivity activity) {
		this.activity = activity;
	}

	/**
	 * Steps back through the web history first. Only when no history is left does it call
	 * exitWatch.
	 */
	public final void onClick(final View v) {
		if (this.activity.webView.canGoBack())
			this.activity.navigateBackPage();
		else
			this.activity.exitWatch();
	}

	final WatchActivity activity;
}
