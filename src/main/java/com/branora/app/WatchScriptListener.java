/*
 * Runs a JavaScript function in the watch WebView when the attached view is clicked. The function
 * is chosen by the static WatchConfig.selectedIndex, which WatchWebViewClient sets as pages are
 * opened.
 */
package com.branora.app;

import android.view.View;

import com.branora.app.tools.WatchConfig;

final class WatchScriptListener implements View.OnClickListener {
	WatchScriptListener(final WatchActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		// Several indices call the same function, such as save() for 1, 7, 10, 14, 15 and 16. An
		// index without a case, such as 9, 11 or 12, does nothing on click.
		switch (WatchConfig.selectedIndex) {
		case 0:
			this.activity.webView.loadUrl("javascript:set_ssdw()");
			break;
		case 1:
			this.activity.webView.loadUrl("javascript:save()");
			break;
		case 2:
			this.activity.webView.loadUrl("javascript:set_nz()");
			break;
		case 3:
			this.activity.webView.loadUrl("javascript:set_qygj()");
			break;
		case 4:
			this.activity.webView.loadUrl("javascript:to_tj()");
			break;
		case 5:
			this.activity.webView.loadUrl("javascript:add()");
			break;
		case 6:
			this.activity.webView.loadUrl("javascript:set_qqhm()");
			break;
		case 7:
			this.activity.webView.loadUrl("javascript:save()");
			break;
		case 8:
			this.activity.webView.loadUrl("javascript:add()");
			break;
		case 10:
			this.activity.webView.loadUrl("javascript:save()");
			break;
		case 14:
			this.activity.webView.loadUrl("javascript:save()");
			break;
		case 15:
			this.activity.webView.loadUrl("javascript:save()");
			break;
		case 16:
			this.activity.webView.loadUrl("javascript:save()");
			break;
		case 13:
			this.activity.webView.loadUrl("javascript:set_bbzl()");
			break;
		case 999:
			this.activity.webView.loadUrl("javascript:set_ksdw()");
			break;
		}
	}

	final WatchActivity activity;
}
