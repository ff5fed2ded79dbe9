/*
 * Handles one share target in PersonalCenterActivity's share popup. The popup is dismissed first.
 * An installed target receives an ACTION_SEND intent with the share_content text. When it is
 * missing, a confirmation dialog offers a download, with cancel and confirm handled by separate
 * listeners that reach the dialog through activity.helper.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;
import com.branora.qgjzqqt.net.AppConstants;

final class WeiboShareClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    WeiboShareClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if(activity.sharePopup.isShowing())
            activity.sharePopup.dismiss();
        // The send intent is built only if the target package is installed. setPackage limits
        // delivery to that package.
        if(AppConstants.isAppInstalled("com.sina.weibo", activity.getApplicationContext()))
        {
            // The intent gets an image MIME type, the subject Share and the text from
            // R.string.share_content. Because setFlags overwrites, FLAG_ACTIVITY_NEW_TASK is the
            // only flag.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationContext().getResources().getString(R.string.share_content));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.sina.weibo");
            activity.startActivity(intent);
        } else
        {
            // A fresh dialog goes into activity.helper on each such click, and the cancel listener
            // reads that field, so it always acts on the latest prompt.
            activity.helper = new ExitConfirmDialog(activity);
            activity.helper.setMessage("\u60A8\u8FD8\u672A\u5B89\u88C5\u65B0\u6D6A\u5FAE\u535A\u5BA2\u6237\u7AEF\uFF0C\u662F\u5426\u9A6C\u4E0A\u53BB\u4E0B\u8F7D\uFF1F");
            activity.helper.show();
            // No positive text is set, so that button keeps the label ExitConfirmDialog gives it.
            activity.helper.setNegativeText("\u53D6\u6D88");
            activity.helper.setNegativeListener(new WeiboDownloadCancelListener(this));
            activity.helper.setPositiveListener(new WeiboDownloadConfirmListener(this));
        }
    }
}
