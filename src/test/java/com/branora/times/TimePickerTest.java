/*
 * Opens the three picker activities directly with their input extras and checks the result each
 * sets when confirmed. No server is involved, so the class reaches the static helpers through
 * TimesCase without extending it.
 */
package com.branora.times;

import static com.branora.times.TimesCase.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.branora.app.AddTimeActivity;
import com.branora.app.R;
import com.branora.app.SetPeriodActivity;
import com.branora.app.TimingSettingActivity;
import com.branora.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The time pickers: AddTimeActivity, TimingSettingActivity and SetPeriodActivity. */
@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {

	@Test
	public void addTimeReturnsTheRangeDraggedOnTheWheels() {
		AddTimeActivity a = start(AddTimeActivity.class, range(8, 30, 9, 0));
		WheelView endHour = a.findViewById(R.id.endhour);
		assertEquals(8, ((WheelView) a.findViewById(R.id.beginhour)).getCurrentItem());
		// The minute wheel moves in five-minute steps, so minute 30 sits at item 6.
		assertEquals(6, ((WheelView) a.findViewById(R.id.beginminute)).getCurrentItem());
		assertEquals(9, endHour.getCurrentItem());
		// Dragging from y 2000 up to 0 flings the end-hour wheel to its last item, 23.
		touch(endHour, 10, 2000, 10, 0);
		assertEquals(23, endHour.getCurrentItem());
		a.findViewById(R.id.right_layout).performClick();
		assertTrue(a.isFinishing());
		Intent r = shadowOf(a).getResultIntent();
		// Confirming finishes with result code 1, and the extras come back as plain ints, so
		// minute 0 prints as "0".
		assertEquals(1, shadowOf(a).getResultCode());
		assertEquals("8:30-23:0", r.getIntExtra("beginHour", -1) + ":" + r.getIntExtra("beginMinute", -1)
				+ "-" + r.getIntExtra("endHour", -1) + ":" + r.getIntExtra("endMinute", -1));
	}

	@Test
	public void addTimeRefusesAnEndNotAfterTheStart() {
		// An end equal to the start is refused: the activity stays open and shows notfixfomat.
		AddTimeActivity a = start(AddTimeActivity.class, range(9, 0, 9, 0));
		a.findViewById(R.id.right_layout).performClick();
		assertFalse(a.isFinishing());
		assertEquals(a.getString(R.string.notfixfomat), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void afternoonWheelsCountFromTwelve() {
		AddTimeActivity a = start(AddTimeActivity.class,
				range(14, 30, 15, 0).putExtra("timeFlag", "AFTERNOON_FLAG"));
		// With AFTERNOON_FLAG the hour wheels start at 12, so hour 14 is item 2, and the result
		// adds the 12 back.
		assertEquals(2, ((WheelView) a.findViewById(R.id.beginhour)).getCurrentItem());
		a.findViewById(R.id.right_layout).performClick();
		Intent r = shadowOf(a).getResultIntent();
		assertEquals(14, r.getIntExtra("beginHour", -1));
		assertEquals(15, r.getIntExtra("endHour", -1));
	}

	@Test
	public void timingSettingReturnsTheTimeInFiveMinuteSteps() {
		TimingSettingActivity a = start(TimingSettingActivity.class,
				new Intent().putExtra("hour", 7).putExtra("minute", 37));
		// Minute 37 falls on item 7 (37 / 5, rounded down) and comes back as 35.
		assertEquals(7, ((WheelView) a.findViewById(R.id.minute)).getCurrentItem());
		a.findViewById(R.id.right_layout).performClick();
		assertEquals(1, shadowOf(a).getResultCode());
		assertEquals("07:35", shadowOf(a).getResultIntent().getStringExtra("time"));
	}

	@Test
	public void setPeriodReturnsTheSwitchedDays() {
		SetPeriodActivity a = start(SetPeriodActivity.class, new Intent().putExtra("periodArray",
				new boolean[] { true, false, false, false, false, false, false }).putExtra("flag", "silent"));
		// Idling lets the list lay out its rows before getChildAt reads them.
		ShadowLooper.idleMainLooper();
		ListView list = a.findViewById(R.id.periodset);
		View second = list.getChildAt(1).findViewById(R.id.slipBtn);
		tap(second);
		a.findViewById(R.id.right_layout).performClick();
		boolean[] days = shadowOf(a).getResultIntent().getBooleanArrayExtra("periodArray");
		// Day 0 stays on, day 1 is switched on by the tap, and day 2 is left off.
		assertTrue(days[0] && days[1] && !days[2]);
	}
}
