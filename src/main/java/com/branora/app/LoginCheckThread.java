/*
 * Runs the login check off the main thread and folds the result before posting it to
 * activity.handler: 0 or 1 becomes 0, and anything else becomes -403.
 */
package com.branora.app;

final class LoginCheckThread extends Thread {
    final LoginActivity activity;

    LoginCheckThread(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int respCode = LoginActivity.getLoginResult(activity);
        if (respCode == 1 || respCode == 0) {
            respCode = 0;
        } else {
            respCode = -403;
        }
        activity.handler.sendEmptyMessage(respCode);
    }
}
