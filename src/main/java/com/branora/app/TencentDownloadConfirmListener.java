package com.branora.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class TencentDownloadConfirmListener implements View.OnClickListener {
    final TencentWeiboShareClickListener outer;

    TencentDownloadConfirmListener(TencentWeiboShareClickListener outer) {
        this.outer = outer;
    }

    /**
     * Closes the prompt and opens the client's download page in the app market.
     */
    public final void onClick(View v) {
        outer.activity.helper.cancel();
        outer.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.tencent.WBlog")));
    }
}
