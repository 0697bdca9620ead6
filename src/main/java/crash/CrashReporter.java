package crash;

import com.garrivio.novelenders.utils.AppContext;

import app.threading.CrashReportCore;

/** The process's crash reporter; its core writes the reports. */
public final class CrashReporter {
    private static CrashReporter instance;

    public final CrashReportCore core;

    private CrashReporter(CrashReportCore core) {
        this.core = core;
    }

    /** Made on first use, for the application AppContext holds. */
    public static synchronized CrashReporter getInstance() {
        if (instance == null || instance.core.metadata.context != AppContext.getContext()) {
            instance = new CrashReporter(new CrashReportCore(AppContext.getContext()));
        }
        return instance;
    }

    public void recordException(Throwable throwable) {
        core.recordException(Thread.currentThread(), throwable, false);
    }
}
