package com.branora.app;

import android.view.View;

final class ShowPopupClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    ShowPopupClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Gravity 80 is BOTTOM, so the share popup appears along the bottom of mainView.
        activity.sharePopup.showAtLocation(activity.mainView, 80, 0, 0);
    }
}
