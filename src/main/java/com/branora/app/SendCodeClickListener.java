package com.branora.app;

import android.view.View;
import android.widget.Toast;

/**
 * 发送验证码事件监听器。
 *
 */
final class SendCodeClickListener implements View.OnClickListener {

	/** 创建该事件的对象 */
	final ChildBusinessActivity activity;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该事件的对象
	 */
	SendCodeClickListener(ChildBusinessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 手机号码非空
		String numString = activity.childNumEdit.getText().toString();
		// Only the length is checked: 11 or more characters pass.
		if (numString != null && numString.length() >= 11) {
			ChildSendCodeTask task = new ChildSendCodeTask(activity);
			// sendBindCode receives these as params[0] and params[1], and the first is null.
			String[] params = new String[2];
			params[0] = null;
			params[1] = numString;
			task.execute(params);
			
			// 60 秒倒计时
			activity.countDownTimer.start();
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"请输入正确的子卡号码！", Toast.LENGTH_SHORT).show();
		}
	}
}
