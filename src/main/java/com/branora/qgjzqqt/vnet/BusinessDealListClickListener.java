/*
 * Opens the package list screen, VnetDealListActivity, for a result, using one shared Intent that
 * was given at construction.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.view.View;

/**
 * 
 * 选择套餐事件
 * 
 *
 */
final class BusinessDealListClickListener implements View.OnClickListener {

    final VnetBusinessActivity activity;
    private final Intent intent;
    
    BusinessDealListClickListener(VnetBusinessActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    
    /** 点击事件 */
    @Override
    public final void onClick(final View v) {
        intent.setClass(activity.getApplicationContext(),VnetDealListActivity.class);
        // Request code 1. DealItemClickListener answers with result code 1, which carries
        // option_deal_id and option_deal_name.
        activity.startActivityForResult(intent, 1);
    }

}
