/*
 * Closes the key-number activity when its attached view is clicked, with no save or confirmation
 * step.
 */
package com.branora.app;

import android.view.View;

final class KeyNumberExitListener implements View.OnClickListener {
    final KeyNumberActivity activity;

    KeyNumberExitListener(KeyNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
