/*
 * Tests the quick positioning screen. Unless hasNoquickTip is set, the screen shows a tip dialog,
 * then asks service 7 for the child's position with type 2 and draws a marker and bubble. Its menu
 * popup finds a route from the phone or calls the child.
 */
package com.branora.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.mapapi.map.RouteOverlay;
import com.branora.app.QuickPositioningActivity;
import com.branora.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Quick positioning (menu entry 0): type 2, retried with type 3 when the reply has no coordinate. */
@RunWith(RobolectricTestRunner.class)
public class QuickPositioningTest extends MapCase {
	/**
	 * The bubble text expected for the default card 13800000001.
	 */
	static final String CHILD = "您查询的子卡13800000001的位置:福建省福州市鼓楼区五一路";

	/** Through the tip dialog; the child's marker and bubble once its position is back. */
	static QuickPositioningActivity located() throws Exception {
		QuickPositioningActivity a = Robolectric.buildActivity(QuickPositioningActivity.class).setup().get();
		confirm();
		// Two overlays, one of them a PopupOverlay, mean the reply has been drawn.
		waitFor(() -> bubbles(a) == 1 && map(a).getOverlays().size() == 2);
		return a;
	}

	static View findChildMenu(QuickPositioningActivity a, int id) {
		// right_layout opens the menu popup, and the item is looked up inside its content.
		a.findViewById(R.id.right_layout).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	@Test
	public void locatesTheChildAndShowsNumberAndAddress() throws Exception {
		QuickPositioningActivity a = located();
		assertEquals(CHILD, field(a, "addressText"));
		assertTrue(server.received.get(0).endsWith(",7,13800000001@2@13900000000]"));
	}

	@Test
	public void withoutTheTipItLocatesAtOnceAndTapsShowOrHideTheBubble() throws Exception {
		prefs().putFlag("hasNoquickTip", true);
		QuickPositioningActivity a = Robolectric.buildActivity(QuickPositioningActivity.class).setup().get();
		waitFor(() -> bubbles(a) == 1);
		// A tap 100 pixels below the centre hides the bubble; one 10 pixels above brings it back
		// with the same text.
		touch(map(a), -100, 0);
		assertEquals(0, bubbles(a));
		touch(map(a), 10, 0);
		assertEquals(1, bubbles(a));
		assertEquals(CHILD, field(a, "addressText"));
	}

	@Test
	public void findRouteWalksFromThePhoneWhoseMarkerShowsItsAddress() throws Exception {
		// Fixes the phone's position for the screen; MapCase clears it again before each test.
		System.setProperty("branora.location", "26.075302,119.306239");
		QuickPositioningActivity a = located();
		findChildMenu(a, R.id.find_roud_tv).performClick();
		waitFor(() -> map(a).getOverlays().stream().anyMatch(o -> o instanceof RouteOverlay));
		// With the route drawn, this tap switches the bubble text to the phone's position taken
		// from the property.
		touch(map(a), 10, 0);
		waitFor(() -> {
			try {
				return field(a, "addressText").equals("您当前所在位置：\n北纬26.075302度，东经119.306239度附近");
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void callsTheChildAndBackClearsTheMap() throws Exception {
		QuickPositioningActivity a = located();
		findChildMenu(a, R.id.call_child_tv).performClick();
		assertEquals("tel:13800000001", shadowOf(a).getNextStartedActivity().getDataString());
		// Back removes every overlay and finishes the screen.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(map(a).getOverlays().isEmpty() && a.isFinishing());
	}

	@Test
	public void noCoordinateOffersTypeThree() throws Exception {
		card("13800000002");
		QuickPositioningActivity a = Robolectric.buildActivity(QuickPositioningActivity.class).setup().get();
		// The first confirm passes the tip. Card 13800000002 has no coordinate, so a second dialog
		// offers type 3, which the next confirm accepts.
		confirm();
		waitFor(() -> "定位提示".equals(dialogTitle()));
		confirm();
		waitFor(() -> bubbles(a) == 1);
		assertTrue(server.received.get(1).endsWith(",7,13800000002@3@13900000000]"));
		assertEquals("您查询的子卡13800000002的位置:福建省福州市鼓楼区杨桥路", field(a, "addressText"));
	}

	@Test
	public void anUnreadableReplyIsATimeout() throws Exception {
		// Service 7 now replies with an empty string, which must end in the timeout toast.
		server.handlers.put("7", r -> "");
		Robolectric.buildActivity(QuickPositioningActivity.class).setup();
		confirm();
		waitFor(() -> "定位超时，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
	}
}
