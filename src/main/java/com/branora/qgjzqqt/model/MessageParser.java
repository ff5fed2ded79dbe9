/*
 * Parses a message list response into the shared static MessageStore, which the first constructor
 * call creates, so parseMessages needs a constructed MessageParser beforehand. Each call appends
 * to what is already stored.
 */
package com.branora.qgjzqqt.model;

public final class MessageParser {
  private static MessageStore store;

  public MessageParser() {
    if (MessageParser.store == null) {
      MessageParser.store = new MessageStore(this);
    }
  }

  public static int parseMessages(String response) {
    // Drops a fixed 18-character prefix and the last character, then splits records on '@' and
    // fields on '!'.
    String raw = response.substring(18, response.length() - 1).trim();
    String[] records = raw.split("@");
    for (String record : records) {
      String text = record.toString();
      String[] fields = text.split("!");
      if (fields.length >= 5) {
        MessageParser.store.addPhone(fields[1]);
        String type = fields[2];
        if ("1".equals(type)) {
          MessageParser.store.addType("已读");
        } else if ("2".equals(type)) {
          MessageParser.store.addType("未读");
        } else if ("3".equals(type)) {
          MessageParser.store.addType("已发");
        } else if ("4".equals(type)) {
          MessageParser.store.addType("未发");
        } else {
          // Any other code gets an empty label, so the four lists stay parallel.
          MessageParser.store.addType("");
        }
        // The body runs from just after the first '!(' and stops before the record's last two
        // characters.
        int start = text.indexOf("!(") + 2;
        String body = text.substring(start, text.length() - 2);
        MessageParser.store.addContent(body);
        MessageParser.store.addTime(fields[3]);
      }
    }
    return 0;
  }

  public static MessageStore getStore() {
    return MessageParser.store;
  }
}
