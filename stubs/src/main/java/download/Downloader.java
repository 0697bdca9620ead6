// Stand-in for a relocated library downloader (not on the build's class path): a worker keeps the
// request it served and the file it got, and runs its callback once the file is ready.
package download;

import java.io.File;

public final class Downloader {
    private Downloader() {
    }

    public static class Worker {
        public DownloadRequest request;
        public File file;
        public Runnable callback;
    }
}
