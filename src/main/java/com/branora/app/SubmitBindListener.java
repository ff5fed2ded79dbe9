/*
 * Validates the bind form, then shows a loading dialog and starts BindCarrierCheckTask on the main
 * number. That task carries the code and both numbers forward.
 */
package com.branora.app;

import android.view.View;
import android.widget.Toast;

import com.branora.app.tools.PublicMethod;

final class SubmitBindListener implements View.OnClickListener {
	final BusinessProcessingActivity activity;

	SubmitBindListener(BusinessProcessingActivity businessProcessingActivity) {
		this.activity = businessProcessingActivity;
	}

	@Override
	public void onClick(View v) {
		String inputMain = this.activity.mainNumInput.getText().toString();
		String inputChild = this.activity.childNumInput.getText().toString();
		String inputVerifyCode = this.activity.verifyInput.getText().toString();
		// Codes of length 4, or 6 and up, pass; lengths under 4 and exactly 5 fail. The checks run
		// in order and only the first problem is shown, so a 5-character code with a short main
		// number reports the code error.
		if ((inputVerifyCode.length() < 4) || (inputVerifyCode.length() == 5))
			Toast.makeText(this.activity.getApplicationContext(),
					"固定密码或动态密码格式错误！", Toast.LENGTH_SHORT).show();
		else if (inputMain.length() < 11)
			Toast.makeText(this.activity.getApplicationContext(),
					"亲情号码不能小于11位。", Toast.LENGTH_SHORT).show();
		else if (inputChild.length() < 11)
			Toast.makeText(this.activity.getApplicationContext(),
					"子卡号码不能小于11位。", Toast.LENGTH_SHORT).show();
		else if (!this.activity.agreeCheckBox.isChecked())
			Toast.makeText(this.activity.getApplicationContext(),
					"请先同意服务协议。", Toast.LENGTH_SHORT).show();
		else {
			// The new dialog replaces the activity's progressDialog, which the later steps
			// dismiss.
			this.activity.progressDialog = PublicMethod.showLoadingDialog(activity);
			new BindCarrierCheckTask(this, this.activity.publicMethod,
					inputVerifyCode, inputChild, inputMain).execute(new String[] { inputMain });
		}
	}
}
