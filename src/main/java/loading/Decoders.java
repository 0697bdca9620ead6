package loading;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Decoders that turn the content behind a Uri into a value. */
public interface Decoders {

    /** Reads the stream opened for the uri into a value. */
    interface Decoder<T> {
        T decode(Uri uri, InputStream inputStream) throws IOException;
    }
}
