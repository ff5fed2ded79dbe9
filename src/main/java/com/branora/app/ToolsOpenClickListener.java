/*
 * On click, calls InfoDialog.showInfoDialog with PersonalCenterActivity to show the same info
 * dialog as ToolsInitClickListener.
 */
package com.branora.app;

import android.view.View;

import com.branora.app.tools.InfoDialog;

final class ToolsOpenClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    ToolsOpenClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        InfoDialog.showInfoDialog(activity);
    }
}
