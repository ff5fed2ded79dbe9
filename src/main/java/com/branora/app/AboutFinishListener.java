/*
 * Back button on the about screen: a click finishes the AboutActivity that was given at
 * construction.
 */
package com.branora.app;

import android.view.View;

/**
 * 该类是在”关于”界面中返回按钮的事件监听器。
 */
final class AboutFinishListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutFinishListener(AboutActivity about) {
        activity = about;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
