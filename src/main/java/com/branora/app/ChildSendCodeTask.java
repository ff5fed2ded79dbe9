/*
 * Requests a bind verification code on a background thread. onPreExecute shows the countdown text
 * and makes the fetch button unclickable. doInBackground calls Commands.sendBindCode with
 * params[0] and params[1], and onPostExecute turns the integer result into a toast.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;

/**
 * 发送验证码任务。
 *
 */
final class ChildSendCodeTask extends AsyncTask<Object, Object, Object> {

	/** 创建该任务的对象 */
	final ChildBusinessActivity activity;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该任务的对象
	 */
	ChildSendCodeTask(ChildBusinessActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		String[] params = (String[]) args;
		return Commands.sendBindCode(params[0], params[1]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer resultCode = (Integer) result;
		// Negative codes are errors whose text comes from ErrorMessages, and 1 means the code was
		// not sent. Any other value means success. Only the two failure branches call
		// resetCodeButton.
		if (resultCode < 0) {
			Toast.makeText(activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(resultCode), Toast.LENGTH_LONG)
					.show();
			activity.resetCodeButton();
		} else if (resultCode == 1) {
			Toast.makeText(activity.getApplicationContext(),
					"验证码下发失败！请重新获取", Toast.LENGTH_LONG).show();
			activity.resetCodeButton();
		} else {
			Toast.makeText(
					activity.getApplicationContext(),
					"您好，亲情号码绑定申请验证码已下发到子卡（孩子）手机上，请查收。客服热线12345678",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		// 显示倒计时，并设置获取验证码按钮不可点击
		activity.timeCountText.setVisibility(View.VISIBLE);
		activity.fetchVerifyButton.setClickable(false);
	}
}
