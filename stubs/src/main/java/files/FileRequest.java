// Stand-in for a relocated library file request (not on the build's class path): the callback
// told when the file is on disk.
package files;

import java.io.File;

public final class FileRequest {
    private FileRequest() {
    }

    public interface Callback {
        void onFileReady(File file);
    }
}
