/*
 * Binds a dialog that shows a reading-history book and chapter and can open that book in the
 * reader. It observes three LiveData fields of MainViewModel (reading history, dialog visibility
 * and countdown). Their changes and the vm and proxy variables set dirty bits, and executeBindings
 * turns them into title and chapter text, a countdown button label and an animated show or hide.
 * Clicks on the action and close views go through ClickListener to _internalCallbackOnClick, which
 * calls the ClickProxy. Dirty bits: 0x1 history, 0x2 visibility, 0x4 countdown, 0x8 vm, 0x10
 * proxy, 0x20 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.garrivio.novelenders.BR;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.ReadingHistoryBean;
import com.garrivio.novelenders.ui.main.MainActivity;

import callback.ClickListener;
import bindingadapters.ThemeBindingAdapters;
import androidx.transition.Slide;
import app.main.observers.MainViewModel;

public class ReadingHistoryItemBinding extends NewsDialogBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // fragmentHost has an id but no expressions; mapping it to index 6 lets the constructor
        // pass it to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentHost, 6);
    }
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mboundView5;
    @Nullable
    public final View.OnClickListener myOnClickListener;

    public ReadingHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: root at 0, dialog layout at 1, title at 2, content at 3, action at 4,
        // close button at 5 and fragment host at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ReadingHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one for each onFieldChange case.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[1]
            , (FragmentContainerView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        mboundView5 = new ClickListener(this, 2);
        // Id 1 is the action view's listener, and id 2, created just above, is the close button's;
        // each becomes sourceId in _internalCallbackOnClick. Both are attached only during the
        // full-invalidation pass.
        myOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so the next pass refreshes all
                // views and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // Sets 0x8, which every view-update mask includes, so a new view model refreshes the
            // texts, the visibility and the countdown.
            this.mViewModel = (MainViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.proxy == variableId) {
            // The proxy is read only when a click arrives; its bit 0x10 is in no mask of
            // executeBindings, so this rebind touches no view.
            this.mDialogListener = (MainActivity.ClickProxy) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown ids, and changes other than BR._all, return false and set no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReadingHistory((MutableLiveData<ReadingHistoryBean>) object, fieldId);
            case 1 :
                return onChangeViewModelDialogVisible((SingleLiveEvent<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCountdownRemaining((SingleLiveEvent<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReadingHistory(MutableLiveData<ReadingHistoryBean> ViewModelReadingHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogVisible(SingleLiveEvent<Boolean> ViewModelDialogVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownRemaining(SingleLiveEvent<Integer> ViewModelCountdownRemaining, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during the pass schedule
            // another rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        String viewModelReadingHistoryGetChaptername = null;
        ReadingHistoryBean viewModelReadingHistoryGet = null;
        Integer viewModelCountdownRemainingGet = null;
        LiveData<ReadingHistoryBean> viewModelReadingHistory = null;
        LiveData<Integer> viewModelCountdownRemaining = null;
        String texthangcoverText = null;
        LiveData<Boolean> viewModelDialogVisible = null;
        Boolean viewModelDialogVisibleGet = null;
        String viewModelReadingHistoryGetBookname = null;

        // 0x2f is every bit except the proxy's 0x10.
        if ((dirtyFlags & 0x2fL) != 0) {
                // 0x29 means full invalidation, vm or history. A null view model, LiveData or
                // value leaves both name strings null.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.readingHistory
                            viewModelReadingHistory = viewModel.readingHistory;
                        }
                        // Passing null drops the observer on any previous view model's history.
                        updateLiveDataRegistration(0, viewModelReadingHistory);
                        if (viewModelReadingHistory != null) {
                            // read viewModel.readingHistory.getValue()
                            viewModelReadingHistoryGet = viewModelReadingHistory.getValue();
                        }

                        if (viewModelReadingHistoryGet != null) {
                            // read viewModel.readingHistory.getValue().getChaptername()
                            viewModelReadingHistoryGetChaptername = viewModelReadingHistoryGet.getChaptername();
                            // read viewModel.readingHistory.getValue().getBookname()
                            viewModelReadingHistoryGetBookname = viewModelReadingHistoryGet.getBookname();
                        }
                }
                // 0x2a means full invalidation, vm or visibility.
                if ((dirtyFlags & 0x2aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dialogVisible
                            viewModelDialogVisible = viewModel.dialogVisible;
                        }
                        updateLiveDataRegistration(1, viewModelDialogVisible);
                        // An unset value stays null and is skipped by the animation block below.
                        if (viewModelDialogVisible != null) {
                            // read viewModel.dialogVisible.getValue()
                            viewModelDialogVisibleGet = viewModelDialogVisible.getValue();
                        }
                }
                // 0x2c means full invalidation, vm or countdown.
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.countdownRemaining
                            viewModelCountdownRemaining = viewModel.countdownRemaining;
                        }
                        updateLiveDataRegistration(2, viewModelCountdownRemaining);
                        // If the countdown value is null, Java string concatenation appends the
                        // text null, so the label is still built. With 5, the read-now string
                        // followed by 5 is passed with "s)" to ValueJoiner.join.
                        if (viewModelCountdownRemaining != null) {
                            // read viewModel.countdownRemaining.getValue()
                            viewModelCountdownRemainingGet = viewModelCountdownRemaining.getValue();
                        }

                        // read (actionView.getResources().getString(R.string.main_lash_read_now) + viewModel.countdownRemaining.getValue()) + "s)"
                        texthangcoverText = androidx.appcompat.view.ValueJoiner.join(actionView.getResources().getString(R.string.main_lash_read_now) + viewModelCountdownRemainingGet, "s)");
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // animate the dialog in or out when its visibility flag changes
            ViewGroup dialogRoot = this.rootLayout;
            // A null visibility value, such as before anything is posted, leaves the dialog as it
            // is.
            if (viewModelDialogVisibleGet != null) {
                ViewGroup parent = (ViewGroup) dialogRoot.getParent();
                Transition transition = new Slide();
                transition.setDuration(500L);
                transition.addTarget(dialogRoot);
                // Only a real change is animated: GONE with true slides in and VISIBLE with false
                // slides out. A matching state, or INVISIBLE, is left untouched, so repeated
                // values do not replay the transition.
                if (dialogRoot.getVisibility() == View.GONE && viewModelDialogVisibleGet) {
                    // The delayed transition must begin before setVisibility, so that the change
                    // is captured and animated over 500 ms.
                    TransitionManager.beginDelayedTransition(parent, transition);
                    dialogRoot.setVisibility(View.VISIBLE);
                } else if (dialogRoot.getVisibility() == View.VISIBLE && !viewModelDialogVisibleGet) {
                    TransitionManager.beginDelayedTransition(parent, transition);
                    dialogRoot.setVisibility(View.GONE);
                }
            }
        }
        // Listeners and background states do not depend on data, so they are applied only on full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(null);
            ThemeBindingAdapters.setBackgroundStates(this.rootLayout, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 6, 0, 0, 0, 0, -15393489, -1709892305, 0, 0, null);
            this.closeButton.setOnClickListener(mboundView5);
            this.actionView.setOnClickListener(myOnClickListener);
            ThemeBindingAdapters.setBackgroundStates(this.actionView, -1, 0, 0, 0, 0, 0, 0, 0.0f, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        // Both texts share mask 0x29 because they come from the same history value.
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelReadingHistoryGetBookname);
            TextViewBindingAdapter.setText(this.contentView, viewModelReadingHistoryGetChaptername);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The label is refreshed on every countdown change, since each new value sets 0x4.
            TextViewBindingAdapter.setText(this.actionView, texthangcoverText);
        }
    }

    /**
     * Reads state at click time rather than using bound values. Source 1 needs a view model, a
     * proxy, the history LiveData and its current value, and does nothing if any of them is null;
     * source 2 needs only the proxy.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MainViewModel viewModel = mViewModel;
        // dialogListener != null
        boolean dialogListenerJavaLangObjectNull = false;
        // viewModel.readingHistory != null
        boolean viewModelReadingHistoryJavaLangObjectNull = false;
        // viewModel.readingHistory.getValue()
        ReadingHistoryBean viewModelReadingHistoryGetValue = null;
        // viewModel.readingHistory.getValue().getBookId()
        int viewModelReadingHistoryGetBookId = 0;
        // viewModel.readingHistory.getValue() != null
        boolean viewModelReadingHistoryJavaLangObjectNull1 = false;
        // dialogListener
        MainActivity.ClickProxy dialogListener = mDialogListener;

        switch(sourceId) {
            case 1: {
                // dialogListener != null
                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if(viewModelJavaLangObjectNull) {
                    if(dialogListenerJavaLangObjectNull) {
                        // viewModel.readingHistory != null
                        viewModelReadingHistoryJavaLangObjectNull = (viewModel.readingHistory) != (null);

                        if(viewModelReadingHistoryJavaLangObjectNull) {
                            // viewModel.readingHistory.getValue()
                            viewModelReadingHistoryGetValue = viewModel.readingHistory.getValue();
                            // viewModel.readingHistory.getValue() != null
                            viewModelReadingHistoryJavaLangObjectNull1 = (viewModelReadingHistoryGetValue) != (null);

                            // The book id is taken from the history value current at click time.
                            if(viewModelReadingHistoryJavaLangObjectNull1) {
                                // viewModel.readingHistory.getValue().getBookId()
                                viewModelReadingHistoryGetBookId = viewModelReadingHistoryGetValue.getBookId();
                                // opens the reader for the book and hides the dialog
                                dialogListener.showChapterReader(viewModelReadingHistoryGetBookId);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // dialogListener != null
                dialogListenerJavaLangObjectNull = (dialogListener) != (null);

                // The close button works even without a view model.
                if(dialogListenerJavaLangObjectNull) {
                    // hides the dialog
                    dialogListener.dismissDialog();
                }
                break;
            }
        }
    }
}
