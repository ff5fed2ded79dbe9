/*
 * Binds rows of the call record list. SimpleAdapter fills the mapped fields first, then this
 * adapter sets the icon, duration text and time from the row's map in activity.records.
 */
package com.branora.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

final class CallRecordAdapter extends SimpleAdapter {
	final CallRecordActivity activity;

	CallRecordAdapter(CallRecordActivity activity, Context context,
			List<? extends Map<String, ?>> data, String[] from, int[] to) {
		super(context, data, R.layout.item4talkingrecord, from, to);
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		Map<String, String> item = (Map<String, String>) this.activity.records
				.get(position);
		String typeStr = item.get("type");
		ImageView typeImage = (ImageView) view.findViewById(R.id.typeimage);
		TextView phoneText = (TextView) view.findViewById(R.id.talkingPhone);
		TextView durationText = (TextView) view.findViewById(R.id.talkingLong);
		TextView timeText = (TextView) view.findViewById(R.id.beginTime);
		// For type 1, a duration of "00:00:00" shows the dial-out icon and the refuseTalk text,
		// while any other duration shows the dial-in icon and the duration.
		if ("1".equals(typeStr)) {
			if ("00:00:00".equals(item.get("long"))) {
				typeImage.setImageResource(R.drawable.icon_dialout);
				durationText.setText(R.string.refuseTalk);
			} else {
				typeImage.setImageResource(R.drawable.icon_dialin);
				durationText.setText(item.get("long"));
			}
		} else if ("2".equals(typeStr)) {
			if ("00:00:00".equals(item.get("long"))) {
				typeImage.setImageResource(R.drawable.icon_dialout);
				durationText.setText(R.string.notTalk);
			} else {
				durationText.setText(item.get("long"));
			}
		} else if ("3".equals(typeStr)) {
			typeImage.setImageResource(R.drawable.icon_dialout);
			durationText.setText(R.string.notTalk);
		}
		// Shows only the token after the first space, so "X 08:30:00" becomes "08:30:00", and the
		// value must contain a space.
		timeText.setText(item.get("time").split(" ")[1]);
		phoneText.setText(item.get("phone"));
		return view;
	}
}
