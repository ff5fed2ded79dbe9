/*
 * Handles long presses on the route list. For a child row it reads the group name and child text
 * and shows a confirmation dialog whose buttons either delete the record or cancel. For group rows
 * it returns false, so the press is not consumed.
 */
package com.branora.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.branora.app.tools.ExitConfirmDialog;

import java.util.List;
import java.util.Map;

/**
 * 长按删除路线记录
 */
final class RouteLongClickListener implements AdapterView.OnItemLongClickListener {
	final RouteActivity activity;
	/**
	 * RouteLongClickListener Class Constructor
	 * @param activity 所属界面
	 */
	RouteLongClickListener(RouteActivity activity){
		this.activity=activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
		
		boolean consumed=false;
		// The id is treated as a packed position, so its type separates child rows from group
		// rows.
		if (ExpandableListView.getPackedPositionType(id)==ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			long pos=0;
			int groupPos=0;
			ExpandableListView epView=(ExpandableListView)parent;
			// position here is the flat list position. It is unpacked into group and child
			// indices.
			pos=epView.getExpandableListPosition(position);
			groupPos=ExpandableListView.getPackedPositionGroup(pos);
			int childPos=ExpandableListView.getPackedPositionChild(pos);
			// From here on the press counts as handled, even if the position turns out to be
			// invalid.
			consumed=true;
			if(groupPos<0&&childPos<0){//过滤无效位置
				return consumed;
			}
			/** 确认对话框 */
			//getting group and child names for deleting by them
			String pName=(String)((Map)activity.groupData.get(groupPos)).get("group");
			// Uses the same "group" and "child" map keys that RouteChildClickListener reads.
			String cName=(String)((Map)((List)activity.childData.get(groupPos)).get(childPos)).get("child");
			ExitConfirmDialog dialog= new ExitConfirmDialog(activity);
			dialog.setTitle(R.string.friendlyReminder);
			dialog.setMessage("您确定要删除该条记录吗？");
			dialog.setPositiveText("确定");
			dialog.setNegativeText("取消");
			
			// Both listeners keep the dialog so they can dismiss it, and the confirm listener also
			// keeps the two names to delete by.
			dialog.setPositiveListener(new DeleteConfirmListener(this,dialog,pName,cName));
			dialog.setNegativeListener(new DeleteCancelListener(this,dialog));
			dialog.show();
		}
		return consumed;
	}
}
