/*
 * Packs one deferred callback into a Runnable, recording which call to make as a kind tag from 0
 * to 9 plus three untyped slots. Each constructor fixes the kind and fills the target, payload and
 * extra slots with the objects that call needs. run() then switches on the kind, casts the slots
 * back to the types that constructor accepted, and invokes the matching callbacks. These cover
 * login result delivery, a queue update, format-change and error notifications, a few listener
 * updates, a byte write, and handling an Intent that completes a task.
 */
package app.dispatch3;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;

import decoder.ReuseEvaluation;

import errors.RequestError;
import errors.SdkException;
import errors.ServiceException;

import messaging.IntentHandlerService;

import player.PeriodQueue;
import player.TrackFormat;

import render.RendererEventListener;

import session.SessionEventListener;

import source.LoadData;
import source.SourceEventListener;
import source.SourceInfo;

import util.Platform;

import java.util.List;
import java.util.Objects;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch taken in run(), which casts the three slots to the types of the
     * constructor that set this value, so kind and slot contents must always be set together as
     * the constructors do.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DispatchTask(RendererEventListener.Dispatcher target, TrackFormat payload, ReuseEvaluation response) {
        kind = 3;
        this.target = target;
        this.payload = payload;
        this.extra = response;
    }

    /**
     * The first three kinds hand a request and its bundle to a login handler, which reports
     * success or failure for that request.
     */
    public DispatchTask(com.facebook.login.iiL1lLIil1L1_2 target, LoginClient.Request payload, Bundle extra) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    public DispatchTask(AppLoginHandler target, LoginClient.Request payload, Bundle extra) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * The builder is stored unbuilt and only built inside run(), so entries added to it before the
     * task runs are included in the list delivered.
     */
    public DispatchTask(PeriodQueue target, ImmutableList.Builder payload,
            SourceInfo.PeriodId extra) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    public DispatchTask(SessionEventListener.Dispatcher target, SessionEventListener payload, Exception extra) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    public DispatchTask(SourceEventListener.Dispatcher dispatcher, SourceEventListener payload, LoadData extra) {
        this.kind = 5;
        this.target = dispatcher;
        this.payload = payload;
        this.extra = extra;
    }

    public DispatchTask(com.google.android.exoplayer2.source.rtsp.ILLllIiili_2 target, String payload,
            com.google.android.exoplayer2.source.rtsp.iII1lliI1LL1_2 extra) {
        this.kind = 6;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    public DispatchTask(com.google.android.exoplayer2.source.rtsp.IIL1LlILI_2.Ii1ilIIl1ll_2 target, byte[] payload,
            List extra) {
        this.kind = 7;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    public DispatchTask(com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2 target, TrackFormat payload,
            ReuseEvaluation extra) {
        this.kind = 8;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Any kind that no other case matches, including 9, goes to the intent branch, which completes
     * the given TaskCompletionSource.
     */
    public DispatchTask(IntentHandlerService target, Intent payload, TaskCompletionSource extra) {
        this.kind = 9;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Every case ends in return or leaves through its try/finally, so no branch falls through
        // into the next.
        switch (this.kind) {
            case 0:
                com.facebook.login.iiL1lLIil1L1_2 this_ = (com.facebook.login.iiL1lLIil1L1_2) this.target;
                LoginClient.Request request = (LoginClient.Request) this.payload;
                Bundle values = (Bundle) this.extra;
                // throw null raises a NullPointerException, and all three values are checked
                // before any handler call, so a null slot stops the task before the handler is
                // touched.
                if (this_ == null) throw null;
                if (request == null) {
                    throw null;
                }
                if (values == null) {
                    throw null;
                }
                // On success the second call receives the bundle and a null exception; if the
                // first call throws SdkException, the same method is called with null values and
                // that exception instead.
                try {
                    this_.Ii1iI1L1lL(request, values);
                    this_.iII1LilI11(request, values, null);
                } catch (SdkException e) {
                    this_.iII1LilI11(request, null, e);
                }
                return;
            case 1:
                AppLoginHandler this_2 = (AppLoginHandler) this.target;
                LoginClient.Request request2 = (LoginClient.Request) this.payload;
                Bundle extras = (Bundle) this.extra;
                if (this_2 == null) throw null;
                if (request2 == null) {
                    throw null;
                }
                if (extras == null) {
                    throw null;
                }
                // ServiceException is caught first and reports the type, message and code from its
                // RequestError; any other SdkException reports only its message, with null type
                // and code.
                try {
                    this_2.Ii1iI1L1lL(request2, extras);
                    this_2.onResultOk(request2, extras);
                } catch (ServiceException e2) {
                    RequestError requestError = e2.requestError;
                    // The code is passed as text, so an errorCode of 190 arrives as "190".
                    this_2.onResultError(request2, requestError.errorType, requestError.getErrorMessage(), String.valueOf(requestError.errorCode));
                } catch (SdkException e3) {
                    this_2.onResultError(request2, null, e3.getMessage(), null);
                }
                return;
            case 2:
                PeriodQueue this_3 = (PeriodQueue) this.target;
                ImmutableList.Builder periods = (ImmutableList.Builder) this.payload;
                SourceInfo.PeriodId periodId = (SourceInfo.PeriodId) this.extra;
                // build() takes an immutable snapshot of the builder's current contents, so later
                // changes to the builder do not reach the listener.
                this_3.listener.onQueueUpdated(periods.build(), periodId);
                return;
            case 3:
                RendererEventListener.Dispatcher this_4 = (RendererEventListener.Dispatcher) this.target;
                TrackFormat format = (TrackFormat) this.payload;
                ReuseEvaluation evaluation = (ReuseEvaluation) this.extra;
                RendererEventListener listener = this_4.listener;
                int i = Platform.apiLevel;
                // The plain format notification is always sent before the one that also carries
                // the reuse evaluation.
                listener.onInputFormat(format);
                this_4.listener.onInputFormatChanged(format, evaluation);
                return;
            case 4:
                SessionEventListener.Dispatcher this_5 = (SessionEventListener.Dispatcher) this.target;
                SessionEventListener sink = (SessionEventListener) this.payload;
                Exception e4 = (Exception) this.extra;
                // The window index and period id are read from the dispatcher when the task runs,
                // not when it was created.
                sink.onSessionError(this_5.windowIndex, this_5.periodId, e4);
                return;
            case 5:
                SourceEventListener.Dispatcher this_6 = (SourceEventListener.Dispatcher) this.target;
                SourceEventListener sink2 = (SourceEventListener) this.payload;
                LoadData value = (LoadData) this.extra;
                sink2.onLoadDataChanged(this_6.windowIndex, this_6.periodId, value);
                return;
            case 6:
                com.google.android.exoplayer2.source.rtsp.ILLllIiili_2 this_7 = (com.google.android.exoplayer2.source.rtsp.ILLllIiili_2) this.target;
                String method = (String) this.payload;
                com.google.android.exoplayer2.source.rtsp.iII1lliI1LL1_2 track = (com.google.android.exoplayer2.source.rtsp.iII1lliI1LL1_2) this.extra;
                // The message listener is reached through the target's dispatcher field and gets
                // the method string stored before the entry lookup.
                com.google.android.exoplayer2.source.rtsp.iILiL1iiLL_2.ILIilLLlIi1L_2 messageListener = (com.google.android.exoplayer2.source.rtsp.iILiL1iiLL_2.ILIilLLlIi1L_2) ((androidx.room.SharedCallbackDispatcher) this_7.ILLllIiili).target;
                messageListener.ILLllIiili = method;
                com.google.android.exoplayer2.source.rtsp.IIL1LlILI_2.iII1lliI1LL1_2 entry = track.iILiL1iiLL();
                // The entry is stored under the track's key, and the flag on the outer object is
                // set, only when the lookup returns one; the final call on the outer object runs
                // in both cases.
                if (entry != null) {
                    com.google.android.exoplayer2.source.rtsp.Ii1ilIIl1ll_2 client = messageListener.outer.IILlLlLI;
                    int key = track.IILlLlLL();
                    client.i1il1il.iILiL1iiLL.put(key, entry);
                    messageListener.outer.ILil1IIlli1 = true;
                }
                messageListener.outer.iILiL1iiLL();
                return;
            case 7:
                com.google.android.exoplayer2.source.rtsp.IIL1LlILI_2.Ii1ilIIl1ll_2 this_8 = (com.google.android.exoplayer2.source.rtsp.IIL1LlILI_2.Ii1ilIIl1ll_2) this.target;
                byte[] data = (byte[]) this.payload;
                List list = (List) this.extra;
                Objects.requireNonNull(this_8);
                // A failing write is caught and not rethrown, so run() returns normally even when
                // the bytes were not written.
                try {
                    this_8.Ii1ilIIl1ll.write(data);
                } catch (Exception e5) {
                    if (!this_8.outer.iILi1llLi) {
                        Objects.requireNonNull(this_8.outer.Ii1ilIIl1ll);
                    }
                }
                return;
            case 8:
                com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2 this_9 = (com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2) this.target;
                TrackFormat format2 = (TrackFormat) this.payload;
                ReuseEvaluation evaluation2 = (ReuseEvaluation) this.extra;
                com.google.android.exoplayer2.video.IILlLlLL_2 videoListener = this_9.iII1lliI1LL1;
                int i2 = Platform.apiLevel;
                // Same order as kind 3: the single-argument format call comes before the call that
                // also takes the evaluation.
                videoListener.iIlILlI(format2);
                this_9.iII1lliI1LL1.iiL1lLIil1L1(format2, evaluation2);
                return;
            default:
                IntentHandlerService this_10 = (IntentHandlerService) this.target;
                Intent intent = (Intent) this.payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                int i3 = IntentHandlerService.flags;
                Objects.requireNonNull(this_10);
                // The finally block sets a null result whether handleIntent returns or throws, so
                // anything waiting on the task completes, while an exception still leaves run()
                // afterwards.
                try {
                    this_10.handleIntent(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
        }
    }
}
