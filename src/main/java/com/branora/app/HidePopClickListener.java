/*
 * On click, hides the activity's own popup and child popup, skipping whichever of them is null.
 */
package com.branora.app;

import android.view.View;

final class HidePopClickListener implements View.OnClickListener {
    final QuickPositioningActivity activity;

    HidePopClickListener(QuickPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View v) {
        if(activity.ownPopup != null)
            activity.ownPopup.hidePop();
        if(activity.childPopup != null)
            activity.childPopup.hidePop();
    }
}
