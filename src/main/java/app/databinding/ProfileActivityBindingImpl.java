/*
 * Binds the profile screen's fixed styling and three click targets to a ClickProxy. The
 * constructor maps fifteen views and creates three ClickListener instances, each carrying a source
 * id, and the first full bind applies backgrounds and attaches those listeners. A click calls back
 * into _internalCallbackOnClick, which routes by id to a handler that reads the current proxy and
 * forwards to goBack, startFacebookLoginActivity or onThirdPartyLoginCLick. The proxy can be set
 * or replaced through setVariable at any time.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.ui.profile.ProfileActivity;
import com.garrivio.novelenders.ui.profile.ThirdLoginViewModel;

import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;

public class ProfileActivityBindingImpl extends ProfileActivityBinding implements ClickListener.ClickCallback  {

    /**
     * Views found by resource id instead of tag, each mapped to its slot: slots 7 to 14 come from
     * this table, and slots 0 to 6 are found by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fbLogin, 14);
        sViewsWithIds.put(R.id.iv1, 10);
        sViewsWithIds.put(R.id.iv2, 11);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.ivWarning, 12);
        sViewsWithIds.put(R.id.right_info, 13);
        sViewsWithIds.put(R.id.tv_login_desc, 9);
        sViewsWithIds.put(R.id.tv_welcome, 8);
    }
    // click listeners, dispatched to onClick by source id
    @Nullable
    public final View.OnClickListener mboundView4;
    @Nullable
    public final View.OnClickListener mboundView2;
    @Nullable
    public final View.OnClickListener mboundView6;

    public ProfileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ProfileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 6 comes
        // first and slot 0, the root, is not passed.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[6],
                (LoginButton) bindings[14],
                (ImageView) bindings[10],
                (ImageView) bindings[11],
                (ImageView) bindings[1],
                (ImageView) bindings[7],
                (ImageView) bindings[12],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[13],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[9],
                (TextView) bindings[8]
                );
        // The seven views cleared here are exactly slots 0 to 6, the tag-located ones; the
        // id-located views had no binding tags.
        this.layoutRoot.setTag(null);
        this.avatar.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutFooter.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvBio.setTag(null);
        this.tvExtra.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 3 leads
        // to Facebook login, 1 to back and 2 to third-party login. They are built before
        // invalidateAll, so the bind it schedules attaches non-null listeners.
        mboundView4 = new ClickListener(this, 3);
        mboundView2 = new ClickListener(this, 1);
        mboundView6 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x4 drives executeBindings. The 0x2 set by a new view model does not re-attach
            // anything, because the listeners read viewModel at click time.
            mDirtyFlags = 0x4L;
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
            // accepted, but not used by any binding
            ThirdLoginViewModel thirdLoginViewModel = (ThirdLoginViewModel) variable;
        }
        else if (BR.proxy == variableId) {
            this.viewModel = (ProfileActivity.ClickProxy) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout lacks that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The local field count is 0, so no observable is registered to report changes.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a proxy change during the bind raises a fresh bit
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything below uses constants or listeners fixed at construction, so only the
        // full-refresh bit gates it; a second invalidateAll repeats the same work.
        if ((dirtyFlags & 0x4L) != 0) {
                ThemeBindingAdapters.setBackgroundStates(this.layoutRoot, -591880, 0, 0, 0, 0, 0, 0, 0f, 0, 12, 0, 0, 0, 0, 0, 0, 0, 0, null);
            // Tapping the avatar sends source id 1, which reaches the back handler.
            this.avatar.setOnClickListener(mboundView2);
            // This listener carries id 3, so tapping layoutContent starts Facebook login.
            this.layoutContent.setOnClickListener(mboundView4);
            ThemeBindingAdapters.setBackgroundStates(this.layoutContent, -1, -15327953, 0, 0, 0, 0, -12112281, 1.0f, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
            // This listener carries id 2, so tapping layoutFooter starts third-party login.
            this.layoutFooter.setOnClickListener(mboundView6);
            ThemeBindingAdapters.setBackgroundStates(this.layoutFooter, -1, -15327953, 0, 0, 0, 0, -12112281, 1.0f, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
                ThemeBindingAdapters.setBackgroundStates(this.tvBio, -3355444, 0, 0, 0, 0, 0, 0, 0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
                ThemeBindingAdapters.setBackgroundStates(this.tvExtra, -3355444, 0, 0, 0, 0, 0, 0, 0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
    }
    /**
     * viewModel is read at click time. When it is null the click is dropped.
     */
    private final void _internalCallbackOnClickBack(int sourceId , View callbackArg_0) {
        ProfileActivity.ClickProxy viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goBack();
        }
    }
    /**
     * Same null check as the back handler; with a proxy set, the click forwards to
     * onThirdPartyLoginCLick.
     */
    private final void _internalCallbackOnClickThirdpartyloglib(int sourceId , View callbackArg_0) {
        ProfileActivity.ClickProxy viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onThirdPartyLoginCLick();
        }
    }
    /**
     * Reached from layoutContent through id 3; a null proxy drops the click.
     */
    private final void _internalCallbackOnClickFb(int sourceId , View callbackArg_0) {
        ProfileActivity.ClickProxy viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.startFacebookLoginActivity();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids other than 1, 2 and 3 match no case and do nothing.
        switch(sourceId) {
            case 3: {
                _internalCallbackOnClickFb(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClickBack(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClickThirdpartyloglib(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
