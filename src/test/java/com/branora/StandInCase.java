/*
 * Base for Robolectric tests that talk to a local server. Before each test it starts a fresh
 * server and points the HTTP client's base URL and the carrier lookup's segment URL at it. It also
 * sets the client's token to CARD, and it stops the server after each test. The static helpers
 * drive activities, dialogs, toasts and touches. waitFor runs the main looper between checks,
 * since results of background work are posted there. lastRequest searches the server's received
 * list for what the app sent.
 */
package com.branora;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.branora.app.tools.CarrierCheckTask;
import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A fresh stand-in server per test, the app pointed at it and signed in on card 13800000001. */
public abstract class StandInCase {
	public static final String CARD = "13800000001";
	public StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(0);
		HttpApiClient.serverUrl = server.url();
		CarrierCheckTask.segmentUrl = server.url() + "/mobile_tel_segment.htm";
		HttpApiClient.getInstance().setToken(CARD);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds: background work posts its results there. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 1000 times with a 10 ms sleep each time, so a condition gets about ten
		// seconds before the test fails.
		for (int i = 0; i < 1000; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	public static void waitForToast(String text) throws InterruptedException {
		// Only the latest toast counts, so an earlier toast with the same text does not end the
		// wait.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The newest toast's text, once the main looper has run. */
	public static String toast() {
		ShadowLooper.idleMainLooper();
		return ShadowToast.getTextOfLatestToast();
	}

	public static PreferenceStore prefs() {
		return new PreferenceStore(RuntimeEnvironment.getApplication());
	}

	public static <T extends Activity> T start(Class<T> c, Intent i) {
		// setup() runs the activity through creation and resume before it is returned.
		return Robolectric.buildActivity(c, i).setup().get();
	}

	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	public static void clickDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	public static String text(Activity a, int id) {
		// Searches the whole decor view, not only the content view.
		return text(a.getWindow().getDecorView(), id);
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** A tap on a slip switch. */
	public static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		// Down and up at the same time and point, with no movement between, make the view see a
		// tap rather than a drag.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** The last request the stand-in received for the service, as "[id,service,payload]". */
	public String lastRequest(int service) {
		String last = null;
		// toArray gives a snapshot to loop over. split with limit 3 keeps any commas in the
		// payload inside the third part. For "[5,17,a,b]" part 1 is "17", so it matches service
		// 17. The loop runs to the end so the latest match wins, and the result is null if nothing
		// matches.
		for (String r : server.received.toArray(new String[0])) {
			if (r.split(",", 3)[1].equals(Integer.toString(service))) {
				last = r;
			}
		}
		return last;
	}
}
