package androidx.constraintlayout.core.state;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.ReadingHistoryBean;
import com.garrivio.novelenders.pojo.video.SeriesBean;
import com.garrivio.novelenders.ui.history.ReadingHistoryViewModel;
import com.garrivio.novelenders.ui.search.SearchFragment;
import com.garrivio.novelenders.ui.search.SearchViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import login.LoginDialogFragment;
import adapter.BaseRecyclerAdapter;
import app.callback.VideoHistoryViewModel;
import app.checkin.ShelfViewModel;
import app.discover.ChartsFragment2;
import app.reader.dialog.ReadBottomViewModel;
import command.BannerClickEvent;
import command.BindingAction;
import command.BindingCommand;
import command.BindingConsumer;
import listener.OnItemClickListener;

/**
 * One callback class for several screens; the constructor used fixes the kind and the type of target.
 * Kind 0: the Google sign-in page of the bind dialog returned; its account is handed to the dialog.
 * Kind 1: the video history asks for its next page (voidLoader).
 * Kind 2: a child view of the home-module list was tapped: play opens that series, more opens the series list.
 * Kind 3: a recommended book of the read-end page was tapped; it becomes the selected book.
 * Kind 4: a row of a bound list was tapped; the list's item command gets the row and its position.
 * Kind 5: the shelf's recommendation list came to rest at a position (delegateCommand).
 * Kind 6: a reading-history row was tapped; its book is opened.
 * Kind 7: a search row was tapped; the search page gets the item.
 */
public final class ScreenCallbackDispatcher implements ActivityResultCallback<ActivityResult>, BindingAction,
        BindingConsumer<Object>, OnItemChildClickListener, OnItemClickListener,
        com.chad.library.adapter.base.listener.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ScreenCallbackDispatcher(LoginDialogFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public ScreenCallbackDispatcher(VideoHistoryViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    public ScreenCallbackDispatcher(ChartsFragment2 target) {
        this.kind = 2;
        this.target = target;
    }

    public ScreenCallbackDispatcher(ReadBottomViewModel target) {
        this.kind = 3;
        this.target = target;
    }

    public ScreenCallbackDispatcher(BindingCommand<BannerClickEvent> target) {
        this.kind = 4;
        this.target = target;
    }

    public ScreenCallbackDispatcher(ShelfViewModel target) {
        this.kind = 5;
        this.target = target;
    }

    public ScreenCallbackDispatcher(ReadingHistoryViewModel target) {
        this.kind = 6;
        this.target = target;
    }

    public ScreenCallbackDispatcher(SearchFragment.SearchAdapter target) {
        this.kind = 7;
        this.target = target;
    }

    /** Kind 0. */
    @Override
    public void onActivityResult(ActivityResult result) {
        ((LoginDialogFragment) target).handleGoogleSignIn(GoogleSignIn.getSignedInAccountFromIntent(result.getData()));
    }

    /** Kind 1. */
    @Override
    public void call() {
        ((VideoHistoryViewModel) target).loadHistory();
    }

    /** Kinds 3, 5 and 6. */
    @Override
    public void call(Object value) {
        BannerClickEvent event = (BannerClickEvent) value;
        switch (kind) {
            case 3:
                ((ReadBottomViewModel) target).getSelectedBookEvent().setValue((DiscoverBean) event.banner);
                return;
            case 5:
                ((ShelfViewModel) target).deleteEvent.setValue(event.position);
                return;
            default:
                ((ReadingHistoryViewModel) target).openBookEvent.setValue((ReadingHistoryBean) event.banner);
        }
    }

    /** Kind 2. */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChartsFragment2 fragment = (ChartsFragment2) target;
        if (view.getId() == R.id.tvPlay) {
            SeriesBean bean = (SeriesBean) adapter.getData().get(position);
            Bundle arguments = new Bundle();
            arguments.putInt("video_id", bean.getId());
            fragment.navigateSafely(R.id.action_discover2videoPlayer, arguments);
        } else if (view.getId() == R.id.tvMore) {
            fragment.navigateSafely(R.id.action_discover2videoMore);
        }
    }

    /** Kind 4, for the list library's own adapters. */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ((BindingCommand<BannerClickEvent>) target).execute(new BannerClickEvent(adapter.getData().get(position), position));
    }

    /** Kinds 4 and 7. */
    @Override
    public void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
        Object item = adapter.getData().get(position);
        if (kind == 4) {
            ((BindingCommand<BannerClickEvent>) target).execute(new BannerClickEvent(item, position));
        } else {
            SearchFragment fragment = FragmentManager.findFragment(view);
            ((SearchViewModel) fragment.vm).itemClickEvent.setValue(item);
        }
    }
}
