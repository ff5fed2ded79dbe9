package com.branora.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branora.StandInCase;
import com.branora.app.R;
import com.branora.app.WatchActivity;
import com.branora.app.tools.WatchConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** A watch card's functions as pages: opening, the header's script, the prompt bridge, links, back. */
@RunWith(RobolectricTestRunner.class)
public class WatchTest extends StandInCase {
	/**
	 * Prefix of every page URL the tests expect: the pages are assets under watch/.
	 */
	static final String PAGES = "file:///android_asset/watch/";

	/** Opens the grid cell as a W86 card's grid does: cell 1 arrives as 999. */
	static WatchActivity open(int cell) {
		// The field is static, so it must be written before setupActivity reads it, and its value
		// stays set for later tests until rewritten.
		WatchConfig.selectedIndex = cell == 1 ? 999 : cell;
		return Robolectric.setupActivity(WatchActivity.class);
	}

	static ShadowWebView web(WatchActivity a) {
		return shadowOf((WebView) a.findViewById(R.id.webview));
	}

	/** Runs the header's right button and answers the javascript: URL it loaded. */
	static String script(WatchActivity a) {
		// The button gives no result of its own; its only trace is the URL it made the view load,
		// so that URL is read right after the click.
		a.findViewById(R.id.right_layout).performClick();
		return web(a).getLastLoadedUrl();
	}

	/** Hands the page's prompt to the app; the reply lands in reply[0]. */
	static boolean prompt(WatchActivity a, String message, String[] reply) {
		WebView view = (WebView) a.findViewById(R.id.webview);
		// The receiver runs once the client confirms or cancels; getResult tells which, so a
		// cancel is stored as cancelled instead of leaving null.
		JsPromptResult result = new JsPromptResult(r -> reply[0] = ((JsPromptResult) r).getResult()
				? ((JsPromptResult) r).getStringResult() : "cancelled");
		WebChromeClient client = web(a).getWebChromeClient();
		// The return value says whether the client took the prompt; the reply may come later, so
		// callers poll reply[0].
		return client.onJsPrompt(view, web(a).getLastLoadedUrl(), message, "", result);
	}

	@Test
	public void eachCellOpensItsPageAndTheHeaderRunsItsScript() {
		// Each row gives the cell index, the page name, the header title and the function the
		// right button calls.
		String[][] cells = {{"0", "ljdw", "立即定位", "set_ssdw"}, {"1", "ksdw", "快速定位", "set_ksdw"},
				{"2", "dsdw", "定时定位", "save"}, {"6", "hrhm", "呼入设置", "add"}, {"14", "bbzl", "宝贝资料", "set_bbzl"}};
		for (String[] c : cells) {
			WatchActivity a = open(Integer.parseInt(c[0]));
			assertEquals(PAGES + c[1] + ".html", web(a).getLastLoadedUrl());
			assertEquals(c[2], text(a, R.id.head_context));
			assertEquals("javascript:" + c[3] + "()", script(a));
		}
		// Cell 10 has no header action, so its right button is hidden.
		assertEquals(View.GONE, open(10).findViewById(R.id.right_layout).getVisibility());
	}

	@Test
	public void aPagesRequestReachesTheServerAndItsReplyIsConfirmed() throws Exception {
		WatchActivity a = open(2);
		String[] reply = new String[1];
		// The server stores the text after the first comma as the times, unchanged.
		assertTrue(prompt(a, "9,07:30!12:00", reply));
		waitFor(() -> reply[0] != null);
		// An accepted request answers a bracketed triple with 10 in the middle and 0 last; the
		// invalid 25:00 below gets 1 last.
		assertTrue(reply[0], reply[0].matches("\\[\\d+,10,0\\]"));
		assertEquals("07:30!12:00", server.d("13800000001").get("times"));
		reply[0] = null;
		assertTrue(prompt(a, "9,25:00", reply));
		waitFor(() -> reply[0] != null);
		assertTrue(reply[0], reply[0].endsWith(",10,1]"));
		// Text without the comma form is not taken, so the client returns false.
		assertFalse(prompt(a, "hello", reply));
	}

	@Test
	public void linksKeepTheHeaderInStepAndOnlyTheAppsPagesOpen() {
		WatchActivity a = open(6);
		WebView view = (WebView) a.findViewById(R.id.webview);
		// True means the app loads the page itself: it drops the query from the URL and keeps it
		// for the page, which reads it back with datapage.
		assertTrue(web(a).getWebViewClient().shouldOverrideUrlLoading(view, PAGES + "hrhm_sz.html?id=3"));
		assertEquals(PAGES + "hrhm_sz.html", web(a).getLastLoadedUrl());
		assertEquals("呼入号码设置", text(a, R.id.head_context));
		assertEquals("javascript:save()", script(a));
		String[] data = new String[1];
		assertTrue(prompt(a, "datapage", data));
		assertEquals("?id=3", data[0]);

		// A page outside the asset folder is refused with a toast, and nothing new loads, so the
		// last URL is still the earlier script.
		web(a).getWebViewClient().shouldOverrideUrlLoading(view, "file:///sdcard/watch/hrhm.html");
		assertEquals("页面被篡改！", ShadowToast.getTextOfLatestToast());
		assertEquals("javascript:save()", web(a).getLastLoadedUrl());
	}

	@Test
	public void backStepsThroughThePagesThenLeaves() {
		WatchActivity a = open(9);
		// Entries are pushed by hand so that the back button has a page to step back to.
		web(a).pushEntryToHistory(PAGES + "txl.html");
		web(a).getWebViewClient().shouldOverrideUrlLoading((WebView) a.findViewById(R.id.webview),
				PAGES + "txl_tj.html");
		web(a).pushEntryToHistory(PAGES + "txl_tj.html");
		assertEquals("添加联系人", text(a, R.id.head_context));
		a.findViewById(R.id.left_layout).performClick();
		// With two entries, the first back press steps the view back, and the header returns to
		// the list page's title and action.
		assertEquals(1, web(a).getGoBackInvocations());
		assertEquals("通讯录", text(a, R.id.head_context));
		assertEquals("javascript:add()", script(a));
		assertFalse(a.isFinishing());
		a.findViewById(R.id.left_layout).performClick();
		// The second press finds nothing left to go back to and finishes the activity.
		assertTrue(a.isFinishing());
	}
}
