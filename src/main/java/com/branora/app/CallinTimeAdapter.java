/*
 * Supplies rows for the list of disabled-alarm time entries shown in CallinSetActivity. Each row
 * is inflated once from item4delate_callin and then reused through a CallinTimeViewHolder kept as
 * the view's tag. getView fills the time text from the "time" key of that position's Map and
 * attaches a CallinTimeDeleteListener carrying the position.
 */
package com.branora.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * callin禁用闹钟的时间列表显示。
 *
 */
final class CallinTimeAdapter extends BaseAdapter {

	/** 创建该列表显示的 Activity 对象 */
	final CallinSetActivity activity;

	/** 列表数据 */
	List items;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该列表显示的 Activity 对象
	 * @param items - CallIn禁用闹钟列表数据
	 */
	public CallinTimeAdapter(CallinSetActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int pos) {
		// getItem and getItemId return fixed values; getView reads rows straight from items by
		// position.
		return null;
	}

	@Override
	public final long getItemId(int pos) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CallinTimeViewHolder holder = null;
		// A null convertView means there is no recycled row, so one is inflated and its child
		// views are cached in the holder.
		if (convertView == null) {
			holder = new CallinTimeViewHolder(activity);
			LayoutInflater factory = LayoutInflater.from(activity.getApplicationContext());
			convertView = factory.inflate(R.layout.item4delate_callin, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.pointtime);
			holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.delete);
			convertView.setTag(holder);
		} else {
			holder = (CallinTimeViewHolder) convertView.getTag();
		}
		holder.timeText.setText((CharSequence) ((Map) this.items.get(position)).get("time"));
		// A new listener is set on every bind because a recycled row may last have shown a
		// different position.
		holder.deleteLayout.setOnClickListener(new CallinTimeDeleteListener(this, position));

		return convertView;
	}
}
