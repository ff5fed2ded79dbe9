/*
 * Shows a failure dialog for a negative error code that DownloadThread sends, with the text taken
 * from ErrorMessages. The handler runs on the looper of the thread that creates it. It stores the
 * dialog in UpdateChecker.alertDialog so that ErrorDismissListener can close it.
 */
package com.branora.qgjzqqt.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.branora.app.R;
import com.branora.app.tools.InfoDialog;

final class DownloadErrorHandler extends Handler {

    private final Activity activity;
    final DownloadThread downloadThread;

    DownloadErrorHandler(DownloadThread downloadThread, Activity activity) {
        this.downloadThread = downloadThread;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        int errorCode = msg.what;
        try {
            // Codes of zero or above are ignored. Any exception raised while building or showing
            // the dialog is caught and dropped.
            if (errorCode < 0) {
                UpdateChecker.alertDialog = new InfoDialog(this.activity);
                UpdateChecker.alertDialog.setTitle(R.string.friendlyReminder);
                UpdateChecker.alertDialog.setMessage(
                        ErrorMessages.getErrorMessage(errorCode));
                UpdateChecker.alertDialog.setPositiveListener(new ErrorDismissListener());
                UpdateChecker.alertDialog.show();
            }
        } catch (Exception e) {
        }
    }
}
