/*
 * Share handler for one target app in PersonalCenterActivity. After dismissing the share popup if
 * it is showing, it sends the share_content text to the app when it is installed. Otherwise it
 * shows a download prompt whose negative and positive buttons lead to the matching cancel and
 * confirm listeners.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;
import com.branora.qgjzqqt.net.AppConstants;

final class WeChatShareClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    WeChatShareClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if(activity.sharePopup.isShowing())
            activity.sharePopup.dismiss();
        // If the package is installed, the intent is delivered only to it through setPackage.
        if(AppConstants.isAppInstalled("com.tencent.mm", activity.getApplicationContext()))
        {
            // ACTION_SEND with an image MIME type, a fixed subject and the share text. setFlags
            // leaves FLAG_ACTIVITY_NEW_TASK as the only flag.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationContext().getResources().getString(R.string.share_content));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.tencent.mm");
            activity.startActivity(intent);
        } else
        {
            // The prompt replaces whatever dialog activity.helper held before, and
            // WeChatDownloadCancelListener cancels the one stored there.
            activity.helper = new ExitConfirmDialog(activity);
            activity.helper.setMessage("\u60A8\u8FD8\u672A\u5B89\u88C5\u5FAE\u4FE1\u5BA2\u6237\u7AEF\uFF0C\u662F\u5426\u9A6C\u4E0A\u53BB\u4E0B\u8F7D\uFF1F");
            activity.helper.show();
            // The negative text is set after show() and the listeners are attached after it. The
            // positive label stays at ExitConfirmDialog's default.
            activity.helper.setNegativeText("\u53D6\u6D88");
            activity.helper.setNegativeListener(new WeChatDownloadCancelListener(this));
            activity.helper.setPositiveListener(new WeChatDownloadConfirmListener(this));
        }
    }
}
