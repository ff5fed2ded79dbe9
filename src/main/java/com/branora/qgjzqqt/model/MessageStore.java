/*
 * Holds messages as four parallel lists, one per field, where the same index in each list is one
 * message; groupByPhone turns them into per-phone lists of maps.
 */
package com.branora.qgjzqqt.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageStore {
  final MessageParser parser;
  private List times;
  private List contents;
  private List phones;
  private List types;

  public MessageStore(MessageParser parser) {
    this.parser = parser;
    this.times = new ArrayList();
    this.contents = new ArrayList();
    this.phones = new ArrayList();
    this.types = new ArrayList();
  }

  public final LinkedHashMap groupByPhone() {
    LinkedHashMap grouped = new LinkedHashMap();
    // Loops over the size of the times list, so all four lists must be the same length, as
    // parseMessages keeps them.
    for (int i = 0; i < this.times.size(); ++i) {
      Map record = new HashMap();
      String phone = (String) this.phones.get(i);
      record.put("phone", phone);
      record.put("type", (String) this.types.get(i));
      record.put("time", (String) this.times.get(i));
      record.put("context", (String) this.contents.get(i));
      // Phones keep their first-seen order in the map and each phone's messages keep their list
      // order; the body goes under the key 'context'.
      if (grouped.containsKey(phone)) {
        ((List) grouped.get(phone)).add(record);
      } else {
        List records = new ArrayList();
        records.add(record);
        grouped.put(phone, records);
      }
    }
    return grouped;
  }

  public final void addType(String type) {
    this.types.add(type);
  }

  public final void clear() {
    this.times.clear();
    this.types.clear();
    this.phones.clear();
    this.contents.clear();
  }

  public final void addPhone(String phone) {
    this.phones.add(phone);
  }

  public final void addTime(String time) {
    this.times.add(time);
  }

  public final void addContent(String content) {
    this.contents.add(content);
  }
}
