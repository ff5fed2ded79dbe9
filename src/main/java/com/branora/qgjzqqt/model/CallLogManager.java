/*
 * Parses a server call-log reply into the one static CallLog that every manager shares. The
 * constructor creates that log only on first use, so a CallLogManager must be built before
 * parseCallLog runs. Records are split on "@" and fields on "!", and each duration in hh:mm:ss
 * form is rewritten as labelled text.
 */
package com.branora.qgjzqqt.model;

public final class CallLogManager {

    private static CallLog callLog;

    public CallLogManager() {
        if (callLog == null) {
            callLog = new CallLog(this);
        }
    }

    public static int parseCallLog(String rawResponse) {
        // The log is cleared first, so entries from an earlier reply never mix with this one.
        callLog.clear();
        String payload = ResultParser.extractPayloadStrict(rawResponse);
        String[] records = payload.split("@");

        for (String record : records) {
            String[] fields = record.split("!");
            // Only records with exactly five fields are kept, and field 0 is never read. A record
            // with any other count is skipped without an error.
            if (fields.length == 5) {
                callLog.addName(fields[1]);

                String time = fields[2];
                String duration = fields[4];
                callLog.addTime(time);

                String[] durationParts = duration.split(":");
                // The seconds part is always appended, and an hour or minute part equal to "00" is
                // left out; "00:02:10", for example, keeps only the minute and second parts. A
                // value of "00:00:00", or one that does not split into three parts, is stored
                // unchanged.
                if (durationParts.length == 3 && !"00:00:00".equals(duration)) {
                    StringBuffer sb = new StringBuffer("\u901a\u8bdd\u65f6\u957f:");
                    if (!"00".equals(durationParts[0])) {
                        sb.append(String.valueOf(durationParts[0]) + "\u65f6");
                    }
                    if (!"00".equals(durationParts[1])) {
                        sb.append(String.valueOf(durationParts[1]) + "\u5206");
                    }
                    sb.append(String.valueOf(durationParts[2]) + "\u79d2");
                    duration = sb.toString();
                }

                callLog.addDuration(duration);
                callLog.addNumber(fields[3]);
            }
        }

        // The result is 0 whenever the loop finishes; malformed records only leave fewer entries.
        return 0;
    }

    public static CallLog getCallLog() {
        return callLog;
    }
}
