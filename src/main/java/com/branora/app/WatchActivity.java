package com.branora.app;

import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.PublicMethod;
import com.branora.app.tools.WatchConfig;

import java.util.Arrays;

/**
 * Shows a watch card's function as a page from assets/watch; the header's right button runs the
 * page's script and the page hands its requests to the server through prompt().
 */
public class WatchActivity extends CommonActivity {
	WebView webView;
	View rightLayout;
	/** Index into watchPageUrls and menuTitleIds: the grid position, with 999 (ksdw) as 1. */
	private int pageIndex;
	private boolean pageLoaded;
	/** The "?…" part of the last link, handed to the next page on its "datapage" prompt. */
	private String datapage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_watch);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initData() {
		webView = (WebView) findViewById(R.id.webview);
		rightLayout = findViewById(R.id.right_layout);
		pageIndex = WatchConfig.selectedIndex == 999 ? 1 : WatchConfig.selectedIndex;
	}

	@Override
	public final void initView() {
		initStartHeader();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WatchWebViewClient(this));
		webView.setWebChromeClient(new WatchChromeClient(this));
		loadInitialPage();
	}

	@Override
	public final void initListener() {
		findViewById(R.id.left_layout).setOnClickListener(new WatchBackListener(this));
		rightLayout.setOnClickListener(new WatchScriptListener(this));
	}

	/** The header's right button per page; pages 10, 12 and 13 have no header action. */
	private static final int[] rightTexts = { R.string.getCenterPoint, R.string.getCenterPoint,
			R.string.save, R.string.save, R.string.save, R.string.add, R.string.add, R.string.save,
			R.string.save, R.string.add, -1, R.string.save, -1, -1, R.string.save };

	/** WatchScriptListener numbers the pages from 2 on one below the page index. */
	private void initStartHeader() {
		if (pageIndex > 1)
			WatchConfig.selectedIndex = pageIndex - 1;
		rightLayout.setVisibility(View.VISIBLE);
		PublicMethod.initHeaderBar(R.string.back, WatchConfig.menuTitleIds[pageIndex],
				rightTexts[pageIndex], this);
	}

	/** Loads the start page the first time it is called. */
	final void loadInitialPage() {
		if (!pageLoaded) {
			pageLoaded = true;
			webView.loadUrl(WatchConfig.watchPageUrls[pageIndex]);
		}
	}

	/** The sub-pages all open from the start page, so going back shows its header again. */
	final void navigateBackPage() {
		webView.goBack();
		initStartHeader();
	}

	final void exitWatch() {
		finish();
	}

	final void saveDatapage(String params) {
		datapage = params;
	}

	/** Only the app's own pages may be shown. */
	final boolean verifyPageAsset(String url) {
		return url.startsWith("file:///android_asset/")
				&& Arrays.asList(WatchConfig.watchPageList).contains(url.substring(22));
	}

	/**
	 * "datapage" answers the saved link data; "service,payload" posts token@payload to that
	 * service (7 is read undecoded, as LocationInfo does) and answers the reply text. Anything
	 * else is left to the default prompt.
	 */
	final boolean handlePrompt(final String message, final JsPromptResult result) {
		if ("datapage".equals(message)) {
			result.confirm(datapage == null ? "" : datapage);
			return true;
		}
		final int comma = message == null ? -1 : message.indexOf(',');
		if (comma < 1 || !message.substring(0, comma).matches("\\d+"))
			return false;
		new Thread() {
			@Override
			public void run() {
				HttpApiClient client = HttpApiClient.getInstance();
				int service = Integer.parseInt(message.substring(0, comma));
				String request = client.getToken() + "@" + message.substring(comma + 1);
				final String reply = service == 7 ? client.postRawWithRetry(7, request)
						: client.postWithRetry(service, request);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (reply == null)
							result.cancel();
						else
							result.confirm(reply);
					}
				});
			}
		}.start();
		return true;
	}
}
