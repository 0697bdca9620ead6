// Stand-in for com.jakewharton.rxbinding4.widget.RxTextView (RxBinding 4): only the two calls the app makes.
package com.jakewharton.rxbinding4.widget;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jakewharton.rxbinding4.InitialValueObservable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class RxTextView {
    private RxTextView() {
    }

    /** The text of the view on every change (the current text first). Subscribe on the main thread. */
    public static InitialValueObservable<CharSequence> textChanges(final TextView view) {
        return new InitialValueObservable<CharSequence>() {
            @Override
            protected CharSequence getInitialValue() {
                return view.getText();
            }

            @Override
            protected void subscribeListener(final Observer<? super CharSequence> observer) {
                checkMainThread();
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        observer.onNext(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                observer.onSubscribe(new MainThreadDisposable(() -> view.removeTextChangedListener(watcher)));
                view.addTextChangedListener(watcher);
            }
        };
    }

    /** The action id of every editor action (IME "search", "done", ...); each one is consumed. */
    public static Observable<Integer> editorActions(final TextView view) {
        return new Observable<Integer>() {
            @Override
            protected void subscribeActual(final Observer<? super Integer> observer) {
                checkMainThread();
                observer.onSubscribe(new MainThreadDisposable(() -> view.setOnEditorActionListener(null)));
                view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        observer.onNext(actionId);
                        return true;
                    }
                });
            }
        };
    }

    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Expected to be called on the main thread");
        }
    }

    /** Runs its release step once, when disposed. */
    private static final class MainThreadDisposable implements Disposable {
        private final Runnable release;
        private boolean disposed;

        MainThreadDisposable(Runnable release) {
            this.release = release;
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                release.run();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
