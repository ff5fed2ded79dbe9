package com.branora.qgjzqqt.model;

import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;

/**
 * Key numbers: slot 0 holds only the SOS number, slots 1 to 4 a name (secondary) and a number
 * (primary). Loaded and saved (service 3) alike as "sos@name1@number1@...@name4@number4". The
 * current numbers are static and created by the first constructor call.
 */
public final class KeyNumberStore {
  private static KeyNumbers current;

  public KeyNumberStore() {
    if (KeyNumberStore.current == null) {
      KeyNumberStore.current = new KeyNumbers(this);
    }
  }

  public final KeyNumbers getData() {
    return new KeyNumbers(this, KeyNumberStore.current);
  }

  /**
   * A payload without all nine fields returns -1 and changes nothing.
   */
  public final int loadNumbers(String response) {
    String payload = ResultParser.extractPayload(response);
    if (payload == null || "".equals(payload)) {
      return -1;
    }
    String[] fields = payload.split("@", 9);
    if (fields.length != 9) {
      return -1;
    }
    KeyNumberStore.current.setPrimary(0, fields[0]);
    for (int i = 1; i < 5; ++i) {
      KeyNumberStore.current.setSecondary(i, fields[i * 2 - 1]);
      KeyNumberStore.current.setPrimary(i, fields[i * 2]);
    }
    return 0;
  }

  /**
   * Experience mode sends nothing; the numbers are kept only on status 0.
   */
  public final int saveNumbers(KeyNumbers numbers, PreferenceStore preferences) {
    int status = 0;
    if (!(preferences.getFlag("isexperience"))) {
      String query = numbers.getPrimary(0);
      for (int i = 1; i < 5; ++i) {
        query = query + "@" + numbers.getSecondary(i) + "@" + numbers.getPrimary(i);
      }
      status = HttpApiClient.getInstance().requestStatus(3, query);
    }
    if (status == 0) {
      KeyNumberStore.current.copyFrom(numbers);
    }
    return status;
  }
}
