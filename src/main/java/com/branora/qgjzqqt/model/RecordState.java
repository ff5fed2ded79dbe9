/*
 * Holds the record screen's state, all set by RecordManager: a label, an active flag, the selected
 * range, and an insertion-ordered map from day to a list of TimeRange.
 */
package com.branora.qgjzqqt.model;

import java.util.LinkedHashMap;

public final class RecordState {
  private String label;
  private boolean active;
  private TimeRange selectedRange;
  final RecordManager owner;
  private LinkedHashMap records;

  public RecordState(RecordManager manager) {
    this.owner = manager;
    this.records = new LinkedHashMap();
  }

  public final String getLabel() {
    return this.label;
  }

  public final void setSelectedRange(TimeRange range) {
    this.selectedRange = range;
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  /**
   * Replaces the map object, so a map taken earlier from getRecords no longer reflects later
   * changes.
   */
  public final void setRecords(LinkedHashMap records) {
    this.records = records;
  }

  public final void setActive(boolean active) {
    this.active = active;
  }

  public final TimeRange getSelectedRange() {
    return this.selectedRange;
  }

  public final boolean isActive() {
    return this.active;
  }

  public final LinkedHashMap getRecords() {
    return this.records;
  }
}
