package app.listeners2;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.threading.CrashReportCore;

/**
 * Stores a changed user id of the crash metadata in its file, and clears the "changed" mark. An
 * id that is no longer marked was stored already and is not written again.
 */
public final class PersistUserIdTask implements Runnable {
    public final CrashReportCore.UserMetadata metadata;

    public PersistUserIdTask(CrashReportCore.UserMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public void run() {
        String userId;
        synchronized (metadata.userId) {
            if (!metadata.userId.isMarked()) {
                return;
            }
            userId = metadata.userId.getReference();
            metadata.userId.set(userId, false);
        }
        File file = metadata.userIdFile;
        if (file == null) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(userId == null ? "" : userId);
        } catch (IOException e) {
            Log.e("PersistUserIdTask", "Could not store the user id", e);
        }
    }
}
