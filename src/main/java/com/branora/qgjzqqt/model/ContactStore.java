package com.branora.qgjzqqt.model;

/**
 * Keeps one ContactData in a static field that every ContactStore shares.
 */
public final class ContactStore {
	private static ContactData store;

	public ContactStore() {
		if (store == null)
			store = new ContactData(this);
	}

	/**
	 * Needs a ContactStore constructed first. Entries without exactly four '!' fields are skipped,
	 * and field 0 is never stored.
	 */
	public static int loadRecords(String response) {
		store.clearAll();
		String payload = ResultParser.extractPayloadStrict(response);
		for (String entry : payload.split("@")) {
			String[] fields = entry.split("!");
			if (fields.length != 4)
				continue;
			store.addName(fields[1]);
			store.addPhone(fields[2]);
			store.addPrimary(fields[3]);
		}
		return 0;
	}

	public static ContactData getStore() {
		return store;
	}
}
