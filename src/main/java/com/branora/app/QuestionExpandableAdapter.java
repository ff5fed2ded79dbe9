/*
 * Expandable list adapter for QuestionActivity. It passes the group and child data, their
 * from-keys and to-view ids, and the list view to ExpandableGroupAdapter along with fixed question
 * backgrounds. It then sets the logo on every child row the base class returns.
 */
package com.branora.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.branora.app.tools.ExpandableGroupAdapter;

import java.util.List;

final class QuestionExpandableAdapter extends ExpandableGroupAdapter {
    final QuestionActivity activity;

    QuestionExpandableAdapter(QuestionActivity activity, Context context,
                              List groupData,
                              String groupFrom[], int groupTo[],
                              List childData, String childFrom[],
                              int childTo[], ExpandableListView listView) {
        // The group and child drawables are fixed here, so callers supply only the data, the key
        // and id arrays, and the list view.
        super(context, groupData, R.drawable.expandablelistview_groups_question,
              groupFrom, groupTo, childData, R.drawable.expandablelistview_child_question,
              childFrom, childTo, listView);
        this.activity = activity;
    }

    public final View getChildView(int groupPosition, int childPosition,
		boolean isLastChild, View convertView, ViewGroup parent) {
        // The base class builds or reuses the row first. The logo is then set on its R.id.image
        // view, so each child layout needs an ImageView with that id.
        View view = super.getChildView(groupPosition, childPosition, isLastChild,
                convertView, parent);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(R.drawable.logo);
        return view;
    }
}
