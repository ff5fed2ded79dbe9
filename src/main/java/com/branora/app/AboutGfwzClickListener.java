/*
 * Opens the official website from the about screen. A click starts an ACTION_VIEW intent for the
 * gfwz_url string resource, which a browser handles.
 */
package com.branora.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 该类是在”关于”界面中官方网站一栏的事件监听器，用浏览器打开网站。
 */
final class AboutGfwzClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutGfwzClickListener(AboutActivity about) {
        activity = about;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.gfwz_url))));
    }
}
