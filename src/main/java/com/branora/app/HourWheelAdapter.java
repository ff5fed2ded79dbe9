/*
 * Supplies the hour wheel for the timing settings screen. initialize runs in the constructor after
 * the activity reference is stored.
 */
package com.branora.app;

import android.content.Context;

import com.branora.wheel.widget.adapters.WheelTextAdapter;

/**
 * Hour labels "00" to "23"; index i shows hour i.
 */
final class HourWheelAdapter extends WheelTextAdapter {
	protected HourWheelAdapter(TimingSettingActivity activity, final Context context) {
		super(context);
		this.activity = activity;
		initialize();
	}

	public final int getItemCount() {
		return 24;
	}

	protected final CharSequence getItemText(int index) {
		// Zero-padded to two digits, so index 7 shows "07" and index 23 shows "23".
		return String.format("%02d", index);
	}

	final TimingSettingActivity activity;
}
