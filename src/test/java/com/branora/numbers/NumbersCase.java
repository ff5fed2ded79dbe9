package com.branora.numbers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.branora.StandInCase;
import com.branora.qgjzqqt.model.TimerList;

import org.junit.Before;
import org.robolectric.Robolectric;

/** No call-in timers left from another test. */
public abstract class NumbersCase extends StandInCase {

	@Before
	public void clearTimers() {
		TimerList.getTimers().clear();
	}

	/** Starts the activity a started for a result, as Android would. */
	static <T extends Activity> T open(Activity a, Class<T> type) {
		Intent i = shadowOf(a).peekNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(type, i).setup().get();
	}

	/** Hands back the result of the activity a started last. */
	static void answer(Activity a, int code, Intent data) {
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, code, data);
	}
}
