/*
 * Each click flips the login screen's remember flag and swaps the icon to match, so the selected
 * icon shows exactly when remember is true.
 */
package com.branora.app;

import android.view.View;

final class AgreementToggleListener implements View.OnClickListener {
    final LoginActivity activity;

    AgreementToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.remember) {
            activity.rememberIcon.setImageResource(R.drawable.icon_mm_selected);
            activity.remember = true;
        } else {
            activity.rememberIcon.setImageResource(R.drawable.icon_mm_select);
            activity.remember = false;
        }
    }
}
