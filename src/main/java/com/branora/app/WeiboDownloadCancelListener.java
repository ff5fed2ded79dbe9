/*
 * Negative-button handler for the download prompt. It cancels the dialog that the outer listener
 * stored in activity.helper.
 */
package com.branora.app;

import android.view.View;

final class WeiboDownloadCancelListener implements View.OnClickListener {
    final WeiboShareClickListener outer;

    WeiboDownloadCancelListener(WeiboShareClickListener outer) {
        this.outer = outer;
    }

    public final void onClick(View v) {
        outer.activity.helper.cancel();
    }
}
