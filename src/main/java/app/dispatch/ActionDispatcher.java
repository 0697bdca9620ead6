package app.dispatch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.adjust.sdk.AdjustAttribution;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChartsBean;
import com.garrivio.novelenders.pojo.MessageBean;
import com.garrivio.novelenders.ui.discover.ChartsFragment;
import com.garrivio.novelenders.ui.history.ReadingHistoryViewModel;
import com.garrivio.novelenders.ui.message.MessageFragment;

import adapter.BaseRecyclerAdapter;
import app.checkin.ShelfViewModel;
import app.mine.MineFragment;
import app.viewmodel.AppViewModel;
import attribution.OnAttributionChangedListener;
import command.BannerClickEvent;
import command.BindingAction;
import command.BindingConsumer;
import feedback.FeedbackImageViewModel;
import listener.OnItemClickListener;

/**
 * One small callback class serving several targets; the constructor used fixes {@link #type}, and
 * each callback casts {@link #target} to match. Type 0: passes the install's attribution, once
 * known, to the app view model.
 */
public final class ActionDispatcher implements OnAttributionChangedListener, BindingAction, BindingConsumer,
        OnItemClickListener, ActivityResultCallback<ActivityResult> {
    public final int type;
    public final Object target;

    public ActionDispatcher(AppViewModel viewModel) {
        this.type = 0;
        this.target = viewModel;
    }

    /** Type 1: a book of the shelf was tapped (dispatchCommand, the shelf list's item click). */
    public ActionDispatcher(ShelfViewModel viewModel) {
        this.type = 1;
        this.target = viewModel;
    }

    /** Type 2: the feedback page's toolbar entry to the user's own feedback (uploadTrigger). */
    public ActionDispatcher(FeedbackImageViewModel viewModel) {
        this.type = 2;
        this.target = viewModel;
    }

    /** Type 3: the reading history is pulled to refresh (refreshCommand). */
    public ActionDispatcher(ReadingHistoryViewModel viewModel) {
        this.type = 3;
        this.target = viewModel;
    }

    /** Type 4: the top-up page opened from the mine page has returned. */
    public ActionDispatcher(MineFragment fragment) {
        this.type = 4;
        this.target = fragment;
    }

    /** Type 5: a book of the charts was tapped. */
    public ActionDispatcher(ChartsFragment fragment) {
        this.type = 5;
        this.target = fragment;
    }

    /** Type 6: a message row was tapped. */
    public ActionDispatcher(MessageFragment fragment) {
        this.type = 6;
        this.target = fragment;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        ((AppViewModel) target).userInfoEvent.postValue(attribution);
    }

    /**
     * Types 2 and 3.
     */
    @Override
    public void call() {
        switch (type) {
            case 2:
                // The feedback fragment opens the list of the user's feedback.
                ((FeedbackImageViewModel) target).uploadEvent.setValue(true);
                return;
            default: {
                // A refresh starts again from the first page.
                ReadingHistoryViewModel viewModel = (ReadingHistoryViewModel) target;
                viewModel.pageIndex = 1;
                viewModel.loadHistory();
                return;
            }
        }
    }

    /**
     * Type 1: the library fragment opens (or, in edit mode, ticks) the book at this index.
     */
    @Override
    public void call(Object value) {
        ((ShelfViewModel) target).bookInfoEvent.setValue(((BannerClickEvent) value).position);
    }

    /**
     * Types 5 and 6.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
        switch (type) {
            case 5: {
                // Opens the book page of the tapped chart entry.
                ChartsFragment fragment = (ChartsFragment) target;
                ChartsBean bean = (ChartsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("book_id", bean.getBookId());
                fragment.navigateSafely(R.id.fragment_detail, bundle);
                return;
            }
            default: {
                // Marks the message read and opens the page its target names.
                MessageFragment fragment = (MessageFragment) target;
                MessageBean message = (MessageBean) adapter.getItem(position);
                fragment.vm.markRead(message);
                fragment.navigate2(message.getTarget(), message.getInfo());
                return;
            }
        }
    }

    /**
     * Type 4: back from top-up; the user (and balance) is loaded again.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        MineFragment fragment = (MineFragment) target;
        if (result.getResultCode() == Activity.RESULT_OK) {
            fragment.vm.loadUserInfo();
        }
    }
}
