package com.branora.qgjzqqt.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Three parallel lists filled by AlarmStore.loadRecords. Each accepted record adds one item to
 * each list, so the same index refers to the same record.
 */
public final class AlarmData {
	final AlarmStore owner;
	private List primaryItems;
	private List secondaryItems;
	private List tertiaryItems;

	public AlarmData(AlarmStore owner) {
		this.owner = owner;
		primaryItems = new ArrayList();
		secondaryItems = new ArrayList();
		tertiaryItems = new ArrayList();
	}

	/**
	 * One primary item per record, so this is the record count.
	 */
	public final int count() {
		return primaryItems.size();
	}

	public final String getTertiary(int i) {
		return (String) tertiaryItems.get(i);
	}

	public final void addTertiary(String s) {
		tertiaryItems.add(s);
	}

	public final String getSecondary(int i) {
		return (String) secondaryItems.get(i);
	}

	public final void clearAll() {
		primaryItems.clear();
		tertiaryItems.clear();
		secondaryItems.clear();
	}

	public final void addSecondary(String s) {
		secondaryItems.add(s);
	}

	public final void addPrimary(String s) {
		primaryItems.add(s);
	}
}
