// Stand-in for the digest helper of an outside library (not served by any registry): MD5.
package b.a.a.a.a;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class a_2 {
    public static byte[] a(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
