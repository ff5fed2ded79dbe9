/*
 * On a click of the logout control, builds and shows a confirmation dialog. The activity's intent
 * is handed to the confirm handler, which uses it to open the login screen.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class LogoutClickListener implements View.OnClickListener {
    private final Intent intent;
    final PersonalCenterActivity activity;

    LogoutClickListener(PersonalCenterActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public final void onClick(View v) {
        ExitConfirmDialog dialog = new ExitConfirmDialog(activity);
        dialog.setTitle(R.string.friendlyReminder);
        dialog.setMessage("\u662F\u5426\u786E\u5B9A\u9000\u51FA\uFF1F");
        dialog.setPositiveText("\u786E\u5B9A");
        dialog.setNegativeText("\u53D6\u6D88");
        dialog.show();
        // Both handlers are attached after show(). The confirm one gets the dialog and the intent,
        // the cancel one gets only the dialog.
        dialog.setPositiveListener(new ConfirmLogoutListener(this, dialog, intent));
        dialog.setNegativeListener(new LogoutCancelListener(this, dialog));
    }
}
