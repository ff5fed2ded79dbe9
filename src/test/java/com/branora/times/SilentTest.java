/*
 * Tests SilentActivity's class-time silence screen against service 33. load waits until the
 * server's ranges are listed. add answers the AddTimeActivity request with a range. save checks
 * that a save is refused: its toast appears and no service-33 request is recorded. A saved payload
 * reads leading field @ '!'-joined days @ '!'-joined ranges, and the leading field follows the
 * slip switch.
 */
package com.branora.times;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.branora.app.AddTimeActivity;
import com.branora.app.R;
import com.branora.app.SetPeriodActivity;
import com.branora.app.SilentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Class-time silence: loaded (type 8), ranges added and deleted, days chosen, saved (service 33). */
@RunWith(RobolectricTestRunner.class)
public class SilentTest extends TimesCase {

	/**
	 * Rows only appear once the load has answered, so the helper polls until the list is no longer
	 * empty.
	 */
	SilentActivity load() throws InterruptedException {
		SilentActivity a = start(SilentActivity.class, new Intent());
		waitFor(() -> !rows(a, R.id.silentTime, R.id.silentTimes).isEmpty());
		return a;
	}

	void add(SilentActivity a, Intent range) {
		a.findViewById(R.id.addTimeLinearLayout).performClick();
		answer(a, AddTimeActivity.class, range);
	}

	void save(SilentActivity a, int toast) throws InterruptedException {
		a.findViewById(R.id.right_layout).performClick();
		waitForToast(a.getString(toast));
		assertNull(sent(33));
	}

	@Test
	public void loadsEditsAndSavesTheSilentTimes() throws Exception {
		SilentActivity a = load();
		assertEquals("08:00 ~ 11:30|14:00 ~ 17:00", rows(a, R.id.silentTime, R.id.silentTimes));
		assertEquals(View.VISIBLE, a.findViewById(R.id.work_day_iv).getVisibility());
		add(a, range(18, 0, 19, 0));
		ListView list = a.findViewById(R.id.silentTime);
		// Builds row 0's view from the adapter and taps its cancel. The dialog's confirm then
		// removes 08:00 ~ 11:30, leaving 14:00-17:00 and the added 18:00-19:00.
		list.getAdapter().getView(0, null, list).findViewById(R.id.silentTimeCancel).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveView).performClick();
		a.findViewById(R.id.custom_day).performClick();
		// Index 0 of the array is Monday and index 6 is Sunday, as the day names and the sent
		// "1!3!7" both show.
		answer(a, SetPeriodActivity.class, new Intent().putExtra("periodArray",
				new boolean[] { true, false, true, false, false, false, true }));
		assertEquals("星期一、星期三、星期日", text(a, R.id.customperiod));
		// Tapping the switch turns the payload's leading field to "0".
		tap(a.findViewById(R.id.slipBtn));
		a.findViewById(R.id.right_layout).performClick();
		waitForToast("数据已更新");
		assertEquals("0@1!3!7@14:00-17:00!18:00-19:00", sent(33));
	}

	@Test
	public void rangesThatOverlappedWhenLoadedAreSavedOnceOneIsDeleted() throws Exception {
		// Two loaded ranges overlap; deleting the first leaves 09:00-11:00 alone, which must then
		// save.
		server.d(CARD).put("silence", "1@1@08:00-10:00!09:00-11:00");
		SilentActivity a = load();
		ListView list = a.findViewById(R.id.silentTime);
		list.getAdapter().getView(0, null, list).findViewById(R.id.silentTimeCancel).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveView).performClick();
		a.findViewById(R.id.right_layout).performClick();
		waitForToast("数据已更新");
		assertEquals("1@1@09:00-11:00", sent(33));
	}

	@Test
	public void overlappingRangesAreRefused() throws Exception {
		SilentActivity a = load();
		// 11:30-12:00 begins exactly where 08:00-11:30 ends, and even this shared minute counts as
		// an overlap.
		add(a, range(11, 30, 12, 0));
		save(a, R.string.mixtime);
	}

	@Test
	public void aWeekWithoutDaysIsRefused() throws Exception {
		SilentActivity a = load();
		a.findViewById(R.id.custom_day).performClick();
		// An all-false array chooses no day.
		answer(a, SetPeriodActivity.class, new Intent().putExtra("periodArray", new boolean[7]));
		save(a, R.string.cycle_warning);
	}

	@Test
	public void aSeventhRangeIsRefused() throws Exception {
		// Five ranges are loaded, so one more brings the screen to six.
		server.d(CARD).put("silence", "1@1@01:00-02:00!03:00-04:00!05:00-06:00!07:00-08:00!09:00-10:00");
		SilentActivity a = load();
		add(a, range(11, 0, 12, 0)); // the sixth, on screen only
		a.findViewById(R.id.addTimeLinearLayout).performClick();
		assertEquals(a.getString(R.string.oversix), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// The seventh add is refused with the oversix toast before AddTimeActivity is started.
		assertNull(shadowOf(a).getNextStartedActivityForResult());
	}
}
