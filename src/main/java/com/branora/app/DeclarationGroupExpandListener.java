/*
 * Keeps at most one group of the declaration list expanded: when a group opens, every other group
 * is collapsed.
 */
package com.branora.app;

import android.widget.ExpandableListView.OnGroupExpandListener;

final class DeclarationGroupExpandListener implements
		OnGroupExpandListener {
	final DeclarationActivity activity;

	DeclarationGroupExpandListener(final DeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGroupExpand(final int groupPosition) {
		// 收缩其他已展开的组
		final int count = activity.listView.getExpandableListAdapter()
				.getGroupCount();
		// The count is read from the adapter on each expand, so groups added later are still
		// covered.
		for (int i = 0; i < count; ++i) {
			if (!(groupPosition == i))
				activity.listView.collapseGroup(i);
		}
	}
}
