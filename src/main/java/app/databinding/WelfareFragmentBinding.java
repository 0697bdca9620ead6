/*
 * Drives a header-plus-list screen from a ShelfViewModel's LiveData fields. That covers two texts,
 * three visibilities, a scroll command and list data handed to a RecyclerView through the supplied
 * adapter. setCategory, setLibrary and setFilter store their argument and set a dirty bit.
 * LiveData changes arrive through onFieldChange and set the bit for their slot. executeBindings
 * reads the bits and re-registers each LiveData it touches, so later changes come back through
 * onFieldChange; then it writes only the affected views. The click path depends on setLibrary
 * having stored a proxy first.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.DataBindingFragment;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.safedk.android.utils.Logger;

import java.util.List;

import app.analytics.Analytics;
import bindingadapters.RecyclerViewBindings;
import bindingadapters.ThemeBindingAdapters;
import adapter2.BaseBindingAdapter;
import callback.ClickListener;
import command.BindingCommand;
import app.checkin.ShelfViewModel;
import click.ClickBindingAdapters;

/**
 * Binds a ShelfViewModel's LiveData fields to the header texts, visibilities and list. Clicking the
 * subtitle opens WelfareCenterActivity. Bits 0x1 to 0x10 are the LiveData slots 0 to 4, 0x20 is
 * category, 0x40 is library, 0x80 is filter and 0x100 is a full rebind. Bits 0x200 to 0x4000 only
 * record which conditional branch was taken.
 */
public class WelfareFragmentBinding extends LibraryBinding implements ClickListener.ClickCallback  {

    /**
     * Gives the slot index in the bindings array for views that take no binding expression, so
     * mapBindings places decorate, readHourTimeTips, timeTips and readDesc at 5 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.decorate, 5);
        sViewsWithIds.put(R.id.readHourTimeTips, 6);
        sViewsWithIds.put(R.id.timeTips, 7);
        sViewsWithIds.put(R.id.readDesc, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with this binding as its callback, then attached to the
     * subtitle during a full-rebind pass.
     */
    @Nullable
    public final View.OnClickListener callback9;

    public WelfareFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 4 are the bound views and 5 to 8 are the id-only views
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WelfareFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 is the number of local observed-field slots, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (View) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.subtitleText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The listener must exist before the first pass, which binds it to the subtitle; the field
        // is final, so it can only be set here.
        callback9 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough for a complete pass, since every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x100L;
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
        // Variable ids map to setters with different names: vm goes to setCategory, proxy to
        // setLibrary and adapter to setFilter.
        if (BR.vm == variableId) {
            setCategory((ShelfViewModel) variable);
        }
        else if (BR.proxy == variableId) {
            setLibrary((LibraryFragment.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setFilter((BaseBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable ShelfViewModel Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setLibrary(@Nullable LibraryFragment.ClickProxy Library) {
        this.mLibrary = Library;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable BaseBindingAdapter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
        // 0 is seconds, 1 minutes, 2 discoverList, 3 hidden and 4 subtitleVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryCountText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeCategoryTitleText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCategoryItems((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeCategoryHidden((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeCategorySubtitleVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryCountText(MutableLiveData<String> CategoryCountText, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true makes the data binding
        // framework schedule a rebind; the other four handlers below follow the same rule with
        // their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoryTitleText(MutableLiveData<String> CategoryTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoryItems(MutableLiveData CategoryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoryHidden(MutableLiveData<Boolean> CategoryHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategorySubtitleVisible(MutableLiveData<Boolean> CategorySubtitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShelfViewModel category = mCategory;
        BaseBindingAdapter filter = mFilter;
        BindingCommand categoryScrollCommand = null;
        String categoryCountTextValue = null;
        String categoryTitleTextValue = null;
        List categoryItemsValue = null;
        int recyclerViewVisibility = 0;
        int rootLayoutVisibility = 0;
        int subtitleTextVisibility = 0;

        // 0x1bf is every input bit except library 0x40, which only the click handler reads. So a
        // call to setLibrary alone leads to a pass that computes and writes nothing.
        if ((dirtyFlags & 0x1bfL) != 0) {

            if ((dirtyFlags & 0x120L) != 0) {
                if (category != null) {
                    categoryScrollCommand = category.scrollCommand;
                }
            }
            // Each block runs when its own slot bit, the category bit 0x20 or the full bit 0x100
            // is set; for the count text that is 0x100 + 0x20 + 0x1 = 0x121.
            if ((dirtyFlags & 0x121L) != 0) {
                LiveData<String> categoryCountText = null;
                if (category != null) {
                    categoryCountText = category.seconds;
                }
                // Registration moves the observer to the current LiveData. Replacing the view
                // model therefore stops updates from the old one, and a null source just drops the
                // observer.
                updateLiveDataRegistration(0, categoryCountText);
                // A missing LiveData or a null value shows up as the text null, because null is
                // concatenated with the empty string.
                categoryCountTextValue = (categoryCountText != null ? categoryCountText.getValue() : null) + "";
            }
            if ((dirtyFlags & 0x122L) != 0) {
                LiveData<String> categoryTitleText = null;
                if (category != null) {
                    categoryTitleText = category.minutes;
                }
                updateLiveDataRegistration(1, categoryTitleText);
                categoryTitleTextValue = (categoryTitleText != null ? categoryTitleText.getValue() : null) + "";
            }
            // 0x1a4 adds the adapter bit 0x80, because a new adapter must receive the current
            // list. The visibility below uses only 0x124, since it does not depend on the adapter.
            if ((dirtyFlags & 0x1a4L) != 0) {
                LiveData categoryItems = null;
                if (category != null) {
                    categoryItems = category.discoverList;
                }
                updateLiveDataRegistration(2, categoryItems);
                if (categoryItems != null) {
                    categoryItemsValue = (List) categoryItems.getValue();
                }
                if ((dirtyFlags & 0x124L) != 0) {
                    // A missing list counts as zero items. For example, a null value hides the
                    // list with GONE, while a list of three items shows it.
                    boolean categoryItemsNotEmpty = (categoryItemsValue != null ? categoryItemsValue.size() : 0) > 0;
                    dirtyFlags |= categoryItemsNotEmpty ? 0x1000L : 0x800L;
                    recyclerViewVisibility = categoryItemsNotEmpty ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x128L) != 0) {
                LiveData<Boolean> categoryHidden = null;
                if (category != null) {
                    categoryHidden = category.hidden;
                }
                updateLiveDataRegistration(3, categoryHidden);
                // safeUnbox turns a null Boolean into false, so a missing hidden value leaves the
                // root visible.
                boolean categoryHiddenValue = ViewDataBinding.safeUnbox(categoryHidden != null ? categoryHidden.getValue() : null);
                dirtyFlags |= categoryHiddenValue ? 0x400L : 0x200L;
                rootLayoutVisibility = categoryHiddenValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x130L) != 0) {
                LiveData<Boolean> categorySubtitleVisible = null;
                if (category != null) {
                    categorySubtitleVisible = category.subtitleVisible;
                }
                updateLiveDataRegistration(4, categorySubtitleVisible);
                // A missing value makes the subtitle INVISIBLE, which keeps its space in the
                // layout, whereas the list and root use GONE.
                boolean categorySubtitleVisibleValue = ViewDataBinding.safeUnbox(categorySubtitleVisible != null ? categorySubtitleVisible.getValue() : null);
                dirtyFlags |= categorySubtitleVisibleValue ? 0x4000L : 0x2000L;
                subtitleTextVisibility = categorySubtitleVisibleValue ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // The write phase repeats the compute masks, so each view is touched only when its own
        // inputs changed or on a full pass.
        if ((dirtyFlags & 0x128L) != 0) {

            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, categoryTitleTextValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full rebind, because the backgrounds and the click binding depend on
            // no variable.
            ThemeBindingAdapters.setBackgroundStates(this.titleText, -1182984, 0, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.countText, -1182984, 0, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ClickBindingAdapters.bindClick(this.subtitleText, this.callback9);
            ThemeBindingAdapters.setBackgroundStates(this.subtitleText, -87203, 0, 0, 0, 0, 0, 0, 0.0F, 0, 15, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.countText, categoryCountTextValue);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            this.subtitleText.setVisibility(subtitleTextVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // A null view model gives a null command here.
            RecyclerViewBindings.bindScrollTrackCommand(this.recyclerView, categoryScrollCommand);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x1a4L) != 0) {

            // Receives both the adapter and the list, so it runs when either one changes. The list
            // is null when the category or its LiveData is null.
            RecyclerViewBindings.bindRawAdapter(this.recyclerView, filter, categoryItemsValue, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean libraryJavaLangObjectNull = false;
        LibraryFragment.ClickProxy library = mLibrary;

        // A click does nothing until setLibrary has stored a proxy. After that, the proxy's
        // mContent fragment supplies the activity used as the Intent context.
        libraryJavaLangObjectNull = (library) != (null);
        if (libraryJavaLangObjectNull) {
            DataBindingFragment fragment = library.mContent;
            AppCompatActivity activity = fragment.mActivity;
            Intent intent = new Intent(activity, WelfareCenterActivity.class);
            // Starts the screen through the proxy's fragment, then logs the shelfWelfareCenter
            // event with no parameters.
            safedk_Fragment_startActivity(library.mContent, intent);
            Analytics.Holder.INSTANCE.logEvent("shelfWelfareCenter", null);
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void safedk_Fragment_startActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
    /**
     * The all-ones start value is replaced by 0x100 in the constructor before any binding pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
