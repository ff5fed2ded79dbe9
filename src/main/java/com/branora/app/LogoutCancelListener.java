/*
 * Negative-button handler for the logout confirmation dialog. It only cancels that dialog, so the
 * user stays logged in.
 */
package com.branora.app;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class LogoutCancelListener implements View.OnClickListener {
    final LogoutClickListener outer;
    private final ExitConfirmDialog dialog;

    LogoutCancelListener(LogoutClickListener outer, ExitConfirmDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.cancel();
    }
}
