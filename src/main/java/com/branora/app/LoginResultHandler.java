/*
 * Finishes a login attempt on the handler's thread and always closes the progress window first. On
 * a negative code it shows the error and clears the password. Otherwise it saves the login info
 * and, unless loginBusy is set, confirms success and loads the user list.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class LoginResultHandler extends Handler {
    final LoginActivity activity;

    LoginResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // 登陆过程
        activity.progressWindow.dismiss();
        if (message.what < 0) {
            Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(message.what), Toast.LENGTH_LONG)
                    .show();
            activity.passwordInput.setText("");
        } else {
            LoginActivity.saveLoginInfo(activity); //保存登录信息
            if (!activity.loginBusy) {
                Toast.makeText(activity.getApplicationContext(), R.string.loginSuccess, Toast.LENGTH_LONG).show();
                LoginActivity.loadUserList(activity);
            }
        }
    }
}
