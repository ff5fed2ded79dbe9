// Stand-in for the client's text codec (not served by any registry): the decoding side.
package codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Decoder {
    void decode(InputStream in, OutputStream out) throws IOException;
}
