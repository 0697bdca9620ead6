/*
 * Turns each tick of an RxJava interval into a remaining count by subtracting the tick from a
 * fixed start value. The constructor that is called sets kind. The (int, SplashViewModel) form
 * sets 1 and writes splashShowTime. The (MainViewModel, int) form sets 0 and posts to
 * countdownRemaining and countdownState.
 */
package app.main.observers;

import splash.SplashViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class CountdownConsumer implements Consumer {
    public final int kind;
    public final int value;
    public final Object target;

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                final int value = this.value;
                final SplashViewModel splashViewModel = (SplashViewModel) this.target;
                final long longValue = (Long) o;
                // setValue delivers at once and must run on the main thread, unlike the postValue
                // calls in case 0. For example, start 5 at tick 2 sets 3.
                splashViewModel.splashShowTime.setValue(value - (int) longValue);
                return;
            }
            case 0: {
                final MainViewModel mainViewModel2 = (MainViewModel) this.target;
                final int value2 = this.value;
                final Long n2 = (Long) o;
                final int countdownRemaining = value2 - n2.intValue();
                // Past the end, for example start 10 at tick 11, remaining is -1. countdownState
                // then goes false and the posted count is clamped to 0, so observers never see a
                // negative number.
                if (countdownRemaining < 0) {
                    mainViewModel2.countdownState.postValue(false);
                }
                int postValue = countdownRemaining;
                if (countdownRemaining < 0) {
                    postValue = 0;
                }
                mainViewModel2.countdownRemaining.postValue(postValue);
                return;
            }
        }
    }

    public CountdownConsumer(final int value, final SplashViewModel target) {
        this.kind = 1;
        this.value = value;
        this.target = target;
    }

    public CountdownConsumer(final MainViewModel target, final int value) {
        this.kind = 0;
        this.target = target;
        this.value = value;
    }
}
