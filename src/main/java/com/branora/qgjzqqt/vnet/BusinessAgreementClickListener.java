/*
 * Opens VnetAgreenMentActivity from VnetBusinessActivity on each click, reusing one Intent that
 * was given at construction.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.view.View;

/**
 * 
 * 查看协议事件
 * 
 *
 */
final class BusinessAgreementClickListener implements View.OnClickListener {

    final VnetBusinessActivity activity;
    private final Intent intent;
    
    BusinessAgreementClickListener(VnetBusinessActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    
    /** 点击事件 */
    @Override
    public final void onClick(final View v) {
        // setClass retargets the shared intent on each click, so any extras already on it travel
        // to the agreement screen.
        intent.setClass(activity.getApplicationContext(),VnetAgreenMentActivity.class);
        activity.startActivity(intent);
    }

}
