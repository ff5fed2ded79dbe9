package com.branora.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

final class SmsRecordAdapter extends SimpleAdapter {

	final SmsRecordActivity activity;

	SmsRecordAdapter(SmsRecordActivity activity, Context context,
			List<? extends Map<String, ?>> data, String[] from, int[] to) {
		super(context, data, R.layout.item4message, from, to);
		this.activity = activity;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows take their values from activity.items, not from the data list handed to the
		// constructor.
		Map map = (Map) activity.items.get(position);
		View view = super.getView(position, convertView, parent);
		TextView phoneView = (TextView)view.findViewById(R.id.phone);
		TextView timeView = (TextView)view.findViewById(R.id.time);
		TextView contextView = (TextView)view.findViewById(R.id.context);
		phoneView.setText((CharSequence)map.get("phone"));
		// Shows only the text before the first space, so "day time" displays "day". A null time
		// throws here.
		timeView.setText(((String)map.get("time")).split(" ")[0]);
		contextView.setText((CharSequence)map.get("context"));
		return view;
	}
}
