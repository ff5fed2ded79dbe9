package com.branora.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.branora.app.CallInAddActivity;
import com.branora.app.CallinActivity;
import com.branora.app.CallinSetActivity;
import com.branora.app.R;
import com.branora.qgjzqqt.model.Timer;
import com.branora.qgjzqqt.model.TimerList;
import com.branora.qgjzqqt.net.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The call-in list: list and master switch, adding, editing and deleting an entry. */
@RunWith(RobolectricTestRunner.class)
public class CallinTest extends NumbersCase {

	static ListView loadedList(Activity a) throws InterruptedException {
		ListView list = (ListView) a.findViewById(R.id.listview);
		// The adapter is set only after the load reply arrives.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	/** Picks a segment on the time screen. */
	static void addSegment(Activity a, int beginHour, int endHour) {
		click(a, R.id.addTime);
		answer(a, 1, new Intent().putExtra("beginHour", beginHour).putExtra("endHour", endHour));
	}

	static CallInAddActivity addForm(String name, String number, int... hours) {
		CallInAddActivity a = Robolectric.setupActivity(CallInAddActivity.class);
		type(a, R.id.name, name);
		type(a, R.id.number, number);
		// hours holds begin and end pairs, so an odd count would read past its end.
		for (int i = 0; i < hours.length; i += 2) {
			addSegment(a, hours[i], hours[i + 1]);
		}
		return a;
	}

	@Test
	public void listShowsEntriesAndTheSwitchIsSent() throws Exception {
		CallinActivity a = Robolectric.setupActivity(CallinActivity.class);
		ListView list = loadedList(a);
		assertEquals(3, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("爸爸", text(row, R.id.title));
		LinearLayout times = (LinearLayout) row.findViewById(R.id.time);
		assertEquals(2, times.getChildCount());
		assertEquals("17:00~18:00", text(times.getChildAt(1), R.id.timepair));
		// Shown on while nothing is stored; a tap turns it off.
		tap(list.getAdapter().getView(0, null, list).findViewById(R.id.slipBtn));
		waitForToast("设置成功！");
		// The switch sends service 83 with 0, while the stored preference becomes "1".
		assertTrue(lastRequest(83).endsWith(",83,13800000001@0]"));
		assertEquals("1", new PreferenceStore(a).getPreference("callin_switch"));
	}

	@Test
	public void addedEntryIsSentAndTheListOpens() throws Exception {
		CallInAddActivity a = addForm("老师", "13700000001", 9, 10, 14, 15);
		click(a, R.id.right_layout);
		waitFor(a::isFinishing);
		// Segments added as 9–10 and then 14–15 are sent in reverse order, joined by "!", after
		// the name and the number.
		assertTrue(lastRequest(5).endsWith(",5,13800000001@老师@13700000001@14:00-15:00!09:00-10:00]"));
		assertEquals(CallinActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The saved entry is the only timer, since timers are cleared before each test.
		assertEquals(1, TimerList.getCount());
	}

	@Test
	public void entryIsEditedThenDeleted() throws Exception {
		CallinActivity list = Robolectric.setupActivity(CallinActivity.class);
		ListView lv = loadedList(list);
		lv.performItemClick(null, 1, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		CallinSetActivity a = Robolectric.buildActivity(CallinSetActivity.class, open).setup().get();
		assertEquals("爸爸", text(a, R.id.name));
		assertEquals("13900000000", text(a, R.id.phone));
		ListView segments = (ListView) a.findViewById(R.id.listview);
		segments.getAdapter().getView(0, null, segments).findViewById(R.id.delete).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// The delete takes effect only after the dialog's positive button, leaving one of the two
		// segments.
		d.findViewById(R.id.positiveView).performClick();
		assertEquals(1, segments.getAdapter().getCount());
		type(a, R.id.name, "爸爸手机");
		click(a, R.id.right_layout);
		waitFor(a::isFinishing);
		assertTrue(lastRequest(5).endsWith(",5,13800000001@爸爸手机@13900000000@17:00-18:00]"));
		assertEquals("爸爸手机", TimerList.getTimers().get(0).getKey());

		// Reopens the same entry from the same intent, now with its edited name, and deletes it
		// through service 27.
		a = Robolectric.buildActivity(CallinSetActivity.class, open).setup().get();
		click(a, R.id.deletebt);
		waitFor(a::isFinishing);
		assertTrue(lastRequest(27).endsWith(",27,13800000001@13900000000]"));
		// The remaining entry moves to the front, and it is the only one left.
		assertEquals("妈妈", TimerList.getTimers().get(0).getKey());
		assertEquals(1, TimerList.getCount());
	}

	@Test
	public void addRefusesAShortNumberOverlapsAndARepeatedNumber() throws Exception {
		// Seeds one entry with number 13900000000 and no segments for the repeat check.
		new TimerList().loadTimers("[1,20,爸爸@13900000000@]");
		CallInAddActivity a = addForm("老师", "12");
		click(a, R.id.right_layout);
		assertEquals("号码格式不正确！", ShadowToast.getTextOfLatestToast());
		a = addForm("老师", "13700000001", 8, 10, 9, 11);
		click(a, R.id.right_layout);
		assertEquals("所选时间段与已有时间段重叠！", ShadowToast.getTextOfLatestToast());
		// Clearing the toast proves the identical text that follows comes from the containment
		// case.
		ShadowToast.reset();
		a = addForm("老师", "13700000001", 9, 10, 8, 12); // one inside the other
		click(a, R.id.right_layout);
		assertEquals("所选时间段与已有时间段重叠！", ShadowToast.getTextOfLatestToast());
		a = addForm("老师", "13900000000", 8, 10);
		click(a, R.id.right_layout);
		// The repeat is refused with a toast, the form stays open and no service 5 request is
		// made.
		waitForToast("已有该条记录");
		assertFalse(a.isFinishing());
		assertNull(lastRequest(5));
		// Overlapping segments that reach the model are refused there too.
		Timer t = new TimerList().newTimer();
		t.addSegment(8, 0, 10, 0);
		t.addSegment(9, 0, 11, 0);
		// The model returns -4 for the overlap and keeps only the seeded entry.
		assertEquals(-4, TimerList.addTimer(t, a));
		assertEquals(1, TimerList.getCount());
	}

	@Test
	public void atMostFiveSegmentsAreKept() throws Exception {
		// Twelve times make six pairs, but only five segments are kept on load.
		new TimerList().loadTimers("[1,20,爸爸@13900000000@01:00!02:00!03:00!04:00!05:00!06:00!07:00!08:00!09:00!10:00!11:00!12:00]");
		assertEquals(5, TimerList.getTimers().get(0).getSegmentCount());
		CallinSetActivity set = Robolectric.buildActivity(CallinSetActivity.class,
				new Intent().putExtra("position", 0)).setup().get();
		click(set, R.id.addTime);
		assertEquals("最多只能设置五个时间段！", ShadowToast.getTextOfLatestToast());
		// The edit screen refuses a sixth segment without opening the time screen.
		assertNull(shadowOf(set).getNextStartedActivityForResult());

		// The add form takes six segments and refuses a seventh, yet its save refuses six, so no
		// request is sent.
		CallInAddActivity a = addForm("老师", "13700000001", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
		click(a, R.id.addTime);
		assertEquals("最多只能设置6个时间段！", ShadowToast.getTextOfLatestToast());
		click(a, R.id.right_layout);
		assertEquals("最多只能添加五个时间段！", ShadowToast.getTextOfLatestToast());
		assertNull(lastRequest(5));
	}
}
