/*
 * Builds a T from a list of versions; UriDecoder calls it after decoding.
 */
package app.loader;

import java.util.List;

public interface ListTransformer<T> {
    T transform(List<Version> list);
}
