package com.branora.records;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.branora.qgjzqqt.net.HttpApiClient;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** A fresh stand-in server per test, the app pointed at it and signed in on card 13800000001. */
public abstract class RecordsCase {
	public static final String CARD = "13800000001";
	public StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(0);
		HttpApiClient.serverUrl = server.url();
		HttpApiClient.getInstance().setToken(CARD);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	public List<String> rows(String list) {
		return server.rows(CARD, list);
	}

	public static <T extends Activity> T start(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** A list screen started but never laid out, so that only the test scrolls it. */
	static <T extends Activity> T open(Class<T> c) {
		return Robolectric.buildActivity(c).create().start().resume().get();
	}

	/** Runs the main looper until the condition holds: background work posts its results there. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/** The rows of a list with footers, once at least n are shown. */
	static int waitForRows(ListView list, int n) throws InterruptedException {
		waitFor(() -> list.getAdapter() != null && count(list) >= n);
		return count(list);
	}

	static int count(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	/** The list scrolled to its last row, as the list reports it to its scroll listener. */
	static void scrollToEnd(Activity a, AbsListView list) {
		((AbsListView.OnScrollListener) a).onScroll(list, list.getCount() - 1, 1, list.getCount());
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	/** How many requests the stand-in received with this payload (the card number standing for "#"). */
	public long sent(String payload) {
		String tail = "," + payload.replace("#", CARD) + "]";
		return java.util.Arrays.stream(server.received.toArray(new String[0])).filter(r -> r.endsWith(tail)).count();
	}
}
