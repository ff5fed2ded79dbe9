/*
 * Keeps dated time ranges in a static RecordState, which the first constructor call creates, and
 * keeps it in line with the server. loadRecords merges ranges from a reply. addRecord and
 * removeRecord send a change and apply it locally only when the server, or experience mode, gives
 * 0. Records are keyed by 'yyyy-MM-dd' day strings, each with a list of TimeRange values.
 */
package com.branora.qgjzqqt.model;

import com.branora.qgjzqqt.net.HttpApiClient;
import com.branora.qgjzqqt.net.PreferenceStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class RecordManager {
  private static RecordState state;

  public RecordManager() {
    if (RecordManager.state == null) {
      RecordManager.state = new RecordState(this);
    }
  }

  public static int addRecord(int scene, String rangeText, PreferenceStore prefs) {
    int result = 0;
    int active = RecordManager.state.isActive() ? 1 : 0;
    // Request is 'range@active@scene', where active is the current flag as 1 or 0 and the range
    // text has '!' between start and end.
    String query = rangeText + "@" + active + "@" + scene;
    SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd");
    String dateKey = now.format(new Date());
    TimeRange range = new TimeRange(rangeText, "!");
    if (!(prefs.getFlag("isexperience"))) {
      result = HttpApiClient.getInstance().requestStatus(11, query);
    }
    if (result == 0) {
      RecordManager.state.setSelectedRange(range);
      if (RecordManager.state.getRecords().get(dateKey) == null) {
        List slots = new ArrayList();
        slots.add(range);
        // A new day is put first by copying the old entries after it, so the newest day leads the
        // map's order; the map object is replaced.
        LinkedHashMap updated = new LinkedHashMap();
        LinkedHashMap existing = RecordManager.state.getRecords();
        updated.put(dateKey, slots);
        Iterator<Object> it = existing.keySet().iterator();
        while (it.hasNext()) {
          String key = it.next().toString();
          updated.put(key, (List) existing.get(key));
        }
        RecordManager.state.setRecords(updated);
      } else {
        ((List) RecordManager.state.getRecords().get(dateKey)).add(range);
      }
    }
    return result;
  }

  public static int loadRecords(String response) {
    List current;
    int status = 0;
    String payload = ResultParser.extractPayloadStrict(response);
    if (!("".equals(payload))) {
      LinkedHashMap tree = RecordManager.state.getRecords();
      // Section 0 is 'range|active|label'; each later section is 'date time!date time', filed
      // under the first date, and only the two times are kept.
      String[] sections = payload.split("@");
      for (int i = 1; i < sections.length; ++i) {
        String[] fields = sections[i].split("!");
        if (fields.length != 2) {
          // A bad section returns -2 at once; sections before it stay added and the header is not
          // applied.
          return -2;
        }
        String[] dateParts = fields[0].split(" ");
        String[] timeParts = fields[1].split(" ");
        String dateLabel = dateParts[0];
        // Ranges are appended to what the map already holds, so loading the same reply twice lists
        // each range twice.
        if (tree.get(dateLabel) != null) {
          current = (List) tree.get(dateLabel);
        } else {
          current = new ArrayList();
        }
        TimeRange registerRange = new TimeRange(dateParts[1] + "!" + timeParts[1], "!");
        current.add(registerRange);
        tree.put(dateParts[0], current);
      }
      String[] parts = sections[0].split("\\|");
      RecordManager.state.setSelectedRange(new TimeRange(parts[0], "!"));
      boolean enabled = "1".equals(parts[1]);
      RecordManager.state.setActive(enabled);
      RecordManager.state.setLabel(parts[2]);
    }
    return status;
  }

  public static int removeRecord(String dateText, String rangeText, PreferenceStore preferences) {
    int status;
    String normalized = rangeText.replace(" ", "");
    // Spaces are dropped so 'a ~ b' becomes 'a~b', which is split on '~' and later matched against
    // format() output with its spaces removed.
    TimeRange range = new TimeRange(normalized, "~");
    String query = dateText + " " + range.getStart().format() + "!" + dateText + " " + range.getEnd()
        .format();
    if (!(preferences.getFlag("isexperience"))) {
      HttpApiClient client = HttpApiClient.getInstance();
      status = client.requestStatus(114, query);
    } else {
      status = 0;
    }
    if (status == 0) {
      LinkedHashMap records = RecordManager.state.getRecords();
      List existing = (List) records.get(dateText);
      // A day with a single range loses its key, whatever the range text is.
      if (existing.size() == 1) {
        Iterator<String> keys = records.keySet().iterator();
        while (keys.hasNext()) {
          if (keys.next().equals(dateText)) {
            keys.remove();
          }
        }
      } else {
        TimeRange target = null;
        List current = (List) records.get(dateText);
        // If several ranges match, the last one is removed; if none does, target stays null.
        for (int i = 0; i < current.size(); ++i) {
          String candidate = ((TimeRange) current.get(i)).format().replace(" ", "");
          if (candidate.equals(normalized)) {
            target = (TimeRange) current.get(i);
          }
        }
        ((List) records.get(dateText)).remove(target);
      }
    }
    return status;
  }

  public static RecordState getState() {
    return RecordManager.state;
  }
}
