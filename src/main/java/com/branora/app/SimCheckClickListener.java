/*
 * Tries an experience-mode login when a SIM card is ready. Otherwise it turns experience mode back
 * off and tells the user no SIM card was found.
 */
package com.branora.app;

import android.view.View;
import android.widget.Toast;

import com.branora.app.tools.PublicMethod;

final class SimCheckClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SimCheckClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Experience mode is set before resetLoginBusy, then reverted when no SIM is ready.
        activity.experienceMode = true;
        LoginActivity.resetLoginBusy(activity);
        if (PublicMethod.isSimReady(activity.getApplicationContext())) {
            // The login runs with experienceMode still set to true.
            LoginActivity.login(activity);
        } else {
            activity.experienceMode = false;
            Toast.makeText(activity.getApplicationContext(), "未获取到SIM卡！", Toast.LENGTH_LONG).show();
        }
    }
}
