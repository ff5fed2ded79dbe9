package com.branora.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.baidu.platform.comapi.b.b_2;
import com.baidu.platform.comapi.b.e;
import com.branora.app.GpsPositioningActivity;
import com.branora.app.R;
import com.branora.qgjzqqt.net.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** GPS positioning: type 1; a reply without coordinate offers type 2. */
@RunWith(RobolectricTestRunner.class)
public class GpsPositioningTest extends MapCase {

	@Test
	public void locatesTheChildWithGps() throws Exception {
		// With this flag already set, no tip dialog has to be answered before locating starts.
		prefs().putFlag("hasNogpsTip", true);
		GpsPositioningActivity a = Robolectric.buildActivity(GpsPositioningActivity.class).setup().get();
		waitFor(() -> bubbles(a) == 1 && map(a).getOverlays().size() == 2);
		assertTrue(server.received.get(0).endsWith(",7,13800000001@1@13900000000]"));
		assertEquals("您查询的子卡13800000001的位置:福建省福州市鼓楼区五一路", field(a, "addressText"));
	}

	@Test
	public void noCoordinateOffersTypeTwoAndThenShowsTheReply() throws Exception {
		card("13800000002");
		PreferenceStore preferences = prefs();
		Robolectric.buildActivity(GpsPositioningActivity.class).setup();
		clickDialog(R.id.negativeView);
		assertTrue(preferences.getFlag("hasNogpsTip"));
		waitFor(() -> "定位提示".equals(dialogTitle()));
		confirm();
		waitFor(() -> "未能获取到孩子的位置，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.received.get(1).endsWith(",7,13800000002@2@13900000000]"));
	}

	@Test
	public void aSearchResultWithNoDataReachesItsCallbackAsNull() {
		// The value starts as "none", so null afterwards shows the callback ran and received null.
		String[] got = {"none"};
		e events = new e(new b_2() {
			@Override
			public void i(String s) {
				got[0] = s;
			}
		}, type -> null);
		events.handleMessage(Message.obtain(null, 2000, 35, 0));
		assertNull(got[0]);
	}
}
