/*
 * Whenever the attached view is clicked, shows the info dialog over PersonalCenterActivity through
 * InfoDialog.showInfoDialog.
 */
package com.branora.app;

import android.view.View;

import com.branora.app.tools.InfoDialog;

final class ToolsInitClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    ToolsInitClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        InfoDialog.showInfoDialog(activity);
    }
}
