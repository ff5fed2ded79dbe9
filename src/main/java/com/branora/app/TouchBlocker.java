/*
 * Returns true for every touch, so the view it is set on consumes all touch events and the map
 * does not respond.
 */
package com.branora.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * 屏蔽地图事件的监听器
 * 
 * 
 */
final class TouchBlocker implements View.OnTouchListener {

	final AreaWarmingActivity activity;
	
	
	TouchBlocker(AreaWarmingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
