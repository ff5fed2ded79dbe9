/*
 * Handles the result posted by StartCallinThread. The loading dialog is dismissed first. A
 * negative what shows the ErrorMessages text. Zero or any positive value shows success, starts
 * CallinActivity, calls loadAdapter and finishes CallinSetActivity, so positive values count as
 * success here, unlike SaveCallinHandler.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

/**
 * 启动到点闹钟数据处理结果。
 *
 */
final class StartCallinHandler extends Handler {

	/** 创建该对象的处理 */
	final StartCallinClickListener owner;

	/**
	 * 构造函数。
	 * 
	 * @param owner - 创建该处理的对象
	 */
	StartCallinHandler(StartCallinClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		Intent intent = new Intent();
		owner.activity.loadingDialog.dismiss();
		if (msg.what < 0) {
			Toast.makeText(owner.activity,
					ErrorMessages.getErrorMessage(msg.what),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.activity, R.string.success,
					Toast.LENGTH_SHORT).show();
			intent.setClass(owner.activity.getApplicationContext(),
					CallinActivity.class);
			owner.activity.startActivity(intent);
			owner.activity.loadAdapter();
			owner.activity.finish();
		}
	}
}
