/*
 * Builds each call-in row from scratch. The title comes from the item map, and up to four time
 * rows come from the Timer at the same position in TimerList.getTimers(), so items and timers must
 * stay in the same order.
 */
package com.branora.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.branora.qgjzqqt.model.TimerList;

import java.util.List;
import java.util.Map;

final class CallinAdapter extends SimpleAdapter {
	final LoadCallinTask task;

	CallinAdapter(LoadCallinTask task, Context context,
			List<? extends Map<String, ?>> data, String[] from, int[] to) {
		super(context, data, R.layout.item4callin, from, to);
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(task.activity.getApplicationContext()).inflate(
				R.layout.item4callin, null);
		Map<String, String> item = (Map<String, String>) this.task.activity.items
				.get(position);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(item.get("title").toString());
		// The loop bound is parsed from the map's timePairSize string, which LoadCallinTask writes
		// from getSegmentCount.
		for (int i = 0; i < Integer.parseInt(item.get("timePairSize")); i++) {
			LinearLayout time = (LinearLayout) view.findViewById(R.id.time);
			String pair = TimerList.getTimers().get(position)
					.describeSegment(i);
			View pairView = LayoutInflater.from(task.activity.getApplicationContext())
					.inflate(R.layout.children_callin_lv, null);
			TextView timePairText = (TextView) pairView
					.findViewById(R.id.timepair);
			timePairText.setText(pair);
			// The fourth row, where i is 3, is replaced by "..." with its icon hidden, and the
			// loop then stops. Five segments show three times plus an ellipsis, and exactly four
			// segments show the same.
			if (i == 3) {
				ImageView timeimg = (ImageView) pairView
						.findViewById(R.id.timeimg);
				timeimg.setVisibility(View.GONE);
				timePairText.setText("...");
				time.addView(pairView);
				break;
			} else {
				time.addView(pairView);
			}
		}
		return view;
	}
}
