package com.branora.qgjzqqt.vnet;

import android.view.View;

/**
 * 成员关系界面返回事件
 * 
 *
 */
final class RelationShipBackListener implements View.OnClickListener {
    
    final VnetRelationShipActivity activity;
    
    RelationShipBackListener(VnetRelationShipActivity activity) {
        this.activity = activity;
    }

    /** 点击事件 */
    @Override
    public final void onClick(final View v) {
        // Uses the activity's own back handling, the same as the system back key.
        activity.onBackPressed();
    }

}
