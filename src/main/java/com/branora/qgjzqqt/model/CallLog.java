/*
 * Holds one parsed call log as four parallel string lists: numbers, names, times and durations.
 * Entry i of each list describes the same call, and that alignment holds only while each add
 * method is called once per record, in any order. Callers clear the log, refill it through the add
 * methods and read it back by index.
 */
package com.branora.qgjzqqt.model;

import java.util.ArrayList;
import java.util.List;

public final class CallLog {

    private List numbers;
    private List names;
    private List times;
    private List durations;
    final CallLogManager owner;

    public CallLog(CallLogManager owner) {
        this.owner = owner;
        numbers = new ArrayList();
        durations = new ArrayList();
        names = new ArrayList();
        times = new ArrayList();
    }

    public final int getNumberCount() {
        return numbers.size();
    }

    /**
     * Each indexed getter throws IndexOutOfBoundsException for an index outside 0 to size minus
     * one of its own list.
     */
    public final String getNumber(int index) {
        return (String) numbers.get(index);
    }

    public final void addTime(String time) {
        times.add(time);
    }

    public final String getTime(int index) {
        return (String) times.get(index);
    }

    /**
     * All four lists are emptied together, so the next fill starts again at index 0 in each of
     * them.
     */
    public final void clear() {
        numbers.clear();
        times.clear();
        names.clear();
        durations.clear();
    }

    public final void addName(String name) {
        names.add(name);
    }

    public final String getDuration(int index) {
        return (String) durations.get(index);
    }

    public final void addNumber(String number) {
        numbers.add(number);
    }

    public final String getName(int index) {
        return (String) names.get(index);
    }

    public final void addDuration(String duration) {
        durations.add(duration);
    }
}
