/*
 * Starts ViewpagerActivity and finishes the login screen, so pressing back from the new screen
 * does not return to login.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class OpenViewpagerListener implements View.OnClickListener {
    final LoginActivity activity;

    OpenViewpagerListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), ViewpagerActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
