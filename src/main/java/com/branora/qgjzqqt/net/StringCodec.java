package com.branora.qgjzqqt.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import codec.Decoder;
import codec.Encoder;
import codec.StreamDecoder;

public final class StringCodec {

    /**
     * Encodes the UTF-8 bytes of input. Null input throws, and null is returned only if UTF-8 were
     * unsupported.
     */
    public static String encode(String input) {
        byte[] utf8Bytes = null;
        try {
            utf8Bytes = input.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (utf8Bytes != null) {
            return new Encoder().encode(utf8Bytes);
        }

        return null;
    }

    /**
     * Returns null for null input or on any decoding failure. Decoded bytes are read as UTF-8.
     */
    public static String decode(String encoded) {
        if (encoded != null) {
            Decoder decoder = new StreamDecoder();
            try {
                byte[] encodedBytes = new byte[encoded.length()];
                // This deprecated getBytes keeps only the low 8 bits of each char, so encoded must
                // contain only chars up to U+00FF.
                encoded.getBytes(0, encoded.length(), encodedBytes, 0);
                ByteArrayInputStream bais = new ByteArrayInputStream(encodedBytes);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                decoder.decode(bais, baos);
                byte[] resultBytes = baos.toByteArray();
                return new String(resultBytes, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
