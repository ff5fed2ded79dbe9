/*
 * Closes the owning activity when the attached view is clicked, with no other cleanup.
 */
package com.branora.app;

import android.view.View;

final class AppExitListener implements View.OnClickListener {
    final AppActivity activity;

    AppExitListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
