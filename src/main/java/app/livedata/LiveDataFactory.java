package app.livedata;

import androidx.lifecycle.MutableLiveData;

/** Live data made holding a first value. */
public final class LiveDataFactory {
    private LiveDataFactory() {
    }

    public static <T> MutableLiveData<T> create(T value) {
        return new MutableLiveData<>(value);
    }
}
