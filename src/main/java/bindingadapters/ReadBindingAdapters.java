/*
 * Data-binding adapters for the reading screen. They switch between the chapter index and the
 * bookmark list, control the drawer and the text-settings panel, and forward volume changes. They
 * also connect the page view's events to the screen's commands and set up the page loader from the
 * saved reader settings. initPageLoader must run before anything uses viewModel.readState, since
 * that is where the loader is created.
 */
package bindingadapters;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.BindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.CollectedBookBean;
import com.garrivio.novelenders.ui.read.ChapterContentObserver;
import com.garrivio.novelenders.ui.read.ReadChapterViewModel;
import com.garrivio.novelenders.widget.read.PageView;

import command.BindingCommand;
import app.index.IndexAdapter;
import app.reader.page.PageLoader;
import reader.ReaderChapterListener;
import reader.ReaderSettings;
import volume.VolumeChangeListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class ReadBindingAdapters {
    public static ReentrantLock pageLock = new ReentrantLock();

    /**
     * isShow true shows the bookmark list with the menu icon; false shows the chapter index with
     * the mark icon.
     */
    @BindingAdapter(value = {"toggleIndex"})
    public static void toggleIndex(ViewGroup viewGroup, boolean isShow) {
        RecyclerView rvIndex = viewGroup.findViewById(R.id.rvIndex);
        RecyclerView rvMark = viewGroup.findViewById(R.id.rvMark);
        ImageView ivSwitch = viewGroup.findViewById(R.id.ivSwitch);
        if (!isShow) {
            ivSwitch.setImageResource(R.drawable.vc_mark_dark);
            rvIndex.setVisibility(View.VISIBLE);
            rvMark.setVisibility(View.GONE);
        } else {
            ivSwitch.setImageResource(R.drawable.vc_menu_dark);
            rvIndex.setVisibility(View.GONE);
            rvMark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With requireAll false, any attribute missing from the layout arrives as null. Each non-null
     * command or LiveData is wired into an ErrorItemHolder for the page, and a null one leaves
     * that holder field at its default.
     */
    @BindingAdapter(requireAll = false, value = {
            "touchCenter", "retryCommand", "purchaseCommand", "endViewCommand", "endCommentCommand", "chargeCommand",
            "topupCommand", "endRecommendCommand", "shortcutCommand", "taskCommand",
            "products", "adTimes", "checkinEnable", "adEnable", "needAutoPay"})
    public static void bindPageViewCallbacks(final PageView pageView,
                                             final BindingCommand touchCenter,
                                             final BindingCommand retryCommand,
                                             final BindingCommand purchaseCommand,
                                             final BindingCommand endViewCommand,
                                             final BindingCommand endCommentCommand,
                                             final BindingCommand chargeCommand,
                                             final BindingCommand topupCommand,
                                             final BindingCommand endRecommendCommand,
                                             final BindingCommand shortcutCommand,
                                             final BindingCommand taskCommand,
                                             MutableLiveData products,
                                             MutableLiveData adTimes,
                                             MutableLiveData checkinEnable,
                                             MutableLiveData adEnable,
                                             MutableLiveData needAutoPay) {
        pageView.setTouchListener(new PageView.TouchListener() {
        });

        pageView.setPageViewListener(new PageView.PageViewListener() {
        });

        // What the page asks of the reading screen goes to the screen's commands.
        ErrorItemHolder holder = new ErrorItemHolder(pageView);
        if (touchCenter != null) {
            // Method references call the command's no-argument execute when the holder fires the
            // action.
            holder.centerAction = touchCenter::execute;
        }
        if (retryCommand != null) {
            holder.callback = retryCommand::execute;
        }
        if (purchaseCommand != null) {
            holder.purchaseCommand = purchaseCommand;
        }
        if (chargeCommand != null) {
            holder.chargeCommand = chargeCommand;
        }
        if (topupCommand != null) {
            // Top-up is wired to the holder's banner state rather than to the holder itself.
            holder.bannerState.listener = topupCommand::execute;
        }
        if (endViewCommand != null) {
            // Unlike the no-argument actions, these forward the value the holder supplies to the
            // command.
            holder.chapterLoader = type -> endViewCommand.execute(type);
        }
        if (endCommentCommand != null) {
            holder.commentHandler = action -> endCommentCommand.execute(action);
        }
        if (products != null) {
            holder.products = products;
        }
        if (adTimes != null) {
            holder.adWatchTimes = adTimes;
        }
        if (checkinEnable != null) {
            holder.checkinVisible = checkinEnable;
        }
        if (needAutoPay != null) {
            // The needAutoPay LiveData is stored as the holder's refresh signal.
            holder.refreshSignal = needAutoPay;
        }
    }

    @BindingAdapter(value = "setDrawerLayout")
    public static void setDrawerState(DrawerLayout layout, int state) {
        if (state == 0) {
            layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else if (state == 1) {
            layout.openDrawer(Gravity.LEFT | Gravity.START);
        } else {
            layout.closeDrawer(Gravity.LEFT | Gravity.START);
        }
    }

    @BindingAdapter(value = "toggleTextMenu")
    public static void toggleTextMenu(ViewGroup viewGroup, boolean isShow) {
        // Only a true binding acts, and each one flips the panel, so showing and hiding both need
        // a true value.
        if (!isShow)
            return;
        /*--------------文字设置界面------------------*/
        final View clTextSetting = viewGroup.findViewById(R.id.clTextSetting);

        // A 200 ms slide from the bottom edge, aimed only at the text-settings panel.
        final TransitionSet set = new TransitionSet();
        Slide slide = new Slide();
        slide.addTarget(clTextSetting);
        slide.setDuration(200);
        slide.setSlideEdge(Gravity.BOTTOM);
        set.addTransition(slide);

        if (clTextSetting.getVisibility() == View.VISIBLE) {
            // The transition must begin before the visibility change so that the change is
            // captured and animated.
            TransitionManager.beginDelayedTransition(viewGroup, set);
            clTextSetting.setVisibility(View.GONE);
        } else {
            TransitionManager.beginDelayedTransition(viewGroup, set);
            clTextSetting.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = "volumeChanged")
    public static void setVolumeChanged(PageView pageView, Boolean checkState) {
        // A null value, as before the LiveData has one, is ignored instead of unboxed.
        if (checkState == null)
            return;
        boolean volumeState = checkState;
        VolumeChangeListener listener = pageView.volumeChangeListener;
        if (listener != null) {
            listener.onVolumeChanged(volumeState);
        }
    }

    @BindingAdapter(requireAll = false, value = {"initPageLoader"})
    public static void initPageLoader(PageView pageView, ReadChapterViewModel viewModel) {
        // A one-element array gives the listener a counter it can change and the caller can still
        // read.
        int[] loadCounter = {0};
        CollectedBookBean collectedBookBean = new CollectedBookBean();
        // A fresh, empty CollectedBookBean is passed to createPageLoader, and the loader it
        // returns is stored in readState.
        viewModel.readState = pageView.createPageLoader(collectedBookBean);
        // The loader asks the screen for chapter contents and reports the page turned to through
        // this listener; loadCounter counts its chapter notices.
        viewModel.readState.chapterListener = new ReaderChapterListener(viewModel, loadCounter);

        // The saved theme goes straight to the loader.
        int theme = ReaderSettings.getInstance().getBackgroundTheme();
        viewModel.readState.setBackgroundTheme(theme);
        // The page mode is stored by its enum ordinal, so readMode observers receive an int.
        int pageMode = ReaderSettings.getInstance().getPageMode().ordinal();
        viewModel.readMode.setValue(pageMode);
        // The font size is set both on the LiveData for the UI and on the loader for layout.
        int textSize = ReaderSettings.getInstance().getFontSize();
        viewModel.fontSize.setValue(textSize);
        viewModel.readState.setFontSize(textSize);
        boolean preview = ReaderSettings.getInstance().isColorLocked();
        viewModel.isPreview.setValue(preview);
    }

    @BindingAdapter(value = {"positionUpdated"})
    public static void setPositionUpdated(View view, int position) {
        // A SeekBar takes the position as progress, a RecyclerView scrolls to and highlights it,
        // and any other view ignores it.
        if (view instanceof SeekBar) {
            ((SeekBar)view).setProgress(position);
        } else if (view instanceof RecyclerView) {
            RecyclerView target = (RecyclerView) view;
            target.smoothScrollToPosition(position);
            // The adapter is assumed to be an IndexAdapter; a null adapter skips only the
            // highlight, not the scroll.
            IndexAdapter adapter = (IndexAdapter) target.getAdapter();
            if (adapter!=null) {
                adapter.setSelectedPosition(position);
            }
        }
    }
}
