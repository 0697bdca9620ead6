// Stand-in for the Facebook SDK's filter of cache entries (FileLruCache's buffer-file filter,
// relocated), which is not on the build's class path: files still being written are named
// "buffer..." and are left out of a trim.
package cacheutil;

import java.io.File;
import java.io.FileFilter;

public final class CacheFileFilter implements FileFilter {
    public static final CacheFileFilter INSTANCE = new CacheFileFilter();

    private CacheFileFilter() {
    }

    @Override
    public boolean accept(File file) {
        return !file.getName().startsWith("buffer");
    }
}
