/*
 * Declares the abstract binding for the reading screen. It holds two bindable variables, a
 * ReadChapterViewModel and a ReadActivity.ReadSettingsProxy handler, and keeps final references to
 * the dividers, the progress SeekBar and the labelled TextViews. A concrete subclass passes the
 * inflated views into the constructor and implements the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.read.ReadChapterViewModel;

public abstract class ReadActivityBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public ReadChapterViewModel readSettings;
    @Bindable
    public ReadActivity.ReadSettingsProxy handler;
    // views
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View centerDivider;
    @NonNull
    public final SeekBar progressSeekBar;
    @NonNull
    public final TextView nextText;
    @NonNull
    public final TextView fontSizeText;
    @NonNull
    public final TextView brightnessText;
    @NonNull
    public final TextView themeText;
    @NonNull
    public final TextView backgroundText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView statusText;

    /**
     * Views arrive in a fixed positional order, so a subclass must pass them in exactly this
     * sequence, or a view ends up in the wrong field.
     */
    public ReadActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Flow flow
        , View leftDivider
        , View rightDivider
        , View topDivider
        , View bottomDivider
        , View centerDivider
        , Flow flow2
        , SeekBar progressSeekBar
        , TextView pageCount
        , TextView mode
        , TextView next
        , TextView prev
        , TextView fontSize
        , TextView brightness
        , TextView theme
        , TextView background
        , TextView label
        , TextView caption
        , TextView detail
        , TextView status
    ) {
        // The local field count goes to ViewDataBinding unchanged and sets how many observable
        // slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.centerDivider = centerDivider;
        this.progressSeekBar = progressSeekBar;
        // Constructor parameters are stored under field names with a Text suffix, so next becomes
        // nextText, fontSize becomes fontSizeText and so on.
        this.nextText = next;
        this.fontSizeText = fontSize;
        this.brightnessText = brightness;
        this.themeText = theme;
        this.backgroundText = background;
        this.captionText = caption;
        this.detailText = detail;
        this.statusText = status;
    }
    /**
     * Implementations are expected to store the value in readSettings and schedule a rebind.
     */
    public abstract void setReadSettings(@Nullable ReadChapterViewModel ReadSettings);

    public abstract void setHandler(@Nullable ReadActivity.ReadSettingsProxy Handler);

}
