package com.branora.qgjzqqt.model;

import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

/**
 * The schedule of the silent-in-class screen. All instances share one static Schedule. The static
 * methods below dereference it, so a SilentScheduleManager must be constructed before either of
 * them is called.
 */
public final class SilentScheduleManager {

    private static Schedule sharedSchedule;

    public SilentScheduleManager() {
        if (sharedSchedule == null) {
            sharedSchedule = new Schedule(this);
        }
    }

    /**
     * Returns the negative validation or server code on failure. Otherwise it returns the server
     * result, or 0 when the "isexperience" flag is set and nothing is sent.
     */
    public static int uploadSchedule(Schedule schedule, PreferenceStore prefStore) {
        // The candidate's own ranges are checked; checkOverlap copies its days and enabled flag
        // onto itself, so sharedSchedule is untouched when it returns -4.
        int validation = schedule.checkOverlap(schedule);
        if (validation < 0) {
            return validation;
        }

        int result = 0;
        if (!prefStore.getFlag("isexperience")) {
            String dayStr = "";
            // Days become 1-based numbers joined by "!". For example, days[0] and days[2] set
            // gives "1!3".
            for (int i = 0; i < 7; i++) {
                if (schedule.days[i]) {
                    dayStr = String.valueOf(dayStr) + Integer.toString(i + 1) + "!";
                }
            }
            // Drops the trailing "!". At least one day must be set: with none, dayStr is empty and
            // substring(0, -1) throws.
            String scheduleData = dayStr.substring(0, dayStr.length() - 1);
            // Example: an enabled schedule sends "1@1!3@" followed by the serialize() output.
            String payload = String.valueOf(schedule.enabled ? 1 : 0) + "@" + scheduleData + "@" + schedule.serialize();
            result = HttpApiClient.getInstance().requestStatus(33, payload);
        }

        if (result < 0) {
            return result;
        }

        // Stores the caller's object itself, not a copy, so later changes to it also change the
        // shared schedule.
        sharedSchedule = schedule;
        return result;
    }

    /**
     * Expects "on@days@ranges", where "1" means enabled and days are 1-based and "!"-separated.
     * Returns -1 for an empty or null payload.
     */
    public static int parseSchedule(String rawResponse) {
        String payload = ResultParser.extractPayloadStrict(rawResponse);
        if ("".equals(payload) || payload == null) {
            return -1;
        }

        String[] segments = payload.split("@");

        boolean isOn = "1".equals(segments[0]);
        if (isOn) {
            sharedSchedule.setEnabled(true);
        } else {
            sharedSchedule.setEnabled(false);
        }

        // Each day must be a number from 1 to 7. An empty day list or any other value throws
        // before the method returns.
        String[] activeDays = segments[1].split("!");
        for (int i = 0; i < 7; i++) {
            sharedSchedule.days[i] = false;
        }
        for (int i = 0; i < activeDays.length; i++) {
            int dayNum = Integer.parseInt(activeDays[i]);
            sharedSchedule.days[dayNum - 1] = true;
        }

        // The ranges are cleared, then those of a third segment are added. At most seven are kept.
        sharedSchedule.ranges.clear();
        if (segments.length > 2) {
            String[] rangeTokens = segments[2].split("!");
            for (int i = 0; i < rangeTokens.length; i++) {
                if (i > 6) {
                    break;
                }
                sharedSchedule.addRangeFromString(rangeTokens[i].toString());
            }
        }

        return 0;
    }

    /**
     * Days are copied element by element and each range is rebuilt through the TimeRange copy
     * constructor, so the list is not shared.
     */
    public final Schedule copySchedule() {
        Schedule copy = new Schedule(this);
        for (int i = 0; i < sharedSchedule.getDays().length; i++) {
            copy.days[i] = sharedSchedule.getDays()[i];
        }
        for (int i = 0; i < sharedSchedule.getRanges().size(); i++) {
            TimeRange range = new TimeRange((TimeRange) sharedSchedule.getRanges().get(i));
            copy.ranges.add(range);
        }
        copy.setEnabled(sharedSchedule.enabled);
        return copy;
    }
}
