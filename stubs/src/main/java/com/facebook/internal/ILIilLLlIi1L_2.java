// Stand-in for the Facebook SDK's file cache (com.facebook.internal.FileLruCache, shipped renamed),
// which is not on the build's class path. It holds what the app's trim task reaches for: the cache
// directory, its limits, the lock with its condition, and the trim-pending flag. Files are
// written and read by whoever owns the directory; trimming is done by androidx.core.widget.TypedTaskRunnable.
package com.facebook.internal;

import java.io.File;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ILIilLLlIi1L_2 {
    /** The cache directory. */
    public final File ILLllIiili;
    /** The size and count limits of the cache. */
    public final Limits iII1lliI1LL1;
    /** Guards the trim-pending flag. */
    public final ReentrantLock IILlLlLL = new ReentrantLock();
    /** Signalled when a trim has finished. */
    public final Condition ILllilIL = IILlLlLL.newCondition();
    /** True while a trim has been asked for and has not yet started. */
    public boolean ILIilLLlIi1L;

    public ILIilLLlIi1L_2(File directory, Limits limits) {
        this.ILLllIiili = directory;
        this.iII1lliI1LL1 = limits;
    }

    /** Byte and file-count limits. */
    public static final class Limits {
        public final int byteCount;
        public final int fileCount;

        public Limits(int byteCount, int fileCount) {
            this.byteCount = byteCount;
            this.fileCount = fileCount;
        }
    }

    /** A cache file with its modification time, ordered oldest first (then by name). */
    public static final class IILlLlLL_2 implements Comparable<IILlLlLL_2> {
        public final File Ii1ilIIl1ll;
        public final long iiIlIIIlII1L;

        public IILlLlLL_2(File file) {
            this.Ii1ilIIl1ll = file;
            this.iiIlIIIlII1L = file.lastModified();
        }

        @Override
        public int compareTo(IILlLlLL_2 other) {
            if (iiIlIIIlII1L != other.iiIlIIIlII1L) {
                return iiIlIIIlII1L < other.iiIlIIIlII1L ? -1 : 1;
            }
            return Ii1ilIIl1ll.compareTo(other.Ii1ilIIl1ll);
        }
    }
}
