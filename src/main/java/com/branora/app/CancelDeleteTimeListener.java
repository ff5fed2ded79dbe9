/*
 * Cancels a pending delete of a disabled-alarm time: the click only dismisses the dialog that
 * CallinTimeDeleteListener stored in the activity's exitDialog, leaving the timer unchanged.
 */
package com.branora.app;

import android.view.View;

/**
 * 取消禁用闹钟时间删除事件。
 *
 */
final class CancelDeleteTimeListener implements View.OnClickListener {

	/** 创建该事件监听器的父对象 */
	final CallinTimeDeleteListener parent;

	/**
	 * 构造函数。
	 * 
	 * @param parent - 创建该事件监听器的父对象
	 */
	CancelDeleteTimeListener(CallinTimeDeleteListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		parent.adapter.activity.exitDialog.dismiss();
	}
}
