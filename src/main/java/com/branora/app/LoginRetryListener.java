/*
 * Clears the login busy state and closes the progress window, leaving the user on the login screen
 * without starting another login.
 */
package com.branora.app;

import android.view.View;

final class LoginRetryListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRetryListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.resetLoginBusy(activity);
        activity.progressWindow.dismiss();
    }
}
