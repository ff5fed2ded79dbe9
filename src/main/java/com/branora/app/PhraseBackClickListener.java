/*
 * Passes a click on the back control to the activity's onBackPressed, so it acts like the system
 * back key.
 */
package com.branora.app;

import android.view.View;

final class PhraseBackClickListener implements View.OnClickListener {
    final PhraseActivity activity;

    PhraseBackClickListener(PhraseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
