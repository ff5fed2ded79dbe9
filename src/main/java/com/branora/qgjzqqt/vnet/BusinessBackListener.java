/*
 * Back button handler for VnetBusinessActivity: a click calls onBackPressed, acting like the
 * system back key.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

/**
 * 
 * 业务界面返回事件
 * 
 *
 */
final class BusinessBackListener implements View.OnClickListener {

    final VnetBusinessActivity activity;
    
    BusinessBackListener(VnetBusinessActivity activity) {
        this.activity = activity;
    }
    
    /** 点击事件 */
    @Override
    public final void onClick(final View v) {
        activity.onBackPressed();
    }

}
