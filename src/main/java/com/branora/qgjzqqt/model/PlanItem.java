/*
 * One area plan: a centre point with a radius and two daily time ranges, each with its own on/off
 * switch. The range setters copy the given times into the item's own TimeOfDay objects. switchFlag
 * gives the "1" or "0" form that PlanStore.savePlan sends.
 */
package com.branora.qgjzqqt.model;

public final class PlanItem {
	protected double longitude;
	protected double latitude;
	protected int radius;
	protected boolean firstEnabled;
	protected boolean secondEnabled;
	protected TimeOfDay firstStart;
	protected TimeOfDay firstEnd;
	protected TimeOfDay secondStart;
	protected TimeOfDay secondEnd;
	/**
	 * The PlanStore that created this item.
	 */
	final PlanStore owner;

	public PlanItem(PlanStore owner) {
		this.owner = owner;
		firstStart = new TimeOfDay();
		firstEnd = new TimeOfDay();
		secondStart = new TimeOfDay();
		secondEnd = new TimeOfDay();
	}

	/**
	 * Formats the range as "HH:MM ~ HH:MM", so 8:00 to 12:30 gives "08:00 ~ 12:30".
	 */
	public final String firstRangeText() {
		return (new StringBuilder(String.valueOf(firstStart.format())))
			.append(" ~ ").append(firstEnd.format()).toString();
	}

	public final void setLocation(double lat, double lon, int rad) {
		latitude = lat;
		longitude = lon;
		radius = rad;
	}

	/**
	 * Index 0 is the first range; any other index means the second.
	 */
	public final void enableSwitch(int index) {
		if (index == 0)
			firstEnabled = true;
		else
			secondEnabled = true;
	}

	/**
	 * Copies the values, so later changes to start or end do not reach this item.
	 */
	public final void setFirstRange(TimeOfDay start, TimeOfDay end) {
		firstStart.copyFrom(start);
		firstEnd.copyFrom(end);
	}

	public final String secondRangeText() {
		return (new StringBuilder(String.valueOf(secondStart.format())))
			.append(" ~ ").append(secondEnd.format()).toString();
	}

	public final void setSecondRange(TimeOfDay start, TimeOfDay end) {
		secondStart.copyFrom(start);
		secondEnd.copyFrom(end);
	}

	public final void disableSwitch(int index) {
		if (index == 0)
			firstEnabled = false;
		else
			secondEnabled = false;
	}

	public final TimeOfDay getFirstStart() {
		return firstStart;
	}

	public final String switchFlag(int index) {
		if (index == 0)
			return firstEnabled ? "1" : "0";
		else
			return secondEnabled ? "1" : "0";
	}

	public final TimeOfDay getFirstEnd() {
		return firstEnd;
	}

	public final TimeOfDay getSecondStart() {
		return secondStart;
	}

	public final TimeOfDay getSecondEnd() {
		return secondEnd;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final int getRadius() {
		return radius;
	}
}
