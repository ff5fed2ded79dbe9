/*
 * Confirms deleting one disabled-alarm time range chosen in the list.
 */
package com.branora.app;

import android.view.View;

/**
 * 确认删除禁用闹钟的时间段信息监听器。
 *
 */
final class ConfirmDeleteTimeListener implements View.OnClickListener {

	/** 创建该监听器的父对象 */
	final CallinTimeDeleteListener parent;
	
	/** 删除时间段的位置 */
	private final int position;

	/**
	 * 构造函数。
	 * 
	 * @param parent - 创建该监听器的父对象
	 * @param position - 删除时间段的位置
	 */
	ConfirmDeleteTimeListener(CallinTimeDeleteListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Removal is by index, so position must still match the timer's segment order. The steps
		// run in order: remove the segment, call loadAdapter, then dismiss exitDialog.
		parent.adapter.activity.timer.removeSegment(position);
		parent.adapter.activity.loadAdapter();
		parent.adapter.activity.exitDialog.dismiss();
	}
}
