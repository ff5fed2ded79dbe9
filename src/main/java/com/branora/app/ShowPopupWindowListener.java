/*
 * Opens the call popup near the top right of the window and lets a tap outside it close the popup.
 */
package com.branora.app;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;

import com.branora.app.tools.WatchConfig;

final class ShowPopupWindowListener implements View.OnClickListener {
    final GpsPositioningActivity activity;

    ShowPopupWindowListener(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.callPopup.setFocusable(true);
        // A PopupWindow needs a background drawable to be dismissed by outside touches on older
        // Android versions.
        activity.callPopup.setBackgroundDrawable(new BitmapDrawable());
        activity.callPopup.setOutsideTouchable(true);
        activity.callPopup.update();
        activity.callPopup.setAnimationStyle(R.style.animation_from_top);
        // This value is the vertical offset: 58 dp plus the status bar height. For example,
        // density 2.0 and a 50 px bar give 166 px.
        int x = (int) (WatchConfig.density * 58 + WatchConfig.getStatusBarHeight(activity));
        activity.callPopup.showAtLocation((View) activity.findViewById(R.id.gps_setting), Gravity.RIGHT | Gravity.TOP, 0, x);
    }
}
