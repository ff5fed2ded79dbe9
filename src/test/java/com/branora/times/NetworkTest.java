/*
 * Loads NetworkActivity's network times from the test server, changes its days and ranges, and
 * checks what each save sends as service 60. The payload has three '@'-separated parts: a leading
 * field, the '!'-joined day numbers, and the '!'-joined ranges.
 */
package com.branora.times;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.branora.app.AddTimeActivity;
import com.branora.app.NetworkActivity;
import com.branora.app.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Network times: loaded (type 15), a range added, workdays chosen, saved (service 60). */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends TimesCase {

	@Test
	public void loadsEditsAndSavesTheNetworkTimes() throws Exception {
		NetworkActivity a = start(NetworkActivity.class, new Intent());
		waitFor(() -> !rows(a, R.id.netTime, R.id.silentTimes).isEmpty());
		assertEquals("21:00 ~ 23:59", rows(a, R.id.netTime, R.id.silentTimes));
		assertEquals("星期六、星期日", text(a, R.id.customperiod));
		// 当天 after Saturday and Sunday: today alone, Monday 1 to Sunday 7
		a.findViewById(R.id.current_day).performClick();
		a.findViewById(R.id.right_layout).performClick();
		waitForToast("数据已更新");
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and (d+5)%7+1 maps it to Monday=1 through
		// Sunday=7: Sunday 1 gives 7, Monday 2 gives 1, Saturday 7 gives 6.
		assertEquals("1@" + ((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1) + "@21:00-23:59", sent(60));
		// Clearing the toasts keeps the next wait from matching the first save's toast.
		ShadowToast.reset();
		a.findViewById(R.id.addTimeLinearLayout).performClick();
		answer(a, AddTimeActivity.class, range(6, 0, 7, 0));
		a.findViewById(R.id.work_day).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.work_day_iv).getVisibility());
		a.findViewById(R.id.right_layout).performClick();
		waitForToast("数据已更新");
		// The workday choice sends days 1 to 5, and the added range is placed after the loaded
		// one.
		assertEquals("1@1!2!3!4!5@21:00-23:59!06:00-07:00", sent(60));
	}
}
