/*
 * Popup click listener for QuickPositioningActivity. Its callback has an empty body, so clicks are
 * ignored.
 */
package com.branora.app;

import com.baidu.mapapi.map.PopupClickListener;

final class QuickPopupIgnoreListener implements PopupClickListener {
    final QuickPositioningActivity activity;

    QuickPopupIgnoreListener(QuickPositioningActivity activity) {
        this.activity = activity;
    }

    public final void onClickedPopup(int i) {
    }
}
