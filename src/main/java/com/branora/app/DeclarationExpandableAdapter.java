/*
 * Sets up the shared ExpandableGroupAdapter for the declaration screen's expandable list. Group
 * rows use the expandablelistview_groups_question drawable and child rows use
 * expandablelistview_child_terminal_type. The data lists, key arrays, view-id arrays and list view
 * go straight to the superclass. getChildView only delegates to the superclass.
 */
package com.branora.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.branora.app.tools.ExpandableGroupAdapter;

import java.util.List;

// 声明使用哪一种类型的可扩展列表的适配器
final class DeclarationExpandableAdapter extends ExpandableGroupAdapter {

	final DeclarationActivity activity;

	DeclarationExpandableAdapter(final DeclarationActivity activity,
			final Context c, final List gd,
			final String[] gf, final int[] gt,
			final List cd, final String[] cf,
			final int[] ct, final ExpandableListView lv) {
		super(c, gd, R.drawable.expandablelistview_groups_question, gf, gt, cd,
				R.drawable.expandablelistview_child_terminal_type, cf, ct, lv);
		this.activity = activity;
	}

	@Override
	public final View getChildView(final int groupPosition,
			final int childPosition, final boolean isLastChild,
			final View convertView, final ViewGroup parent) {
		return super.getChildView(groupPosition,
				childPosition, isLastChild, convertView, parent);
	}
}
