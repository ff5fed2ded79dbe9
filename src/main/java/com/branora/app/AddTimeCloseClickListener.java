/*
 * Closes the add-time screen: each click calls finish on the held AddTimeActivity, which ends that
 * activity.
 */
package com.branora.app;

import android.view.View;

/**
 * “到点闹钟”添加界面的关闭（返回）事件监听处理器。
 *
 */
final class AddTimeCloseClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final AddTimeActivity activity;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该监听器的对象
	 */
	AddTimeCloseClickListener(AddTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
