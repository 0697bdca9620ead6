/*
 * Carries one of eleven deferred actions as a pair of objects. The actions forward a String or
 * Exception to the object in a dispatcher's iII1lliI1LL1 field, swap the Surface of a
 * SphericalGLSurfaceView, publish a provider into an OptionalProvider or LazySet, or deliver an
 * event or Intent. Others complete a TaskCompletionSource from a FirebaseMessaging token or an
 * operation, or scroll a list or pager. Each constructor fixes type from its parameter types, and
 * run() switches on type and casts first and second back to what that constructor accepted.
 */
package WelbeFen;

import components.LazySet;
import components.OptionalProvider;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.viewpager2.widget.ViewPager2;

import app.callback.EpisodePopup;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Ref.IntRef;

import intents.IntentHandler;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import ui.statusbar.Intrinsics;

// Runnable whose action is chosen by the constructor that created it.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(), from 0 to 10. Only the constructors set it, so each value matches
     * the runtime types of first and second and the casts in run() succeed.
     */
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2 dispatcher = (com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2) first;
                String str = (String) second;
                com.google.android.exoplayer2.video.IILlLlLL_2 videoRendererEventListener = dispatcher.iII1lliI1LL1;
                videoRendererEventListener.iII1lliI1LL1(str);
                return;
            }
            case 1: {
                com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2 dispatcher = (com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2) first;
                Exception exc = (Exception) second;
                com.google.android.exoplayer2.video.IILlLlLL_2 videoRendererEventListener = dispatcher.iII1lliI1LL1;
                videoRendererEventListener.IllI11iIli(exc);
                return;
            }
            case 2: {
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                // The old texture and Surface are captured before the fields are overwritten, so
                // they can be released once every entry in Ii1ilIIl1ll has been handed the new
                // Surface.
                SurfaceTexture previousTexture = sphericalGLSurfaceView.I1LiiLiLiL;
                Surface previousSurface = sphericalGLSurfaceView.iLllilL;
                Surface newSurface = new Surface(surfaceTexture);
                sphericalGLSurfaceView.I1LiiLiLiL = surfaceTexture;
                sphericalGLSurfaceView.iLllilL = newSurface;
                Iterator<SphericalGLSurfaceView.iII1lliI1LL1_2> it = sphericalGLSurfaceView.Ii1ilIIl1ll.iterator();
                while (it.hasNext()) {
                    it.next().ILil1IIlli1(newSurface);
                }
                // Both old values are null on the first swap, so nothing is released then.
                if (previousTexture != null) {
                    previousTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                    return;
                }
                return;
            }
            case 3: {
                OptionalProvider optionalProvider = (OptionalProvider) first;
                inject.ValueProvider provider = (inject.ValueProvider) second;
                // Providing succeeds once: after delegate is no longer EMPTY_PROVIDER, a later run
                // throws IllegalStateException and changes nothing.
                if (optionalProvider.delegate != OptionalProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                inject.DeferredValue.Handler handler;
                // Taking out handler and setting delegate happen under one lock on the
                // OptionalProvider, so code synchronizing on it sees either the old handler with
                // the empty delegate or no handler with the new provider.
                synchronized (optionalProvider) {
                    handler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                // The handler taken out above is notified after the lock is released.
                handler.onProviderAvailable(provider);
                return;
            }
            case 4: {
                LazySet lazySet = (LazySet) first;
                inject.ValueProvider provider = (inject.ValueProvider) second;
                synchronized (lazySet) {
                    // A null values list means the set is not yet filled, so the provider is
                    // queued unevaluated. Otherwise provider.get() runs now, inside the lock, and
                    // its result is added directly.
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                return;
            }
            case 5: {
                Map.Entry entry = (Map.Entry) first;
                events.Event event = (events.Event) second;
                ((events.EventHandler) entry.getKey()).handle(event);
                return;
            }
            case 6: {
                IntentHandler intentHandler = (IntentHandler) first;
                Intent intent = (Intent) second;
                intentHandler.handleIntent(intent);
                return;
            }
            case 7: {
                FirebaseMessaging messaging = (FirebaseMessaging) first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;
                Objects.requireNonNull(messaging);
                try {
                    // Any exception from getToken() or getResult() is caught and passed to
                    // setException instead of escaping run().
                    taskCompletionSource.setResult(messaging.getToken().getResult());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            }
            case 8: {
                com.google.firebase.messaging.ILllilIL_2 operation = (com.google.firebase.messaging.ILllilIL_2) first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;
                Objects.requireNonNull(operation);
                try {
                    // As in type 7, the operation's result or its exception completes the
                    // TaskCompletionSource.
                    taskCompletionSource.setResult(operation.iII1lliI1LL1());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            }
            case 9: {
                EpisodePopup episodePopup = (EpisodePopup) first;
                IntRef intRef = (IntRef) second;
                // These checks throw with the given parameter name when either reference is null.
                Intrinsics.checkNotNullParameter(episodePopup, "this$0");
                Intrinsics.checkNotNullParameter(intRef, "$currentSelect");
                // intRef.element is read when run() executes, so a change to the shared IntRef
                // after construction decides the scroll target.
                episodePopup.getBinding().contentList.smoothScrollToPosition(intRef.element);
                return;
            }
            // Reached for type 10, which only the ViewPager2 constructor sets.
            default: {
                ViewPager2 viewPager2 = (ViewPager2) first;
                IntRef intRef = (IntRef) second;
                Intrinsics.checkNotNullParameter(viewPager2, "$viewPager2");
                Intrinsics.checkNotNullParameter(intRef, "$index");
                // Pre-increment stores and uses the new index: with element 2 the pager scrolls
                // smoothly to item 3 and element stays 3, so each run advances one page.
                viewPager2.setCurrentItem(++intRef.element, true);
                return;
            }
        }
    }

    public DispatchRunnable(OptionalProvider optionalProvider, inject.ValueProvider provider) {
        this.type = 3;
        this.first = optionalProvider;
        this.second = provider;
    }

    public DispatchRunnable(LazySet lazySet, inject.ValueProvider provider) {
        this.type = 4;
        this.first = lazySet;
        this.second = provider;
    }

    public DispatchRunnable(EpisodePopup episodePopup, IntRef intRef) {
        this.type = 9;
        this.first = episodePopup;
        this.second = intRef;
    }

    public DispatchRunnable(IntentHandler intentHandler, Intent intent) {
        this.type = 6;
        this.first = intentHandler;
        this.second = intent;
    }

    public DispatchRunnable(ViewPager2 viewPager2, IntRef intRef) {
        this.type = 10;
        this.first = viewPager2;
        this.second = intRef;
    }

    /**
     * Overloads are picked by static argument type: an Exception here gives type 1, while a String
     * argument selects the next constructor and type 0.
     */
    public DispatchRunnable(com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2 dispatcher, Exception exc) {
        this.type = 1;
        this.first = dispatcher;
        this.second = exc;
    }

    public DispatchRunnable(com.google.android.exoplayer2.video.IILlLlLL_2.iiL1lLIil1L1_2 dispatcher, String str) {
        this.type = 0;
        this.first = dispatcher;
        this.second = str;
    }

    public DispatchRunnable(SphericalGLSurfaceView sphericalGLSurfaceView, SurfaceTexture surfaceTexture) {
        this.type = 2;
        this.first = sphericalGLSurfaceView;
        this.second = surfaceTexture;
    }

    public DispatchRunnable(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource) {
        this.type = 7;
        this.first = firebaseMessaging;
        this.second = taskCompletionSource;
    }

    public DispatchRunnable(com.google.firebase.messaging.ILllilIL_2 operation, TaskCompletionSource taskCompletionSource) {
        this.type = 8;
        this.first = operation;
        this.second = taskCompletionSource;
    }

    public DispatchRunnable(Map.Entry entry, events.Event event) {
        this.type = 5;
        this.first = entry;
        this.second = event;
    }
}
