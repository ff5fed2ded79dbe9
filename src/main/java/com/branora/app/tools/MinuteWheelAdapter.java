/*
 * Supplies the minute wheel's twelve labels in 5-minute steps, so index i shows minute 5*i; index
 * 3, for example, is "15".
 */
package com.branora.app.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.branora.wheel.widget.adapters.WheelTextAdapter;

final class MinuteWheelAdapter extends WheelTextAdapter {

	final WheelPickerSetup owner;
	final String[] minutes = { "00", "05", "10", "15","20","25", "30","35" , "40", "45", "50", "55" };

	protected MinuteWheelAdapter(WheelPickerSetup owner, Context context) {
		super(context);

		this.owner = owner;

		initialize();
	}

	@Override
	public final int getItemCount() {
		return this.minutes.length;
	}

	@Override
	public final View getItem(int index, View convertView, ViewGroup parent) {
		return super.getItem(index, convertView, parent);
	}

	@Override
	protected final CharSequence getItemText(int index) {
		// The index must be 0 to 11; any other index throws ArrayIndexOutOfBoundsException.
		return this.minutes[index];
	}
}
