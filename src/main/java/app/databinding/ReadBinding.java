/*
 * Abstract binding base for a layout with two icons, a SeekBar, three LinearLayout panels and a
 * page TextView. It also has two bindable variables, a ReadChapterViewModel and a
 * ReadActivity.ReadSettingsProxy. A concrete subclass passes the views to the constructor and
 * implements the two setters declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.read.ReadChapterViewModel;

public abstract class ReadBinding extends ViewDataBinding {

    @Bindable
    public ReadChapterViewModel presenter;

    @NonNull
    public final ImageView modeIcon;

    @NonNull
    public final ImageView backgroundIcon;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final LinearLayout settingsPanel;

    @NonNull
    public final LinearLayout fontPanel;

    @NonNull
    public final TextView pageText;

    @Bindable
    public ReadActivity.ReadSettingsProxy mActivity;

    /**
     * i is the local field count handed to ViewDataBinding; the image views, panels and text view
     * are stored in argument order.
     */
    public ReadBinding(Object obj, View view, int i, Flow flow, ImageView imageView,
                       ImageView imageView2, SeekBar seekBar, LinearLayout linearLayout,
                       LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView) {
        super(obj, view, i);
        this.modeIcon = imageView;
        this.backgroundIcon = imageView2;
        this.seekBar = seekBar;
        this.bottomPanel = linearLayout;
        this.settingsPanel = linearLayout2;
        this.fontPanel = linearLayout3;
        this.pageText = textView;
    }

    /**
     * Both setters are annotated to accept null.
     */
    public abstract void setPresenter(@Nullable ReadChapterViewModel readChapterViewModel);
    public abstract void setActivity(@Nullable ReadActivity.ReadSettingsProxy readSettingsProxy);
}
