package helpers;

import java.io.File;
import java.io.IOException;

public final class FileHelper {
    private FileHelper() {
    }

    /**
     * Makes sure {@code file} exists as a file, creating its parent directories and the file when
     * missing. False when it is a directory or cannot be created.
     */
    public static boolean createFileIfMissing(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
