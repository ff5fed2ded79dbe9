package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.view.View;

/**
 * Opens the relation picker under request code 1; the picker replies with relationKey and
 * relationName extras.
 */
final class EditRelationClickListener implements View.OnClickListener {

    final VnetEditMemberActivity activity;
    private final Intent intent;
    
    EditRelationClickListener(VnetEditMemberActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    
    @Override
    public final void onClick(final View v) {
        intent.setClass(activity.getApplicationContext(),VnetRelationShipActivity.class);
        activity.startActivityForResult(intent, 1);
    }

}
