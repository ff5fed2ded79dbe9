/*
 * Receives the map popup's tap callback with the tapped index and takes no action on it.
 */
package com.branora.app;

import com.baidu.mapapi.map.PopupClickListener;

final class MapPopupClickListener implements PopupClickListener {
    final GpsPositioningActivity activity;

    MapPopupClickListener(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickedPopup(int index) {
    }
}
