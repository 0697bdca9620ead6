package appcore;

import crash.CrashReporter;

/**
 * The app's handler for uncaught exceptions: it writes a fatal crash report, then hands the
 * exception to the handler that was installed before it (App keeps that one in
 * {@link #defaultHandler}).
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;

    public static final class Holder {
        public static final CrashHandler INSTANCE = new CrashHandler();

        private Holder() {
        }
    }

    private CrashHandler() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            CrashReporter.getInstance().core.recordException(thread, throwable, true);
        } catch (RuntimeException e) {
            // The report could not be written; the previous handler still gets the exception.
            android.util.Log.e("CrashHandler", "Could not record crash", e);
        }
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            throwable.printStackTrace();
        }
    }
}
