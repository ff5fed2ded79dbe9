/*
 * A time of day as hour and minute. It is parsed from "HHMM" or "H:M" text, compared by minutes
 * since midnight and printed as zero-padded "HH:MM".
 */
package com.branora.qgjzqqt.model;

import java.text.DecimalFormat;

public final class TimeOfDay {
	protected int hour;
	protected int minute;

	public TimeOfDay() {
		hour = 0;
		minute = 0;
	}

	public TimeOfDay(int h, int m) {
		hour = h;
		minute = m;
	}

	public TimeOfDay(TimeOfDay other) {
		hour = other.hour;
		minute = other.minute;
	}

	/**
	 * Without ':' the first two characters are the hour and the rest are the minutes, so "0830"
	 * gives 8:30; with ':', "8:05" gives 8:05.
	 */
	public TimeOfDay(String s) {
		if (s.indexOf(":") < 0) {
			hour = Integer.parseInt(s.substring(0, 2));
			minute = Integer.parseInt(s.substring(2));
		} else {
			String parts[] = s.split(":", 2);
			hour = Integer.parseInt(parts[0]);
			minute = Integer.parseInt(parts[1]);
		}
	}

	public final int getHour() {
		return hour;
	}

	public final void copyFrom(TimeOfDay other) {
		hour = other.hour;
		minute = other.minute;
	}

	public final void parseTime(String s) {
		if (s.indexOf(":") < 0) {
			hour = Integer.parseInt(s.substring(0, 2));
			minute = Integer.parseInt(s.substring(2));
		} else {
			String parts[] = s.split(":", 2);
			hour = Integer.parseInt(parts[0]);
			minute = Integer.parseInt(parts[1]);
		}
	}

	public final int getMinute() {
		return minute;
	}

	/**
	 * Compares minutes since midnight, so 08:30 is 510 and 09:00 is 540, which gives -1; equal
	 * times give 0.
	 */
	public final int compareWith(TimeOfDay other) {
		int a = hour * 60 + minute;
		int b = other.hour * 60 + other.minute;
		return (a - b) <= 0 ? (a - b) >= 0 ? 0 : -1 : 1;
	}

	/**
	 * Pads both parts to two digits, so 8 and 5 give "08:05".
	 */
	public final String format() {
		return (new StringBuilder(String.valueOf((new DecimalFormat("00"))
			.format(hour)))).append(":").append(
			(new DecimalFormat("00")).format(minute)).toString();
	}
}
