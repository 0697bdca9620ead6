package bindingadapters;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.pojo.AdWatchTimesBean;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.widget.read.PageView;

import java.util.List;

import banners.BannerListener;
import binding.BannerEvent;
import command.BindingCommand;

/**
 * What the reader's page view asks of the reading screen: the retry, end-of-book, page-end comment
 * and centre-tap actions, and the screen's live data the purchase page shows (top-up products, ad
 * watch times, check-in entry, the redraw signal).
 */
public class ErrorItemHolder implements PageView.PageActionListener {
    public final PageView readView;
    public RetryCallback callback;
    public ChapterLoader chapterLoader;
    public CommentHandler commentHandler;
    public Runnable centerAction;
    public MutableLiveData<List<ChargeProductBean>> products = new MutableLiveData<>();
    public MutableLiveData<AdWatchTimesBean> adWatchTimes = new MutableLiveData<>();
    public MutableLiveData<Boolean> checkinVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshSignal = new MutableLiveData<>();
    /** The purchase page's auto-buy box, as last ticked. */
    public MutableLiveData<Boolean> checkedState = new MutableLiveData<>();
    /** The screen's unlock actions: 1 unlock (data: auto-buy), 2 unlock dialog, 3 open reader. */
    public BindingCommand<BannerEvent> purchaseCommand;
    /** The screen's top-up entry. */
    public BindingCommand<Boolean> chargeCommand;
    /** Who is told which top-up product was picked. */
    public final BannerState bannerState = new BannerState();

    public static class BannerState {
        public BannerListener listener;
    }

    public ErrorItemHolder(PageView readView) {
        this.readView = readView;
        readView.actionListener = this;
    }

    @Override
    public void onCenterClick() {
        if (centerAction != null) {
            centerAction.run();
        }
    }

    /** Loads the chapter again after a failed load. */
    public interface RetryCallback {
        void onRetry();
    }

    /** Reached at the end page of the last chapter. */
    public interface ChapterLoader {
        void loadChapter(int type);
    }

    /** The page-end strip: 1 gift, 2 comment. */
    public interface CommentHandler {
        void dispatch(int action);
    }
}
