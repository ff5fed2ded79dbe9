/*
 * Judges from scroll movements whether a gesture on ScrollView4Conflict runs mainly horizontally.
 * It stores the result in that view's touchReleased flag, which onScroll also returns.
 */
package com.branora.app.tools;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
	
	final ScrollView4Conflict scrollView;

	ScrollDirectionListener(ScrollView4Conflict scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		
		if (this.scrollView.touchReleased) {
			
			// More horizontal than vertical distance clears the flag; distanceX 10 with distanceY
			// 3, for example, gives false. Once the flag is false, later scrolls skip this check
			// and keep returning false.
			if ((Math.abs(distanceY) < Math.abs(distanceX))) {
				
				this.scrollView.touchReleased = false;

			} else {
				
				this.scrollView.touchReleased = true;
			}
		}

		return this.scrollView.touchReleased;
	}
}
