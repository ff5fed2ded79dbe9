package com.branora.qgjzqqt.model;

/**
 * Keeps one AlarmData in a static field that every AlarmStore shares.
 */
public final class AlarmStore {
	private static AlarmData store;

	public AlarmStore() {
		if (store == null)
			store = new AlarmData(this);
	}

	/**
	 * Needs an AlarmStore constructed first. Entries without exactly four '!' fields are skipped,
	 * and field 0 is never stored.
	 */
	public static int loadRecords(String response) {
		store.clearAll();
		String payload = ResultParser.extractPayloadStrict(response);
		for (String entry : payload.split("@")) {
			String[] fields = entry.split("!");
			if (fields.length != 4)
				continue;
			store.addSecondary(fields[1]);
			store.addTertiary(fields[2]);
			store.addPrimary(fields[3]);
		}
		return 0;
	}

	public static AlarmData getStore() {
		return store;
	}
}
