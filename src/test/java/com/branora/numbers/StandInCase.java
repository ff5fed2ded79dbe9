package com.branora.numbers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.branora.qgjzqqt.model.TimerList;
import com.branora.qgjzqqt.net.HttpApiClient;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A fresh stand-in server per test, the app pointed at it, signed in on card 13800000001. */
public abstract class StandInCase {
	StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(0);
		HttpApiClient.serverUrl = server.url();
		HttpApiClient.getInstance().setToken("13800000001");
		TimerList.getTimers().clear();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds: background work posts its results there. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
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

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** A tap on a slip switch. */
	static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Starts the activity a started for a result, as Android would. */
	static <T extends Activity> T open(Activity a, Class<T> type) {
		Intent i = shadowOf(a).peekNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(type, i).setup().get();
	}

	/** Hands back the result of the activity a started last. */
	static void answer(Activity a, int code, Intent data) {
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, code, data);
	}

	/** The last request the stand-in received for the service, as "[id,service,payload]". */
	String lastRequest(int service) {
		String last = null;
		for (String r : server.received.toArray(new String[0])) {
			if (r.split(",", 3)[1].equals(Integer.toString(service))) {
				last = r;
			}
		}
		return last;
	}
}
