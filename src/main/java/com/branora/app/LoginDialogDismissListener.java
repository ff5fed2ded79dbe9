/*
 * Dismisses the login type window on click, checking isShowing first so a window that is already
 * closed is left alone.
 */
package com.branora.app;

import android.view.View;

final class LoginDialogDismissListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginDialogDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.typeWindow.isShowing()) {
            activity.typeWindow.dismiss();
        }
    }
}
