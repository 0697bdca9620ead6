/*
 * Wraps another decoder and, when a version list is present, passes the decoded value through its
 * transform. A null or empty list returns the inner decoder's result unchanged.
 */
package app.loader;

import android.net.Uri;

import androidx.annotation.Nullable;

import loading.Decoders;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class UriDecoder<T extends ListTransformer<T>> implements Decoders.Decoder {

    public final Decoders.Decoder<? extends T> source;
    @Nullable
    public final List<Version> transformers;

    public UriDecoder(Decoders.Decoder<? extends T> decoder, @Nullable List<Version> list) {
        this.source = decoder;
        this.transformers = list;
    }

    @Override
    public Object decode(Uri uri, InputStream inputStream) throws IOException {
        T t = this.source.decode(uri, inputStream);
        List<Version> list = this.transformers;
        // Skipping transform here keeps a null list from reaching it.
        if (list == null || list.isEmpty()) {
            return t;
        }
        // Because T extends ListTransformer<T>, transform returns another T, which is then
        // returned.
        return (ListTransformer) t.transform(this.transformers);
    }
}
