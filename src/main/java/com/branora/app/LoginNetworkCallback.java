/*
 * Receives the number-lookup service's answer on the login screen. Errors 1004 and 30002 show an
 * explanatory toast, and a JSON reply whose res.code is "0" stores res.data.msisdn as the
 * experience phone number.
 */
package com.branora.app;

import android.widget.Toast;

import org.json.JSONObject;

import com.phoneauth.client.core.ResultCallback;

final class LoginNetworkCallback implements ResultCallback {
    final LoginActivity activity;

    LoginNetworkCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int errorCode) {
        // Error codes other than these two are dropped silently.
        switch (errorCode) {
            case 1004:
                Toast.makeText(activity.getApplicationContext(), "你当前未开启网络连接", Toast.LENGTH_LONG).show();
                break;
            case 30002:
                Toast.makeText(activity.getApplicationContext(), "您使用的是非cmwap接入点，无法获取手机号码,请手动输入主卡号码", Toast.LENGTH_LONG).show();
                break;
            default:
        }
    }

    @Override
    public final void onResult(String result) {
        if (result != null && result.length() > 0) {
            JSONObject json;
            try {
                // Malformed JSON or a missing key throws, and the catch below swallows it, leaving
                // experiencePhone as it was.
                json = new JSONObject(result);
                JSONObject res = json.getJSONObject("res");
                String code = res.getString("code");
                // Any code other than "0" asks the user to type the main number by hand.
                if ("0".equals(code)) {
                    JSONObject data = res.getJSONObject("data");
                    String phoneNum = data.getString("msisdn");
                    // An empty msisdn leaves experiencePhone unchanged.
                    if (phoneNum != null && !"".equals(phoneNum)) {
                        activity.experiencePhone = phoneNum;
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "自动获取号码失败,请手动输入主卡号码", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // 返回数据无法解析时忽略
            }
        }
    }

}
