/*
 * A start and end TimeOfDay, built from numbers, from another range or from text, and written back
 * as text.
 */
package com.branora.qgjzqqt.model;

public final class TimeRange {
  protected TimeOfDay start;
  protected TimeOfDay end;

  public TimeRange(int startHour, int startMinute, int endHour, int endMinute) {
    this.start = new TimeOfDay(startHour, startMinute);
    this.end = new TimeOfDay(endHour, endMinute);
  }

  public TimeRange(TimeRange range) {
    this.start = new TimeOfDay(range.start);
    this.end = new TimeOfDay(range.end);
  }

  public TimeRange(String text) {
    String[] parts = text.split("-", 2);
    this.start = new TimeOfDay(parts[0]);
    this.end = new TimeOfDay(parts[1]);
  }

  public TimeRange(String text, String separator) {
    // Splits at the first separator only, and the separator is read as a regular expression; the
    // '!' and '~' that callers pass match themselves.
    String[] parts = text.split(separator, 2);
    this.start = new TimeOfDay(parts[0]);
    this.end = new TimeOfDay(parts[1]);
  }

  public final TimeOfDay getStart() {
    return this.start;
  }

  public final String formatWith(String separator) {
    String startText = this.start.format();
    String endText = this.end.format();
    return startText + separator + endText;
  }

  public final boolean overlaps(TimeRange range) {
    // Both comparisons are strict, so ranges that only touch, where compareWith gives 0, do not
    // overlap.
    return range.start.compareWith(this.end) < 0 && range.end.compareWith(this.start) > 0;
  }

  public final TimeOfDay getEnd() {
    return this.end;
  }

  /**
   * Gives 'start ~ end' with spaces around the tilde, while formatWith puts its separator in with
   * no spaces.
   */
  public final String format() {
    String startText = this.start.format();
    return startText + " ~ " + this.end.format();
  }
}
