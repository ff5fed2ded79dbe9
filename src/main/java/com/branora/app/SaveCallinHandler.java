/*
 * Handles the save result posted by SaveCallinThread. The loading dialog is dismissed first in
 * every case. A what of 0 shows success, starts CallinActivity and finishes the editing activity.
 * Any other value, positive or negative, is shown as an ErrorMessages text.
 */
package com.branora.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

/**
 * 保存修改的闹钟的处理消息。
 *
 */
final class SaveCallinHandler extends Handler {

	/** 创建该处理的对象 */
	final SaveCallinClickListener owner;

	/**
	 * 构造函数。
	 * 
	 * @param owner - 创建该处理的对象
	 */
	SaveCallinHandler(SaveCallinClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		Intent intent = new Intent();
		owner.activity.loadingDialog.dismiss();
		if (msg.what == 0) {
			Toast.makeText(owner.activity, R.string.success,
					Toast.LENGTH_SHORT).show();
			intent.setClass(
					owner.activity.getApplicationContext(),
					CallinActivity.class);
			owner.activity.startActivity(intent);
			owner.activity.finish();
		} else {
			Toast.makeText(owner.activity,
					ErrorMessages.getErrorMessage(msg.what),
					Toast.LENGTH_SHORT).show();
		}
	}

}
