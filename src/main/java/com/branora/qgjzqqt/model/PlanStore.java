/*
 * Keeps up to three area plans in a static array shared by all PlanStore objects, and moves them
 * to and from the server as text split by '@' and '!'. savePlan sends one plan and stores it in
 * its slot only when the send returns 0 or demo mode skips the send. loadPlans rebuilds all three
 * slots from a response. copyPlan hands out a deep copy, so edits don't touch the stored plan
 * until it is saved.
 */
package com.branora.qgjzqqt.model;

import android.app.Activity;

import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

public final class PlanStore {
	/**
	 * Slots 0 to 2. Each stays null until loadPlans or savePlan fills it, and copyPlan needs that
	 * slot filled first.
	 */
	protected static PlanItem plans[];

	static {
		plans = new PlanItem[3];
	}

	public static int savePlan(PlanItem plan, int slot, Activity activity) {
		PreferenceStore prefs = new PreferenceStore(activity);
		int result = 0;
		String params = (new StringBuilder(String.valueOf(Integer
			.toString(slot + 1)))).append("@").append(
			Double.toString(plan.latitude)).append("!").append(
			Double.toString(plan.longitude)).append("!").append(
			Integer.toString(plan.radius)).append("@").append(
			plan.firstStart.format()).append("!").append(
			plan.firstEnd.format()).append("!").append(
			plan.switchFlag(0)).append("@").append(
			plan.secondStart.format()).append("!").append(
			plan.secondEnd.format()).append("!")
			.append(plan.switchFlag(1)).toString();
		// In demo mode no request is made and result stays 0, so the plan is still stored.
		if (!prefs.getFlag("isexperience"))
			result = HttpApiClient.getInstance().requestStatus(13, params);
		if (result == 0)
			plans[slot] = plan;
		return result;
	}

	public final int loadPlans(String response) {
		int result = 0;
		String data = ResultParser.extractPayload(response);
		if ("".equals(data) || data == null) {
			result = -1;
		} else {
			String segments[] = data.split("@");
			// Each plan takes four segments: slot number, location, first range and second range.
			if (segments.length % 4 != 0) {
				result = -2;
			} else {
				// Each load starts from fresh plans.
				for (int i = 0; i < 3; i++)
					plans[i] = new PlanItem(this);

				for (int i = 0; i < segments.length; i += 4) {
					// The server's slot number is one-based, so "1" fills plans[0].
					int slot = Integer.parseInt(segments[i]) - 1;
					String loc[] = segments[i + 1].split("!");
					String first[] = segments[i + 2].split("!");
					String second[] = segments[i + 3].split("!");
					plans[slot].setLocation(Double.parseDouble(loc[0]), Double
						.parseDouble(loc[1]), Integer.parseInt(loc[2]));
					TimeRange firstRange = new TimeRange((new StringBuilder(
						String.valueOf(first[0]))).append("-").append(
						first[1]).toString());
					plans[slot].setFirstRange(firstRange.getStart(),
						firstRange.getEnd());
					if ("1".equals(first[2]))
						plans[slot].enableSwitch(0);
					else
						plans[slot].disableSwitch(0);
					TimeRange secondRange = new TimeRange((new StringBuilder(
						String.valueOf(second[0]))).append("-").append(
						second[1]).toString());
					plans[slot].setSecondRange(secondRange.getStart(),
						secondRange.getEnd());
					if ("1".equals(second[2]))
						plans[slot].enableSwitch(1);
					else
						plans[slot].disableSwitch(1);
				}

			}
		}
		return result;
	}

	public final PlanItem copyPlan(int slot) {
		// New TimeOfDay objects keep the copy's times apart from the stored plan.
		PlanItem copy = new PlanItem(this);
		PlanItem source = plans[slot];
		copy.firstEnabled = source.firstEnabled;
		copy.secondEnabled = source.secondEnabled;
		copy.longitude = source.longitude;
		copy.latitude = source.latitude;
		copy.radius = source.radius;
		copy.firstStart = new TimeOfDay(source.firstStart);
		copy.firstEnd = new TimeOfDay(source.firstEnd);
		copy.secondStart = new TimeOfDay(source.secondStart);
		copy.secondEnd = new TimeOfDay(source.secondEnd);
		return copy;
	}
}
