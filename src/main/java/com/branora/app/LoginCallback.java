/*
 * Handles the login response. When the hasAutoLogin flag is false and the filter mode is "0", it
 * reads res.code and res.data.msisdn from the JSON. If the number passes the account list's status
 * check, the session switches to that number and the activity reloads its data. Error codes 1004
 * and 30002 show a toast asking the user to enable the network or enter the number by hand.
 */
package com.branora.app;

import android.widget.Toast;

import com.a.a.a.d;
import com.branora.qgjzqqt.model.AppState;

import org.json.JSONObject;

/**
 * 登录接口回调类，用于处理登录接口的回调数据
 * 
 */
final class LoginCallback implements d {
    final WelcomeMainActivity activity;

	LoginCallback(WelcomeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String response) {
		// Null or empty responses are ignored.
		if (response != null && response.length() > 0) {
			try {
				if (!activity.preferences.getFlag("hasAutoLogin")
						&& activity.userSession.getFilterMode().equals("0")) {
					JSONObject json = new JSONObject(response);
					JSONObject res = json.getJSONObject("res");
					String code = res.getString("code");
					if ("0".equals(code)) {
						JSONObject data = res.getJSONObject("data");
						String msisdn = data.getString("msisdn");
						if (msisdn != null && !"".equals(msisdn)) {
							activity.accountList.setSession(msisdn,
									"YOUR_SECRET");
							int sessionStatus = activity.accountList
									.checkStatus(activity);
							// Status 0 or 1 accepts the number: filter mode becomes "1" and the
							// number becomes the session id before initData runs; any other status
							// resets AppState.
							if (sessionStatus == 0 || sessionStatus == 1) {
								activity.userSession.setFilterMode("1");
								activity.userSession.setSessionId(msisdn);
								activity.initData();
							} else {
								AppState.reset();
							}

						}
					} else {
						// A non-"0" code only shows this toast; parse errors such as a missing key
						// are swallowed by the catch below with no message.
						Toast.makeText(
								activity.getApplicationContext(),
								"自动获取号码失败,请手动输入主卡号码",
								Toast.LENGTH_SHORT).show();
					}
				}

			} catch (Exception e) {
			}
		}
	}

	@Override
	public void a(int errorCode) {
		// Any other error code is ignored without a message.
		switch (errorCode) {
		case 1004:
			Toast.makeText(activity.getApplicationContext(),
					"你当前未开启网络连接", Toast.LENGTH_SHORT).show();
			break;
		case 30002:
			Toast.makeText(activity.getApplicationContext(),
					"您使用的是非cmwap接入点，无法获取手机号码,请手动输入主卡号码",
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
