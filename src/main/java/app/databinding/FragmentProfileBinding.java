/*
 * Binds the profile screen's views to a MineViewModel and sends their clicks to a
 * MineFragment.ClickProxy. Observers for four LiveData values from the view model and for eight
 * included layouts set bits in mDirtyFlags. executeBindings takes a snapshot of those bits and
 * clears them, recomputes only the texts, drawable and visibilities whose bits are set, and then
 * flushes the included bindings. Fourteen ClickListener instances each carry a fixed id into
 * _internalCallbackOnClick, which reads the current proxy when the click happens. The constructor
 * must end with invalidateAll so that the first pass binds the static menu titles, icons and
 * listeners.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.User;
import com.safedk.android.utils.Logger;

import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import app.mine.MineFragment;
import app.mine.MineViewModel;

/**
 * Extends MineBinding, whose view fields (menuRoot, menuItemOne, labelOne and so on) are filled by
 * the super constructor. Implements ClickCallback so the ClickListener instances created below can
 * call back into this binding.
 */
public class FragmentProfileBinding extends MineBinding implements ClickListener.ClickCallback {

    /**
     * Records which slots of the mapped view array hold included layouts. It is filled in the
     * static block and passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that have no binding expression to their slots in the mapped view array. It is
     * also filled in the static block.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Each listener field forwards the fixed id assigned in the constructor to
     * _internalCallbackOnClick. All fourteen are final and are created once per binding.
     */
    @Nullable
    public final View.OnClickListener mCallbackAuthorBenefits;
    @Nullable
    public final android.view.View.OnClickListener mCallbackWelfare;
    @Nullable
    public final android.view.View.OnClickListener mCallbackPurchase;
    @Nullable
    public final android.view.View.OnClickListener mCallbackAvatar;
    @Nullable
    public final android.view.View.OnClickListener mCallbackVoucher;
    @Nullable
    public final android.view.View.OnClickListener mCallbackLogin;
    @Nullable
    public final android.view.View.OnClickListener mCallbackProfileCard;
    @Nullable
    public final android.view.View.OnClickListener mCallbackSetting;
    @Nullable
    public final android.view.View.OnClickListener mCallbackTopUp;
    @Nullable
    public final android.view.View.OnClickListener mCallbackFeedback;
    @Nullable
    public final android.view.View.OnClickListener mCallbackBalance;
    @Nullable
    public final android.view.View.OnClickListener mCallbackReadHistory;
    @Nullable
    public final View.OnClickListener mCallbackBenefitsFeedback;
    @Nullable
    public final android.view.View.OnClickListener mCallbackVideoHistory;
    /**
     * Bit set of the parts that need rebinding. It starts with every bit set, and the
     * constructor's invalidateAll replaces it with only the full-refresh bit 0x4000. Bits 1
     * through 2048 come from observed fields and bits 4096 and 8192 from setVariable. Every read
     * and write is done under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps the 27 views under zone into an array whose slots INCLUDES and VIEWS_WITH_IDS describe,
     * then hands that array to the private constructor.
     */
    public FragmentProfileBinding(@Nullable DataBindingComponent ssoLibrary, @NonNull View zone) {
        this(ssoLibrary, zone, ViewDataBinding.mapBindings(ssoLibrary, zone, 27, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentProfileBinding(DataBindingComponent ssoLibrary, View zone, Object[] tcm) {
        // The 12 is the number of observable local field ids, 0 through 11, that onFieldChange
        // dispatches on. Each cast must match the slot its view was given in mapBindings.
        super(ssoLibrary, zone, 12, (FrameLayout)tcm[14], (HeaderBinding)tcm[15], (ConstraintLayout)tcm[2], (ImageTextBinding)tcm[21], (ImageTextBinding)tcm[22], (ImageTextBinding)tcm[20], (ImageTextBinding)tcm[18], (ImageTextBinding)tcm[17], (ImageTextBinding)tcm[19], (ImageTextBinding)tcm[16], (ImageView)tcm[25], (ImageView)tcm[26], (ImageView)tcm[3], (ImageView)tcm[24], (ImageView)tcm[8], (ImageView)tcm[4], (ConstraintLayout)tcm[11], (ConstraintLayout)tcm[9], (View)tcm[23], (TextView)tcm[10], (TextView)tcm[7], (TextView)tcm[13], (TextView)tcm[6], (TextView)tcm[5], (TextView)tcm[12]);
        // Clearing these tags removes the layout markers that mapBindings used to locate the
        // views, which frees the tags for other uses.
        this.menuRoot.setTag(null);
        // Registering each included binding as a child makes its changes reach onFieldChange under
        // the matching local field id.
        this.setContainedBinding(this.menuToolbar);
        this.menuContent.setTag(null);
        this.setContainedBinding(this.menuItemOne);
        this.setContainedBinding(this.menuItemTwo);
        this.setContainedBinding(this.menuItemThree);
        this.setContainedBinding(this.menuItemFour);
        this.setContainedBinding(this.menuItemFive);
        this.setContainedBinding(this.menuItemSix);
        this.setContainedBinding(this.menuItemSeven);
        this.iconOne.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.panelOne.setTag(null);
        this.panelTwo.setTag(null);
        // The scroll view in slot 0 and the constraint layout in slot 1 have no superclass field,
        // so only their tags are cleared.
        ScrollView scrollView = (ScrollView)tcm[0];
        scrollView.setTag(null);
        ConstraintLayout la = (ConstraintLayout)tcm[1];
        la.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from that view.
        this.setRootTag(zone);
        // The second argument is the id that _internalCallbackOnClick switches on. For example,
        // mCallbackSetting carries 13, which leads to openSetting.
        this.mCallbackAuthorBenefits = new ClickListener(this, 14);
        this.mCallbackWelfare = new ClickListener(this, 8);
        this.mCallbackPurchase = new ClickListener(this, 9);
        this.mCallbackAvatar = new ClickListener(this, 3);
        this.mCallbackVoucher = new ClickListener(this, 6);
        this.mCallbackLogin = new ClickListener(this, 7);
        this.mCallbackProfileCard = new ClickListener(this, 1);
        this.mCallbackSetting = new ClickListener(this, 13);
        this.mCallbackTopUp = new ClickListener(this, 4);
        this.mCallbackFeedback = new ClickListener(this, 2);
        this.mCallbackBalance = new ClickListener(this, 5);
        this.mCallbackReadHistory = new ClickListener(this, 10);
        this.mCallbackBenefitsFeedback = new ClickListener(this, 12);
        this.mCallbackVideoHistory = new ClickListener(this, 11);
        // Must run last. It sets the full-refresh bit and requests the first rebind, and that pass
        // needs every field above to be assigned.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the dirty bits under the lock. A change that arrives while this pass
        // runs sets new bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Null until setVariable supplies a view model. Every read below then falls back to null,
        // false or 0.
        MineViewModel viewModel = this.mMenuState;
        int welfareVisibility;
        boolean hasBoundAccount;
        String expiration;
        String idText;
        Drawable avatar;
        int discountVisibility;
        int iconThreeVisibility;
        int headerVisibility;
        int rootVisibility;
        String coinsText;
        User user;
        String vouchersText;
        // 0x5438 combines the full-refresh bit 0x4000, the view-model bit 0x1000 and the LiveData
        // bits 8, 16, 32 and 1024. When none of them is set, every derived value keeps the default
        // from the else branch.
        if ((0x5438L & dirtyFlags) != 0L) {
            // The loading section runs on a full refresh, a new view model or a loading change
            // (bit 8).
            long loadingDirty = dirtyFlags & 0x5008L;
            if (loadingDirty != 0L) {
                LiveData loading = viewModel != null ? viewModel.getLoadingState() : null;
                // Registers the LiveData under local field id 3 and replaces any earlier source,
                // so later value changes reach onChangeLoading through onFieldChange.
                this.updateLiveDataRegistration(3, loading);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // value hides menuItemSeven.
                boolean showWelfare = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                if (loadingDirty != 0L) {
                    // This bit is set only in the local snapshot, not in mDirtyFlags, and records
                    // which branch was taken.
                    dirtyFlags |= showWelfare ? 67108864L : 33554432L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so menuItemSeven shows only while the
                // loading value is true.
                if (!showWelfare) {
                    welfareVisibility = 8;
                } else {
                    welfareVisibility = 0;
                }
            } else {
                welfareVisibility = 0;
            }

            // The user section runs on bits 0x4000, 0x1000 or 16. Its LiveData is registered under
            // field id 4, which onChangeState handles.
            long userDirty = dirtyFlags & 0x5010L;
            if (userDirty != 0L) {
                LiveData<User> userFlow = viewModel != null ? viewModel.getUserState() : null;
                updateLiveDataRegistration(4, userFlow);
                user = userFlow != null ? userFlow.getValue() : null;
                int balance;
                String deadlineDate;
                boolean boundAccount;
                int isDiscount;
                int id;
                int voucher;
                // Without a user, every number defaults to 0 and the deadline to null, so the
                // labels show zero counts and "ID: 0".
                if (user != null) {
                    balance = user.getBalance();
                    hasBoundAccount = user.hasBindThirdpartAccount();
                    isDiscount = user.getIsDiscount();
                    deadlineDate = user.getDeadlineDate();
                    id = user.getId();
                    boundAccount = user.hasBindThirdpartAccount();
                    voucher = user.getVoucher();
                } else {
                    deadlineDate = null;
                    balance = 0;
                    hasBoundAccount = false;
                    boundAccount = false;
                    isDiscount = 0;
                    id = 0;
                    voucher = 0;
                }

                if (userDirty != 0L) {
                    // Bit 0x400000 marks a user with a linked third-party account. The nickname
                    // step after this block reads it to decide whether to use the user's own
                    // nickname.
                    dirtyFlags |= !hasBoundAccount ? 2097152L : 4194304L;
                }

                if ((dirtyFlags & 0x5010L) != 0L) {
                    dirtyFlags |= boundAccount ? 65536L : 32768L;
                }

                // Appends the unit string to the balance number. A balance of 120 gives "120"
                // directly followed by that string.
                coinsText = balance + this.labelOne.getResources().getString(R.string.profile_coins_unit);
                // Only an isDiscount value of exactly 2 counts as discounted. Values of 0, 1 or
                // any other number do not.
                boolean discounted = isDiscount == 2;
                // Formats the expiration string with the deadline date as its argument. A null
                // deadline is passed through unchanged.
                expiration = this.labelTwo.getResources().getString(R.string.discover_expiration_at, deadlineDate);
                idText = "ID: " + id;
                Context context;
                int avatarRes;
                // Picks the avatar drawable by whether a third-party account is bound. Both
                // branches take iconOne's context.
                if (boundAccount) {
                    context = this.iconOne.getContext();
                    avatarRes = R.drawable.ic_avator_login;
                } else {
                    context = this.iconOne.getContext();
                    avatarRes = R.drawable.ic_avator_unlogin;
                }

                avatar = AppCompatResources.getDrawable(context, avatarRes);
                vouchersText = voucher + this.labelSix.getResources().getString(R.string.mine_vouchers);
                if ((dirtyFlags & 0x5010L) != 0L) {
                    if (discounted) {
                        dirtyFlags |= 0x40000L | 268435456L;
                    } else {
                        dirtyFlags |= 0x20000L | 134217728L;
                    }
                }

                // For isDiscount 2, headerVisibility is 8 and discountVisibility is 0, which hides
                // the toolbar and shows iconFour and labelTwo. Any other value gives the reverse.
                headerVisibility = discounted ? 8 : 0;
                if (discounted) {
                    discountVisibility = 0;
                } else {
                    discountVisibility = 8;
                }
            } else {
                // These defaults are never applied to views, because the updates below check the
                // same user mask.
                expiration = null;
                idText = null;
                coinsText = null;
                vouchersText = null;
                headerVisibility = 0;
                user = null;
                discountVisibility = 0;
                avatar = null;
                hasBoundAccount = false;
            }

            // The toast section runs on bits 0x4000, 0x1000 or 32. Its LiveData is registered
            // under field id 5, and iconThree is visible only while the value is true.
            long toastDirty = dirtyFlags & 0x5020L;
            if (toastDirty != 0L) {
                LiveData toastEvent = viewModel != null ? viewModel.getToastEvent() : null;
                this.updateLiveDataRegistration(5, toastEvent);
                boolean showIcon = ViewDataBinding.safeUnbox(toastEvent != null ? (Boolean) toastEvent.getValue() : null);
                if (toastDirty != 0L) {
                    dirtyFlags |= showIcon ? 16777216L : 8388608L;
                }
                if (!showIcon) {
                    iconThreeVisibility = 8;
                } else {
                    iconThreeVisibility = 0;
                }
            } else {
                iconThreeVisibility = 0;
            }

            // The error section runs on bits 0x4000, 0x1000 or 1024. Its LiveData is registered
            // under field id 10, and its value controls whether menuRoot is shown.
            long errorDirty = 0x5400L & dirtyFlags;
            if (errorDirty != 0L) {
                LiveData error = viewModel != null ? viewModel.getErrorState() : null;
                this.updateLiveDataRegistration(10, error);
                boolean showRoot = ViewDataBinding.safeUnbox(error != null ? (Boolean) error.getValue() : null);
                if (errorDirty != 0L) {
                    dirtyFlags |= showRoot ? 1048576L : 524288L;
                }
                if (!showRoot) {
                    rootVisibility = 8;
                } else {
                    rootVisibility = 0;
                }
            } else {
                rootVisibility = 0;
            }
        } else {
            // No observed value is involved in this pass. Every view update below is guarded by a
            // mask that is clear here, so none of these defaults reaches a view.
            expiration = null;
            idText = null;
            coinsText = null;
            user = null;
            avatar = null;
            rootVisibility = 0;
            welfareVisibility = 0;
            headerVisibility = 0;
            hasBoundAccount = false;
            iconThreeVisibility = 0;
            vouchersText = null;
            discountVisibility = 0;
        }

        // Takes the user's nickname only when bit 0x400000 was set above, meaning a user with a
        // bound account. A null user gives null.
        String nickname = (0x400000L & dirtyFlags) != 0L && user != null ? user.getNickname() : null;
        long userChanged = dirtyFlags & 0x5010L;
        // Example: a user without a bound account skips the nickname at the line above and ends
        // with the tourist string, while a bound user keeps their own nickname.
        if (userChanged != 0L) {
            // Accounts without a linked third-party login are shown as tourists
            if (!hasBoundAccount) {
                nickname = this.labelFive.getResources().getString(R.string.profile_tourist_txt);
            }
        } else {
            // When the user bits are clear, labelFive is not updated, so this value is never used.
            nickname = null;
        }

        // menuRoot follows the error value only in passes where the error section ran.
        if ((0x5400L & dirtyFlags) != 0L) {
            this.menuRoot.setVisibility(rootVisibility);
        }

        // Runs only after invalidateAll. It wires the fixed listeners, icons, titles and
        // backgrounds, none of which depend on an observed value.
        if ((0x4000L & dirtyFlags) != 0L) {
            // The toolbar's handler is mCallbackTopUp, id 4, which leads to openTopUpForResult.
            this.menuToolbar.setClickHandler(this.mCallbackTopUp);
            this.menuItemOne.getRoot().setOnClickListener(this.mCallbackSetting);
            this.menuItemOne.setCover(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_setting));
            this.menuItemOne.setTitle(this.getRoot().getResources().getString(R.string.setting_title));
            this.menuItemTwo.getRoot().setOnClickListener(this.mCallbackAuthorBenefits);
            this.menuItemTwo.setCover(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.vc_author_benefits));
            this.menuItemTwo.setTitle(this.getRoot().getResources().getString(R.string.benefits_title));
            this.menuItemThree.getRoot().setOnClickListener(this.mCallbackBenefitsFeedback);
            this.menuItemThree.setCover(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_feedback));
            this.menuItemThree.setTitle(this.getRoot().getResources().getString(R.string.feedback_title));
            this.menuItemFour.getRoot().setOnClickListener(this.mCallbackReadHistory);
            this.menuItemFour.setCover(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_read_history));
            this.menuItemFour.setTitle(this.getRoot().getResources().getString(R.string.read_history_title));
            this.menuItemFive.getRoot().setOnClickListener(this.mCallbackPurchase);
            this.menuItemFive.setCover(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_purchase));
            this.menuItemFive.setTitle(this.getRoot().getResources().getString(R.string.purchase_title));
            this.menuItemSix.getRoot().setOnClickListener(this.mCallbackVideoHistory);
            this.menuItemSix.setCover(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_read_history));
            this.menuItemSix.setTitle(this.getRoot().getResources().getString(R.string.video_history_title));
            this.menuItemSeven.getRoot().setOnClickListener(this.mCallbackWelfare);
            this.menuItemSeven.setCover(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_welfare_mine));
            this.menuItemSeven.setTitle(this.getRoot().getResources().getString(R.string.welfare_title));
            this.iconOne.setOnClickListener(this.mCallbackProfileCard);
            this.panelOne.setOnClickListener(this.mCallbackVoucher);
            // The background arguments are fixed and are applied only on a full refresh.
            // Reapplying them requires invalidateAll.
            ThemeBindingAdapters.setBackgroundStates(this.panelOne, 0, 0, 0, -1028, 0, 0, 0, 0.0F, 0, 10, 0, 0, 0, 0, -4109, -1028, 0, 0, null);
            this.panelTwo.setOnClickListener(this.mCallbackBalance);
            ThemeBindingAdapters.setBackgroundStates(this.panelTwo, 0, 0, 0, -986896, 0, 0, 0, 0.0F, 0, 10, 0, 0, 0, 0, -2335, -778, 0, 0, null);
            this.labelThree.setOnClickListener(this.mCallbackLogin);
            ThemeBindingAdapters.setBackgroundStates(this.labelThree, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 19, 0, 0, 0, 0, -13219731, -15393489, 0, 0, null);
            this.labelFour.setOnClickListener(this.mCallbackAvatar);
            this.labelFive.setOnClickListener(this.mCallbackFeedback);
        }

        // Applies all user-derived values together. They were all computed in the same branch
        // under the same mask.
        if (userChanged != 0L) {
            this.menuToolbar.getRoot().setVisibility(headerVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iconOne, avatar);
            this.iconFour.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.labelOne, coinsText);
            TextViewBindingAdapter.setText(this.labelTwo, expiration);
            this.labelTwo.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.labelFour, idText);
            TextViewBindingAdapter.setText(this.labelFive, nickname);
            TextViewBindingAdapter.setText(this.labelSix, vouchersText);
        }

        // The menuItemSeven root follows the loading value only when the loading section ran.
        if ((0x5008L & dirtyFlags) != 0L) {
            this.menuItemSeven.getRoot().setVisibility(welfareVisibility);
        }

        // iconThree follows the toast value only when the toast section ran.
        if ((dirtyFlags & 0x5020L) != 0L) {
            this.iconThree.setVisibility(iconThreeVisibility);
        }

        // Flushes each included binding after this pass has set its title, cover and listener, so
        // those values are bound in this same pass and not a later one.
        ViewDataBinding.executeBindingsOn(this.menuToolbar);
        ViewDataBinding.executeBindingsOn(this.menuItemSeven);
        ViewDataBinding.executeBindingsOn(this.menuItemFive);
        ViewDataBinding.executeBindingsOn(this.menuItemFour);
        ViewDataBinding.executeBindingsOn(this.menuItemSix);
        ViewDataBinding.executeBindingsOn(this.menuItemThree);
        ViewDataBinding.executeBindingsOn(this.menuItemOne);
        ViewDataBinding.executeBindingsOn(this.menuItemTwo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.menuToolbar.hasPendingBindings()) {
            return true;
        } else if (this.menuItemSeven.hasPendingBindings()) {
            return true;
        } else if (this.menuItemFive.hasPendingBindings()) {
            return true;
        } else if (this.menuItemFour.hasPendingBindings()) {
            return true;
        } else if (this.menuItemSix.hasPendingBindings()) {
            return true;
        } else if (this.menuItemThree.hasPendingBindings()) {
            return true;
        } else if (this.menuItemOne.hasPendingBindings()) {
            return true;
        } else {
            return this.menuItemTwo.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Keeps only the full-refresh bit 0x4000, which every section mask includes, so the
            // next pass recomputes everything. Bits set earlier are dropped.
            this.mDirtyFlags = 16384L;
        }

        // Each child is invalidated before requestRebind, so the flush at the end of the next pass
        // rebinds the children fully too.
        this.menuToolbar.invalidateAll();
        this.menuItemSeven.invalidateAll();
        this.menuItemFive.invalidateAll();
        this.menuItemFour.invalidateAll();
        this.menuItemSix.invalidateAll();
        this.menuItemThree.invalidateAll();
        this.menuItemOne.invalidateAll();
        this.menuItemTwo.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int age, Object query, int intValue) {
        switch (age) {
            case 0:
                return this.onChangeMenuItemSeven((ImageTextBinding)query, intValue);
            case 1:
                return this.onChangeMenuItemFive((ImageTextBinding)query, intValue);
            case 2:
                return this.onChangeMenuItemFour((ImageTextBinding)query, intValue);
            case 3:
                return this.onChangeLoading((MutableLiveData)query, intValue);
            case 4:
                return this.onChangeState((LiveData)query, intValue);
            case 5:
                return this.onChangeToastEvent((SingleLiveEvent)query, intValue);
            case 6:
                return this.onChangeMenuToolbar((HeaderBinding)query, intValue);
            case 7:
                return this.onChangeMenuItemThree((ImageTextBinding)query, intValue);
            case 8:
                return this.onChangeMenuItemSix((ImageTextBinding)query, intValue);
            case 9:
                return this.onChangeMenuItemTwo((ImageTextBinding)query, intValue);
            case 10:
                return this.onChangeError((MutableLiveData)query, intValue);
            case 11:
                return this.onChangeMenuItemOne((ImageTextBinding)query, intValue);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner view) {
        super.setLifecycleOwner(view);
        this.menuToolbar.setLifecycleOwner(view);
        this.menuItemSeven.setLifecycleOwner(view);
        this.menuItemFive.setLifecycleOwner(view);
        this.menuItemFour.setLifecycleOwner(view);
        this.menuItemSix.setLifecycleOwner(view);
        this.menuItemThree.setLifecycleOwner(view);
        this.menuItemOne.setLifecycleOwner(view);
        this.menuItemTwo.setLifecycleOwner(view);
    }

    @Override
    public boolean setVariable(int error, @Nullable Object state) {
        boolean type;
        if (52 == error) {
            this.mMenuState = (MineViewModel) state;
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
            }

            this.notifyPropertyChanged(52);
            super.requestRebind();
            type = true;
        } else if (16 == error) {
            this.mChapterState = (MineFragment.ClickProxy) state;
            synchronized(this) {
                // No section of executeBindings tests bit 0x2000. A new proxy takes effect because
                // _internalCallbackOnClick reads mChapterState when each click happens.
                this.mDirtyFlags |= 8192L;
            }

            this.notifyPropertyChanged(16);
            super.requestRebind();
            type = true;
        } else {
            type = false;
        }

        return type;
    }

    /**
     * Each onChange handler reacts only to change id 0. It sets the bit for its source and returns
     * true to request a rebind, and any other change id returns false. Bit 1024 here selects the
     * error section.
     */
    private boolean onChangeError(MutableLiveData<Boolean> state, int detectedChange) {
        if (detectedChange != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        }
    }

    /**
     * Bit 32 selects the toast section in the next pass.
     */
    private boolean onChangeToastEvent(SingleLiveEvent<Boolean> value, int eventType) {
        if (eventType != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        }
    }

    /**
     * Bit 16 selects the user section, which recomputes every label, the avatar and the discount
     * visibilities.
     */
    private boolean onChangeState(LiveData<User> state, int checkedType) {
        if (checkedType != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }
    }

    /**
     * Bit 64 marks the toolbar binding. That child is flushed through executeBindingsOn on every
     * pass in any case.
     */
    private boolean onChangeMenuToolbar(HeaderBinding itemViewModelHeader, int rank) {
        if (rank != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        }
    }

    /**
     * Bit 1 marks menuItemSeven.
     */
    private boolean onChangeMenuItemSeven(ImageTextBinding header, int state) {
        if (state != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * Bit 2 marks menuItemFive.
     */
    private boolean onChangeMenuItemFive(ImageTextBinding header, int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Bit 4 marks menuItemFour.
     */
    private boolean onChangeMenuItemFour(ImageTextBinding header, int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    /**
     * Bit 8 selects the loading section, which sets menuItemSeven's visibility.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> loading, int cs) {
        if (cs != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    /**
     * Bit 256 marks menuItemSix.
     */
    private boolean onChangeMenuItemSix(ImageTextBinding header, int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        }
    }

    /**
     * Bit 128 marks menuItemThree.
     */
    private boolean onChangeMenuItemThree(ImageTextBinding header, int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        }
    }

    /**
     * Bit 512 marks menuItemTwo.
     */
    private boolean onChangeMenuItemTwo(ImageTextBinding header, int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        }
    }

    /**
     * Bit 2048 marks menuItemOne.
     */
    private boolean onChangeMenuItemOne(ImageTextBinding header, int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View position) {
        int rowName = 1;
        MineFragment.ClickProxy report;
        switch (sourceId) {
            case 1:
                // Copies the field to a local so the null check and the call use the same
                // reference. rowName only holds the result of that check.
                MineFragment.ClickProxy proxy = this.mChapterState;
                if (proxy != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    proxy.openProfile();
                }

                return;

            case 2:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openProfile();
                }

                return;

            case 3:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openProfile();
                }

                return;

            // Id 4 comes from the toolbar's click handler and is the only id routed to
            // openTopUpForResult.
            case 4:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openTopUpForResult();
                }

                return;

            case 5:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openTopUp();
                }

                return;

            // Id 6 comes from panelOne through mCallbackVoucher.
            case 6:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openVoucher();
                }

                return;

            case 7:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openTopUp();
                }

                return;

            // Id 8 comes from the menuItemSeven root.
            case 8:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openWelfare();
                }

                return;
            // Id 9 comes from the menuItemFive root.
            case 9:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openPurchase();
                }

                return;
            // Id 10 comes from the menuItemFour root.
            case 10:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openReadHistory();
                }

                return;
            // Id 11 comes from the menuItemSix root.
            case 11:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openVideoHistory();
                }

                return;
            // Id 12 comes from the menuItemThree root.
            case 12:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openFeedback();
                }

                return;
            // Id 13 comes from the menuItemOne root.
            case 13:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openSetting();
                }

                return;
            // Id 14 comes from the menuItemTwo root.
            case 14:
                report = this.mChapterState;
                if (report != null) {
                    rowName = 1;
                } else {
                    rowName = 0;
                }

                if (rowName != 0) {
                    report.openAuthorBenefits();
                }

                return;
            // Ids outside 1 through 14 are ignored.
            default:
                return;
        }
    }

    /**
     * Logs the call, then starts the activity from the given fragment only when the intent is
     * non-null. A null intent returns without doing anything.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }

    static {
        // The 27 matches the view count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(27);
        // Slot 1, the inner constraint layout, includes the same item layout seven times in slots
        // 16 through 22, which the constructor casts to ImageTextBinding.
        INCLUDES.setIncludes(1, new String[]{"item_yo_item", "item_yo_item", "item_yo_item", "item_yo_item", "item_yo_item", "item_yo_item", "item_yo_item"}, new int[]{16, 17, 18, 19, 20, 21, 22}, new int[]{R.layout.item_yo_item, R.layout.item_yo_item, R.layout.item_yo_item, R.layout.item_yo_item, R.layout.item_yo_item, R.layout.item_yo_item, R.layout.item_yo_item});
        // Slot 2, menuContent, includes one layout in slot 15, which the constructor casts to
        // HeaderBinding as menuToolbar.
        INCLUDES.setIncludes(2, new String[]{"include_daily_voucher_bundle"}, new int[]{15}, new int[]{R.layout.include_daily_voucher_bundle});
        VIEWS_WITH_IDS = new SparseIntArray();
        // These four ids get slots 23 through 26 and reach the superclass as plain views with no
        // binding expressions here.
        VIEWS_WITH_IDS.put(R.id.topRootView, 23);
        VIEWS_WITH_IDS.put(R.id.ivMessage, 24);
        VIEWS_WITH_IDS.put(R.id.iv1, 25);
        VIEWS_WITH_IDS.put(R.id.iv2, 26);
    }
}
