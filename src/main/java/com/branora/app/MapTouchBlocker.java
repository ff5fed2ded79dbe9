/*
 * Consumes every touch on the view it is attached to by returning true, so the map under it cannot
 * be dragged.
 */
package com.branora.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * 屏蔽地图拖动事件的监听器
 * 
 * 
 */
final class MapTouchBlocker implements View.OnTouchListener {

	final AreaSetActivity activity;

	MapTouchBlocker(AreaSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return true;
	}

}
