/*
 * Handles the phone-number lookup on the login screen. A reply with code "0", or any non-empty
 * reply in experience mode, starts MsisdnFetchThread to log in, while failures post -684 or -691
 * to activity.handler.
 */
package com.branora.app;

import android.widget.Toast;

import org.json.JSONObject;

import com.branora.qgjzqqt.net.ErrorMessages;
import com.phoneauth.client.core.ResultCallback;

final class MsisdnCallback implements ResultCallback {
    final LoginActivity activity;
    /**
     * Holds -684 once onError has run; it starts at 0.
     */
    int resultCode;

    MsisdnCallback(LoginActivity activity) {
        this.activity = activity;
        resultCode = 0;
    }

    @Override
    public final void onError(int errorCode) {
        resultCode = -684;
        activity.handler.sendEmptyMessage(resultCode);
    }

    @Override
    public final void onResult(String result) {
        try {
            // A null or empty reply posts nothing, so no handler message follows it.
            if (result != null && result.length() > 0) {
                String code = "0";
                if (!activity.prefs.getFlag("isexperience")) {
                    JSONObject json = new JSONObject(result);
                    JSONObject res = json.getJSONObject("res");
                    code = res.getString("code");
                }
                if ("0".equals(code)) {
                    // 登陆
                    new MsisdnFetchThread(this).start();
                } else {
                    // 获取手机号码失败
                    activity.handler.sendEmptyMessage(-691);
                }
            }
        } catch (Exception e) {
            // A parse failure only shows the -691 text as a toast and posts no message.
            Toast.makeText(activity.getApplicationContext(),
                    ErrorMessages.getErrorMessage(-691), Toast.LENGTH_SHORT).show();
        }
    }

}
