package com.branora.app;

import android.widget.TextView;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.branora.qgjzqqt.net.MapSearchListenerAdapter;

final class AddressResultListener extends MapSearchListenerAdapter {
    final QuickPositioningActivity activity;
    private final GeoPoint point;

    AddressResultListener(QuickPositioningActivity quickpositioningactivity, GeoPoint geopoint) {
        activity = quickpositioningactivity;
        point = geopoint;
    }

    @Override
	public final void onGetAddrResult(MKAddrInfo mkaddrinfo, int i) {
        // Only type 1 results build the popup. Other types leave it unchanged.
        if(mkaddrinfo.type == 1) {
            activity.popupLayout = activity.getLayoutInflater().inflate(R.layout.map_overlay_my_location, null);
            activity.addressText = (TextView) activity.popupLayout.findViewById(R.id.adressInfo);
            // The HTML shows a grey label and the address in green, ready for showAddressMarker.
            activity.addressHtml = (new StringBuilder()).append("<font color='#666666'>您当前所在位置：</font><br><font color= 'green'>").append(mkaddrinfo.strAddr).append("</font>").toString();
            QuickPositioningActivity.showAddressMarker(activity, point);
        }
    }
}
