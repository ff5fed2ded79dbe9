package com.branora.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.branora.app.AddTimeActivity;
import com.branora.app.AreaSetActivity;
import com.branora.app.AreaWarmingActivity;
import com.branora.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The area alarm (three plans, saved with service 13) and the area setting it opens. */
@RunWith(RobolectricTestRunner.class)
public class AreaTest extends MapCase {
	static final String SCHOOL = "北纬26.075302度，东经119.306239度附近";

	/**
	 * Plan 1 is overwritten before setup because the screen loads it then; the wait ends only once
	 * the reply has filled the area row.
	 */
	AreaWarmingActivity warming() throws Exception {
		server.data.get("13800000001").put("plan1", "1@26.075302!119.306239!500@07:30!08:00!1@16:30!17:00!1");
		AreaWarmingActivity a = Robolectric.buildActivity(AreaWarmingActivity.class).setup().get();
		waitFor(() -> text(a, R.id.area_context).equals(SCHOOL));
		return a;
	}

	static AreaSetActivity areaSet(Intent intent) throws Exception {
		return Robolectric.buildActivity(AreaSetActivity.class, intent).setup().get();
	}

	static Intent back(AreaSetActivity a) {
		a.findViewById(R.id.left_layout).performClick();
		assertEquals(1, shadowOf(a).getResultCode());
		return shadowOf(a).getResultIntent();
	}

	@Test
	public void loadsThePlansAndSwitchesTabs() throws Exception {
		server.data.get("13800000001").put("plan2", "2@26.1!119.2!300@07:00!07:20!0@17:00!17:40!0");
		AreaWarmingActivity a = warming();
		assertEquals("07:30 ~ 08:00", text(a, R.id.morning_context));
		assertEquals("16:30 ~ 17:00", text(a, R.id.afternoon_context));
		a.findViewById(R.id.hometv).performClick();
		// The hometv tab shows plan 2, whose centre 26.1, 119.2 is printed padded to six decimals.
		waitFor(() -> text(a, R.id.area_context).equals("北纬26.100000度，东经119.200000度附近"));
		assertEquals("17:00 ~ 17:40", text(a, R.id.afternoon_context));
	}

	@Test
	public void areaAndTimeRowsChangeThePlanThatSaveSends() throws Exception {
		AreaWarmingActivity a = warming();
		a.findViewById(R.id.areaset).performClick();
		IntentForResult area = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(AreaSetActivity.class.getName(), area.intent.getComponent().getClassName());
		// 26.075302 degrees times one million gives 26075302, the int handed to the setting
		// screen.
		assertEquals(26075302, area.intent.getIntExtra("lat", 0));
		assertEquals(119306239, area.intent.getIntExtra("lon", 0));
		assertEquals(SCHOOL, area.intent.getStringExtra("address"));
		// Result code 1 with 26080000 and 119300000 must show as 26.080000 and 119.300000.
		shadowOf(a).receiveResult(area.intent, 1, new Intent().putExtra("lat", 26080000)
				.putExtra("lon", 119300000).putExtra("radius", 300).putExtra("adress", "新区域"));
		waitFor(() -> text(a, R.id.area_context).equals("北纬26.080000度，东经119.300000度附近"));

		a.findViewById(R.id.morning_set).performClick();
		IntentForResult time = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(AddTimeActivity.class.getName(), time.intent.getComponent().getClassName());
		assertEquals("MORNING_FLAG", time.intent.getStringExtra("timeFlag"));
		// Plan 1's morning begins at 07:30, so 7 is passed; the morning row uses request code 2
		// and the afternoon row code 3.
		assertEquals(7, time.intent.getIntExtra("beginHour", 0));
		assertEquals(2, time.requestCode);
		// Only hours come back, so the minutes show as 00.
		shadowOf(a).receiveResult(time.intent, 1, new Intent().putExtra("beginHour", 6).putExtra("endHour", 7));
		assertEquals("06:00 ~ 07:00", text(a, R.id.morning_context));

		a.findViewById(R.id.afternoon_set).performClick();
		time = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("AFTERNOON_FLAG", time.intent.getStringExtra("timeFlag"));
		assertEquals(16, time.intent.getIntExtra("beginHour", 0));
		assertEquals(3, time.requestCode);

		// The afternoon editor is never answered, so 16:30 to 17:00 stays as loaded. The payload
		// joins the new centre with trailing zeros dropped (26.08, 119.3), radius 300 and the new
		// morning. Index 1 skips the plan load.
		a.findViewById(R.id.right_layout).performClick();
		waitFor(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.received.get(1).endsWith(",13,13800000001@1@26.08!119.3!300@06:00!07:00!1@16:30!17:00!1]"));
	}

	@Test
	public void longPressPicksTheCentreTapTogglesThePanelSeekBarSetsTheRadius() throws Exception {
		AreaSetActivity a = areaSet(new Intent().putExtra("areaType", 1).putExtra("address", "家")
				.putExtra("lat", 26080000).putExtra("lon", 119300000).putExtra("radius", 300));
		assertEquals("家", text(a, R.id.address));
		assertEquals("300/1000米", text(a, R.id.radiusValue));
		// Held 1000 ms at 100 pixels above the centre, this long press moves the centre north, so
		// latitude grows past 26080000 while longitude stays.
		touch(map(a), 100, 1000);
		waitFor(() -> text(a, R.id.address).startsWith("北纬26.08"));
		// A tap with no hold hides the bottom panel; the next tap shows it again.
		touch(map(a), 0, 0);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.bottomView).getVisibility());
		touch(map(a), 0, 0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.bottomView).getVisibility());
		((SeekBar) a.findViewById(R.id.seek_bar)).setProgress(450);
		assertEquals("450/1000米", text(a, R.id.radiusValue));
		Intent result = back(a);
		assertTrue(result.getIntExtra("lat", 0) > 26080000);
		assertEquals(119300000, result.getIntExtra("lon", 0));
		assertEquals(450, result.getIntExtra("radius", 0));
		assertEquals(text(a, R.id.address), result.getStringExtra("adress"));
	}

	@Test
	public void locatingTheChildMovesTheCentreThatBackReturns() throws Exception {
		AreaSetActivity a = areaSet(new Intent().putExtra("lat", 26080000).putExtra("lon", 119300000));
		// The request is service 7 with type 2, and its reply moves the centre to plan 1's
		// coordinates.
		a.findViewById(R.id.right_layout).performClick();
		waitFor(() -> text(a, R.id.address).equals(SCHOOL));
		assertTrue(server.received.get(0).endsWith(",7,13800000001@2@13900000000]"));
		Intent result = back(a);
		assertEquals(26075302, result.getIntExtra("lat", 0));
		assertEquals(119306239, result.getIntExtra("lon", 0));
		// No radius was passed in, and 200 comes back.
		assertEquals(200, result.getIntExtra("radius", 0));
	}
}
