/*
 * Stores the news dialog's views as final fields and declares two bindable fields for subclasses
 * to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.main.observers.MainViewModel;

import com.garrivio.novelenders.ui.main.MainActivity;

/**
 * Abstract base for the news dialog layout. Subclasses pass in the views, which stay fixed, and
 * bind mViewModel and mDialogListener.
 */
public abstract class NewsDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView actionView;

    /**
     * Both bindable fields start null and are never assigned in this class.
     */
    @Bindable
    public MainViewModel mViewModel;
    @Bindable
    public MainActivity.ClickProxy mDialogListener;

    public NewsDialogBaseBinding(Object dataBindingComponent, View view,
                                 int fieldCount, ConstraintLayout rootLayout, FragmentContainerView fragmentContainerView,
                                 ImageView closeButton, TextView titleView, TextView contentView, TextView btnContainer) {
        super(dataBindingComponent, view, fieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.contentView = contentView;
        // The btnContainer argument is the view stored as actionView.
        this.actionView = btnContainer;
    }
}
