/*
 * Expandable list adapter for the package list. It passes the caller's group and child data and
 * their from/to mappings to ExpandableGroupAdapter, and adds the group and child drawables.
 */
package com.branora.qgjzqqt.vnet;

import android.content.Context;
import android.widget.ExpandableListView;

import com.branora.app.R;
import com.branora.app.tools.ExpandableGroupAdapter;

import java.util.List;

/** 套餐列表适配器 */
final class DealListAdapter extends ExpandableGroupAdapter {

    final VnetDealListActivity activity;
    
    DealListAdapter(VnetDealListActivity activity, Context context,
        List groupData, String[] groupFrom,
        int[] groupTo, List childData, String[] childFrom,
        int[] childTo, ExpandableListView expandableListView) {
        // The two drawable ids are the only values fixed here; all the data and mappings come from
        // the caller's arguments.
        super(context, groupData, R.drawable.expandablelistview_groups,
            groupFrom, groupTo, childData,
            R.drawable.expandablelistview_child,
            childFrom, childTo, expandableListView);
        this.activity = activity;
    }

}
