/*
 * Expandable list adapter whose group rows get an open or closed background and icon based on
 * their expanded state. Text binding is left to SimpleExpandableListAdapter.
 */
package com.branora.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;

import java.util.List;
import java.util.Map;

final class OnLineGroupAdapter extends SimpleExpandableListAdapter {

	final OnLineActivity activity;

	OnLineGroupAdapter(
			OnLineActivity activity,
			Context context,
			List<? extends Map<String, ?>> groupData,
			String[] groupFrom,
			int[] groupTo,
			List<? extends List<? extends Map<String, ?>>> childData,
			String[] childFrom,
			int[] childTo) {
		// The same parent layout serves both expanded and collapsed groups, while children use
		// expand_online_child.
		super(context, groupData, R.layout.expand_online_parent, R.layout.expand_online_parent, groupFrom, groupTo, childData, R.layout.expand_online_child,childFrom,childTo);
		this.activity = activity;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = super.getGroupView(groupPosition, isExpanded, convertView, parent);
		ImageView image = (ImageView) view.findViewById(R.id.groupImage);
		if (isExpanded) {  //展开
			view.setBackgroundResource(R.drawable.expandlv_group_open_bg);
			// Padding is set again in both branches because setting a drawable background can
			// replace the view's padding.
			view.setPadding(8, 0, 8, 0);
			image.setImageResource(R.drawable.icon_open);
		} else {
			view.setBackgroundResource(R.drawable.expandlv_group_close_bg);
			view.setPadding(8, 0, 8, 0);
			image.setImageResource(R.drawable.icon_close);
		}
		return view;
	}
}
