/*
 * Converts text to and from Base64 of its UTF-8 bytes. decode returns null for null or malformed
 * input instead of throwing.
 */
package com.branora.qgjzqqt.net;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

public final class StringCodec {

    /**
     * Example: "ab" becomes the bytes 0x61 0x62, which encode to "YWI=".
     */
    public static String encode(String input) {
        byte[] utf8Bytes = null;
        try {
            utf8Bytes = input.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (utf8Bytes != null) {
            return Base64.getEncoder().encodeToString(utf8Bytes);
        }

        return null;
    }

    public static String decode(String encoded) {
        if (encoded != null) {
            try {
                byte[] encodedBytes = new byte[encoded.length()];
                // This getBytes overload keeps only the low byte of each char, which is enough
                // here because valid Base64 text is ASCII.
                encoded.getBytes(0, encoded.length(), encodedBytes, 0);
                byte[] resultBytes = Base64.getDecoder().decode(encodedBytes);
                return new String(resultBytes, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
