/*
 * Receives the result of the six-character verification request and, on success, continues to
 * binding.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

/**
 * 选择发送后发送验证码的处理消息。
 *
 */
final class VerifyHandler extends Handler {

	/** 创建该处理的监听器 */
	final VerifyClickListener owner;

	/** 手机号码 */
	private final String phone;
	
	/** 验证码 */
	private final String code;

	/**
	 * 构造函数。
	 * 
	 * @param owner - 创建该处理的监听器
	 * @param phone - 手机号码
	 * @param code - 验证码
	 */
	VerifyHandler(VerifyClickListener owner, String phone, String code) {
		super();
		this.owner = owner;
		this.phone = phone;
		this.code = code;
	}

	@Override
	public final void handleMessage(final Message msg) {
		// 错误信息
		if (msg.what < 0) {
			Toast.makeText(owner.activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(msg.what),
					Toast.LENGTH_LONG).show();
			owner.activity.progressDialog.dismiss();
		} else { // 成功后继续执行 BindTask
			BindTask task = new BindTask(owner.activity);
			String[] params = new String[2];
			params[0] = phone;
			params[1] = code;
			task.execute(params);
		}
	}

}
