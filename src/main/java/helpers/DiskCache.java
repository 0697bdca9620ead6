package helpers;

import com.garrivio.novelenders.utils.AppContext;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Entries kept as files in the app's cache directory, one file per key. An entry may start with a
 * 14-byte due-time header ({@link CacheBytes}); the least recently used files go first when the
 * count or size limit is passed.
 */
public final class DiskCache {
    private static volatile DiskCache instance;

    private final File cacheDir;
    private final long sizeLimit;
    private final int countLimit;
    private CacheManager cacheManager;

    private DiskCache(File cacheDir, long sizeLimit, int countLimit) {
        this.cacheDir = cacheDir;
        this.sizeLimit = sizeLimit;
        this.countLimit = countLimit;
    }

    public static DiskCache getInstance() {
        if (instance == null) {
            synchronized (DiskCache.class) {
                if (instance == null) {
                    instance = new DiskCache(new File(AppContext.getContext().getCacheDir(), "disk_cache"),
                            Long.MAX_VALUE, Integer.MAX_VALUE);
                }
            }
        }
        return instance;
    }

    /**
     * The manager of the cache directory, or null when the directory cannot be created.
     */
    public synchronized CacheManager getCacheManager() {
        if (cacheManager == null) {
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return null;
            }
            cacheManager = new CacheManager(cacheDir, sizeLimit, countLimit);
        }
        return cacheManager;
    }

    public static final class CacheManager {
        public final File cacheDir;
        public final long sizeLimit;
        public final int countLimit;
        public final AtomicLong cacheSize = new AtomicLong();
        public final AtomicInteger cacheCount = new AtomicInteger();
        /** Each cache file with the time it was last used. */
        public final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<>());
        /** Counts the files already in the directory; writers join it before changing the counts. */
        public final Thread calculateThread;

        CacheManager(File cacheDir, long sizeLimit, int countLimit) {
            this.cacheDir = cacheDir;
            this.sizeLimit = sizeLimit;
            this.countLimit = countLimit;
            calculateThread = new Thread(() -> {
                File[] files = cacheDir.listFiles();
                if (files == null) {
                    return;
                }
                for (File file : files) {
                    cacheSize.addAndGet(file.length());
                    cacheCount.addAndGet(1);
                    lastUsageDates.put(file, file.lastModified());
                }
            });
            calculateThread.start();
        }

        public String getCacheFileName(String key) {
            return "cache_" + Integer.toHexString(key.hashCode()) + "_" + key.length();
        }

        /**
         * The file of {@code key}, or null when it has none.
         */
        public File getEntryFile(String key) {
            File file = new File(cacheDir, getCacheFileName(key));
            return file.exists() ? file : null;
        }

        /**
         * Deletes the entry of {@code key}; true when it is gone (or was never there).
         */
        public static boolean removeByKey(CacheManager manager, String key) {
            File file = manager.getEntryFile(key);
            if (file == null) {
                return true;
            }
            try {
                manager.calculateThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            long length = file.length();
            if (!file.delete()) {
                return false;
            }
            manager.cacheSize.addAndGet(-length);
            manager.cacheCount.addAndGet(-1);
            manager.lastUsageDates.remove(file);
            return true;
        }

        /**
         * Marks {@code file} as used now.
         */
        public static void updateModifyTime(CacheManager manager, File file) {
            long now = System.currentTimeMillis();
            file.setLastModified(now);
            manager.lastUsageDates.put(file, now);
        }
    }

    /**
     * The due-time header: "_$", ten decimal digits of the due time in seconds, then "$_".
     */
    public static final class CacheBytes {
        private CacheBytes() {
        }

        public static boolean hasDueTime(byte[] data) {
            return data != null && data.length >= 14
                    && data[0] == '_' && data[1] == '$' && data[12] == '$' && data[13] == '_';
        }

        public static byte[] copyRange(byte[] data, int from, int to) {
            return Arrays.copyOfRange(data, from, to);
        }
    }
}
