package com.branora.records;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.branora.StandInCase;

import java.util.List;

import org.robolectric.Robolectric;

/** The record lists' helpers: the stand-in's rows, paged lists and what was sent. */
public abstract class RecordsCase extends StandInCase {

	public List<String> rows(String list) {
		return server.rows(CARD, list);
	}

	/** A list screen started but never laid out, so that only the test scrolls it. */
	static <T extends Activity> T open(Class<T> c) {
		return Robolectric.buildActivity(c).create().start().resume().get();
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

	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	/** How many requests the stand-in received with this payload (the card number standing for "#"). */
	public long sent(String payload) {
		String tail = "," + payload.replace("#", CARD) + "]";
		return java.util.Arrays.stream(server.received.toArray(new String[0])).filter(r -> r.endsWith(tail)).count();
	}
}
