/*
 * Handles the request for the device's own number. On success the raw reply goes to
 * ParseMsisdnTask with the key "res", and that task closes the progress dialog. On failure, codes
 * 1004 and 30002 each get a toast, and the dialog is closed here.
 */
package com.branora.app;

import android.widget.Toast;

import com.sdk.http.callback.RequestCallback;

final class BusinessRequestCallback implements RequestCallback {
	final BusinessProcessingActivity activity;

	BusinessRequestCallback(BusinessProcessingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(int errorCode) {
		if (errorCode == 1004) {
			Toast.makeText(activity.getApplicationContext(),
					"你当前未开启网络连接", Toast.LENGTH_SHORT).show();
		} else {
			if (errorCode == 30002) {
				Toast.makeText(
						this.activity.getApplicationContext(),
						"您使用的是非cmwap接入点，无法获取手机号码,请手动输入主卡号码",
						Toast.LENGTH_SHORT).show();
			}
		}
		this.activity.progressDialog.dismiss();
	}

	@Override
	public final void onResponse(String result) {
		new ParseMsisdnTask(this.activity).execute(new String[] { result, "res" });
	}
}
