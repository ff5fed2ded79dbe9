/*
 * Forwards WebView chrome events to WatchActivity. JavaScript prompts go first to the activity's
 * handlePrompt, and progress and title changes each call loadInitialPage.
 */
package com.branora.app;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WatchChromeClient extends
		WebChromeClient {

	WatchChromeClient(final WatchActivity activity) {
		this.activity = activity;
	}

	public final boolean onJsPrompt(final WebView view, final String url,
			final String message, final String defaultValue,
			final JsPromptResult result) {
		// When handlePrompt returns true, this returns true, telling the WebView the app has taken
		// over the prompt so its own dialog is not shown. Otherwise the default handling runs.
		if (!this.activity.handlePrompt(message, result)) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
			
		} else {
			return true;
		}
	}

	public final void onProgressChanged(final WebView view, final int newProgress) {
		this.activity.loadInitialPage();
		super.onProgressChanged(view, newProgress);
	}

	public final void onReceivedTitle(final WebView view, final String title) {
		this.activity.loadInitialPage();
	}

	final WatchActivity activity;
}
