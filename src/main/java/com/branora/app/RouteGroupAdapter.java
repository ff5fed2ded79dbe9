package com.branora.app;

import android.content.Context;
import android.widget.ExpandableListView;

import com.branora.app.tools.ExpandableGroupAdapter;

import java.util.List;
import java.util.Map;

/**
 * 路线分组适配器类
 */
final class RouteGroupAdapter extends ExpandableGroupAdapter{
	final RouteActivity activity;
	/**
	 * RouteGroupAdapter Class Constructor
	 * @param context 窗口内容上下文
	 * @param groupData 分组主要信息
	 * @param groupFrom 分组信息数据来源key
	 * @param groupTo 分组信息要赋的值
	 * @param childData 各分组下的子分组信息
	 * @param childFrom 子分组信息数据来源key
	 * @param childTo 分组的子类中信息要赋的值
	 * @param mExpandableListView 要设置的扩展列表组件
	 */
    RouteGroupAdapter(RouteActivity activity, Context context,
    		List<Map<String, String>> groupData, 
            String[] groupFrom, int[] groupTo,//分组（父）
            List<List<Map<String, String>>> childData, 
            String[] childFrom, int[] childTo,//子分组（子）
            ExpandableListView mExpandableListView) {
		// Passes fixed group and child background drawables to the base adapter. groupFrom keys
		// map to groupTo view ids, and childFrom keys map to childTo.
		super(context, groupData, R.drawable.expandablelistview_groups,
				groupFrom, groupTo, childData, R.drawable.expandablelistview_child, childFrom, childTo,
				mExpandableListView);
		this.activity=activity;
    }
}
