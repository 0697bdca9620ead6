/*
 * Receives errors sent to RxJava's global handler, prints each stack trace and passes it to the
 * shared event reporter, ignoring any exception thrown while reporting.
 */
package com.garrivio.novelenders;

import reporting.EventReporter;

import io.reactivex.functions.Consumer;

public class RxErrorHandler implements Consumer {
    public RxErrorHandler(App app) {
    }

    @Override
    public void accept(Object throwable) throws Exception {
        Throwable error = (Throwable) throwable;
        EventReporter reporter;
        try {
            error.printStackTrace();
            reporter = EventReporter.Holder.INSTANCE;
            reporter.reportError(error);
        } catch (Exception e) {
            // Failures while reporting are ignored
        }
    }
}
