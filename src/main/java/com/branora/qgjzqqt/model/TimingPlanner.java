package com.branora.qgjzqqt.model;

import android.app.Activity;

import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

/**
 * The five times of timed locating. The stored plan is static and shared by every TimingPlanner.
 */
public final class TimingPlanner {
	protected static TimePlan plan;

	public TimingPlanner() {
		if (plan == null)
			plan = new TimePlan(this);
	}

	/**
	 * Returns 0 on success, -6 for a repeated time, or the status from the request.
	 */
	public static int savePlan(TimePlan plan, Activity activity) {
		PreferenceStore prefs = new PreferenceStore(activity);
		int result = 0;
		int count = 0;
		for (int i = 0; i < 5; i++) {
			if (!"00:00".equals(plan.formatTime(i)))
				count++;
		}

		// Duplicate times are rejected
		if (count > 1) {
			// The set times (those not "00:00") are compared with each other, wherever they stand.
			for (int i = 0; i < 4; i++) {
				for (int j = 4; j > i; j--) {
					if ("00:00".equals(plan.formatTime(i)) || !plan.formatTime(j).equals(plan.formatTime(i)))
						continue;
					result = -6;
					break;
				}

				if (result != 0)
					break;
			}
		}

		if (result == 0) {
			StringBuffer params = new StringBuffer(25);
			for (int i = 0; i < 5; i++)
				if (!"00:00".equals(plan.formatTime(i)))
					params.append((new StringBuilder(String.valueOf(plan
						.formatTime(i)))).append("!").toString());

			// Drops the trailing '!', giving for example "07:00!12:30". With no set times an empty
			// string is sent.
			String paramStr = params.length() != 0 ? params.substring(0,
				params.length() - 1) : "";
			// In demo mode nothing is sent and the plan is stored directly.
			if (!prefs.getFlag("isexperience")) {
				result = HttpApiClient.getInstance()
					.requestStatus(9, paramStr);
				if (result != 0)
					return result;
			}
			// Stores the caller's object itself, so later edits to it change the stored plan.
			TimingPlanner.plan = plan;
		}
		return result;
	}

	public static int loadPlan(String response) {
		int result = 0;
		String data = ResultParser.extractPayload(response);
		if (data != null && !"".equals(data)) {
			// Non-empty items fill slots from 0 upward. Slots after them are set to "00:00".
			String items[] = data.split("!", 5);
			int slot = 0;
			for (String item : items) {
				if (!"".equals(item)) {
					plan.setTime(slot, item);
					slot++;
				}
			}
			for (; slot < 5; slot++)
				plan.setTime(slot, "00:00");

		} else {
			result = -1;
			for (int slot = 0; slot < 5; slot++)
				plan.setTime(slot, "00:00");
		}
		return result;
	}

	public final TimePlan snapshot() {
		return new TimePlan(this, plan);
	}
}
