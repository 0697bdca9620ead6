package app.dispatch3;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.FeedbackBean;
import com.garrivio.novelenders.pojo.MessageBean;
import com.garrivio.novelenders.ui.feedback.MyFeedbackFragment;
import com.garrivio.novelenders.ui.history.ReadingHistoryViewModel;
import com.garrivio.novelenders.ui.message.MessageFragment;
import com.garrivio.novelenders.ui.voucher.VoucherFragment;

import java.util.Map;

import adapter.BaseRecyclerAdapter;
import app.callback.VideoHistoryViewModel;
import app.callback.VideoListViewModel;
import app.checkin.ShelfViewModel;
import app.mine.MineFragment;
import app.notification.StringUtils;
import app.reader.dialog.ReadBottomViewModel;
import command.BannerClickEvent;
import command.BindingAction;
import command.BindingConsumer;
import listener.OnItemClickListener;

/**
 * One callback class shared by several screens: a command's action or consumer, a list's
 * load-more, row or child click listener, or an activity result callback. The constructor used
 * fixes {@link #kind}, and each callback casts {@link #target} to the type that kind implies.
 */
public final class EventRouter implements BindingAction, BindingConsumer, OnLoadMoreListener,
        OnItemClickListener, OnItemChildClickListener, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    /** Kind 0: the shelf list came to rest after a scroll (routeCommand). */
    public EventRouter(ShelfViewModel target) {
        this.kind = 0;
        this.target = target;
    }

    /** Kind 1: the read-end recommendations report a position (observableIndex). */
    public EventRouter(ReadBottomViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    /** Kind 2: retry of the video list after a failed load (retryCommand). */
    public EventRouter(VideoListViewModel target) {
        this.kind = 2;
        this.target = target;
    }

    /** Kind 3: a row of the video history was tapped (historyLoader, the list's item click). */
    public EventRouter(VideoHistoryViewModel target) {
        this.kind = 3;
        this.target = target;
    }

    /** Kind 4: the reading history's toolbar action, clear all (loadMoreCommand). */
    public EventRouter(ReadingHistoryViewModel target) {
        this.kind = 4;
        this.target = target;
    }

    /** Kind 5: the voucher list's footer asks for the next page. */
    public EventRouter(VoucherFragment.VoucherAdapter target) {
        this.kind = 5;
        this.target = target;
    }

    /** Kind 6: a row of the user's feedback list was tapped. */
    public EventRouter(MyFeedbackFragment.MyFeedbackAdapter target) {
        this.kind = 6;
        this.target = target;
    }

    /** Kind 7: the profile page opened from the mine page has returned. */
    public EventRouter(MineFragment target) {
        this.kind = 7;
        this.target = target;
    }

    /** Kind 8: a child view (view_read, view_message) of a message row was tapped. */
    public EventRouter(MessageFragment target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * Kind 2 loads the next page of videos (its page number is kept on failure); kind 4 asks to
     * clear the reading history.
     */
    @Override
    public void call() {
        switch (kind) {
            case 2:
                ((VideoListViewModel) target).loadHomeVideos();
                return;
            default:
                ((ReadingHistoryViewModel) target).clearAllEvent.setValue(true);
                return;
        }
    }

    /**
     * Kinds 0, 1 and 3.
     */
    @Override
    public void call(Object value) {
        switch (kind) {
            case 0: {
                ShelfViewModel viewModel = (ShelfViewModel) target;
                // The shelf observer reads the visible rows itself; the value only signals.
                viewModel.changeEvents.setValue(((BannerClickEvent) value).position);
                return;
            }
            case 1:
                ((ReadBottomViewModel) target).getPageChangeEvent().setValue((Integer) value);
                return;
            default: {
                // The history fragment opens the player for the tapped VideoHistoryBean.
                VideoHistoryViewModel viewModel = (VideoHistoryViewModel) target;
                viewModel.placeholder.setValue(((BannerClickEvent) value).banner);
                return;
            }
        }
    }

    /**
     * Kind 5: the voucher fragment loads the next page of the chosen tab.
     */
    @Override
    public void onLoadMore() {
        VoucherFragment.VoucherAdapter adapter = (VoucherFragment.VoucherAdapter) target;
        VoucherFragment fragment = FragmentManager.findFragment(adapter.getRecyclerView());
        fragment.vm.loadVouchers();
    }

    /**
     * Kind 6: opens the tapped feedback with its answer.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
        FeedbackBean bean = (FeedbackBean) adapter.getItem(position);
        MyFeedbackFragment fragment = FragmentManager.findFragment(view);
        Bundle bundle = new Bundle();
        bundle.putParcelable("feedback_bean", bean);
        fragment.navigateSafely(R.id.fragment_feedback_info, bundle);
    }

    /**
     * Kind 8. view_read opens the reader at the message's book and chapter; view_message marks
     * the message read and opens its target.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MessageFragment fragment = (MessageFragment) target;
        MessageBean message = (MessageBean) adapter.getItem(position);
        Map<String, Object> info = message.getInfo();
        if (view.getId() == R.id.view_read && info != null) {
            fragment.openReadPage(StringUtils.toInt(info.get("book_id")),
                    StringUtils.toInt(info.get("chapter_id")));
        } else if (view.getId() == R.id.view_message) {
            fragment.vm.markRead(message);
            fragment.navigate2(message.getTarget(), info);
        }
    }

    /**
     * Kind 7: back from the profile page (sign-in); the user is loaded again.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        MineFragment fragment = (MineFragment) target;
        if (result.getResultCode() == Activity.RESULT_OK) {
            fragment.vm.loadUserInfo();
        }
    }
}
