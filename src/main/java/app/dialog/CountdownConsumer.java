/*
 * Formats a ticking countdown into three text fields on one of two screens. Each instance is fixed
 * by its constructor: kind 0 works with a NewUserDiscountDialog and kind 1 with a LibraryFragment.
 * On every accept, the tick is subtracted from the stored start value. AppUtils.splitDuration then
 * turns the remainder into the three strings that are shown.
 */
package app.dialog;

import com.garrivio.novelenders.base.DataBindingFragment;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;

import app.checkin.ShelfViewModel;
import app.databinding.FeedbackContentBinding;
import app.databinding.LibraryItemBinding2;
import app.util.AppUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import ui.statusbar.Intrinsics;

public final class CountdownConsumer implements Consumer {
    public final int kind;
    public final long millis;
    public final Object owner;

    //0 updates the countdown on the discount dialog
    //1 updates the countdown on the library fragment
    @Override
    public final void accept(Object tick) {
        // Any kind other than 0 takes the library branch, so the constructors only ever set the
        // values 0 and 1.
        switch (kind) {
            case 0:
                long start = this.millis;
                NewUserDiscountDialog obj = (NewUserDiscountDialog) this.owner;
                long longValue = (long) tick;
                int currentPage = NewUserDiscountDialog.initialFlag;
                Intrinsics.isMainPage(obj, "this$0");
                // The tick is cut to int before the subtraction: with millis 600 and tick 15, the
                // dialog shows splitDuration(585).
                String[] formatDuration = AppUtils.splitDuration(start - ((int) longValue));
                FeedbackContentBinding feedbackContentBinding = (FeedbackContentBinding) obj.binding;
                // With no binding, the tick is dropped and nothing is shown.
                if (feedbackContentBinding != null) {
                    feedbackContentBinding.tvPhotoAction3.setText(formatDuration[0]);
                    feedbackContentBinding.tvSummaryLabel.setText(formatDuration[1]);
                    feedbackContentBinding.tvPhotoAction1.setText(formatDuration[2]);
                    return;
                }
                return;
            default:
                DataBindingFragment fragment = (LibraryFragment) this.owner;
                long secs = this.millis;
                Long value = (Long) tick;
                int i = LibraryFragment.INITIAL_ZERO;
                Objects.requireNonNull(fragment);
                long currentTime = secs - value.intValue();
                String[] formatTime = AppUtils.splitDuration(currentTime);
                try {
                    ((LibraryItemBinding2) fragment.mBinding).subtitleText.setText(formatTime[0]);
                    ((LibraryItemBinding2) fragment.mBinding).authorText.setText(formatTime[1]);
                    ((LibraryItemBinding2) fragment.mBinding).countText.setText(formatTime[2]);
                    // Once the remainder reaches zero or below, the view model's loadingState gets
                    // FALSE through postValue. Earlier ticks only update the text.
                    if (currentTime <= 0) {
                        ((ShelfViewModel) fragment.vm).loadingState.postValue(Boolean.FALSE);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    /**
     * Creates the discount dialog countdown (kind 0).
     */
    public CountdownConsumer(long millis, NewUserDiscountDialog NewUserDiscountDialog) {
        this.kind = 0;
        this.millis = millis;
        this.owner = NewUserDiscountDialog;
    }

    /**
     * Creates the library countdown (kind 1). The argument order is the reverse of the dialog
     * constructor's.
     */
    public CountdownConsumer(LibraryFragment fragment, long millis) {
        this.kind = 1;
        this.owner = fragment;
        this.millis = millis;
    }
}
