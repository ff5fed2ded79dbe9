// Stand-in for the client's text codec (not served by any registry): reverses codec.Encoder;
// invalid input throws.
package codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

public class StreamDecoder implements Decoder {
    @Override
    public void decode(InputStream in, OutputStream out) throws IOException {
        out.write(Base64.getDecoder().decode(in.readAllBytes()));
    }
}
