package instrument;

import java.io.File;

/** File helpers for the stored instrumentation reports. */
public final class InstrumentUtility {
    private InstrumentUtility() {
    }

    /** Deletes the report file; returns whether it is gone. */
    public static boolean deleteFile(String filename) {
        if (filename == null) {
            return false;
        }
        File file = new File(filename);
        return file.delete() || !file.exists();
    }
}
