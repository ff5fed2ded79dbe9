/*
 * Holds five TimeOfDay slots, each starting at 00:00. The copy constructor makes new TimeOfDay
 * objects, so a copy can be edited apart from its source.
 */
package com.branora.qgjzqqt.model;

public final class TimePlan {
	TimeOfDay times[];
	final TimingPlanner owner;

	public TimePlan(TimingPlanner owner) {
		this.owner = owner;
		times = new TimeOfDay[5];
		for (int i = 0; i < 5; i++)
			times[i] = new TimeOfDay();

	}

	public TimePlan(TimingPlanner owner, TimePlan source) {
		this.owner = owner;
		times = new TimeOfDay[5];
		for (int i = 0; i < 5; i++)
			times[i] = new TimeOfDay(source.times[i]);

	}

	public final String formatTime(int i) {
		return times[i].format();
	}

	public final void setTime(int i, String s) {
		times[i].parseTime(s);
	}

	/**
	 * Returns the internal array itself, not a copy.
	 */
	public final TimeOfDay[] getTimes() {
		return times;
	}
}
