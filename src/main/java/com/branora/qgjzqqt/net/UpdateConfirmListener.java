/*
 * When the user confirms the update, this listener closes the prompt and shows the loading dialog
 * over the settings screen. It then starts DownloadThread with the URL that checkForUpdate stored.
 */
package com.branora.qgjzqqt.net;

import android.app.Activity;
import android.view.View;

import com.branora.app.R;

final class UpdateConfirmListener implements View.OnClickListener {

    private final Activity activity;

    UpdateConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UpdateChecker.confirmDialog.dismiss();
        UpdateChecker.loadingDialog.show(this.activity, R.id.activity_setting);
        new DownloadThread(this.activity, UpdateChecker.downloadUrl).start();
    }
}
