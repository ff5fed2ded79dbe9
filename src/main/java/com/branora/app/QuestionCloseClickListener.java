/*
 * Calls finish on QuestionActivity when the attached view is clicked, closing that screen.
 */
package com.branora.app;

import android.view.View;

final class QuestionCloseClickListener implements View.OnClickListener {
    final QuestionActivity activity;

    QuestionCloseClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
