/*
 * Handles the completion message from DownloadThread. Code 1 closes the loading dialog and opens
 * the downloaded package with an install intent; any other code is ignored.
 */
package com.branora.qgjzqqt.net;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class UpdateHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                UpdateChecker.loadingDialog.dismiss();
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                // The file is located through UpdateChecker.saveDir and "qqt.apk", the same name
                // that DownloadThread writes with openFileOutput.
                installIntent.setDataAndType(
                        Uri.fromFile(new File(UpdateChecker.saveDir, "qqt.apk")),
                        "application/vnd.android.package-archive");
                UpdateChecker.currentActivity.startActivity(installIntent);
                break;
            default:
                break;
        }
    }
}
