/*
 * Back button handler for VnetAgreenMentActivity: a click acts like the system back key by calling
 * onBackPressed on it.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

/**
 * 
 * 协议界面返回事件
 * 
 *
 */
final class AgreementBackListener implements View.OnClickListener {

    final VnetAgreenMentActivity activity;
    
    AgreementBackListener(VnetAgreenMentActivity activity) {
        this.activity = activity;
    }
    
    /** 点击事件 */
    @Override
    public final void onClick(final View v) {
        activity.onBackPressed();
    }

}
