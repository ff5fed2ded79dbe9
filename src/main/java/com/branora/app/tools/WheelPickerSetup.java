/*
 * Gives an hour wheel and a minute wheel the same background, selection drawable and shadow
 * colours, attaches an adapter to each and selects the given items. setup must be called before
 * the wheels have adapters. The minute wheel uses MinuteWheelAdapter's twelve 5-minute steps.
 */
package com.branora.app.tools;

import android.content.Context;

import com.branora.app.R;
import com.branora.wheel.widget.WheelView;

public final class WheelPickerSetup {

	private WheelView hourWheel, minuteWheel;

	private Context context;

	private int backgroundRes = R.drawable.wheel_bg_holo;

	private int selectionRes = R.drawable.wheel_val_holo;

	private int shadowStartColor = 0xFFFFFFFF;

	private int shadowMiddleColor = 0x88FFFFFF;

	/**
	 * Has zero alpha, so the shadow fades from opaque white through 0x88 alpha to fully
	 * transparent.
	 */
	private int shadowEndColor = 0xFFFFFF;

	public WheelPickerSetup(WheelView hourWheel, WheelView minuteWheel, Context context) {
		this.hourWheel = hourWheel;

		this.minuteWheel = minuteWheel;

		this.context = context;
	}

	/**
	 * hourCount is the number of hours on the hour wheel; it and minuteCount also set the wheels'
	 * visible rows.
	 */
	public final void setup(int hourIndex, int minuteIndex, int hourCount, int minuteCount, String timeFlag) {

		this.hourWheel.setVisibleItems(hourCount);

		this.hourWheel.setWheelBackground(this.backgroundRes);

		this.hourWheel.setWheelForeground(this.selectionRes);

		this.hourWheel.setShadowColor(this.shadowStartColor, this.shadowMiddleColor, this.shadowEndColor);

		// hourCount and timeFlag also go to HourWheelAdapter.
		this.hourWheel.setViewAdapter(new HourWheelAdapter(this, context, hourCount, timeFlag));

		this.hourWheel.setCurrentItem(hourIndex);

		this.hourWheel.refresh();

		this.minuteWheel.setVisibleItems(minuteCount);

		this.minuteWheel.setWheelBackground(this.backgroundRes);

		this.minuteWheel.setWheelForeground(this.selectionRes);

		this.minuteWheel.setShadowColor(this.shadowStartColor, this.shadowMiddleColor, this.shadowEndColor);

		this.minuteWheel.setViewAdapter(new MinuteWheelAdapter(this, this.context));

		// Set after the adapter so that the index refers to its items; minuteIndex 6, for example,
		// selects "30".
		this.minuteWheel.setCurrentItem(minuteIndex);

		this.minuteWheel.refresh();
	}
}
