/*
 * Slide switch that, when a touch starts, tells a given parent to stop intercepting, so the parent
 * cannot claim the gesture while the switch is being dragged. All other touch handling is left to
 * the base class.
 */
package com.branora.app.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SlipSwitch4Conflict extends MySlipSwitch {

	private ViewGroup parentView;

	public final void setParentView(ViewGroup parentView) {
		this.parentView = parentView;
	}
	
	public SlipSwitch4Conflict(Context context) {
		super(context);
	}
	
	public SlipSwitch4Conflict(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// setParentView must have been called before the first touch, otherwise parentView is
			// null here.
			parentView.requestDisallowInterceptTouchEvent(true);
			break;
		}
		
		return super.onTouch(view, event);
	}

}
