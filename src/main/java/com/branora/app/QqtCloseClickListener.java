/*
 * Closes QqtActivity by calling finish whenever the attached view is clicked.
 */
package com.branora.app;

import android.view.View;

final class QqtCloseClickListener implements View.OnClickListener {
    final QqtActivity activity;

    QqtCloseClickListener(QqtActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View v) {
        activity.finish();
    }
}
