/*
 * Supplies twelve minute labels, in five-minute steps from "00" to "55", to a wheel in
 * TimingSettingActivity. The wheel position is the array index.
 */
package com.branora.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.branora.wheel.widget.adapters.WheelTextAdapter;

final class MinuteWheelAdapter extends WheelTextAdapter {
	protected MinuteWheelAdapter(TimingSettingActivity activity, final Context context) {
		super(context);
		this.activity = activity;
		initialize();
	}

	public final View getItem(int index, View convertView, ViewGroup parent) {
		return super.getItem(index, convertView, parent);
	}

	public final int getItemCount() {
		return this.minuteLabels.length;
	}

	/**
	 * Index 3 yields "15". An index outside 0..11 throws ArrayIndexOutOfBoundsException.
	 */
	protected final CharSequence getItemText(int index) {
		return this.minuteLabels[index];
	}

	final String[] minuteLabels= new String[]{"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
	final TimingSettingActivity activity;
}
