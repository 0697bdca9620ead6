package reader;

import android.util.Log;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.ui.read.ChapterContentObserver;
import com.garrivio.novelenders.ui.read.ReadChapterViewModel;

import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

import app.reader.page.PageLoader;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The reading screen's side of its page loader: fetches the chapters the loader asks for, in the
 * order asked, and hands each to the view model; tells the view model whether the page turned to
 * is bookmarked. loadCount counts the loader's chapter notices.
 */
public class ReaderChapterListener extends PageLoader.ChapterListener {
    public final ReadChapterViewModel viewModel;
    public final int[] loadCount;
    /** The chapter request in flight; a newer one replaces it, so a late answer cannot open a chapter left behind. */
    private Subscription contentRequest;

    public ReaderChapterListener(ReadChapterViewModel viewModel, int[] loadCount) {
        this.viewModel = viewModel;
        this.loadCount = loadCount;
    }

    @Override
    public void onCategoryFinish(List<Integer> chapterIds) {
        Log.d("read_flow", String.format("loadContent chapterId:%s", chapterIds.get(0)));
        List<Single<ChapterContenBean>> requests = new ArrayList<>(chapterIds.size());
        for (Integer chapterId : chapterIds) {
            requests.add(ApiServices.getInstance().getChapterContent(viewModel.bookId, chapterId));
        }
        final ChapterContentObserver observer = new ChapterContentObserver(viewModel);
        // the chapter contents are requested one after another and delivered on the main thread
        Single.concat(requests).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<ChapterContenBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        if (contentRequest != null) {
                            contentRequest.cancel();
                        }
                        contentRequest = s;
                        observer.onSubscribe(new app.reactive.Subscription() {
                            @Override
                            public void request(long count) {
                                s.request(count);
                            }

                            @Override
                            public void cancel() {
                                s.cancel();
                            }
                        });
                    }

                    @Override
                    public void onNext(ChapterContenBean chapter) {
                        observer.onNext(chapter);
                    }

                    @Override
                    public void onError(Throwable t) {
                        observer.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    @Override
    public void onChapterSelected(int index) {
        viewModel.isBuyingLive.setValue(viewModel.hasBookmark(index));
    }
}
