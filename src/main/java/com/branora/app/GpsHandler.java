/*
 * Runs on the handler's thread and turns a location-query message into UI. Negative codes show a
 * dialog or a toast, non-negative codes start the location client, and the loading dialog is
 * dismissed in every path.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class GpsHandler extends Handler {
    final GpsPositioningActivity activity;

    GpsHandler(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 开始显示定位信息
        if (msg.what < 0) {
            if (msg.what == -2) {
                // A -2 for request "1" dismisses the loading dialog, switches to the change dialog
                // and returns early. A -2 for any other request toasts the address text instead.
                if (msg.obj.toString().equals("1")) {
                    activity.loadingDialog.dismiss();
                    activity.showLocationChangeDialog();
                    return;
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.addressInfo, Toast.LENGTH_SHORT).show();
                }
            } else {
                // 超时提示
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.timeOut), Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.startLocationClient();
        }
        activity.loadingDialog.dismiss();
    }
}
