/*
 * Holds the day label and switch of one weekday row, so PeriodAdapter can reuse a row view without
 * looking up its children again.
 */
package com.branora.app;

import android.widget.TextView;

import com.branora.app.tools.MySlipSwitch;

/**
 * 星期列表项控件
 */
public final class PeriodViewHolder {
	public TextView dayLabel;
	public MySlipSwitch slipSwitch;
	
	final PeriodAdapter adapter;
	/**
	 * PeriodViewHolder Class Constructor
	 * @param adapter 星期适配器
	 */
	public PeriodViewHolder(PeriodAdapter adapter){
		this.adapter=adapter;
	}
}
