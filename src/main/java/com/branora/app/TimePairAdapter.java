/*
 * Lists the segments of the call-in being added, one row per segment with its description and a
 * delete area. Each row is inflated fresh, ignoring convertView, and its delete listener gets the
 * row's position.
 */
package com.branora.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

final class TimePairAdapter extends SimpleAdapter {
	final CallInAddActivity activity;

	TimePairAdapter(CallInAddActivity activity, Context context,
			List<? extends Map<String, ?>> data, String[] from, int[] to) {
		super(context, data, R.layout.item4delate_callin, from, to);
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater
				.from(this.activity.getApplicationContext()).inflate(
						R.layout.item4delate_callin, null);
		TextView timePoint = (TextView) view.findViewById(R.id.pointtime);
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.delete);
		// The text comes from callTimes by position, not from the adapter's data list, so the two
		// must have the same length.
		timePoint.setText(this.activity.callTimes.describeSegment(position));
		rl.setOnClickListener(new DeleteTimeClickListener(this, position));
		return view;
	}
}
