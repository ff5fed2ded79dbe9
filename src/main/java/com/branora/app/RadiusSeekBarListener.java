/*
 * Uses the seek bar's progress directly as the radius in metres, updating the label and redrawing
 * the circle on every change, whether it comes from the user or from code.
 */
package com.branora.app;

import android.widget.SeekBar;

/**
 * SeekBar的滑动事件监听器
 * 
 * 
 */
final class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final AreaSetActivity activity;

	RadiusSeekBarListener(AreaSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.radius = progress;
		// For example, a progress of 250 shows "250/1000米".
		activity.radiusText.setText(activity.radius + "/1000米");
		activity.drawCircle(activity.center, activity.radius);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
