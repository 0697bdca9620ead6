// Stand-in for the data transport's encoder (relocated; not on the build's class path): writes an
// object to a writer.
package encoders;

import java.io.IOException;
import java.io.Writer;

public interface DataEncoder {
    void encode(Object value, Writer writer) throws IOException, EncodingFailedException;
}
