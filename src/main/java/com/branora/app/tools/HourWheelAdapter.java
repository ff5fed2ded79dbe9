package com.branora.app.tools;

import android.content.Context;

import com.branora.wheel.widget.adapters.WheelTextAdapter;

/**
 * count hour labels from "00"; with "AFTERNOON_FLAG" they start at "12", so index 2 shows "14".
 */
final class HourWheelAdapter extends WheelTextAdapter {

	final WheelPickerSetup owner;

	final int count;

	final int firstHour;

	protected HourWheelAdapter(WheelPickerSetup owner, Context context, int count, String timeFlag) {
		super(context);
		this.owner = owner;
		this.count = count;
		this.firstHour = "AFTERNOON_FLAG".equals(timeFlag) ? 12 : 0;
		initialize();
	}

	@Override
	public final int getItemCount() {
		return count;
	}

	@Override
	protected final CharSequence getItemText(int index) {
		return String.format("%02d", firstHour + index);
	}
}
