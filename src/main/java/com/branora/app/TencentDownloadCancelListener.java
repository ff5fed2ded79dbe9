/*
 * Negative-button handler that cancels the download prompt currently stored in the activity's
 * helper field.
 */
package com.branora.app;

import android.view.View;

final class TencentDownloadCancelListener implements View.OnClickListener {
    final TencentWeiboShareClickListener outer;

    TencentDownloadCancelListener(TencentWeiboShareClickListener outer) {
        this.outer = outer;
    }

    public final void onClick(View v) {
        outer.activity.helper.cancel();
    }
}
