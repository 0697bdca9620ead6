package app.threading;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Writes crash reports: each recorded exception becomes one file under the app's files directory
 * ("crash_reports"), with the time, the thread, whether it was fatal, the custom keys and the stack
 * trace. Nothing is uploaded from here.
 */
public final class CrashReportCore {
    private static final String TAG = "CrashReportCore";

    public final JsonUtils metadata;
    public final Controller controller;
    private final File reportDir;

    public CrashReportCore(Context context) {
        this.metadata = new JsonUtils(context);
        this.reportDir = context == null ? null : new File(context.getFilesDir(), "crash_reports");
        this.controller = new Controller(new UserMetadata(reportDir));
    }

    /** What the reports are written with besides the exception itself. */
    public static final class Controller {
        public final UserMetadata userMetadata;

        Controller(UserMetadata userMetadata) {
            this.userMetadata = userMetadata;
        }
    }

    /**
     * The signed-in user's id, written into each report. A new id is marked until a background
     * task has stored it in the reports directory ("user_id").
     */
    public static final class UserMetadata {
        public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
        public final ExecutorService backgroundWorker = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "crash-metadata");
            thread.setDaemon(true);
            return thread;
        });
        public final File userIdFile;

        UserMetadata(File reportDir) {
            this.userIdFile = reportDir == null ? null : new File(reportDir, "user_id");
        }
    }

    /** Records an exception; returns the report file, or null when it could not be written. */
    public synchronized File recordException(Thread thread, Throwable throwable, boolean fatal) {
        if (reportDir == null || throwable == null) {
            return null;
        }
        if (!reportDir.isDirectory() && !reportDir.mkdirs()) {
            Log.e(TAG, "Could not create " + reportDir);
            return null;
        }
        long now = System.currentTimeMillis();
        File file = new File(reportDir, (fatal ? "fatal-" : "nonfatal-") + now + "-" + System.nanoTime() + ".txt");
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("time=" + now + "\n");
            writer.write("thread=" + (thread == null ? "" : thread.getName()) + "\n");
            writer.write("fatal=" + fatal + "\n");
            writer.write("user=" + (controller.userMetadata.userId.getReference() == null ? "" : controller.userMetadata.userId.getReference()) + "\n");
            writer.write("keys=" + metadata.toJson() + "\n");
            writer.write(trace.toString());
        } catch (IOException e) {
            Log.e(TAG, "Could not write crash report", e);
            return null;
        }
        return file;
    }

    /** The reports written so far, oldest first. */
    public synchronized File[] listReports() {
        File[] files = reportDir == null ? null : reportDir.listFiles();
        if (files == null) {
            return new File[0];
        }
        java.util.Arrays.sort(files, (a, b) -> a.getName().substring(a.getName().indexOf('-') + 1)
                .compareTo(b.getName().substring(b.getName().indexOf('-') + 1)));
        return files;
    }
}
