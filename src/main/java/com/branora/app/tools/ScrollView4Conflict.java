/*
 * ScrollView that takes over a touch only when its normal scroll logic wants to intercept and the
 * attached gesture detector also returns true. Because && short-circuits, the detector sees an
 * event only when the ScrollView would have intercepted it.
 */
package com.branora.app.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollView4Conflict extends ScrollView {

	private GestureDetector gestureDetector = new GestureDetector(
			new ScrollDirectionListener(this));

	/**
	 * Set back to true on each ACTION_UP seen during interception; nothing in this class sets it
	 * to false.
	 */
	boolean touchReleased = true;

	public ScrollView4Conflict(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			touchReleased = true;
		}

		return super.onInterceptTouchEvent(ev) && this.gestureDetector.onTouchEvent(ev);
				
	}

}
