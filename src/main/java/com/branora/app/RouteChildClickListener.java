package com.branora.app;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;
import java.util.Map;

/**
 * 查看路线
 */
final class RouteChildClickListener implements ExpandableListView.OnChildClickListener {
	final RouteActivity activity;
	/**
	 * RouteChildClickListener Class Constructor
	 * @param activity 所属界面
	 */
	RouteChildClickListener(RouteActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 事件监听
	 * @param parent 事件源
	 * @param v 事件源
	 * @param groupPosition 分组位置
	 * @param childPosition 子项位置
	 * @param id 子项ID
	 * @return 是否已处理
	 */
	@Override
	public final boolean onChildClick(ExpandableListView parent, View v,
	int groupPosition, int childPosition, long id) {
		
		Intent intent=new Intent();
		intent.setClass(activity.getApplicationContext(),//启动路线详情页
		RouteMapActivity.class);
		
		//get data, convert to string
		String date=(String)((Map)activity.groupData.get(groupPosition)).get("group");
		// The child text must contain "~" between start and end. Without it, ends[1] throws.
		String range=(String)((Map)((List)activity.childData.get(groupPosition)).get(childPosition)).get("child");
		
		//split the range to add its prefix respectively
		String ends[]=range.split("~");
		// Each side gets the group prefix, e.g. group "G" and child "a ~ b" give "G a" and "G b".
		String start=date+" "+ends[0].trim();
		String end=date+" "+ends[1].trim();
		
		intent.putExtra("start",start);
		intent.putExtra("end", end);
		activity.startActivity(intent);
		// Returning false leaves the click unconsumed.
		return false;
	}
}
