/*
 * Covers route records: the list that groups them by date, a record's route drawn on the map,
 * deletion after a long press, and adding a time range through RoutePlaceActivity with the checks
 * that refuse a range. Rows come from the server's "routes" list, which already holds a 2014-05-01
 * 07:00 to 08:00 record. place goes from the list's add button to the AddTimeActivity result, and
 * save presses save and waits for the toast.
 */
package com.branora.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.branora.app.AddTimeActivity;
import com.branora.app.R;
import com.branora.app.RouteActivity;
import com.branora.app.RouteMapActivity;
import com.branora.app.RoutePlaceActivity;
import com.branora.records.RecordsCase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest extends RecordsCase {
	/**
	 * Computed once when the class loads; it seeds today's record and names the group a new record
	 * lands in.
	 */
	static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	/** The route list once loaded, and its date groups. */
	static ExpandableListAdapter days(RouteActivity a) throws InterruptedException {
		ExpandableListView list = a.findViewById(R.id.expandableListView);
		// The adapter is set only once the records have loaded, so callers get a filled list.
		waitFor(() -> list.getExpandableListAdapter() != null);
		return list.getExpandableListAdapter();
	}

	static String child(ExpandableListAdapter days, int group, int child) {
		return text(days.getChildView(group, child, false, null, null), R.id.textChild);
	}

	/** The time setting screen opened from the route list's add button, with the range picked. */
	static RoutePlaceActivity place(int beginHour, int beginMinute, int endHour, int endMinute) throws Exception {
		RouteActivity list = start(RouteActivity.class, null);
		days(list);
		// The add button finishes the list and starts the time setting screen, which place then
		// starts with that Intent.
		list.findViewById(R.id.right_layout).performClick();
		assertTrue(list.isFinishing());
		RoutePlaceActivity p = start(RoutePlaceActivity.class, shadowOf(list).getNextStartedActivity());
		p.findViewById(R.id.set_time).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
		assertEquals(AddTimeActivity.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(1, pick.requestCode);
		// The result is handed back under the request Intent, so it reaches the screen as request
		// code 1 with the picked hours and minutes.
		shadowOf(p).receiveResult(pick.intent, 1, new Intent().putExtra("beginHour", beginHour).putExtra("beginMinute", beginMinute)
				.putExtra("endHour", endHour).putExtra("endMinute", endMinute));
		return p;
	}

	static void save(Activity p, String toast) throws InterruptedException {
		p.findViewById(R.id.right_layout).performClick();
		waitForToast(toast);
	}

	@Test
	public void routeListGroupsRecordsByDate() throws Exception {
		rows("routes").add("2014-05-02 09:00!2014-05-02 10:30");
		rows("routes").add("2014-05-01 12:00!2014-05-01 13:00");
		RouteActivity a = start(RouteActivity.class, null);
		ExpandableListAdapter days = days(a);
		// Loading the list sends one request whose payload ends 20@CARD@@.
		assertEquals(1, sent("20@#@@"));
		assertEquals(2, days.getGroupCount());
		assertEquals("2014-05-01", text(days.getGroupView(0, false, null, null), R.id.textGroup));
		// Child 0 of 2014-05-01 is the server's own 07:00 record, so the seeded 12:00 one is child
		// 1.
		assertEquals("12:00 ~ 13:00", child(days, 0, 1));
		assertEquals("09:00 ~ 10:30", child(days, 1, 0));
		a.findViewById(R.id.left_layout).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aRouteIsDrawnOnTheMapBetweenItsTimes() throws Exception {
		RouteActivity a = start(RouteActivity.class, null);
		days(a);
		ExpandableListView list = a.findViewById(R.id.expandableListView);
		list.expandGroup(0);
		// After expanding group 0, flat position 1 is its first child, the 07:00 to 08:00 record.
		list.performItemClick(null, 1, 0);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals("2014-05-01 07:00", open.getStringExtra("start"));
		assertEquals("2014-05-01 08:00", open.getStringExtra("end"));
		RouteMapActivity m = start(RouteMapActivity.class, open);
		MapView map = m.findViewById(R.id.map_view);
		// The overlay is added only after the route data arrives, so its count is awaited.
		waitFor(() -> map.getOverlays().size() == 1);
		assertTrue(map.getOverlays().get(0) instanceof RouteOverlay);
		// The query joins card, start and end with "@".
		assertEquals(1, sent("#@2014-05-01 07:00@2014-05-01 08:00"));
		m.findViewById(R.id.left_layout).performClick();
		assertTrue(m.isFinishing());
	}

	@Test
	public void aLongPressedRecordIsDeletedAfterConfirming() throws Exception {
		RouteActivity a = start(RouteActivity.class, null);
		days(a);
		ExpandableListView list = a.findViewById(R.id.expandableListView);
		list.expandGroup(0);
		// The listener is called directly at flat position 1, the 07:00 record, as a long press
		// would.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, list.getItemIdAtPosition(1));
		clickDialog(R.id.positiveView);
		waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 0);
		// Deleting joins start and end with "!", unlike the route query, and an empty route list
		// afterwards shows that the server dropped its only record.
		assertEquals(1, sent("#@2014-05-01 07:00!2014-05-01 08:00"));
		assertTrue(rows("routes").isEmpty());
	}

	@Test
	public void aNewRecordIsSavedAndTheListShowsIt() throws Exception {
		RoutePlaceActivity p = place(9, 0, 10, 55);
		assertEquals("09:00 ~ 10:55", text(p.getWindow().getDecorView(), R.id.result_settime));
		assertEquals(View.VISIBLE, p.findViewById(R.id.work_day_iv).getVisibility());
		p.findViewById(R.id.every_day).performClick();
		// every_day hides the work day mark, which shows the choice changed before saving.
		assertEquals(View.INVISIBLE, p.findViewById(R.id.work_day_iv).getVisibility());
		save(p, "设置成功！");
		assertEquals(1, sent("#@09:00!10:55@1@2"));
		assertTrue(p.isFinishing());
		RouteActivity list = start(RouteActivity.class, shadowOf(p).getNextStartedActivity());
		ExpandableListAdapter days = days(list);
		// Group 0 is the server's 2014-05-01 record, so today's new record is in group 1.
		assertEquals(TODAY, text(days.getGroupView(1, false, null, null), R.id.textGroup));
		assertEquals("09:00 ~ 10:55", child(days, 1, 0));
	}

	@Test
	public void saveRefusesLongReversedOrOverlappingRangesAndASwitchedOffSetting() throws Exception {
		rows("routes").add(TODAY + " 08:00!" + TODAY + " 09:00");
		// 07:00 to 09:05 is two hours five minutes, over the limit.
		save(place(7, 0, 9, 5), "两个时间间隔最大为2个小时！");
		save(place(10, 0, 9, 0), "开始时间须早于结束时间！");
		// 09:00 starting exactly when the seeded 08:00 to 09:00 range ends still counts as
		// overlapping.
		save(place(9, 0, 10, 0), "所选时间段与已有时间段重叠！");
		RoutePlaceActivity p = place(10, 0, 11, 0);
		// Tapping the switch turns route recording off, and the next save is refused for that
		// reason.
		tap(p.findViewById(R.id.slipBtn));
		save(p, "请先开启路线记录开关！");
		assertFalse(p.isFinishing());
		// None of the refused saves reached the server: no request has 11 as its second
		// comma-separated field.
		assertEquals(0, server.received.stream().filter(r -> r.split(",")[1].equals("11")).count());
	}
}
