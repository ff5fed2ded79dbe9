package com.branora.times;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branora.qgjzqqt.net.HttpApiClient;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A fresh stand-in server per test, the app pointed at it and signed in on card 13800000001. */
public abstract class TimesCase {
	static final String CARD = "13800000001";
	StandInServer server;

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

	static <T extends Activity> T start(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** Runs the main looper until the condition holds: background work posts its results there. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A finger put down at (x0, y0), moved to (x1, y1) and lifted. */
	static void touch(View v, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	static void tap(View v) {
		touch(v, 1, 1, 1, 1);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** The rows a list's adapter shows, each by the text of its view textId, joined with '|'. */
	static String rows(Activity a, int listId, int textId) {
		ListView list = a.findViewById(listId);
		StringBuilder b = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			b.append(i > 0 ? "|" : "").append(text(list.getAdapter().getView(i, null, list), textId));
		}
		return b.toString();
	}

	static Intent range(int bh, int bm, int eh, int em) {
		return new Intent().putExtra("beginHour", bh).putExtra("beginMinute", bm)
				.putExtra("endHour", eh).putExtra("endMinute", em);
	}

	/** Hands the activity a the result of the screen it started last, checking which it was. */
	static void answer(Activity a, Class<?> opened, Intent data) {
		Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
		if (!started.getComponent().getClassName().equals(opened.getName())) {
			fail("opened " + started.getComponent());
		}
		shadowOf(a).receiveResult(started, 1, data);
	}

	/** The payload after the card of the last request of the service, or null. */
	String sent(int service) {
		String last = null;
		for (String r : server.received.toArray(new String[0])) {
			String[] p = r.substring(1, r.length() - 1).split(",", 3);
			if (p[1].equals(Integer.toString(service))) {
				last = p[2].substring(CARD.length() + 1);
			}
		}
		return last;
	}
}
