/*
 * Asks for a verify code once both numbers have at least 11 characters. SendCodeTask gets {main,
 * child}, and the countdown timer starts at once, before the request finishes.
 */
package com.branora.app;

import android.view.View;
import android.widget.Toast;

final class SendCodeListener implements View.OnClickListener {
	final BusinessProcessingActivity activity;

	SendCodeListener(BusinessProcessingActivity businessProcessingActivity) {
		this.activity = businessProcessingActivity;
	}

	@Override
	public void onClick(View v) {
		String inputChild = activity.childNumInput.getText().toString();
		String inputMain = activity.mainNumInput.getText().toString();
		// Only the length is checked, so a value such as "1234567890a" passes.
		if (inputChild == null || inputChild.length() < 11 || inputMain == null
				|| inputMain.length() < 11) {
			Toast tip = Toast.makeText(activity.getApplicationContext(),
					"请输入正确的子卡号码和主卡号码！", Toast.LENGTH_SHORT);
			tip.show();
		} else {
			String[] params = { inputMain, inputChild };
			new SendCodeTask(activity).execute(params);
			activity.countdownTimer.start();
		}
	}
}
