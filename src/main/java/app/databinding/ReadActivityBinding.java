/*
 * Abstract binding holder with four abstract setters, @Bindable fields for the chapter view model
 * and text size, and three stored views: the bookmark icon, the back icon and the toolbar. The
 * constructor passes the component, root and local field count to ViewDataBinding before storing
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.read.ReadChapterViewModel;

public abstract class ReadActivityBinding extends ViewDataBinding {

    public abstract void setTextSize(@Nullable Integer textSize);

    public abstract void setConfig(@Nullable ReadActivity.ReadSettingsProxy config);

    public abstract void setSettings(@Nullable ReadChapterViewModel settings);

    public abstract void setNightMode(@Nullable Boolean nightMode);

    @Bindable
    public ReadChapterViewModel settings;

    @Bindable
    public Integer textSize;

    @NonNull
    public final ImageView ivBookmark;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final Toolbar toolbar;

    public ReadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMenu,
            ImageView ivBack, ConstraintLayout layoutRoot, Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // The ivMenu argument becomes the ivBookmark field, so callers pass the bookmark view in
        // the first view slot.
        this.ivBookmark = ivMenu;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
    }
}
