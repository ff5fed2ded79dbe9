/*
 * Clears the login busy state first and then starts a new login, so the new attempt begins from a
 * cleared state.
 */
package com.branora.app;

import android.view.View;

final class ResetAndLoginListener implements View.OnClickListener {
    final LoginActivity activity;

    ResetAndLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.resetLoginBusy(activity);
        LoginActivity.login(activity);
    }
}
