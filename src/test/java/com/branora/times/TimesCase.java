package com.branora.times;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.branora.StandInCase;

/** The time screens' helpers: wheels, lists of ranges and what was sent. */
public abstract class TimesCase extends StandInCase {

	/** A finger put down at (x0, y0), moved to (x1, y1) and lifted. */
	static void touch(View v, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/** The rows a list's adapter shows, each by the text of its view textId, joined with '|'. */
	static String rows(Activity a, int listId, int textId) {
		ListView list = a.findViewById(listId);
		StringBuilder b = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			b.append(i > 0 ? "|" : "").append(text(list.getAdapter().getView(i, null, list), textId));
		}
		return b.toString();
	}

	static Intent range(int bh, int bm, int eh, int em) {
		return new Intent().putExtra("beginHour", bh).putExtra("beginMinute", bm)
				.putExtra("endHour", eh).putExtra("endMinute", em);
	}

	/** Hands the activity a the result of the screen it started last, checking which it was. */
	static void answer(Activity a, Class<?> opened, Intent data) {
		Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
		if (!started.getComponent().getClassName().equals(opened.getName())) {
			fail("opened " + started.getComponent());
		}
		shadowOf(a).receiveResult(started, 1, data);
	}

	/** The payload after the card of the last request of the service, or null. */
	String sent(int service) {
		String last = lastRequest(service);
		return last == null ? null : last.substring(1, last.length() - 1).split(",", 3)[2].substring(CARD.length() + 1);
	}
}
