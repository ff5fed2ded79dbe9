package com.branora.qgjzqqt.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Three parallel lists filled by ContactStore.loadRecords. Each accepted record adds one item to
 * each list, so the same index refers to the same record.
 */
public final class ContactData {
	final ContactStore owner;
	private List primaryItems;
	private List names;
	private List phones;

	public ContactData(ContactStore owner) {
		this.owner = owner;
		primaryItems = new ArrayList();
		names = new ArrayList();
		phones = new ArrayList();
	}

	/**
	 * One primary item per record, so this is the record count.
	 */
	public final int count() {
		return primaryItems.size();
	}

	public final String getPhone(int i) {
		return (String) phones.get(i);
	}

	public final void addPhone(String s) {
		phones.add(s);
	}

	public final String getName(int i) {
		return (String) names.get(i);
	}

	public final void clearAll() {
		primaryItems.clear();
		phones.clear();
		names.clear();
	}

	public final void addName(String s) {
		names.add(s);
	}

	public final void addPrimary(String s) {
		primaryItems.add(s);
	}
}
