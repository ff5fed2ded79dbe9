/*
 * Draws expandable-list group rows with an open or closed background and icon, chosen by whether
 * the group is expanded. SimpleExpandableListAdapter then binds the row's data; child rows come
 * from the superclass unchanged.
 */
package com.branora.app.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;

import com.branora.app.R;

import java.util.List;
import java.util.Map;

public class ExpandableGroupAdapter extends SimpleExpandableListAdapter {

	private Context context;
	private ExpandableListView listView;
	private boolean focusOnTouch = false;

	public ExpandableGroupAdapter(Context context, List<? extends Map<String, ?>> groupData,
			int groupLayout, String[] groupFrom, int[] groupTo,
			List<? extends List<? extends Map<String, ?>>> childData, int childLayout,
			String[] childFrom, int[] childTo, ExpandableListView listView) {
		super(context, groupData, groupLayout, groupFrom, groupTo, childData, childLayout, childFrom,
				childTo);
		this.context = context;
		this.listView = listView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		// A new row is made by the superclass first, so new and recycled rows both get the open or
		// closed look.
		if (convertView == null) {
			convertView = newGroupView(isExpanded, parent);
		}
		if (convertView != null) {
			// The group layout must contain R.id.groupImage, or setImageResource below throws.
			ImageView groupImage = (ImageView) convertView.findViewById(R.id.groupImage);
			if (isExpanded) {
				convertView.setBackgroundResource(R.drawable.expandlv_group_open_bg);
				// Padding is set after the background because a background drawable can replace
				// the view's padding.
				convertView.setPadding(8, 0, 8, 0);
				groupImage.setImageResource(R.drawable.icon_open);
			} else {
				convertView.setBackgroundResource(R.drawable.expandlv_group_close_bg);
				convertView.setPadding(8, 0, 8, 0);
				groupImage.setImageResource(R.drawable.icon_close);
			}

		}
		if (focusOnTouch) {
			listView.requestFocusFromTouch();
		}
		// Passing the styled convertView makes the superclass reuse it and bind the groupFrom
		// data, rather than inflate another row.
		return super.getGroupView(groupPosition, isExpanded, convertView, parent);
	}
}
