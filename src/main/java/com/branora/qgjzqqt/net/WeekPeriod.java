package com.branora.qgjzqqt.net;

/**
 * Preset day selections, indexed from Monday = 0; each call returns a new array.
 */
public final class WeekPeriod {

	private static WeekPeriod instance;

	public static WeekPeriod getInstance() {
		if (instance == null) {
			instance = new WeekPeriod();
		}
		return instance;
	}

	public final boolean[] getWorkDays() {
		return new boolean[] { true, true, true, true, true, false, false };
	}

	public final boolean[] getEveryDay() {
		return new boolean[] { true, true, true, true, true, true, true };
	}
}
