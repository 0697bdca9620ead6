/*
 * Binds a toolbar layout. Seven setters store text, color and click values, each marking one bit
 * in dirtyFlags from 0x1 to 0x40, and invalidateAll marks 0x80. executeBindings clears the flags
 * and, for each set bit, turns a null text into an empty string and a null color into a fixed
 * default before writing it to the back icon tint, the toolbar background, the title label or the
 * subtitle label. Setter names differ from what they drive: setTitleColor sets the toolbar
 * background, setIconColor the title label's text color and setBackgroundColor the back icon tint.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrivio.novelenders.R;

import app.ui.common.ClickActionListener;
import bindingadapters.ThemeBindingAdapters;
import command.BindingCommand;

public class TopupToolbarBinding extends ToolbarBinding {

    /**
     * Only rlContent is found by id, in slot 4; slots 0 to 3 are found through binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlContent, 4);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects 5 views into slots 0 to 4 of the bindings array for the private constructor.
     */
    public TopupToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TopupToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the four tag-found views; rlContent in slot 4 was found by id and is
        // left as it is.
        this.backIcon.setTag(null);
        this.toolbar.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so a full invalidation rewrites
                // every view and reruns setupStatusBar. Overwriting pending setter bits therefore
                // loses nothing.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rightText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.toolbarTint == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else if (BR.rightTextColor == variableId) {
            setIconColor((java.lang.Integer) variable);
        }
        else if (BR.leftImageTint == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (BR.rightClick == variableId) {
            setToolbarStyle((BindingCommand) variable);
        }
        else if (BR.titleColor == variableId) {
            setSubtitleColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(@Nullable java.lang.Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setIconColor(@Nullable java.lang.Integer TitleTextColor) {
        this.mIconColor = TitleTextColor;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable java.lang.String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setToolbarStyle(@Nullable BindingCommand ToolbarStyle) {
        this.mToolbarStyle = ToolbarStyle;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setSubtitleColor(@Nullable java.lang.Integer SubtitleColor) {
        this.mSubtitleColor = SubtitleColor;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleText = this.mTitleText;
        java.lang.Integer subtitleColor = this.mSubtitleColor;
        java.lang.Integer titleTextColor = this.mIconColor;
        java.lang.Integer titleColor = this.mTitleColor;
        java.lang.String subtitleText = this.mSubtitleText;
        BindingCommand toolbarStyle = this.mToolbarStyle;
        java.lang.Integer backgroundColor = this.mBackgroundColor;

        boolean titleTextNull = false;
        boolean titleColorNull = false;
        boolean titleTextColorNull = false;
        boolean backgroundColorNull = false;
        boolean subtitleTextNull = false;
        boolean subtitleColorNull = false;
        java.lang.String titleTextValue = null;
        java.lang.String subtitleTextValue = null;

        // Each mask pairs one setter bit with 0x80; 0x81 means the title text changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x81L) != 0) {
                // read titleText == null
                titleTextNull = (titleText) == (null);
            if((dirtyFlags & 0x81L) != 0) {
                if(titleTextNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {
                // read titleColor == null
                titleColorNull = (titleColor) == (null);
            if((dirtyFlags & 0x82L) != 0) {
                if(titleColorNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
                // read titleTextColor == null
                titleTextColorNull = (titleTextColor) == (null);
            if((dirtyFlags & 0x84L) != 0) {
                if(titleTextColorNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // read backgroundColor == null
                backgroundColorNull = (backgroundColor) == (null);
            if((dirtyFlags & 0x88L) != 0) {
                if(backgroundColorNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {
                // read subtitleText == null
                subtitleTextNull = (subtitleText) == (null);
            if((dirtyFlags & 0x90L) != 0) {
                if(subtitleTextNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // read subtitleColor == null
                subtitleColorNull = (subtitleColor) == (null);
            if((dirtyFlags & 0xc0L) != 0) {
                if(subtitleColorNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }

        if ((dirtyFlags & 0x81L) != 0) {
                // read titleText == null ? "" : titleText
                titleTextValue = (titleTextNull) ? ("") : (titleText);
        }
        // Missing colors fall back to black, the toolbar background to 0xffffff.
        int titleTextColorValue = ((dirtyFlags & 0x84L) != 0) ? ((titleTextColorNull) ? (android.graphics.Color.BLACK) : (titleTextColor.intValue())) : 0;
        // When a mask is not set the value stays 0, but the write below checks the same mask, so
        // that 0 never reaches a view. Example: setBackgroundColor(null) alone gives flags 0x8, so
        // this becomes Color.BLACK and the back icon is tinted black.
        int backgroundColorValue = ((dirtyFlags & 0x88L) != 0) ? ((backgroundColorNull) ? (android.graphics.Color.BLACK) : (backgroundColor.intValue())) : 0;
        int titleColorValue = ((dirtyFlags & 0x82L) != 0) ? ((titleColorNull) ? (0xffffff) : (titleColor.intValue())) : 0;
        if ((dirtyFlags & 0x90L) != 0) {
                // read subtitleText == null ? "" : subtitleText
                subtitleTextValue = (subtitleTextNull) ? ("") : (subtitleText);
        }
        int subtitleColorValue = ((dirtyFlags & 0xc0L) != 0) ? ((subtitleColorNull) ? (android.graphics.Color.BLACK) : (subtitleColor.intValue())) : 0;

        if ((dirtyFlags & 0x88L) != 0) {
                // The single color is wrapped in a ColorStateList, so every state of the back icon
                // gets the same tint.
                this.backIcon.setSupportImageTintList(Converters.convertColorToColorStateList(backgroundColorValue));
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Status-bar setup takes only a constant, so it runs only on a full invalidation,
                // including the constructor's first pass.
                ThemeBindingAdapters.setupStatusBar(this.toolbar, true);
        }
        if ((dirtyFlags & 0x82L) != 0) {
                // The chosen color is wrapped in a drawable by Converters.convertColorToDrawable;
                // bit 0x2 or 0x80 triggers it.
                ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(titleColorValue));
        }
        // Mask 0xa0 is the command bit 0x20 or a full invalidation. Each such pass with a non-null
        // command installs a new ClickActionListener wrapping it.
        if ((dirtyFlags & 0xa0L) != 0) {
            // A missing header item leaves the current listener in place.
            if (toolbarStyle != null) {
                this.titleLabel.setOnClickListener(new ClickActionListener(toolbarStyle));
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Example: setTitleText(null) gives flags 0x1, so titleTextValue is "" and the label
            // is cleared rather than keeping its old text.
            TextViewBindingAdapter.setText(this.titleLabel, titleTextValue);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.titleLabel.setTextColor(titleTextColorValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The subtitle label follows the same empty-string rule for a null value.
            TextViewBindingAdapter.setText(this.subtitleLabel, subtitleTextValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Example: setSubtitleColor(null) alone gives flags 0x40; 0x40 & 0xc0 is nonzero, so
            // the subtitle text turns Color.BLACK.
            this.subtitleLabel.setTextColor(subtitleColorValue);
        }
    }
}
