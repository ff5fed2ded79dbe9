/*
 * Closes the location dialog, then starts a location query with request "2" instead of "1".
 */
package com.branora.app;

import android.view.View;

final class DialogOptionTwoListener implements View.OnClickListener {
    final GpsPositioningActivity activity;

    DialogOptionTwoListener(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.locationDialog.dismiss();
        activity.startLocationQuery("2");
    }
}
