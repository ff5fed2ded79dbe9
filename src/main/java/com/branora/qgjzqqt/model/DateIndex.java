/*
 * Groups item ids by calendar day from a server response into one static, insertion-ordered map
 * that the first constructor call creates. buildIndex only adds to this map and clearIndex empties
 * it.
 */
package com.branora.qgjzqqt.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public final class DateIndex {
  private static LinkedHashMap index;

  public DateIndex() {
    if (DateIndex.index == null) {
      DateIndex.index = new LinkedHashMap();
    }
  }

  public static int buildIndex(String response) {
    int result = -1;
    try {
      String payload = ResultParser.extractPayloadStrict(response);
      // Records are '@'-separated and only records with exactly three '!' fields count: field 1 is
      // the id and field 2 a 'yyyy-MM-dd HH:mm' time whose day alone becomes the key.
      String[] records = payload.split("@");
      for (String record : records) {
        String[] fields = record.split("!");
        if (fields.length == 3) {
          SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
          SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
          Date date = timeFormat.parse(fields[2]);
          String day = dayFormat.format(date);
          if (DateIndex.index.get(day) == null) {
            List ids = new ArrayList();
            ids.add(fields[1]);
            DateIndex.index.put(dayFormat.format(timeFormat.parse(fields[2])), ids);
          } else {
            ((List) DateIndex.index.get(day)).add(fields[1]);
          }
        }
      }
      return 0;
    } catch (Exception e) {
      // Any failure, such as a bad time or a response with fewer than three comma fields, gives
      // -1, and records handled before it stay in the index.
      return result;
    }
  }

  public static LinkedHashMap getIndex() {
    return DateIndex.index;
  }

  public static void clearIndex() {
    DateIndex.index.clear();
  }
}
