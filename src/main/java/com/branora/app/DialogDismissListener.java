/*
 * Closes the activity's location dialog without starting any location query, unlike the option
 * listeners beside it.
 */
package com.branora.app;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final GpsPositioningActivity activity;

    DialogDismissListener(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.locationDialog.dismiss();
    }
}
