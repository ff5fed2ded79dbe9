package com.branora.app;

import android.content.Intent;
import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;
import com.branora.qgjzqqt.model.AppState;
import com.branora.qgjzqqt.model.Commands;
import com.branora.qgjzqqt.model.FamilyNetInfo;
import com.branora.qgjzqqt.net.AppConstants;

/**
 * Runs the logout after the user confirms in the dialog.
 */
final class ConfirmLogoutListener implements View.OnClickListener {
    private final Intent intent;
    final LogoutClickListener outer;
    private final ExitConfirmDialog dialog;

    ConfirmLogoutListener(LogoutClickListener outer, ExitConfirmDialog dialog, Intent intent) {
        this.outer = outer;
        this.dialog = dialog;
        this.intent = intent;
    }

    public final void onClick(View v) {
        dialog.cancel();
        outer.activity.preferences.putFlag("hasAutoLogin", true);
        outer.activity.preferences.putFlag("isexperience", false);
        // Command flags, app state and the family network are all reset before the login screen
        // starts, so the next login begins from a cleared state.
        Commands.resetFlags();
        AppState.reset();
        FamilyNetInfo.getInstance().clear();
        outer.activity.preferences.putFlag(AppConstants.SESSION_PREF_KEY, false);
        // Reuses the intent the personal center passed in. Finishing afterwards keeps Back from
        // returning to the logged-out screen.
        intent.setClass(outer.activity, LoginActivity.class);
        outer.activity.startActivity(intent);
        outer.activity.finish();
    }
}
