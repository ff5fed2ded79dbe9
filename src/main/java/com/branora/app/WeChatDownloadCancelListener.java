/*
 * Cancels the dialog held in the activity's helper field when the download prompt's negative
 * button is clicked.
 */
package com.branora.app;

import android.view.View;

final class WeChatDownloadCancelListener implements View.OnClickListener {
    final WeChatShareClickListener outer;

    WeChatDownloadCancelListener(WeChatShareClickListener outer) {
        this.outer = outer;
    }

    public final void onClick(View v) {
        outer.activity.helper.cancel();
    }
}
