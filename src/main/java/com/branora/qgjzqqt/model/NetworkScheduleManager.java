/*
 * Keeps the current network schedule and moves it between the server and the screen. applySchedule
 * overwrites the current schedule from a server reply and snapshot hands out a deep copy for
 * editing. saveSchedule checks a copy, sends it, and installs it as current only when the server,
 * or experience mode, gives 0.
 */
package com.branora.qgjzqqt.model;

import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

/**
 * The schedule of the network management screen. The current schedule is static and created by
 * the first constructor call.
 */
public final class NetworkScheduleManager {
  private static WeekSchedule current;

  public NetworkScheduleManager() {
    if (NetworkScheduleManager.current == null) {
      NetworkScheduleManager.current = new WeekSchedule(this);
    }
  }

  public static int saveSchedule(WeekSchedule candidate, PreferenceStore preferences) {
    int status = candidate.validate();
    if (status < 0) {
      return status;
    }
    if (!(preferences.getFlag("isexperience"))) {
      String dayList = "";
      for (int i = 0; i < 7; ++i) {
        if (candidate.days[i]) {
          // Days become 1-based ids joined by '!', e.g. days 0 and 2 set give '1!3', and the
          // request is 'enabled@days@slots'.
          dayList = dayList + Integer.toString(i + 1) + "!";
        }
      }
      dayList = dayList.substring(0, dayList.length() - 1);
      int enabled = candidate.enabled ? 1 : 0;
      String query = enabled + "@" + dayList + "@" + candidate.formatSlots();
      status = HttpApiClient.getInstance().requestStatus(60, query);
    } else {
      status = 0;
    }
    if (status == 0) {
      // The candidate object itself becomes current, so later edits to it change the current
      // schedule.
      NetworkScheduleManager.current = candidate;
    }
    return status;
  }

  public static int applySchedule(String response) {
    int result = 0;
    String payload = ResultParser.extractPayloadStrict(response);
    if ("".equals(payload) || payload == null) {
      return -1;
    }
    // Sections are the enabled flag, '!'-joined day ids and, if present, '!'-joined slots, of
    // which at most the first seven are read.
    String[] sections = payload.split("@");
    // "1" is enabled; the days are cleared before the listed ones are marked.
    NetworkScheduleManager.current.setEnabled("1".equals(sections[0]));
    NetworkScheduleManager.current.setDays(new boolean[7]);
    String[] dayIds = sections[1].split("!");
    // day ids are matched by counting upwards; after each match counting restarts at 2
    for (int i = 0, day = 1; i < dayIds.length; ++day) {
      if (Integer.parseInt(dayIds[i].toString()) == day) {
        NetworkScheduleManager.current.markDay(day - 1);
        ++i;
        day = 1;
      }
    }
    NetworkScheduleManager.current.slots.clear();
    if (sections.length > 2) {
      String[] slotTexts = sections[2].split("!");
      for (int i = 0; (i < slotTexts.length) && (i <= 6); ++i) {
        NetworkScheduleManager.current.addSlotFromText(slotTexts[i].toString());
      }
    }
    return result;
  }

  public final WeekSchedule snapshot() {
    // Days and each slot are copied, so changes to the snapshot leave the current schedule alone
    // until saveSchedule installs it.
    WeekSchedule schedule = new WeekSchedule(this);
    schedule.setEnabled(NetworkScheduleManager.current.enabled);
    for (int i = 0; i < NetworkScheduleManager.current.copyDays().length; ++i) {
      schedule.days[i] = NetworkScheduleManager.current.copyDays()[i];
    }
    for (int i = 0; i < NetworkScheduleManager.current.getSlots().size(); ++i) {
      schedule.getSlots().add(
          new TimeRange((TimeRange) NetworkScheduleManager.current.getSlots().get(i)));
    }
    return schedule;
  }
}
