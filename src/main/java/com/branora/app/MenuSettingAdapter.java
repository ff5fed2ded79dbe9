package com.branora.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branora.app.tools.SlipSwitch4Conflict;
import com.branora.app.tools.WatchConfig;

/**
 * Lists one row per entry of activity.functionLabels, each with an icon, a label and a slide switch
 * tied to selectedNames.
 */
final class MenuSettingAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final MenuSettingActivity activity;

	public MenuSettingAdapter(MenuSettingActivity activity, Context c) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(c);
	}

	@Override
	public int getCount() {
		return activity.functionLabels.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItemHolder holder = null;
		// Rows are recycled: the holder is built once per inflated view and kept in its tag, so
		// every field below must be set again on each call.
		if (convertView == null) {
			holder = new MenuItemHolder(this);
			convertView = this.inflater.inflate(R.layout.item4menu_lv, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.function_img);
			holder.label = (TextView) convertView
					.findViewById(R.id.function_text);
			holder.toggle = (SlipSwitch4Conflict) convertView
					.findViewById(R.id.slipBtn);
			convertView.setTag(holder);
		} else {
			holder = (MenuItemHolder) convertView.getTag();
		}
		holder.toggle.resetPosition();
		holder.toggle.setParentView(activity.switchList);
		holder.label.setText(activity.functionLabels[position]);
		// rows past the card's own functions are functions it lacks: off, disabled, greyed icon
		if (position >= activity.functionNames.size() - 1) {
			holder.toggle.setEnabled(false);
			holder.toggle.setOn(false);
			holder.icon.setImageResource(activity.disabledIcons[position]);
		} else {
			holder.icon.setImageResource(activity.functionIcons[position]);
			holder.toggle.setEnabled(true);
			// The switch state is looked up by indexOfFunction(position), not the row index, and the
			// listener gets the same code.
			int code = MenuSettingActivity.indexOfFunction(activity, position);
			if (activity.selectedNames.contains(new StringBuilder(String.valueOf(code)).toString())) {
				holder.toggle.setOn(true);
			} else {
				holder.toggle.setOn(false);
			}
			holder.toggle.setOnChangeListener(new MenuSwitchListener(this,code));
		}
		float density = WatchConfig.density;
		// Row height is 47 scaled by density, e.g. 94 px at density 2.0.
		convertView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, (int) (47 * density)));
		return convertView;
	}
}
