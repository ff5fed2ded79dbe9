package com.branora.app;

import android.view.View;

final class ResetAndLoginListener implements View.OnClickListener {
    final LoginActivity activity;

    ResetAndLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clears login state before a fresh login attempt.
        activity.resetLoginState();
        activity.startLogin();
    }
}
