package com.branora.qgjzqqt.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Three parallel lists filled by AppListStore.loadApps. Primary gets one item per entry. Secondary
 * and tertiary grow only for entries with a dashed range.
 */
public final class AppList {
	private List primaryItems;
	private List secondaryItems;
	private List tertiaryItems;
	final AppListStore owner;

	public AppList(AppListStore owner) {
		this.owner = owner;
		primaryItems = new ArrayList();
		secondaryItems = new ArrayList();
		tertiaryItems = new ArrayList();
	}

	/**
	 * Counts entries, not ranges.
	 */
	public final int count() {
		return primaryItems.size();
	}

	public final String getPrimary(int i) {
		return (String) primaryItems.get(i);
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
