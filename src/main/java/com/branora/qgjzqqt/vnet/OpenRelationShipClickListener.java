/*
 * Opens VnetRelationShipActivity for a result from any Activity, reusing one Intent that was given
 * at construction.
 */
package com.branora.qgjzqqt.vnet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 
 * 选择成员关系事件
 * 
 *
 */
final class OpenRelationShipClickListener implements View.OnClickListener {

    final Activity activity;
    private final Intent intent;
    
    OpenRelationShipClickListener(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    
    /** 点击事件 */
    @Override
    public final void onClick(final View v) {
        intent.setClass(activity.getApplicationContext(),VnetRelationShipActivity.class);
        // Request code 1. RelationShipItemClickListener answers with result code 1, which carries
        // relationKey and relationName.
        activity.startActivityForResult(intent, 1);
    }

}
