package com.branora.app;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * callin禁用闹钟的列表显示的视图管理对象。
 *
 */
public final class CallinTimeViewHolder {
	/** 显示的时间的文本 */
	public TextView timeText;
	
	/** 删除禁用闹钟的控件 */
	public RelativeLayout deleteLayout;
	
	/** 创建该视图管理对象的 Activity */
	final CallinSetActivity activity;
	
	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该视图管理对象的 Activity
	 */
	public CallinTimeViewHolder(CallinSetActivity activity) {
		// CallinTimeAdapter finds the row views once when it inflates a row and keeps them in the
		// row's tag.
		this.activity = activity;
	}
}
