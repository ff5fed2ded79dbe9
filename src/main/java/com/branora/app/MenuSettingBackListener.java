/*
 * Sends a click on the attached view to the settings activity's standard back handling.
 */
package com.branora.app;

import android.view.View;

final class MenuSettingBackListener implements View.OnClickListener {
    final MenuSettingActivity activity;

    MenuSettingBackListener(MenuSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
