package com.branora.app;

import android.content.Intent;
import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

/**
 * Asks for confirmation before logging out. The intent is passed on unchanged and is started only
 * if the user confirms.
 */
final class LogoutClickListener implements View.OnClickListener {
    private final Intent intent;
    final PersonalCenterActivity activity;

    LogoutClickListener(PersonalCenterActivity personalcenteractivity, Intent intent1) {
        activity = personalcenteractivity;
        intent = intent1;
    }

    public final void onClick(View v) {
        ExitConfirmDialog exitconfirmdialog = new ExitConfirmDialog(activity);
        exitconfirmdialog.setTitle(R.string.friendlyReminder);
        exitconfirmdialog.setMessage("\u662F\u5426\u786E\u5B9A\u9000\u51FA\uFF1F");
        exitconfirmdialog.setPositiveText("\u786E\u5B9A");
        exitconfirmdialog.setNegativeText("\u53D6\u6D88");
        exitconfirmdialog.show();
        // The positive button runs the logout with the stored intent. The negative button only
        // closes the dialog.
        exitconfirmdialog.setPositiveListener(new ConfirmLogoutListener(this, exitconfirmdialog, intent));
        exitconfirmdialog.setNegativeListener(new LogoutCancelListener(this, exitconfirmdialog));
    }
}
