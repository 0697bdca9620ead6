/*
 * Data binding adapters for text views. One switches text color and size by a boolean. One shows
 * the seconds left until a start time as HH:MM:SS and schedules a one-second decrement of the
 * bound observable. One streams edit text changes into LiveData through a throttled Rx chain.
 */
package bindingadapters;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.widget.RxTextView;

import predicate.EditTextAttachedPredicate;

public class TextViewBindings {
    @BindingAdapter(requireAll = false, value = "libTitleCurrent")
    public static void bindLibTitleCurrent(TextView textView, boolean z) {
        if (z) {
            textView.setTextColor(-1);
            textView.setTextSize(28.0f);
        } else {
            textView.setTextColor(-1291845633);
            textView.setTextSize(17.0f);
        }
    }

    @BindingAdapter({"limitCDTime", "limitCDStart"})
    public static void bindLimitCountdown(final TextView textView, final ObservableLong observableLongVar, final Long l) {
        if (observableLongVar == null || observableLongVar.get() <= 0) {
            return;
        }
        // The start value l is compared with the current epoch seconds, so remaining is the
        // seconds left; e.g. l = 1000 with now at 940 gives 60, shown as 00:01:00.
        final long nowSeconds = System.currentTimeMillis() / 1000;
        final long remaining = l - nowSeconds;
        // The delayed task uses a Handler on the calling thread's looper, so this must run on a
        // thread with a looper; it decrements the observable only if remaining was non-negative
        // when bound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                long newValue = observableLongVar.get() - 1;
                Log.d("limitCDTime", "newVal:" + newValue);
                if (remaining >= 0) {
                    observableLongVar.set(newValue);
                }
            }
        }, 1000L);
        // Hiding does not return early, so the formatting below still runs on the negative value.
        if (remaining < 0) {
            textView.setVisibility(View.INVISIBLE);
            Log.d("limitCDTime", "display hide textview");
        }
        // Example: remaining 3725 gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, shown
        // as 01:02:05; below 60 seconds, hours and minutes both stay 0.
        int seconds = (int) remaining;
        int minutes;
        int hours;
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds %= 60;
            if (minutes >= 60) {
                hours = minutes / 60;
                minutes %= 60;
            } else {
                hours = 0;
            }
        } else {
            hours = 0;
            minutes = 0;
        }
        textView.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)));
        final StringBuilder builder = new StringBuilder();
        builder.append("timeStart:");
        builder.append(l);
        builder.append(" tm:");
        builder.append(observableLongVar.get());
        builder.append(" cts:");
        builder.append(nowSeconds);
        androidx.multidex.LabeledValueAppender.append(builder, " ts:", remaining, " tl:");
        builder.append(textView.getText().toString());
        Log.d("limitCDTime", builder.toString());
    }

    @BindingAdapter("txtValFeedback")
    public static void bindTextChanges(EditText editText, MutableLiveData<String> mutableLiveData) {
        // Skips the current text, emits the latest value only after 200 ms without changes, stops
        // once the predicate on the edit text fails, and delivers on the main thread to the
        // focus-checking consumer.
        RxTextView.textChanges(editText).skipInitialValue().throttleWithTimeout(200L, TimeUnit.MILLISECONDS).takeWhile(new EditTextAttachedPredicate(editText)).observeOn(AndroidSchedulers.mainThread()).subscribe(new InputValueConsumer(editText, mutableLiveData));
    }
}
