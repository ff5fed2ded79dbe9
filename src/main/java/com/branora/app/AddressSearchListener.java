/*
 * Handles the result of a reverse address lookup for one map point. When the result type is 1, it
 * inflates a fresh location popup view, fills the activity's address text as HTML and shows the
 * popup at the stored point.
 */
package com.branora.app;

import android.widget.TextView;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.branora.qgjzqqt.net.MapSearchListenerAdapter;

final class AddressSearchListener extends MapSearchListenerAdapter {
    final GpsPositioningActivity activity;
    private final GeoPoint point;

    AddressSearchListener(GpsPositioningActivity activity, GeoPoint point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public final void onGetAddrResult(MKAddrInfo info, int error) {
        // Results of any other type are ignored, so no popup appears, and the error code is never
        // read.
        if (info.type == 1) {
            activity.popupView = activity.getLayoutInflater().inflate(R.layout.map_overlay_my_location, null);
            activity.addressText = (TextView) activity.popupView.findViewById(R.id.adressInfo);
            // The grey label and the green address are HTML font tags, so this text has to be
            // rendered as HTML wherever it is shown.
            activity.address = "<font color='#666666'>您当前所在位置：</font><br>" + "<font color= 'green'>" + info.strAddr
                    + "</font>";
            activity.showAddressPopup(point);
        }
    }
}
