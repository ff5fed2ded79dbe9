/*
 * Extracts a reply's payload, which is its third comma field without the last character, trimmed.
 */
package com.branora.qgjzqqt.model;

public final class ResultParser {
  public static String extractPayload(String response) {
    String[] parts = response.split(",", 3);
    if (parts.length < 3) {
      return null;
    }
    String tail = parts[2];
    return tail.substring(0, tail.length() - 1).trim();
  }

  public static String extractPayloadStrict(String response) {
    // Splits on every comma, so for 'x,y,a,b]' it gives '' where extractPayload gives 'a,b'; a
    // reply with fewer than three fields throws.
    String[] fields = response.split(",");
    String tail = fields[2];
    return tail.substring(0, tail.length() - 1).trim();
  }
}
