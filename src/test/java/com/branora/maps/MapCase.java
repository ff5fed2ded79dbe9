/*
 * Shared setup for the map screen tests. Before each test one card is selected, its number becomes
 * the client token, and the location property is cleared so a value set by one test cannot reach
 * the next. The helpers read the map's overlays, the latest dialog and private text fields, and
 * simulate touches on the map.
 */
package com.branora.maps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PopupOverlay;
import com.branora.StandInCase;
import com.branora.app.R;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.UserProfile;
import com.branora.qgjzqqt.net.HttpApiClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Signed in as 13900000000 on card 13800000001 unless a test picks another card; no location set. */
public abstract class MapCase extends StandInCase {

	@Before
	public void signIn() {
		card(CARD);
		System.clearProperty("branora.location");
	}

	static void card(String number) {
		UserProfile card = new UserProfile();
		card.setUserId(number);
		// The list holds one card, selected at index 0; a test calls this again to switch cards
		// before its screen starts.
		List<Object> cards = new ArrayList<>();
		cards.add(card);
		AppState.getInstance().setResults(cards);
		AppState.getInstance().setSelectedIndex(0);
		AppState.getInstance().setSessionId("13900000000");
		HttpApiClient.getInstance().setToken(number);
	}

	/** A text view the activity keeps in a field (the map bubbles are drawn from it). */
	static String field(Activity a, String name) throws Exception {
		// Reflection reaches the private field; a wrong name or a field that is not a TextView
		// throws.
		java.lang.reflect.Field f = a.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return ((TextView) f.get(a)).getText().toString();
	}

	static String dialogTitle() {
		// Throws NullPointerException when no dialog has been shown.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString();
	}

	static void confirm() {
		clickDialog(R.id.positiveView);
	}

	static MapView map(Activity a) {
		return (MapView) a.findViewById(R.id.map_view);
	}

	static long bubbles(Activity a) {
		return map(a).getOverlays().stream().filter(o -> o instanceof PopupOverlay).count();
	}

	/** A touch on the map dy pixels above its centre, held for holdMs. */
	static void touch(View map, int dy, long holdMs) {
		// A positive dy is above the centre: on a 400-pixel-high map, dy 100 gives y 100. The down
		// and up events share downTime t, so they form one gesture.
		float x = map.getWidth() / 2, y = map.getHeight() / 2 - dy;
		long t = SystemClock.uptimeMillis();
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the looper by holdMs lets a long press fire before the up arrives; 0 makes it
		// a tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
		map.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}
}
