package com.branora.qgjzqqt.model;

/**
 * Holds two AppList objects, app use (0) and installed apps (1), in a static array that every
 * AppListStore instance shares.
 */
public final class AppListStore {
	private static AppList[] lists = new AppList[2];

	/**
	 * Fills only the empty entries, so building another AppListStore keeps data already loaded.
	 */
	public AppListStore() {
		for (int i = 0; i < lists.length; i++) {
			if (lists[i] == null)
				lists[i] = new AppList(this);
		}
	}

	/**
	 * Needs an AppListStore constructed first so lists[index] is not null. Entries without exactly
	 * three '!' fields are skipped.
	 */
	public static int loadApps(String response, int index) {
		lists[index].clearAll();
		String payload = ResultParser.extractPayloadStrict(response);
		AppList target = lists[index];
		for (String entry : payload.split("@")) {
			String[] fields = entry.split("!");
			if (fields.length != 3)
				continue;
			// A range "a-b", split at its first '-' only, adds b as secondary and a as tertiary.
			// Without a dash only primary grows.
			String[] range = fields[1].split("-", 2);
			if (range.length == 2) {
				target.addSecondary(range[1]);
				target.addTertiary(range[0]);
			}
			target.addPrimary(fields[2]);
		}
		return 0;
	}

	public static AppList getList(int index) {
		return lists[index];
	}
}
