/*
 * Handles a reverse-geocoding address result for QuickPositioningActivity. When the result type is
 * 1, it inflates the location popup, keeps its address TextView, builds an HTML string with a grey
 * label and the address in green, and stores all of these on the activity before calling
 * showAddressMarker for the stored point.
 */
package com.branora.app;

import android.widget.TextView;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.branora.qgjzqqt.net.MapSearchListenerAdapter;

final class AddressResultListener extends MapSearchListenerAdapter {
    final QuickPositioningActivity activity;
    private final GeoPoint point;

    AddressResultListener(QuickPositioningActivity activity, GeoPoint point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
	public final void onGetAddrResult(MKAddrInfo info, int error) {
        // Results of any other type are ignored, so the activity's popup fields keep their earlier
        // values.
        if(info.type == 1) {
            activity.popupLayout = activity.getLayoutInflater().inflate(R.layout.map_overlay_my_location, null);
            activity.addressText = (TextView) activity.popupLayout.findViewById(R.id.adressInfo);
            activity.addressHtml = (new StringBuilder()).append("<font color='#666666'>您当前所在位置：</font><br><font color= 'green'>").append(info.strAddr).append("</font>").toString();
            QuickPositioningActivity.showAddressMarker(activity, point);
        }
    }
}
