/*
 * Loads TimingActivity's timed slots from the test server, changes them through slip switches and
 * TimingSettingActivity results, and checks the service-9 payload, which is the remaining times
 * joined by '!'. A repeated time must be refused with error -6 and nothing sent.
 */
package com.branora.times;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.branora.app.R;
import com.branora.app.TimingActivity;
import com.branora.app.TimingSettingActivity;
import com.branora.qgjzqqt.net.ErrorMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Timed locating: five times loaded (type 3), edited and saved (service 9). */
@RunWith(RobolectricTestRunner.class)
public class TimingTest extends TimesCase {

	TimingActivity load() throws InterruptedException {
		TimingActivity a = start(TimingActivity.class, new Intent());
		// The first slot showing 07:30 is the sign that the load has answered.
		waitFor(() -> "07:30".equals(text(a, R.id.t1)));
		return a;
	}

	@Test
	public void loadsEditsAndSavesTheTimes() throws Exception {
		TimingActivity a = load();
		assertEquals("12:00 17:30 00:00", text(a, R.id.t2) + " " + text(a, R.id.t3) + " " + text(a, R.id.t4));
		// Switching slot 3 off shows it as 00:00.
		tap(a.findViewById(R.id.slipBtn3));
		assertEquals("00:00", text(a, R.id.t3));
		a.findViewById(R.id.timer1).performClick();
		Intent opened = shadowOf(a).peekNextStartedActivityForResult().intent;
		TimingSettingActivity s = Robolectric.buildActivity(TimingSettingActivity.class, opened).setup().get();
		// Dragging the minute wheel to its end moves 07:30 to its last five-minute step, 55.
		touch(s.findViewById(R.id.minute), 10, 2000, 10, 0);
		s.findViewById(R.id.right_layout).performClick();
		// The result built by a real TimingSettingActivity is handed back as the answer to
		// timer1's request.
		answer(a, TimingSettingActivity.class, shadowOf(s).getResultIntent());
		assertEquals("07:55", text(a, R.id.t1));
		a.findViewById(R.id.right_layout).performClick();
		waitForToast(a.getString(R.string.success));
		assertEquals("07:55!12:00", sent(9));
	}

	@Test
	public void aRepeatedTimeIsRefused() throws Exception {
		TimingActivity a = load();
		a.findViewById(R.id.timer2).performClick();
		// Slot 2 gets the same 07:30 as slot 1, so the save is refused.
		answer(a, TimingSettingActivity.class, new Intent().putExtra("time", "07:30"));
		a.findViewById(R.id.right_layout).performClick();
		waitForToast(ErrorMessages.getErrorMessage(-6));
		// also with a switched-off row between them: 07:30 / off / 17:30 / 00:00 / 07:30
		tap(a.findViewById(R.id.slipBtn2));
		a.findViewById(R.id.timer5).performClick();
		answer(a, TimingSettingActivity.class, new Intent().putExtra("time", "07:30"));
		ShadowToast.reset();
		a.findViewById(R.id.right_layout).performClick();
		waitForToast(ErrorMessages.getErrorMessage(-6));
		assertNull(sent(9));
	}
}
