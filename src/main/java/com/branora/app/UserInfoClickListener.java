/*
 * On click, starts UserInfoActivity with an explicit intent built on the application context, with
 * no extras attached.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class UserInfoClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    UserInfoClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), UserInfoActivity.class);
        activity.startActivity(intent);
    }
}
