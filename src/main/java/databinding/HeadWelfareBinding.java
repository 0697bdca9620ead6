/*
 * Binds the welfare header layout to a WelfareViewModel and a BaseRecyclerAdapter. Setters and
 * observer callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes those bits and clears them under the lock, then redoes only the view groups whose masks
 * they hit. Bits 0x1 to 0x20 follow the six observed values in registration slots 0 to 5, 0x40 the
 * view model, 0x80 the adapter, and 0x100 a full refresh that also paints the fixed backgrounds.
 */
package databinding;

import com.garrivio.novelenders.BR;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.CheckinBean;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;
import com.garrivio.novelenders.widget.ReadProgressLayout;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import app.databinding.WelfareBinding;
import bindingadapters.RecyclerViewBindings2;
import bindingadapters.ThemeBindingAdapters;
import kotlin.jvm.internal.Intrinsics;

/**
 * WelfareBinding declares the shared view fields that this class only fills and tags, such as
 * bottomLayout, progressLayout and recyclerView, along with the mWelfare and mHeader variables.
 */
public class HeadWelfareBinding extends WelfareBinding {

    /**
     * Maps views that mapBindings finds by id rather than by binding tag to their slots in the
     * bindings array. They fill slots 16 to 24, above the tagged slots.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tv1, 16);
        viewIndexMap.put(R.id.ivInfo, 17);
        viewIndexMap.put(R.id.tvb1, 18);
        viewIndexMap.put(R.id.tvSubs2, 19);
        viewIndexMap.put(R.id.tvCurrencyCode, 20);
        viewIndexMap.put(R.id.tvPrice, 21);
        viewIndexMap.put(R.id.ivBook, 22);
        viewIndexMap.put(R.id.tvTaskTitle, 23);
        viewIndexMap.put(R.id.tvMinutes, 24);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x100
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final TextView signButton;
    @NonNull
    public final ConstraintLayout rewardLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ReadProgressLayout checkinView;
    @NonNull
    public final ImageView detailButton;
    @NonNull
    public final ConstraintLayout notesButton;
    @NonNull
    public final ConstraintLayout subscribeButton;

    public HeadWelfareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 passed to mapBindings is the length of the bindings array, one more than the
        // highest slot, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIndexMap));
    }

    /** Inflates head_welfare on its own, not attached to a parent. */
    @NonNull
    public static HeadWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.head_welfare, null, false);
    }

    private HeadWelfareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching registration ids 0 to 5 used in
        // executeBindings and in onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[17]
                , (com.garrivio.novelenders.widget.ReadProgressLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find these views. Views found only
        // through viewIndexMap are not cleared.
        this.bottomLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The three dividers are declared here rather than in WelfareBinding, so they are assigned
        // and untagged in this constructor.
        this.dividerTop = (android.view.View) bindings[6];
        this.dividerTop.setTag(null);
        this.dividerMiddle = (android.view.View) bindings[7];
        this.dividerMiddle.setTag(null);
        this.dividerBottom = (android.view.View) bindings[8];
        this.dividerBottom.setTag(null);
        this.signButton = (TextView) bindings[9];
        this.rewardLayout = (ConstraintLayout) bindings[5];
        this.headerLayout = (LinearLayout) bindings[10];
        this.checkinView = (ReadProgressLayout) bindings[14];
        this.detailButton = (ImageView) bindings[17];
        this.notesButton = (ConstraintLayout) bindings[1];
        this.subscribeButton = (ConstraintLayout) bindings[13];
        this.progressLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.signButton.setTag(null);
        this.noteText.setTag(null);
        this.rulesText.setTag(null);
        this.dateText.setTag(null);
        this.topLayout.setTag(null);
        this.rewardLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Ties this binding to the root view, so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, no view has its text, data or background.
        invalidateAll();
    }

    @Override
    public void setWelfare(@Nullable WelfareViewModel Welfare) {
        this.mWelfare = Welfare;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setHeader(@Nullable BaseRecyclerAdapter header) {
        this.mHeader = header;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are updating sets fresh bits and triggers another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelfareViewModel welfare = this.mWelfare;
        BaseRecyclerAdapter header = this.mHeader;
        int bottomLayoutVisibility = 0;
        List headerList = null;
        List welfareList = null;
        String signButtonText = null;
        String signStateText = null;
        String continuityText = null;
        int signStartColor = 0;
        int signEndColor = 0;

        // 0x17f is the view-model bit, the six observed bits and the full-refresh bit. A change to
        // the adapter alone (0x80) skips every read below.
        if ((dirtyFlags & 0x17fL) != 0) {
            // 0x141 covers a full refresh, a new view model, or a change to the value in slot 0,
            // which here is welfare.isSubscribed.
            if ((dirtyFlags & 0x141L) != 0) {
                // read welfare.noteHiddenLive
                LiveData noteHiddenLive = welfare != null ? welfare.isSubscribed : null;
                // Moves the slot 0 observer to the current LiveData, or removes it when the view
                // model is null. This way a later value change sets bit 0x1.
                updateLiveDataRegistration(0, noteHiddenLive);
                // safeUnbox turns a missing value into false. With no view model or no value yet,
                // bottomLayout stays VISIBLE.
                boolean noteHidden = ViewDataBinding.safeUnbox(noteHiddenLive != null ? (Boolean) noteHiddenLive.getValue() : null);
                dirtyFlags |= noteHidden ? 0x1000L : 0x800L;
                bottomLayoutVisibility = noteHidden ? View.GONE : View.VISIBLE;
            }
            // The value read here is welfare.welfareList, registered in slot 2 (bit 0x4). It later
            // goes to progressLayout.
            if ((dirtyFlags & 0x144L) != 0) {
                // read welfare.headerListLive
                LiveData headerListLive = welfare != null ? welfare.welfareList : null;
                updateLiveDataRegistration(2, headerListLive);
                if (headerListLive != null) {
                    headerList = (List) headerListLive.getValue();
                }
            }
            // The value read here is welfare.signList, registered in slot 3 (bit 0x8). It later
            // becomes the RecyclerView adapter's data.
            if ((dirtyFlags & 0x148L) != 0) {
                // read welfare.welfareListLive
                LiveData welfareListLive = welfare != null ? welfare.signList : null;
                updateLiveDataRegistration(3, welfareListLive);
                if (welfareListLive != null) {
                    welfareList = (List) welfareListLive.getValue();
                }
            }
            // 0x172 adds bits 0x10 and 0x2 to the checkinData bit 0x20. A change in either inner
            // ObservableInt still needs the current CheckinBean to be read first.
            if ((dirtyFlags & 0x172L) != 0) {
                // read welfare.checkinLive
                LiveData checkinLive = welfare != null ? welfare.checkinData : null;
                updateLiveDataRegistration(5, checkinLive);
                // When checkinData or its value is null, both inner values below become null. The
                // sign state then counts as not signed, and the streak count as 0.
                CheckinBean checkin = checkinLive != null ? (CheckinBean) checkinLive.getValue() : null;
                if ((dirtyFlags & 0x162L) != 0) {
                    // read welfare.checkinLive.getValue().isSign
                    ObservableInt isSign = checkin != null ? checkin.getIsSign() : null;
                    // Registered again on each pass, because a new CheckinBean brings a new
                    // ObservableInt, and the old one must stop setting bit 0x2.
                    updateRegistration(1, isSign);
                    // Only a value of exactly 1 counts as signed. For example 0, 2 or a missing
                    // value all give false.
                    boolean signed = (isSign != null ? isSign.get() : 0) == 1;
                    if (signed) {
                        dirtyFlags |= 0x400L | 0x4000L | 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x2000L | 0x8000L | 0x20000L;
                    }
                    // These are the start and end colors of the signButton gradient set further
                    // down. When signed, both colors are the same value, so the button shows one
                    // flat color.
                    signStartColor = signed ? -1710619 : -702140;
                    signEndColor = signed ? -1710619 : -553214;
                    // The signed label is a literal string, while the unsigned label and both
                    // state texts come from string resources.
                    signButtonText = signed ? "CHECKED IN" : signButton.getResources().getString(R.string.welfare_sign);
                    signStateText = rulesText.getResources().getString(signed ? R.string.welfare_signin_state_checked : R.string.welfare_signin_state_uncheck);
                }
                if ((dirtyFlags & 0x170L) != 0) {
                    // read welfare.checkinLive.getValue().continuityNum
                    ObservableInt continuityNum = checkin != null ? checkin.getContinuityNum() : null;
                    updateRegistration(4, continuityNum);
                    // The continuityNum value, or 0 when it is missing, is turned into text with
                    // an empty prefix for noteText.
                    continuityText = android.support.v4.media.TextWithValue.concat("", continuityNum != null ? continuityNum.get() : 0);
                }
            }
        }
        // Bit 0x100 is set only by invalidateAll, so these fixed backgrounds are painted on a full
        // refresh and never on a data change.
        if ((dirtyFlags & 0x100L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.dividerTop, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 16, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.dividerMiddle, -344700, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0, 16, 0, 0, 16, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.dividerBottom, -344700, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0, 0, 16, 16, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.countText, -799, 0, 0, 0, 0, 0, 0, 0.0F, 0, 25, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.titleText, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 25, 0, 0, 0, 0, -702140, -553214, 0, 0, GradientDrawable.Orientation.RIGHT_LEFT);
            ThemeBindingAdapters.setBackgroundStates(this.dateText, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0, 25, 25, 0, 25, -622020, -1035724, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT);
            ThemeBindingAdapters.setBackgroundStates(this.topLayout, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0, 16, 16, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.rewardLayout, -2863, 0, 0, 0, 0, 0, 0, 0.0F, 0, 16, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.headerLayout, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 16, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        // Uses the same mask as the read above, so bottomLayoutVisibility is applied only when it
        // was just computed.
        if ((dirtyFlags & 0x141L) != 0) {
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // headerList may be null here when the view model or its value is missing. It is
            // passed through as it is.
            this.progressLayout.setItemData(headerList);
        }
        // This runs before the data push below. An adapter bound in the same pass therefore
        // already receives the signList data.
        if ((dirtyFlags & 0x180L) != 0) {
            RecyclerViewBindings2.bindAdapter(this.recyclerView, header, null, 0, false, null);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // Whatever adapter the RecyclerView holds is cast to BaseRecyclerAdapter, so only that
            // type may be bound here. A null list leaves the adapter's current data unchanged.
            RecyclerView view = this.recyclerView;
            Intrinsics.checkNotNullParameter(view, "recyclerView");
            if (welfareList != null) {
                RecyclerView.Adapter adapter = view.getAdapter();
                if (adapter != null) {
                    ((BaseRecyclerAdapter) adapter).setData(welfareList);
                }
            }
        }
        // Text, gradient and state text are set together from values computed under the same 0x162
        // check, so they always match one sign state.
        if ((dirtyFlags & 0x162L) != 0) {
            TextViewBindingAdapter.setText(this.signButton, signButtonText);
            ThemeBindingAdapters.setBackgroundStates(this.signButton, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 25, 0, 0, 0, 0, signStartColor, signEndColor, 0, 0, GradientDrawable.Orientation.RIGHT_LEFT);
            TextViewBindingAdapter.setText(this.rulesText, signStateText);
        }
        if ((dirtyFlags & 0x170L) != 0) {
            // Runs on mask 0x170, which includes a change to continuityNum alone (0x10) as well as
            // a change to checkinData.
            TextViewBindingAdapter.setText(this.noteText, continuityText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed. This is enough because 0x100 is part of every
        // mask in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWelfareNoteHiddenLive((SingleLiveEvent) object, fieldId);
            case 1:
                return onChangeWelfareCheckinIsSign((ObservableInt) object, fieldId);
            case 2:
                return onChangeWelfareHeaderListLive((MutableLiveData) object, fieldId);
            case 3:
                return onChangeWelfareWelfareListLive((MutableLiveData) object, fieldId);
            case 4:
                return onChangeWelfareCheckinContinuityNum((ObservableInt) object, fieldId);
            case 5:
                return onChangeWelfareCheckinLive((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole observed object changed. Any other field id returns false and
     * leaves the flags as they are.
     */
    private boolean onChangeWelfareNoteHiddenLive(SingleLiveEvent WelfareNoteHiddenLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the current CheckinBean's isSign, so bit 0x2 re-runs only the sign-state group
     * (0x162).
     */
    private boolean onChangeWelfareCheckinIsSign(ObservableInt WelfareCheckinIsSign, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds welfare.welfareList despite the handler's name, and bit 0x4 re-runs only the
     * progressLayout update.
     */
    private boolean onChangeWelfareHeaderListLive(MutableLiveData WelfareHeaderListLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds welfare.signList, and bit 0x8 re-pushes it into the RecyclerView adapter.
     */
    private boolean onChangeWelfareWelfareListLive(MutableLiveData WelfareWelfareListLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the current CheckinBean's continuityNum, and bit 0x10 refreshes only noteText.
     */
    private boolean onChangeWelfareCheckinContinuityNum(ObservableInt WelfareCheckinContinuityNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 re-reads the CheckinBean and re-registers both its ObservableInts, since a new
     * value may be a different bean.
     */
    private boolean onChangeWelfareCheckinLive(MutableLiveData WelfareCheckinLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setWelfare((WelfareViewModel) variable);
        } else if (BR.adapter == variableId) {
            setHeader((BaseRecyclerAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
