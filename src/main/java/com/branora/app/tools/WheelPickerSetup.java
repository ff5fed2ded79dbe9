package com.branora.app.tools;

import android.content.Context;

import com.branora.app.R;
import com.branora.wheel.widget.WheelView;

public final class WheelPickerSetup {

	private WheelView hourWheel, minuteWheel;

	private Context context;

	private int backgroundRes = R.drawable.wheel_bg_holo;

	private int selectionRes = R.drawable.wheel_val_holo;

	private int textColor = 0xFFFFFFFF;

	private int selectorColor = 0x88FFFFFF;

	/**
	 * The alpha byte is zero, so this colour is fully transparent.
	 */
	private int dividerColor = 0xFFFFFF;

	public WheelPickerSetup(WheelView paramWheelHour,

	WheelView paramWheelMinute, Context paramContext) {
		this.hourWheel = paramWheelHour;

		this.minuteWheel = paramWheelMinute;

		this.context = paramContext;
	}

	/**
	 * paramInt1 and paramInt2 are the selected hour and minute item indexes; paramInt3 sets the
	 * hour wheel's visible rows and goes to its adapter; paramInt4 sets the minute wheel's visible
	 * rows.
	 */
	public final void setup(int paramInt1, int paramInt2, int paramInt3, int paramInt4, String paramString) {

		this.hourWheel.setVisibleItems(paramInt3);

		this.hourWheel.setWheelBackground(this.backgroundRes);

		this.hourWheel.setWheelForeground(this.selectionRes);

		this.hourWheel.setShadowColor(this.textColor, this.selectorColor, this.dividerColor);

		this.hourWheel.setViewAdapter(new HourWheelAdapter(this, context, paramInt3, paramString));

		this.hourWheel.setCurrentItem(paramInt1);

		this.hourWheel.refresh();

		this.minuteWheel.setVisibleItems(paramInt4);

		this.minuteWheel.setWheelBackground(this.backgroundRes);

		this.minuteWheel.setWheelForeground(this.selectionRes);

		this.minuteWheel.setShadowColor(this.textColor, this.selectorColor, this.dividerColor);

		this.minuteWheel.setViewAdapter(new MinuteWheelAdapter(this, this.context));

		this.minuteWheel.setCurrentItem(paramInt2);

		this.minuteWheel.refresh();
	}
}
