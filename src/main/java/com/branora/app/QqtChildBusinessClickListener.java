/*
 * On click, opens ChildBusinessActivity from the application context and records the caller as
 * QqtActivity in the from extra.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class QqtChildBusinessClickListener implements View.OnClickListener {
    final QqtActivity activity;

    QqtChildBusinessClickListener(QqtActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), ChildBusinessActivity.class);
        intent.putExtra("from", "QqtActivity");
        activity.startActivity(intent);
    }
}
