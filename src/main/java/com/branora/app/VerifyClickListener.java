/*
 * Checks the child number and code, then takes one of two paths. A six-character entry first goes
 * through publicMethod.sendRequest with a VerifyHandler, which starts BindTask if the request
 * succeeds. A four-character entry starts BindTask directly. The loading dialog is shown before
 * either path.
 */
package com.branora.app;

import android.view.View;
import android.widget.Toast;

import com.branora.app.tools.PublicMethod;

/**
 * 验证事件监听器。
 *
 */
final class VerifyClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final ChildBusinessActivity activity;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该监听器的对象
	 */
	VerifyClickListener(ChildBusinessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 手机号码非空
		String childNum = activity.childNumEdit.getText().toString();
		String verifyStr = activity.verifyEdit.getText().toString();
		if (childNum != null && childNum.length() >= 11) {
			// The code must be exactly 4 or 6 characters; for example, a 5-character entry gets
			// the format-error toast.
			if (verifyStr.length() != 6 && verifyStr.length() != 4) {
				Toast.makeText(activity.getApplicationContext(),
						"验证码或服务密码格式错误！", Toast.LENGTH_SHORT).show();
			} else {
				activity.progressDialog = PublicMethod.showLoadingDialog(activity);
				// There is no default case because the check above leaves only lengths 4 and 6.
				switch (verifyStr.length()) {
				case 6:
					VerifyHandler handler = new VerifyHandler(this, childNum, verifyStr);
					activity.publicMethod.sendRequest(childNum, verifyStr, handler, activity);
					break;
				case 4:
					BindTask task = new BindTask(activity);
					String[] params = new String[2];
					params[0] = childNum;
					params[1] = verifyStr;
					task.execute(params);
					break;
				}
			}
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"请输入正确的子卡号码！", Toast.LENGTH_SHORT).show();
		}
	}

}
