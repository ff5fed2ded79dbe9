/*
 * A weekly schedule made of an on/off flag, seven day flags for day ids 1 to 7 at indexes 0 to 6,
 * and a list of TimeRange slots. NetworkScheduleManager reads and writes the package fields
 * directly.
 */
package com.branora.qgjzqqt.model;

import java.util.ArrayList;
import java.util.List;

public final class WeekSchedule {
  boolean[] days;
  boolean enabled;
  List slots;
  final NetworkScheduleManager owner;

  public WeekSchedule(NetworkScheduleManager manager) {
    this.owner = manager;
    this.days = new boolean[7];
    this.enabled = false;
    this.slots = new ArrayList();
  }

  public final TimeRange getSlot(int slotIndex) {
    return (TimeRange) this.slots.get(slotIndex);
  }

  public final List getSlots() {
    return this.slots;
  }

  public final void addSlot(int startHour, int startMinute, int endHour, int endMinute) {
    TimeRange slot = new TimeRange(startHour, startMinute, endHour, endMinute);
    this.slots.add(slot);
  }

  public final void addSlotFromText(String value) {
    TimeRange slot = new TimeRange(value);
    this.slots.add(slot);
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Copies the first seven values, so the array passed in needs at least seven entries.
   */
  public final void setDays(boolean[] _days) {
    for (int i = 0; i < 7; ++i) {
      this.days[i] = _days[i];
    }
  }

  public final int getSlotCount() {
    return this.slots.size();
  }

  public final String describeSlot(int slotIndex) {
    TimeRange slot = (TimeRange) this.slots.get(slotIndex);
    String start = slot.getStart().format();
    String end = ((TimeRange) this.slots.get(slotIndex)).getEnd().format();
    return start + " ~ " + end;
  }

  public final String formatSlots() {
    // Slots become 'start-end' joined by '!'; an empty list gives '00:00-00:00'.
    StringBuffer buffer = new StringBuffer(10);
    for (int i = 0; i < this.slots.size(); ++i) {
      TimeRange slot = (TimeRange) this.slots.get(i);
      String text = slot.formatWith("-");
      buffer.append(text + "!");
    }
    if (this.slots.size() == 0) {
      String text = buffer.toString();
      return text + "00:00-00:00";
    }
    // Drops the trailing '!'.
    return buffer.substring(0, buffer.length() - 1);
  }

  public final void removeSlot(int slotIndex) {
    this.slots.remove(slotIndex);
  }

  public final void markDay(int dayIndex) {
    this.days[dayIndex] = true;
  }

  public final boolean[] copyDays() {
    boolean[] copy = new boolean[7];
    for (int day = 0; day < 7; ++day) {
      copy[day] = this.days[day];
    }
    return copy;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  /**
   * Returns 1 if any day is set, else 0.
   */
  public final int hasAnyDay() {
    int matched = 0;
    for (int day = 0; day < 7; ++day) {
      if (this.days[day]) {
        matched = 1;
      }
    }
    return matched;
  }

  // returns -4 when any two slots overlap, otherwise 0
  public final int validate() {
    int ok = 0;
    // Replaces days with an equal copy, so an array taken earlier from the days field is no longer
    // the one in use.
    this.days = this.copyDays();
    int result = 1;
    for (int i = 0; i < this.slots.size(); ++i) {
      // Each slot is checked against every earlier one; a hit leaves only the inner loop, and once
      // result is 0 it stays 0.
      for (int j = i - 1; j >= 0; --j) {
        if (((TimeRange) this.slots.get(i)).overlaps((TimeRange) this.slots.get(j))) {
          result = 0;
          break;
        }
      }
    }
    return result == 0 ? -4 : ok;
  }
}
