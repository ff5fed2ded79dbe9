/*
 * Cancels the info dialog handed in at construction each time the attached view is clicked.
 */
package com.branora.app;

import android.view.View;

import com.branora.app.tools.InfoDialog;

final class DialogCancelListener implements View.OnClickListener {
    final LoginActivity activity;
    private final InfoDialog dialog;

    DialogCancelListener(LoginActivity activity, InfoDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
