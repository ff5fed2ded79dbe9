package com.branora.app;

import android.view.Gravity;
import android.view.View;

final class ShowPopupClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    ShowPopupClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // The share popup appears along the bottom of mainView.
        activity.sharePopup.showAtLocation(activity.mainView, Gravity.BOTTOM, 0, 0);
    }
}
