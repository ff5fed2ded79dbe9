package com.branora.app;

import android.view.View;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;
import com.branora.qgjzqqt.model.TimeRange;
import com.branora.app.tools.PublicMethod;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SilentSaveClickListener implements View.OnClickListener {

	final SilentActivity activity;
	SilentSaveClickListener(SilentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is validated or sent while offline.
		if (!PublicMethod.isNetworkAvailable(activity.getApplicationContext())) {
			Toast.makeText(activity.getApplicationContext(), ErrorMessages.getErrorMessage(-690), Toast.LENGTH_SHORT).show();	
			return;
		}
		// check valid period data
		activity.periodData.setEnabled(activity.slipOn);
		// Copy the switch state and chosen days into periodData first, so that the upload carries
		// them.
		activity.periodData.setDays(activity.selectedDays);
		boolean noOverlap = true;
		DateFormat df = new SimpleDateFormat("HH:mm");
		// Pairwise overlap check with inclusive ends, so 08:00-09:00 and 09:00-10:00 clash. A
		// parse failure skips the remaining pairs for that range.
		for (int k = 0; k < activity.periodData.getRangeCount(); k++) {
			TimeRange timeRange = activity.periodData.getRange(k);
			try {
				Date dateStart = df.parse(timeRange.getStart().format());
				Date dateEnd = df.parse(timeRange.getEnd().format());
				for (int i = k + 1; i < activity.periodData.getRangeCount(); i++) {
					Date ds = df.parse(activity.periodData.getRange(i).getStart().format());
					Date de = df.parse(activity.periodData.getRange(i).getEnd().format());
					if ( (dateStart.getTime() >= ds.getTime() && dateStart.getTime() <= de.getTime())
							|| (dateEnd.getTime() >= ds.getTime() && dateEnd.getTime() <= de.getTime())
							|| (ds.getTime() >= dateStart.getTime() && ds.getTime() <= dateEnd.getTime())) {
						noOverlap = false;
						break;
					}
				}
				if (!noOverlap) break;
			} catch (Exception e) {}
		}
		
		if (!noOverlap) {
			Toast.makeText(activity.getApplicationContext(), R.string.mixtime, Toast.LENGTH_SHORT).show();
			return;
		}
		// checkPeriod must return exactly 1 for the save to go ahead.
		if( activity.periodData.hasAnyDay() != 1){
			Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.cycle_warning), Toast.LENGTH_SHORT).show();
			return;
		}			
		// save data to store
		activity.settingsHelper.show(activity, R.id.silent_main_layout);
		// The upload runs off the UI thread, and its result code returns through
		// activity.uiHandler.
		SilentSaveThread thread = new SilentSaveThread(this);
		thread.start();
	}
}
