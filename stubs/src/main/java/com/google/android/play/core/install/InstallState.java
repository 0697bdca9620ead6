// Stand-in for Play Core's InstallState (com.google.android.play:app-update). The state of an
// in-app update download; with no Play Store here, no update is ever downloaded.
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    public InstallState(int installStatus, long bytesDownloaded, long totalBytesToDownload) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public int installStatus() {
        return installStatus;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    /** Shrunk name of {@link #installStatus()}. */
    public int ILLllIiili() {
        return installStatus;
    }

    /** Shrunk name of {@link #bytesDownloaded()}. */
    public long iiL1lLIil1L1() {
        return bytesDownloaded;
    }

    /** Shrunk name of {@link #totalBytesToDownload()}. */
    public long IILlLlLL() {
        return totalBytesToDownload;
    }
}
