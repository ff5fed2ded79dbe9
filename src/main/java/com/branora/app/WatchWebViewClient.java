/*
 * Drives navigation in WatchActivity's WebView. Each page-lifecycle callback calls the activity's
 * loadInitialPage before the default handling. Link loading is always taken over: the header bar
 * and the shared WatchConfig.selectedIndex, which WatchScriptListener reads, are set from the page
 * name in the URL. The query string is handed to saveDatapage, and only the path without it is
 * loaded, once verifyPageAsset accepts it.
 */
package com.branora.app;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

final class WatchWebViewClient extends WebViewClient {

	WatchWebViewClient(final WatchActivity activity) {
		this.activity = activity;
	}

	public final void doUpdateVisitedHistory(final WebView view,
			final String url, final boolean isReload) {
		this.activity.loadInitialPage();
		super.doUpdateVisitedHistory(view, url, isReload);
	}

	public final void onLoadResource(final WebView view, final String url) {
		this.activity.loadInitialPage();
		super.onLoadResource(view, url);
	}

	public final void onPageFinished(final WebView view, final String url) {
		this.activity.loadInitialPage();
		super.onPageFinished(view, url);
	}

	public final void onPageStarted(final WebView view, final String url,
			final Bitmap favicon) {
		this.activity.loadInitialPage();
		super.onPageStarted(view, url, favicon);
	}

	public final boolean shouldOverrideUrlLoading(final WebView view,
			final String url) {
		// The right header area is made visible for every intercepted URL, before any page match,
		// even when no branch below applies.
		this.activity.rightLayout.setVisibility(View.VISIBLE);
		if (url.contains("ljbf.html")) {
			// This branch passes -1 for the right label and leaves selectedIndex unchanged, so
			// WatchScriptListener keeps running its previous function.
			PublicMethod.initHeaderBar(R.string.back, R.string.ljbf, -1,
					this.activity);
		}else if (url.contains("ljcx_tj.html")) {
			PublicMethod.initHeaderBar(R.string.back, R.string.ljcx_tj, R.string.save,
					this.activity);
			WatchConfig.selectedIndex = 14;
		}else if (url.contains("hrhm_sz.html")) {
			PublicMethod.initHeaderBar(R.string.back, R.string.hrhm_sz, R.string.save,
					this.activity);
			WatchConfig.selectedIndex = 15;
		}else if (url.contains("txl_tj.html")) {
			PublicMethod.initHeaderBar(R.string.back, R.string.txl_tj, R.string.save,
					this.activity);
			WatchConfig.selectedIndex = 16;
		}else if (url.contains("hrhm.html")) {
			PublicMethod.initHeaderBar(R.string.back, R.string.callin_set, -1,
					this.activity);
			this.activity.rightLayout.setVisibility(View.VISIBLE);
			PublicMethod.initHeaderBar(R.string.back, R.string.callin_set, R.string.add,
					this.activity);
			WatchConfig.selectedIndex = 5;
		}else if (url.contains("txl.html")) {
			PublicMethod.initHeaderBar(R.string.back, R.string.txl, R.string.add,
					this.activity);
			WatchConfig.selectedIndex = 8;
		}
		// the query string is kept apart; only the page path is verified and loaded
		String paramsStr = null;
		String pageName = "";
		// For example, "a/txl.html?id=3" gives paramsStr "?id=3", keeping the question mark, and
		// pageName "a/txl.html". A URL with no "?" passes null to saveDatapage.
		if (url.contains("?")) {
			paramsStr = url.substring(url.indexOf("?"), url.length());
			pageName = url.substring(0, url.indexOf("?"));
		}else {
			pageName = url;
		}
		this.activity.saveDatapage(paramsStr);
		if (this.activity.verifyPageAsset(pageName)) {
			view.loadUrl(pageName);
		}else {
			Toast.makeText(this.activity.getApplicationContext(), "页面被篡改！",
					Toast.LENGTH_LONG)
					.show();
		}
		// Returning true means the WebView never loads the original URL itself, so a page that
		// fails verification stays unloaded and only the toast appears.
		return true;
	}

	final WatchActivity activity;
}
