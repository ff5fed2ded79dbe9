/*
 * Validates the time table before saving: it copies in the selected days and rejects any two slots
 * whose HH:mm ranges overlap. A save on NetworkSaveThread, behind a loading dialog, starts only
 * when at least one day is set.
 */
package com.branora.app;

import android.view.View;
import android.widget.Toast;

import com.branora.qgjzqqt.model.TimeRange;

import java.text.SimpleDateFormat;
import java.util.Date;

/**	设置免打扰时间段
 * */
final class SaveTimesClickListener implements View.OnClickListener {

	final NetworkActivity activity;

	SaveTimesClickListener(NetworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The days are set first so that the hasAnyDay check below sees the current selection.
		activity.timeTable.setDays(activity.selectedDays);
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		// reject overlapping time ranges
		for (int i = 0; i < activity.timeTable.getSlotCount(); i++) {
			TimeRange start = activity.timeTable.getSlot(i);
			try {
				Date startDate1 = sdf.parse(start.getStart().format());
				Date endDate1 = sdf.parse(start.getEnd().format());
				for (int j = i + 1; j < activity.timeTable.getSlotCount(); j++) {
					TimeRange start2 = activity.timeTable.getSlot(j);
					Date startDate2 = sdf.parse(start2.getStart().format());
					Date endDate2 = sdf.parse(start2.getEnd().format());
					// Touching ends count as overlap: for 08:00–09:00 and 09:00–10:00, the first
					// range's end of 09:00 lies inside the second range, so the pair is rejected.
					if ((startDate1.getTime() >= startDate2.getTime() && startDate1.getTime() <= endDate2.getTime())
							|| (endDate1.getTime() >= startDate2.getTime() && endDate1.getTime() <= endDate2.getTime())
							|| (startDate2.getTime() >= startDate1.getTime() && startDate2.getTime() <= endDate1.getTime())) {
						Toast.makeText(activity.getApplicationContext(), R.string.mixtime, Toast.LENGTH_SHORT).show();
						return;
					}
				}
			} catch (Exception localException) {
			}
		}
		// hasAnyDay returns an int; only the value 1 allows saving, and any other value shows the
		// cycle warning.
		if (activity.timeTable.hasAnyDay() == 1) {
			activity.loadingDialog.show(activity, R.id.silent_main_layout);
			new NetworkSaveThread(this).start();
		} else {
			Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.cycle_warning), Toast.LENGTH_SHORT).show();
		}
	}
}
