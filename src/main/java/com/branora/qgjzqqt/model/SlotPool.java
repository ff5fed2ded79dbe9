package com.branora.qgjzqqt.model;

/**
 * Holds two SlotData objects in a static array that every SlotPool instance shares.
 */
public final class SlotPool {
	private static SlotData[] slots = new SlotData[2];

	/**
	 * Fills only the empty entries, so building another SlotPool keeps data already loaded.
	 */
	public SlotPool() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null)
				slots[i] = new SlotData(this);
		}
	}

	/**
	 * Needs a SlotPool constructed first so slots[slot] is not null. Entries without exactly three
	 * '!' fields are skipped.
	 */
	public static int loadSlots(String response, int slot) {
		slots[slot].clearAll();
		String payload = ResultParser.extractPayloadStrict(response);
		SlotData target = slots[slot];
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

	public static SlotData getSlot(int index) {
		return slots[index];
	}
}
