/*
 * Shows one row per entry of the activity's timeItems, each with the slot text and a delete button
 * bound to that row's index.
 */
package com.branora.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class NetworkTimesAdapter extends BaseAdapter {

	/**	数据填充根据的LayoutInflater.
	 * */
	private LayoutInflater inflater;

	final NetworkActivity activity;

	public NetworkTimesAdapter(NetworkActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.timeItems.size();
	}

	@Override
	public Object getItem(int index) {
		// getItem always returns null and getItemId always returns 0; rows read their data
		// directly from timeItems instead.
		return null;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		NetworkTimeHolder holder = null;
		if (convertView == null) {
			holder = new NetworkTimeHolder(this.activity);
			convertView = this.inflater.inflate(R.layout.silent_times_item, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.silentTimes);
			holder.cancelButton = (RelativeLayout) convertView.findViewById(R.id.silentTimeCancel);
			convertView.setTag(holder);
		} else {
			holder = (NetworkTimeHolder) convertView.getTag();
		}
		// The listener is set on every call, not only on inflation, because a recycled row may now
		// stand for a different index.
		holder.cancelButton.setOnClickListener(new NetworkTimeDeleteListener(this, index));
		// A position past the end of the list keeps the row's previous text.
		if (activity.timeItems.size() > index) {
			holder.timeText.setText(activity.timeItems.get(index).toString());
		}
		return convertView;
	}
}
