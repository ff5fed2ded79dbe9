/*
 * Back button handler for VnetDealListActivity: it closes the screen with finish() and sets no
 * result here.
 */
package com.branora.qgjzqqt.vnet;

import android.view.View;

/**
 * 
 * vnet返回
 * 
 *
 */
final class DealListBackListener implements View.OnClickListener {

    final VnetDealListActivity activity;
    
    DealListBackListener(VnetDealListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

}
