/*
 * Handles a tap on a relationship row. It flips that row's selection icon and flag, returns the
 * chosen relationKey and relationName as result 1 through the shared Intent, and closes
 * VnetRelationShipActivity.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.branora.app.R;

import java.util.HashMap;

/**
 * 
 * 成员关系选择事件
 * 
 *
 */
final class RelationShipItemClickListener implements AdapterView.OnItemClickListener {
    
    final VnetRelationShipActivity activity;
    
    private final Intent intent;
    
    RelationShipItemClickListener(VnetRelationShipActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        
        // The icon is set from the old flag before the flip, so a selected row shows
        // icon_selected2 afterwards.
        if (activity.selected[position]) {
            ((ImageView) view.findViewById(R.id.select_img))
                .setImageResource(R.drawable.icon_selected2);
        } else {
            ((ImageView) view.findViewById(R.id.select_img))
                .setImageResource(R.drawable.icon_selected_1);
        }
        // The flag is flipped so that RelationShipAdapter draws the same icon if the row is
        // redrawn.
        activity.selected[position] = !activity.selected[position];
        
        intent.setClass(activity.getApplicationContext(), VnetEditMemberActivity.class);
        // getItemAtPosition returns the row's map from the adapter data, which holds relationKey
        // and relationName.
        final HashMap datahashMap = (HashMap) parent.getItemAtPosition(position);
        intent.putExtra("relationKey", (String) datahashMap.get("relationKey"));
        intent.putExtra("relationName", (String) datahashMap.get("relationName"));
        // Result code 1 matches the code that OpenRelationShipClickListener checks for the reply.
        activity.setResult(1, intent);
        activity.finish();
    }

}
