/*
 * Does nothing on click: it holds a ChildInfoActivity reference, but its onClick body is empty.
 */
package com.branora.app;

import android.view.View;

/**
 * 无事件的空事件监听器。
 *
 */
final class IdleClickListener implements View.OnClickListener {

	/** 创建该事件的对象 */
	final ChildInfoActivity activity;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该事件的对象
	 */
	IdleClickListener(ChildInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
