/*
 * Handles a tap on a package in the expandable list: it returns that package's id and name to the
 * caller and closes VnetDealListActivity.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;
import java.util.Map;

/**
 * 套餐二级目录点击事件
 * 
 *
 */
final class DealItemClickListener implements ExpandableListView.OnChildClickListener {
    
    final VnetDealListActivity activity;
    
    DealItemClickListener(VnetDealListActivity activity) {
        this.activity = activity;
    }
       
    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        
        Intent intent = new Intent();
        // setResult keeps this Intent object, so the extras added below are still delivered when
        // finish runs.
        activity.setResult(1, intent);
        
        // childList is indexed by group and then by child, and each entry is a map holding deal_id
        // and deal_name, as DealKindLoadTask fills it.
        intent.putExtra("option_deal_id", (String)((Map)((List)activity.childList
            .get(groupPosition)).get(childPosition)).get("deal_id"));
        intent.putExtra("option_deal_name", (String)((Map)((List)activity.childList
            .get(groupPosition)).get(childPosition)).get("deal_name"));
        activity.finish();
        // Returning false leaves the click unconsumed; the activity is already finishing.
        return false;
    }

}
