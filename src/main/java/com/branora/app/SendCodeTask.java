/*
 * Requests a bind verification code in the background and reports the result. onPreExecute shows
 * the countdown and disables the button. On failure resetCodeButton restores the button, while on
 * success the countdown stays visible.
 */
package com.branora.app;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.net.ErrorMessages;

final class SendCodeTask extends AsyncTask {
	final BusinessProcessingActivity activity;

	SendCodeTask(BusinessProcessingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The first two parameters go to sendBindCode in that order.
		String[] strings = (String[]) params;
		return Commands.sendBindCode(strings[0], strings[1]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer errorCode = (Integer) result;
		if (errorCode < 0) {
			Toast.makeText(activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(errorCode), Toast.LENGTH_LONG)
					.show();
			this.activity.resetCodeButton();
			return;
		}
		// A result of 1 is treated as a failed delivery with its own message and a button reset,
		// and any other non-negative result counts as success.
		if (errorCode == 1) {
			Toast.makeText(activity.getApplicationContext(), "验证码下发失败！请重新获取",
					Toast.LENGTH_LONG).show();
			this.activity.resetCodeButton();
			return;
		}
		Toast.makeText(
				activity.getApplicationContext(),
				"您好，亲情号码绑定申请验证码"
						+ "已下发到子卡（孩子）手机上，请查收。客服热线12345678",
				Toast.LENGTH_LONG).show();
	}

	@Override
	protected final void onPreExecute() {
		activity.countdownView.setVisibility(View.VISIBLE);
		activity.fetchVerifyButton.setClickable(false);
	}
}
