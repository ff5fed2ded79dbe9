/*
 * Keeps one silent-time schedule: seven day flags, an enabled flag and a list of TimeRange
 * entries. checkOverlap first copies the other schedule's days and enabled flag onto this one,
 * then scans this schedule's own ranges in pairs. serialize joins the ranges with "!" for sending.
 * getDays returns a copy, but getRanges returns the live list, so changes made through it change
 * this schedule.
 */
package com.branora.qgjzqqt.model;

import java.util.ArrayList;
import java.util.List;

/**
 * days always holds 7 entries, and index 0 is day 1 in the wire format used by SilentScheduleManager.
 */
public final class Schedule {

    boolean[] days;
    boolean enabled;
    List ranges;
    final SilentScheduleManager owner;

    public Schedule(SilentScheduleManager owner) {
        this.owner = owner;
        days = new boolean[7];
        enabled = false;
        ranges = new ArrayList();
    }

    // Returns -4 when any two of this schedule's time ranges overlap.
    public final int checkOverlap(Schedule other) {
        int result = 0;
        // These two copies happen before the scan, so they take effect even when the result is -4.
        days = other.getDays();
        enabled = other.enabled;

        boolean hasOverlap = false;
        int i = 0;
        outer:
        while (i < ranges.size()) {
            // Each range is compared only with the ranges before it, so every unordered pair is
            // tested once. The first overlap found ends both loops.
            int j = i - 1;
            while (j >= 0) {
                TimeRange rangeI = (TimeRange) ranges.get(i);
                TimeRange rangeJ = (TimeRange) ranges.get(j);
                if (rangeI.overlaps(rangeJ)) {
                    hasOverlap = true;
                    break outer;
                }
                j--;
            }
            i++;
        }
        if (hasOverlap) {
            result = -4;
        }
        return result;
    }

    public final TimeRange getRange(int index) {
        return (TimeRange) ranges.get(index);
    }

    public final List getRanges() {
        return ranges;
    }

    public final void addRange(TimeRange range) {
        ranges.add(range);
    }

    public final void addRangeFromString(String str) {
        TimeRange range = new TimeRange(str);
        ranges.add(range);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Exactly seven entries are copied. A shorter array throws ArrayIndexOutOfBoundsException, and
     * entries past index 6 are ignored.
     */
    public final void setDays(boolean[] newDays) {
        for (int i = 0; i < 7; i++) {
            days[i] = newDays[i];
        }
    }

    public final int getRangeCount() {
        return ranges.size();
    }

    public final String describeRange(int index) {
        return String.valueOf(((TimeRange) ranges.get(index)).getStart().format()) + " ~ "
                + ((TimeRange) ranges.get(index)).getEnd().format();
    }

    /**
     * Each range is written with formatWith("-") and followed by "!", and the last "!" is cut off.
     * With no ranges, the fixed text "00:00-00:00" is returned instead.
     */
    public final String serialize() {
        StringBuffer sb = new StringBuffer(10);
        for (int i = 0; i < ranges.size(); i++) {
            sb.append(String.valueOf(((TimeRange) ranges.get(i)).formatWith("-")) + "!");
        }
        if (ranges.size() == 0) {
            return String.valueOf(sb.toString()) + "00:00-00:00";
        }
        return sb.substring(0, sb.length() - 1);
    }

    public final void removeRange(int index) {
        ranges.remove(index);
    }

    public final boolean[] getDays() {
        boolean[] result = new boolean[7];
        for (int i = 0; i < 7; i++) {
            result[i] = days[i];
        }
        return result;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * The result is 1 if at least one day is set and 0 otherwise, given as an int rather than a
     * boolean.
     */
    public final int hasAnyDay() {
        int result = 0;
        for (int i = 0; i < 7; i++) {
            if (days[i]) {
                result = 1;
            }
        }
        return result;
    }
}
