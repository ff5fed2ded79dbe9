/*
 * Places a phone call straight away to the user selected in the activity's result list, dialing
 * that profile's user id as the number.
 */
package com.branora.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.branora.qgjzqqt.model.UserProfile;

final class CallContactListener implements View.OnClickListener {
    final GpsPositioningActivity activity;

    CallContactListener(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // ACTION_CALL dials without showing the dialer screen, so the app needs the call-phone
        // permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                + ((UserProfile) activity.user.getResults().get(activity.user.getSelectedIndex())).getUserId()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
