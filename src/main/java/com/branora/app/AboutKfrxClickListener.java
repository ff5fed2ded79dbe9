/*
 * Builds a call intent to the number in the kfrx_phone string resource and starts it from the
 * AboutActivity passed in.
 */
package com.branora.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 该类是在”关于”界面中拨打电话一栏的事件监听器。
 */
final class AboutKfrxClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutKfrxClickListener(
            AboutActivity about) {
        activity = about;
    }

    /**
     * 当用户单击该视图栏的反应，用于拨电
     */
    @Override
    public void onClick(View v) {
        // ACTION_CALL dials at once with no confirm screen, so the app must hold the call
        // permission; the number comes from resources, not from user input.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                + activity.getApplicationContext().
                getResources().getString(R.string.kfrx_phone)));
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(callIntent);
    }
}
