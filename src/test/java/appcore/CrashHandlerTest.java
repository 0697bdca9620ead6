/*
 * Sends an exception left uncaught on a new thread to CrashHandler, and checks that it adds one
 * crash report through CrashReporter and then passes the same throwable on to the handler stored
 * in defaultHandler.
 */
package appcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garrivio.novelenders.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import crash.CrashReporter;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Test
    public void anUncaughtExceptionIsReportedThenGoesToThePreviousHandler() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        List<Throwable> seenBefore = new ArrayList<>();
        CrashHandler handler = CrashHandler.Holder.INSTANCE;
        // Swaps in a recording handler, so the exception is captured here instead of reaching the
        // handler that was stored before.
        handler.defaultHandler = (t, e) -> seenBefore.add(e);
        // Counts the reports already on file, so the check holds whatever earlier tests left
        // behind.
        int reports = CrashReporter.getInstance().core.listReports().length;

        RuntimeException boom = new RuntimeException("boom");
        Thread thread = new Thread(() -> {
            throw boom;
        });
        thread.setUncaughtExceptionHandler(handler);
        thread.start();
        // join returns only after the thread has died, which comes after its uncaught exception
        // handler returns, so both effects are visible here.
        thread.join();

        assertEquals(1, seenBefore.size());
        assertSame(boom, seenBefore.get(0));
        assertEquals(reports + 1, CrashReporter.getInstance().core.listReports().length);
    }
}
