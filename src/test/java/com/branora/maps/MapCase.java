package com.branora.maps;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;
import com.branora.app.R;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.HttpApiClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** A fresh stand-in server per test; signed in as 13900000000 on card 13800000001 unless a test picks another card. */
public abstract class MapCase {
	StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(0);
		HttpApiClient.serverUrl = server.url();
		card("13800000001");
		System.clearProperty("branora.location");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void card(String number) {
		UserProfile card = new UserProfile();
		card.setUserId(number);
		List<Object> cards = new ArrayList<>();
		cards.add(card);
		AppState.getInstance().setResults(cards);
		AppState.getInstance().setSelectedIndex(0);
		AppState.getInstance().setSessionId("13900000000");
		HttpApiClient.getInstance().setToken(number);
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

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A text view the activity keeps in a field (the map bubbles are drawn from it). */
	static String field(Activity a, String name) throws Exception {
		java.lang.reflect.Field f = a.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return ((TextView) f.get(a)).getText().toString();
	}

	static void dialogButton(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	static String dialogTitle() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString();
	}

	static void confirm() {
		dialogButton(R.id.positiveView);
	}

	static MapView map(Activity a) {
		return (MapView) a.findViewById(R.id.map_view);
	}

	static long bubbles(Activity a) {
		return map(a).getOverlays().stream().filter(o -> o instanceof PopupOverlay).count();
	}

	/** A touch on the map dy pixels above its centre, held for holdMs. */
	static void touch(View map, int dy, long holdMs) {
		float x = map.getWidth() / 2, y = map.getHeight() / 2 - dy;
		long t = SystemClock.uptimeMillis();
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
		map.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}
}
