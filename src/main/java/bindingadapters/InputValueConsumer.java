/*
 * RxJava consumer that pushes UI input into LiveData, with its behaviour set by the constructor
 * used. For a seek bar, only stop events count: the progress is saved to preferences, posted to
 * the LiveData and applied as the window brightness. For an edit text, each emitted text is posted
 * as a string, but only while the field has focus.
 */
package bindingadapters;

import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;

import app.notification.AppPreferences;
import common.BrightnessHelper;
import reader.ReaderSettings;

import com.garrivio.novelenders.base.BaseActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import viewevents.SeekBarEvent;
import viewevents.SeekBarStopEvent;

public final class InputValueConsumer implements Consumer {
    public final int kind;
    public final Object view;
    public final MutableLiveData liveData;

    public InputValueConsumer(EditText editText, MutableLiveData mutableLiveData) {
        this.kind = 1;
        this.view = editText;
        this.liveData = mutableLiveData;
    }

    public InputValueConsumer(SeekBar seekBar, MutableLiveData mutableLiveData) {
        this.kind = 0;
        this.view = seekBar;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                SeekBar seekBar = (SeekBar) view;
                MutableLiveData mutableLiveData = liveData;
                SeekBarEvent event = (SeekBarEvent) obj;
                if (event instanceof SeekBarStopEvent) {
                    // Progress is read from the seek bar itself, not from the event.
                    int progress = seekBar.getProgress();
                    // Any exception from the singletons, the context cast or the window update is
                    // caught and printed, so accept returns normally and the subscription stays
                    // alive; steps done before the failure still take effect.
                    try {
                        Objects.requireNonNull(ReaderSettings.getInstance());
                        AppPreferences.getInstance().preferences.edit()
                                .putInt("shared_read_brightness", progress).apply();
                        mutableLiveData.postValue(progress);
                        /** Set window brightness **/
                        int maxScroll = BrightnessHelper.getMaxBrightness();
                        Window window = ((BaseActivity) seekBar.getContext()).getWindow();
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        // Brightness is progress as a fraction of the maximum; e.g. progress 50
                        // with a maximum of 200 gives 0.25.
                        layoutParams.screenBrightness = progress * 1.0f / maxScroll;
                        window.setAttributes(layoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                EditText editText = (EditText) view;
                MutableLiveData mutableLiveData2 = liveData;
                CharSequence charSequence = (CharSequence) obj;
                // Text emitted while the field is not focused, such as from a setText call, is
                // dropped here.
                if (editText.isFocused()) mutableLiveData2.postValue(charSequence.toString());
                break;
        }

    }
}
