/*
 * Turns one SeekBar's callbacks into an RxJava stream. subscribeActual builds a Listener that is
 * both the observer's disposable and the bar's change listener, then emits the current progress
 * with fromUser false. Progress changes pass their fromUser flag through, a touch start re-emits
 * the current progress as user-driven, and a touch stop emits a SeekBarStopEvent.
 */
package seekbarevents;

import android.widget.SeekBar;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import viewevents.SeekBarEvent;
import viewevents.SeekBarStopEvent;

/**
 * Emits the changes of one seek bar as SeekBarEvents, starting with its current progress. The
 * listener is removed when the subscription is disposed.
 */
public class SeekBarChangeEventObservable extends Observable<SeekBarEvent> {
    public final SeekBar view;

    public SeekBarChangeEventObservable(SeekBar view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super SeekBarEvent> observer) {
        Listener listener = new Listener(view, observer);
        // The disposable reaches the observer before any onNext, as the Observer contract
        // requires.
        observer.onSubscribe(listener);
        view.setOnSeekBarChangeListener(listener);
        observer.onNext(new SeekBarEvent(view, view.getProgress(), false));
    }

    static final class Listener extends MainThreadDisposable implements SeekBar.OnSeekBarChangeListener {
        private final SeekBar view;
        private final Observer<? super SeekBarEvent> observer;

        Listener(SeekBar view, Observer<? super SeekBarEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Callbacks that arrive after disposal are dropped instead of reaching a finished
            // observer.
            if (!isDisposed()) {
                observer.onNext(new SeekBarEvent(seekBar, progress, fromUser));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (!isDisposed()) {
                observer.onNext(new SeekBarEvent(seekBar, seekBar.getProgress(), true));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (!isDisposed()) {
                observer.onNext(new SeekBarStopEvent(seekBar));
            }
        }

        @Override
        protected void onDispose() {
            // A SeekBar holds one listener, so this clears whichever listener is set, even one
            // from a later subscription.
            view.setOnSeekBarChangeListener(null);
        }
    }
}
