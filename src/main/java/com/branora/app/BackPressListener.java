/*
 * Sends a click on the attached view to the login activity's normal back handling, as if the
 * system back key were pressed.
 */
package com.branora.app;

import android.view.View;

final class BackPressListener implements View.OnClickListener {
    final LoginActivity activity;

    BackPressListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
