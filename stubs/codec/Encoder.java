// Stand-in for the client's text codec (not served by any registry): Base64 armour, 7-bit ASCII.
package codec;

import java.util.Base64;

public class Encoder {
    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
